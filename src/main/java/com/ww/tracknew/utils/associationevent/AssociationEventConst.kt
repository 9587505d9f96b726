/*
 * Defines the string codes that linkage-event data uses for alarm type, scope, fence or route
 * type, condition, effective period and push action, grouped into nested objects. Every value is a
 * string, so it can be compared directly with bean ids by equality, as the lookups in
 * AssociationEventCommonUtils do.
 */
package com.ww.tracknew.utils.associationevent

object AssociationEventConst {
    /**
     * 参见@AssociationEventBean
     * 报警类型
     */
    object AssociationType {
        const val TYPE_INSTRUCT_CUSTOMER = "0"

        /**
         * Only these three alarm types, 16, 17 and 50, are given fence or path labels by
         * scopeFenceRouteTypeNameByAlarmType.
         */
        const val TYPE_ALARM_OUT = "16"
        const val TYPE_ALARM_IN = "17"
        const val TYPE_ALARM_PATH_OFFSET = "50"
    }

    /**
     * 参见@AssociationEventRuleBean
     * 监控范围
     */
    object AssociationScopeType{
        // 电子围栏出
        const val SCOPE_FENCE_OUT = "1"

        // 电子围栏入
        const val SCOPE_FENCE_IN = "2"

        // 线路偏移
        const val SCOPE_PATH_OUT = "3"

        // 线路纠偏
        const val SCOPE_PATH_IN = "4"

    }
    /**
     * 参见@AssociationEventRuleBean
     * 围栏路线类型
     */
    object AssociationFenceRouteType{
        // 用于筛选的时候
        const val SCOPE_ALL = "0"

        // 报警类型是 16 和 17
        const val SCOPE_FENCE = "1"

        // 报警类型是 50
        const val SCOPE_PATH = "4"

    }

    /**
     * 参见@AssociationEventRuleBean
     * 条件 条件组加后台计算
     */
    object AssociationConditional{
        // OR
        const val CONDITIONAL_OR = "0"

        //  AND
        const val CONDITIONAL_AND = "1"

    }


    /**
     * 参见@AssociationEventRuleBean
     * 时段
    0:全天 1:工作日 2:周末 3:运营时段(6:00-18:00) 4:自定义
     */
    object AssociationEffectiveTime{
        /**
         * These five codes are the ids of effectiveTimeList, in the same order.
         */
        const val EffectiveTime_ALL = "0"
        const val EffectiveTime_WORKDAYS = "1"
        const val EffectiveTime_WEEKED = "2"
        const val EffectiveTime_OPERATING_HOURS = "3"
        const val EffectiveTime_CUSTOM = "4"

    }

    /**
     * 参见@AssociationEventRuleBean
     * 推送动作类型，0：告警消息 1：地址信息
     */
    object AssociationPushActionType{
        /**
         * AssociationEventCommonUtils.pushActionTypeDefault resolves to the "1" entry.
         */
        const val PUSH_ACTION_TYPE_ALARM_MESSAGE = "0"
        const val PUSH_ACTION_TYPE_LOCATION_ADDRESS = "1"
    }
}
