/*
 * Fills one recharge-journal row: it is called with a view holder and a CardRechargeJournal and
 * writes the item's fields into fixed view ids. The operation type code then picks the icon and
 * the flag passed to setGone for the device-number layout. Finally a click listener is registered
 * on the row's root view.
 */
package app.association

import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.appcore.bean.CardRechargeJournal
import com.ww.iopgps.R
import java.text.SimpleDateFormat
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.ww.appcore.utils.KotlinExtra

/**
 * As a function type, an instance can be passed wherever a (holder, item) -> Unit binder is
 * expected and called like a function.
 */
class RechargeRecordBinder : (MineBaseViewHolder, CardRechargeJournal) -> Unit {
    override fun invoke(
        holder: MineBaseViewHolder,
        item: CardRechargeJournal
    ) {
        holder.run {
            setText(
                R.id.balance, item.getBalanceAfterOperation()
            )
            setText(R.id.change, item.getChangeNum())
            setText(R.id.device_num, item.getDeviceNum())
            setText(R.id.user, item.getOperationUserName())
            setText(
                R.id.type,
                String.format(
                    "%s(%s)",
                    item.getOperationType(),
                    item.getCardType()
                )
            )
            // The stored time is multiplied by 1000, so it is read as seconds; only the day is
            // shown.
            setText(
                R.id.time, TimeUtils.millis2String(
                    item.getOperationTime() * 1000,
                    SimpleDateFormat("yyyy-MM-dd")
                )
            )
            val code = item.getOperationTypeCode()
            var icon = R.mipmap.icon_recharge_v2_qt
            var showChangeNum = false
            // The code is matched as a string, so numeric and text codes compare alike; null
            // becomes "null" and, like unknown codes and codes 3 and 5, keeps the default icon and
            // false.
            when ("$code") {
                "1" -> {
                    icon = R.mipmap.icon_recharge_v2_zr
                }

                "2" -> {
                    icon = R.mipmap.icon_recharge_v2_zc
                }

                "3" -> {
                }

                "4" -> {
                    icon = R.mipmap.icon_recharge_v2_cz
                }

                "5" -> {
                }

                "6" -> {
                    icon = R.mipmap.icon_recharge_v2_scfh
                    showChangeNum = true
                }

                "7" -> {
                    icon = R.mipmap.icon_recharge_v2_dr
                    showChangeNum = true
                }

                "8" -> {
                    icon = R.mipmap.icon_recharge_v2_xf
                    showChangeNum = true
                }
            }
            // Only codes 6, 7 and 8 pass true here.
            KotlinExtra.run { getView<View>(R.id.layout_device_num).setGone(showChangeNum) }
            setImageResource(R.id.icon, icon)
            // This runs on every bind of the row.
            addOnClickListener(R.id.root_view)
        }
    }
}
