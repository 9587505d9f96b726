/*
 * String codes 1 through 8 for recharge card record types, one per kind listed in the comment on
 * the codes, such as change in, change out, recharge, import and renew.
 */
package com.ww.tracknew.consts

object RechargeCardType {

    //         1:充值换入；2：充值换出；3：消费退货；4：充值；5：其它；6：删除退货；7：导入；8：续费;
    const val TYPE_CHANGE_INTO = "1"
    const val TYPE_CHANGE_OUT = "2"
    const val TYPE_XIAOFEI = "3"
    const val TYPE_RECHARGE = "4"
    const val TYPE_OTHER = "5"
    const val TYPE_DELETE_RETURN = "6"
    const val TYPE_IMPORT = "7"
    const val TYPE_RENEW = "8"

}
