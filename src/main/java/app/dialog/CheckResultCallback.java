/*
 * Adapts a four-argument Kotlin callback that receives an IMEI check result: a success flag, the
 * succeeded and failed SuccessErrorImeiBean lists, and a message. invoke is the generic entry
 * point. It unboxes the flag, forwards everything through notifyResult to the wrapped callback,
 * and returns Unit.
 */
package app.dialog;

import com.ww.appcore.bean.SuccessErrorImeiBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final class CheckResultCallback extends Lambda<Unit> implements Function4<Boolean, List<SuccessErrorImeiBean>, List<SuccessErrorImeiBean>, String, Unit> {
    private final Function4<? super Boolean, ? super List<SuccessErrorImeiBean>, ? super List<SuccessErrorImeiBean>, ? super String, Unit> callback;

    public void notifyResult(boolean success, List<SuccessErrorImeiBean> resultSuccessList, List<SuccessErrorImeiBean> resultErrorList, String result) {
        callback.invoke(success, resultSuccessList, resultErrorList, result);
    }

    @Override
    public Unit invoke(Boolean success, List<SuccessErrorImeiBean> resultSuccessList, List<SuccessErrorImeiBean> resultErrorList, String result) {
        notifyResult(success, resultSuccessList, resultErrorList, result);
        return Unit.INSTANCE;
    }

    public CheckResultCallback(Function4<? super Boolean, ? super List<SuccessErrorImeiBean>, ? super List<SuccessErrorImeiBean>, ? super String, Unit> callback) {
        // Lambda takes its arity, so 4 matches the Function4 this class implements.
        super(4);
        this.callback = callback;
    }
}
