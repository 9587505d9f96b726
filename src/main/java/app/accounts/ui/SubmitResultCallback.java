/*
 * A two-argument Kotlin function object for a submit result: the generic invoke unboxes a Boolean
 * and a String and delegates to the typed invoke, which always dismisses progress before branching
 * on success.
 */
package app.accounts.ui;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultCallback extends Lambda implements Function2 {
    public final VehicleListChildViewModel $viewModel;
    public final String $imei;

    public SubmitResultCallback(VehicleListChildViewModel vehicleListChildViewModel, String str) {
        super(2);
        this.$viewModel = vehicleListChildViewModel;
        this.$imei = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke(((Boolean) obj).booleanValue(), (String) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z, String msg) {
        this.$viewModel.dismissProgress();
        // On true the captured imei is refreshed; on false msg is passed to ToastUtils.v.
        if (z) {
            this.$viewModel.refreshAfterRenewal(this.$imei);
        } else {
            ToastUtils.v(msg);
        }
    }
}
