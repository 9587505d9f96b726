/*
 * Handles a loaded list of login accounts. invoke casts its argument to a list and passes it to
 * onAccountsLoaded, which reloads the view model's page data and then routes on the list's size
 * and selectType. Several accounts open the login helper's selection dialog. A single account
 * leads to a password reset when selectType is 1, or to the modify-password screen otherwise.
 */
package app.accounts.ui;

import com.ww.appcore.bean.AccountLoginBean;
import com.ww.tracknew.utils.DialogLoginAccountHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccountLoginCallback extends Lambda implements Function1 {

   public AccountLoginCallback(AccountManagerViewModel viewModel, int selectType) {
      // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
      super(1);
      this.viewModel = viewModel;
      this.selectType = selectType;
   }

   public final void onAccountsLoaded(List<AccountLoginBean> accountList) {
      // Runs before any check, so page data reloads even for a null or empty list.
      AccountManagerViewModel.loadPageData(this.viewModel);

      boolean isEmpty;
      if (accountList != null && !accountList.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         // selectType only changes the single-account outcome, since several accounts show the
         // same dialog either way.
         if (this.selectType == 1) {


            if (accountList.size() > 1) {
               DialogLoginAccountHelper helper = AccountManagerViewModel.getLoginHelper(this.viewModel);
               if (helper != null) {
                  DialogLoginAccountHelper listHelper = helper.setAccountList(accountList);
                  if (listHelper != null) {
                     listHelper.showDialog();
                  }
               }
            } else {
               DialogLoginAccountHelper helper = AccountManagerViewModel.getLoginHelper(this.viewModel);
               if (helper != null) {
                  // The list holds exactly one account here, so first returns it; a null helper
                  // skips the reset.
                  helper.resetPassword(CollectionsKt.first(accountList).getUserId(), CollectionsKt.first(accountList).getAccount());
               }
            }
         } else if (accountList.size() > 1) {
            DialogLoginAccountHelper helper = AccountManagerViewModel.getLoginHelper(this.viewModel);
            if (helper != null) {
               DialogLoginAccountHelper listHelper = helper.setAccountList(accountList);
               if (listHelper != null) {
                  listHelper.showDialog();
               }
            }
         } else {
            DialogLoginAccountHelper helper = AccountManagerViewModel.getLoginHelper(this.viewModel);
            if (helper != null) {
               // Reached for a single account with any selectType other than 1, such as 0 or 2.
               helper.openModifyPassword(CollectionsKt.first(accountList).getUserId(), CollectionsKt.first(accountList).getAccount());
            }
         }
      }

   }

   @Override
   public Object invoke(Object value) {
      this.onAccountsLoaded((List) value);
      return Unit.INSTANCE;
   }
   public final AccountManagerViewModel viewModel;
   public final int selectType;
}
