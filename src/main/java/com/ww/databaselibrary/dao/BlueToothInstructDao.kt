/*
 * Declares storage operations for BlueToothInstructBean records: insert, an update and a delete by
 * time that return counts, a query by creation millis, and a list query taking login name, imei,
 * start number and page size.
 */
package com.ww.databaselibrary.dao

import com.ww.databaselibrary.entity.BlueToothInstructBean

interface BlueToothInstructDao {
    fun insert(blueToothInstructBean: BlueToothInstructBean)
    fun update(blueToothInstructBean: BlueToothInstructBean): Int
    fun delete(time: Long): Int
    fun query(createTimeMills: Long): List<BlueToothInstructBean?>
    fun queryList(
        loginName: String,
        imei: String,
        startNum: Long,
        pageSize: Long
    ): List<BlueToothInstructBean?>
}
