/*
 * Converts the server's batch IMEI check response into succeeded and failed SuccessErrorImeiBean
 * lists and hands them to one callback, with a success flag and a message. A failure reported by
 * ApiObserver gives false, two empty lists and the error text. A response with data gives true,
 * the two lists and a null message. A response without data gives false, empty lists and the
 * response's result text.
 */
package app.dialog;

import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.DeviceSearchSimpleBean;
import com.ww.appcore.bean.ErrorImeiBaseBean;
import com.ww.appcore.bean.ImeiCheckResultBean;
import com.ww.appcore.bean.SuccessErrorImeiBean;

import app.net.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

class CheckSubscriber extends ApiObserver<BaseBean<ImeiCheckResultBean>> {

    private final Function4<? super Boolean, ? super List<SuccessErrorImeiBean>, ? super List<SuccessErrorImeiBean>, ? super String, Unit> callback;

    public CheckSubscriber(Function4<? super Boolean, ? super List<SuccessErrorImeiBean>, ? super List<SuccessErrorImeiBean>, ? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorMsg) {
        callback.invoke(false, new ArrayList<>(), new ArrayList<>(), errorMsg);
    }

    @Override
    public void onSuccess(BaseBean<ImeiCheckResultBean> value) {
        String result = null;
        if ((value != null ? value.getData() : null) != null) {
            ImeiCheckResultBean bean = value.getData();
            List<DeviceSearchSimpleBean> successDevices = bean != null ? bean.getSuccessDevices() : null;
            bean = value.getData();
            List<ErrorImeiBaseBean> errorDevices = bean != null ? bean.getErrorDevices() : null;

            ArrayList<SuccessErrorImeiBean> successList = new ArrayList<>();
            if (successDevices != null) {
                for (DeviceSearchSimpleBean device : successDevices) {
                    // Succeeded entries always get an empty message.
                    successList.add(new SuccessErrorImeiBean(String.valueOf(device.getImei()), ""));
                }
            }
            ArrayList<SuccessErrorImeiBean> errorList = new ArrayList<>();
            if (errorDevices != null) {
                for (ErrorImeiBaseBean error : errorDevices) {
                    String errorName = error.getErrorMessage();
                    // Each error group holds one message for a set of IMEIs, so it is flattened: a
                    // group with message M and IMEIs {A, B} becomes the entries (A, M) and (B, M).
                    for (String imei : error.getImeiSet()) {
                        errorList.add(new SuccessErrorImeiBean(imei, errorName));
                    }
                }
            }

            callback.invoke(true, successList, errorList, null);
        } else {
            // result is still null here, so a null response passes a null message.
            callback.invoke(false, new ArrayList<>(), new ArrayList<>(), value != null ? value.getResult() : result);
        }
    }
}
