/*
 * A Function1 bridge: the generic invoke casts its argument to RenewalInfoBean, delegates to the
 * typed invoke, and returns Unit.
 */
package app.accounts.ui;

import com.ww.appcore.bean.RenewalInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores fetched renewal info in the view model, then continues the contact flow with the same flag
 * and device id.
 */
public final class RenewalInfoCallback extends Lambda implements Function1 {
    public final VehicleListChildViewModel $viewModel;
    public final String $imei;
    public final boolean $sendContact;

    public RenewalInfoCallback(boolean z, VehicleListChildViewModel vehicleListChildViewModel, String str) {
        super(1);
        this.$sendContact = z;
        this.$viewModel = vehicleListChildViewModel;
        this.$imei = str;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((RenewalInfoBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(RenewalInfoBean renewalInfoBean) {
        // Progress is dismissed only when sendContact is true; with false, the progress state is
        // left as it is.
        if (this.$sendContact) {
            this.$viewModel.dismissProgress();
        }
        // The bean is stored first, so it is already in renewalInfo when sendRenewalContact runs.
        this.$viewModel.renewalInfo = renewalInfoBean;
        this.$viewModel.sendRenewalContact(this.$sendContact, this.$imei);
    }
}
