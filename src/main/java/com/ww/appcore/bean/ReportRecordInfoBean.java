/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ww.appcore.bean;

public final class ReportRecordInfoBean {
}
