/*
 * Constants for remote commands: a limit-times key whose unlimited value is the string "-1",
 * repeat-period codes 0 to 3 as integers, and command-type codes 0 to 2 as strings.
 */
package com.ww.tracknew.consts

object ConstCommand {
    /*
     * 远程指令，疲劳驾驶参数设置时需要用到以下常量
     * */
    // 指令执行次数限制
    const val LIMIT_TIMES = "LIMIT_TIMES"

    // 次数限制--无限制
    const val LIMIT_NEVER = "-1"

    // 重复周期--1次
    const val REPEAT_ONCE = 0

    // 重复周期--日
    const val REPEAT_DAY = 1

    // 重复周期--周
    const val REPEAT_WEEK = 2

    // 重复周期--月
    const val REPEAT_MONTH = 3

    //    commandType:  0:自定义；1:停止发动机；2:恢复
    const val COMMAND_CUSTOMER = "0"
    const val COMMAND_ENGINE_STOP = "1"
    const val COMMAND_ENGINE_RESUME = "2"
}
