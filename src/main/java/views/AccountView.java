/*
 * A presenter calls these with the loaded account info and with the sub-accounts, each sub-account
 * given as a map of string fields.
 */
package views;

import com.ww.appcore.bean.AccountInfoBean;

import java.util.List;
import java.util.Map;

/**
 * Receives the account info and the sub-account list.
 */
public interface AccountView extends BaseView {
    void showAccountInfo(AccountInfoBean info);

    void showSubAccounts(List<Map<String, String>> subAccounts);
}
