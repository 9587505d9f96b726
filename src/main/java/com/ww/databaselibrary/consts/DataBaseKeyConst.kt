/*
 * Holds the string constants used as keys in the database, each constant's value being exactly its
 * own name.
 */
package com.ww.databaselibrary.consts

/**
 * 数据库中的key
 */
class DataBaseKeyConst {
    companion object {
        /**
         * 蓝牙权限
         */
        const val KEY_BLUETOOTH_PERMISSION = "KEY_BLUETOOTH_PERMISSION"

        /**
         * 告警语音设置
         */
        const val KEY_ALARM_VOICE_SETTING = "KEY_ALARM_VOICE_SETTING"

        /**
         * 登录账号卡信息表
         */
        const val KEY_ACCOUNT_CARD_INFO = "KEY_ACCOUNT_CARD_INFO"
    }
}
