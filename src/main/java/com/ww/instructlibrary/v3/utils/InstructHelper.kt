/*
 * Keeps a private copy of an instruction list and filters it by type; init returns the helper so a
 * getInstructByType call can be chained.
 */
package com.ww.instructlibrary.v3.utils

import com.ww.instructlibrary.bean.InstructBean

class InstructHelper {
    private val instructList = ArrayList<InstructBean>()
    fun init(instructList: List<InstructBean?>?): InstructHelper {
        // Clearing first means a null argument leaves the helper empty instead of keeping the
        // previous items.
        this.instructList.clear()
        if (null != instructList) {
            this.instructList.addAll(instructList as Collection<InstructBean>)
        }
        return this
    }

    /**
     * Builds a new list on each call, in stored order, and returns it empty when no item has the
     * given type.
     */
    fun getInstructByType(type: Int): ArrayList<InstructBean> {
        val typeList = ArrayList<InstructBean>()
        for (instructBean in instructList) {
            if (instructBean.type == type) {
                typeList.add(instructBean)
            }
        }
        return typeList
    }
}
