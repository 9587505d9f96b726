/*
 * Turns the cached scope and condition tables into lists of DialogCommonSelectBean for selection
 * dialogs. Each item wraps the source bean, with its id as the key and its name() as the label.
 */
package com.ww.tracknew.utils.associationevent

import com.ixbevel.dialoglibrary.bean.DialogCommonSelectBean
import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean

/**
 * 联动事件弹窗数据转换
 */
object AssociationEventDialogDataProcess {
    /**
     * 作用范围
     */
    val scopeDialogList: java.util.ArrayList<DialogCommonSelectBean<AssociationCommonKeyValueBean>>
get() {
    // A new list is built on every read, so the caller can reorder or trim it without touching the
    // shared cache; the beans it wraps are the cached instances themselves.
    val resultDataList = arrayListOf<DialogCommonSelectBean<AssociationCommonKeyValueBean>>()
    val scopeList = AssociationEventCommonUtils.scopeList
    scopeList.forEach {
        resultDataList.add(
            DialogCommonSelectBean(
                it,
                it.id,
                it.name()
            )
        )
    }

    return resultDataList
}

    val conditionalDialogList: java.util.ArrayList<DialogCommonSelectBean<AssociationCommonKeyValueBean>>
        get() {
            // Same conversion as scopeDialogList, keeping the AND-then-OR order of
            // conditionalList.
            val resultDataList = arrayListOf<DialogCommonSelectBean<AssociationCommonKeyValueBean>>()
            val conditionalList = AssociationEventCommonUtils.conditionalList
            conditionalList.forEach {
                resultDataList.add(
                    DialogCommonSelectBean(
                        it,
                        it.id,
                        it.name()
                    )
                )
            }

            return resultDataList
        }
}
