/*
 * Fills one list row for a scanned Bluetooth device: it shows the name, sets the signal, loading
 * and connected views from the state code, picks the signal icon from rssi, starts or stops the
 * loading rotation, and registers the row click.
 */
package app.association

import android.widget.ImageView

import com.ixbevel.utilslibrary.MineBaseViewHolder
import com.ww.iopgps.R

import app.widget2.BlueToothBean
import app.widget2.SignalUi

object DeviceItemBinder : Function2<MineBaseViewHolder?, BlueToothBean?, Unit> {
    override fun invoke(holder: MineBaseViewHolder?, bean: BlueToothBean?) {
        // A null holder or bean throws a NullPointerException here.
        bindDeviceItem(holder!!,bean!!)
    }
    /**设置设备信号绑定*/
    private fun bindDeviceItem(holder: MineBaseViewHolder, bean: BlueToothBean) {
        // The scanned name tells trackers apart before any has logged in (its IMEI is known only then).
        holder.setText(R.id.imei, bean.stripSuffix())
        //1:未连接 2:连接中 3:已连接
        val bindState = bean.state
        // The state code sets each flag: 1 or 3 for the signal icon, only 2 for loading, only 3
        // for connected.
        holder.setGone(R.id.sign,bindState == 1||bindState == 3)
        holder.setGone(R.id.loading,bindState == 2)
        holder.setGone(R.id.connect_state,bindState == 3)
        //设置图标
        val signImg: ImageView = holder.getView(R.id.sign) as ImageView
        val icon=SignalUi.INSTANCE.getSignalIcon(bean.rssi)
        signImg.setImageResource(icon)
        //设置动画
        val loadImg: Int = R.id.loading
        val imageView = holder.getView(loadImg) as ImageView
        if (bean.state == 2) {
            SignalUi.INSTANCE.startRotation(imageView)
        } else {
            // Any state other than 2 stops a rotation still running on this view.
            imageView.clearAnimation()
        }
        // 注册整行点击
        holder.addOnClickListener(R.id.root_view)
    }
}
