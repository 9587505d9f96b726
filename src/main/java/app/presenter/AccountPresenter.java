/*
 * Loads account details and sub-accounts through VehicleRepository and passes each result to the
 * attached AccountView. Each callback checks the view first, so results arriving after detachView
 * are dropped.
 */
package app.presenter;

import android.content.Context;

import app.callback.ValueConsumer;
import app.vehicle.repository.VehicleRepository;

import com.ww.appcore.bean.AccountInfoBean;

import java.util.List;
import java.util.Map;

import views.AccountView;

public class AccountPresenter extends BasePresenter<AccountView> {

    public VehicleRepository model;

    public AccountPresenter(Context context) {
        model = new VehicleRepository(context);
    }

    public void loadAccountInfo(String accNo) {
        model.getAccountInfo(accNo, new ValueConsumer<AccountInfoBean>() {
            @Override
            public void accept(AccountInfoBean info) {
                if (getView() != null) {
                    getView().showAccountInfo(info);
                }
            }
        });
    }

    public void loadSubAccounts(String accNo) {
        // Sub-accounts come from the repository's getDeviceStatusList, delivered as a list of
        // string maps.
        model.getDeviceStatusList(accNo, new ValueConsumer<List<Map<String, String>>>() {
            @Override
            public void accept(List<Map<String, String>> subAccounts) {
                if (getView() != null) {
                    getView().showSubAccounts(subAccounts);
                }
            }
        });
    }
}
