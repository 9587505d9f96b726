/*
 * Integer event codes from 100001 to 100014, one per action on the tree, map, organization panel,
 * alarm list and command list. A sender and a receiver compare against the same constant to agree
 * on what an event means.
 */
package com.ww.tracknew.consts

class YFEventCode {
    companion object {
        /**
         * Codes run consecutively with no gaps. Each must stay unique, since two equal codes could
         * not be told apart by whoever handles the event.
         */
        const val CODE_SWITCH_MAP = 100001 //切换地图
        const val CODE_SELECT_JUMP = 100002 //树选择完毕后跳转
        const val CODE_CHANGE_SHARE_STATUS = 100003 //树界面改变分享状态
        const val CODE_CHANGE_VEHICLE_ICON = 100004 //树界面更改车辆图标
        const val CODE_BACK_LIST = 100005 //树界面跳转回单列列表
        const val CODE_JUMP_MONITOR = 100006 //树界面跳转至轨迹监控
        const val CODE_UPDATE_ORG_TREE = 100007 //更新机构树
        const val CODE_UPDATE_ORG_INFO = 100008 //更新机构面板
        const val CODE_UPDATE_ORG_CARD_INFO = 100009 //更新当前机构面板
        const val CODE_REMOVE_DEVICE_FROM_MAP = 100010 //从地图中移除某个车辆
        const val CODE_UPDATE_ORG_CARD_INFO_IMM = 100011 //立即更新当前机构面板
        const val CODE_UPDATE_ALARM_LIST = 100012 //更新报警列表
        const val CODE_REFRESH_COMMAND_LIST = 100013 //刷新指令列表
        const val CODE_ADD_ASSOCIATION = 100014 //添加关联
    }
}
