/*
 * Holds two string keys that tell a permission-scoped tree apart from a full tree.
 */
package com.ww.tracknew.consts

class ConstCache {
    companion object {
        //权限树
        const val TYPE_PERMISSION_TREE = "TYPE_PERMISSION_TREE"

        //全部树
        const val TYPE_ALL_TREE = "TYPE_ALL_TREE"
    }
}
