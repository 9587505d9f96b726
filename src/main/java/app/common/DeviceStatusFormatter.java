/*
 * Turns a device detail bean into display text by pulling its status fields and handing them, as
 * strings, to MarkerMenu's info builder.
 */
package app.common;

import android.content.Context;

import com.ww.appcore.bean.DeviceDetailBean;

import app.devicemenu.MarkerMenu;

public class DeviceStatusFormatter {

    /**
     * Any exception thrown while reading the bean or building the text yields "N/A", so a null
     * bean never reaches the caller as an exception.
     */
    public static String buildStatusText(DeviceDetailBean bean, Context context) {
        try {
            // These defaults are what the builder sees when the bean has no status object: status
            // "-1", speed "0", time "0" and both times empty.
            int status = -1;
            int speed = 0;
            long statusTime = 0;
            String lockTime = "";
            String stayAccOnTime = "";

            if (bean.getDeviceStatusBean() != null) {
                status = bean.getDeviceStatusBean().getStatus();
                speed = bean.getDeviceStatusBean().getSpeed();
                statusTime = bean.getDeviceStatusBean().getStatusTime();
                // Lock time and ACC-on time are read only when the status object exists, even
                // though they come from the outer bean.
                lockTime = bean.getLockTime();
                stayAccOnTime = bean.getStayAccOnTime();
            }

            return MarkerMenu.createInfoBuilder(
                    status + "",
                    bean.getIsNeedPay(),
                    speed + "",
                    statusTime + "",
                    "",
                    lockTime,
                    stayAccOnTime,
                    false
            ).buildText();
        } catch (Exception e) {
            e.printStackTrace();
            return "N/A";
        }
    }
}
