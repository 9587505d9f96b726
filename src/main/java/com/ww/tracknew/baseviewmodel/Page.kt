/*
 * Page number starts at 1 with 20 rows per page.
 */
package com.ww.tracknew.baseviewmodel

/**
 * Paging state of a list: page 1 is a fresh load, later pages are load-more.
 */
class Page {
    var pageNo = 1
    var pageSize = 20
}
