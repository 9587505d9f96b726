/*
 * A tree-list node that Gson fills from account data, mapping the userName, accountId, accountName
 * and parentId keys onto its fields. Nodes link upward through parentNote. They compare and hash
 * only by id, so two nodes with the same id count as one in sets and maps, whatever their other
 * fields hold.
 */
package com.ww.appcore.bean

import com.google.gson.annotations.SerializedName

/**
 * des:  树形列表统一bean
 */

class TreeBean {
    var level: Int = 0

    /**
     * 名称
     */
    @SerializedName(value = "userName")
    var name: String? = null

    /**
     * id
     */
    @SerializedName(value = "accountId")
    var id: String? = ""

    @SerializedName(value = "accountName")
    var accountName: String? = null

    /**
     * 父id
     */
    @SerializedName(value = "parentId")
    var parentId: String? = null

    /**
     * 是否展开
     */
    var isExpand: Boolean = false

    /**
     * 是否不可点击
     */
    var isClickDisabled: Int = 0

    /**
     * 是否是最后一个子级
     */
    var isLeaf: Int = 0

    /**
     * 是否选中
     */
    var checked: Boolean = false

    // 类型
    var type: Int = 1

    var parentNote: TreeBean? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TreeBean

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TreeBean(level=$level, levelName='', name=$name, id=$id, parentId=$parentId, isExpand=$isExpand, isLeaf=$isLeaf, parentNote=$parentNote)"
    }

    /**
     * Delegates to the id constructor first, then fills in name and parentId.
     */
    constructor(name: String?, id: String?, parentId: String?) : this(id) {
        this.name = name
        this.parentId = parentId
    }

    constructor(id: String?) {
        this.id = id
    }
}
