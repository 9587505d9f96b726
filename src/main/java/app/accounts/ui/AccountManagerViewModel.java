/*
 * Drives an account-management screen: it keeps the chosen account in accountId and accountName,
 * loads card statistics, card permissions and pay-account details for it, and turns them into row
 * visibility and panel text. bindRootView wires it up in a fixed order (binding, toolbar,
 * settings, helpers, listeners). After that, a new account can arrive from the org-tree dialog,
 * from AccountEventBus or from the login-account dialog. Every loader reads accountId at call
 * time, so each selection path writes the id first and refreshes after. onPageShow replays reloads
 * queued by two flags, and the click handlers map numbered items to other screens or tabs.
 */
package app.accounts.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.track.aspect.AvoidRepeatClickAspect;

import base.ui.BaseViewModel;
import base.ui.ViewContract;

import app.binding.ToolBarBinding;

import settings2.CacheHelper;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardStatisticsBean;
import com.ww.appcore.bean.paycustomer.PayAccountInfo;
import com.ww.baselibrary.widget.MineToolBar;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.iopgps.R;
import com.ww.paycustomer.activity.addaccount.PayCustomerAddAccountActivity;
import com.ww.paycustomer.activity.adddevice.PayCustomerAddDeviceActivity;
import com.ww.paycustomer.activity.editaccount.PayCustomerEditAccountActivity;
import com.ww.track.activity.BatchRenewalActivity;
import com.ww.track.activity.CardTransferActivity;
import com.ww.track.activity.CompanyAddActivity;
import com.ww.track.activity.CreateCustomerActivity;
import com.ww.track.activity.CustomerTransferActivity;
import com.ww.track.activity.DeviceTransferActivity;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.widget.SwitchButton;
import com.ww.tracknew.utils.AccountEventBus;
import com.ww.tracknew.utils.DialogLoginAccountHelper;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.wkactivity.AccountInfoActivity;
import com.ww.tracknew.wkactivity.RechargeCardRecordActivityV2;
import com.ww.tracknew.wkactivity.ReportFormsActivity;
import com.ww.tracknew.wkactivity.ServiceProviderActivity;

import util.DarkModeUtils;
import util.PreferenceHelper;

import app.devicemenu.MarkerMenu;

import ui.NoticeDialog;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ww.appcore.utils.loading.LoadingInterface;

import app.net.ApiObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.recharge.CardRechargeViewModel;

import app.vehicle.repository.VehicleRepository;

import app.text.ViewUtils;

import com.blankj.utilcode.util.TimeUtils;

import app.titlebar.TitleBarConfig;

/**
 * Marks a screen that keeps view references in instance fields; the suppression applies to the
 * whole class.
 */
@SuppressLint("StaticFieldLeak")
public final class AccountManagerViewModel extends BaseViewModel<ViewContract<ToolBarBinding>> {
    /**
     * 0 and 8 are View.VISIBLE and View.GONE. All three card rows stay visible until statistics or
     * permissions arrive.
     */
    public final ObservableInt monthCardVisibility = new ObservableInt(0);
    /**
     * Like the month row, this starts at 0 (visible) and changes only in updateCardVisibility,
     * which hides it when permission 12 is missing and the statistics report no year cards.
     */
    public final ObservableInt yearCardVisibility = new ObservableInt(0);
    /**
     * Changed only by updateCardVisibility, from permission 120 and the long-life count. The three
     * row fields are set independently, so one row can hide while the others stay.
     */
    public final ObservableInt longLifeCardVisibility = new ObservableInt(0);
    /**
     * Backs the "isTakeSub" request flag: true sends "1", false sends "0".
     */
    public final ObservableBoolean takeSubObservable = new ObservableBoolean(true);
    /**
     * Set only through setActive. initToolBar reads it once for the back button, right button and
     * bold title, and action 13 and openAccountTab finish the host activity only while it is true.
     */
    public boolean isActive;
    public String loginUserId;
    /**
     * Points at the account_name view inside the inflated toolbar title. It is null until
     * initToolBar runs, or stays null if the title layout has no such view, which is why both
     * selection paths null-check it before writing the name.
     */
    public TextView accountNameView;
    /**
     * One-shot: whichever opens the tree next (a title tap or card type 5) passes it to
     * showDialogReloading and then sets it back to false, so setOrgTreeFlag(true) affects exactly
     * one opening.
     */
    public boolean orgTreeFlag;
    /**
     * Built in initHelpers. loadAccountData and fetchCardStatistics send nothing while it is null,
     * so a reload asked for before bindRootView is dropped, not queued.
     */
    public VehicleRepository cardPresenter;
    /**
     * Built in initHelpers. bindListeners attaches its loading hooks, which toggle event
     * registration, and showAccountSelector uses it to set the search key and load the account
     * list.
     */
    public DialogLoginAccountHelper loginHelper;
    /**
     * Created only while still null, so the first instance and its selection survive repeated
     * initHelpers calls. Its item listener, set in bindListeners, is one of the paths that write
     * accountId, and the bus callback pushes id and name back into it.
     */
    public OrgTreeDialogHelper orgTreeHelper;
    /**
     * The activity-scoped CardRechargeViewModel. Requests go out through fetchCardInfo and come
     * back on its cardInfo LiveData, observed in bindListeners, which is where permissions get
     * replaced.
     */
    public CardRechargeViewModel iterViewModel;
    /**
     * Replaced by the cached default org id in loadSettings, which also copies it into accountId.
     */
    public String defaultAccountId = "";
    /**
     * Starts true. loadSettings then overwrites it from the SETTING_MANAGE_PAGE_FIRST preference,
     * and action 14 flips it and writes the new value back.
     */
    public final ObservableBoolean managePageFirstObservable = new ObservableBoolean(true);
    /**
     * Begins as a new bean rather than null, so the first updateCardVisibility already reads
     * counts from it. onCardStatisticsLoaded replaces it only with non-null responses, so a failed
     * or empty reload keeps the last shown counts.
     */
    public final ObservableField<CardStatisticsBean> cardStatistics = new ObservableField<>(new CardStatisticsBean());
    /**
     * "-1" means no account is chosen yet. showAccountSelector refuses to open while this value is
     * still set.
     */
    public String accountId = "-1";
    /**
     * Kept in step with accountId by both selection paths and sent with openAccountTab; nothing
     * here reloads it from the server.
     */
    public String accountName = "";
    /**
     * Both reload flags are read and cleared by the next onPageShow, so setting one twice before a
     * show triggers only one reload.
     */
    public boolean needsAccountReload = false;
    public boolean needsStatsReload = false;
    /**
     * Stays false until a pay-account response arrives. Before that, a tap on currDeviceCountText
     * opens the service-provider screen rather than the notice dialog, and non-email logins do not
     * load that response at start.
     */
    public boolean isRootAccount;
    /**
     * Read and changed by the card-info observer only through getPermissions, which returns this
     * same list. updateCardVisibility only reads it.
     */
    public List<Integer> permissions = new ArrayList<>();
    /**
     * Set at the top of bindRootView from the view contract. Every method that touches a panel
     * view checks binding and the panel for null, so those methods do nothing before bindRootView.
     */
    public ToolBarBinding binding;
    /**
     * Holds the result of the chained left-icon setters in initToolBar. It is null when there is
     * no binding, and then the title view is never added.
     */
    public MineToolBar toolBar;
    /**
     * Created in the constructor so it is non-null before bindRootView subscribes and registers it
     * on AccountEventBus.
     */
    public final Function1<SelectAccountInfoBean, Unit> selectAccountCallback;

    /**
     * Built once by the static initializer. handleAccountSelect passes it to Factory.makeJP, so it
     * must be set before any click.
     */
    public static JoinPoint.StaticPart clickAspectPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * The only work here is building selectAccountCallback, which captures this instance for later
     * event-bus deliveries.
     */
    public AccountManagerViewModel() {
        final AccountManagerViewModel viewModel = AccountManagerViewModel.this;
        // A Kotlin Lambda of arity 1, so it can be handed to AccountEventBus as a Function1.
        // invoke casts its argument, so a value of another type would throw ClassCastException
        // there.
        final class SelectAccountCallback extends Lambda implements Function1 {
            SelectAccountCallback() {
                super(1);
            }

            /**
             * Handles an account chosen elsewhere in the app. A null selection is ignored, so
             * nothing changes and no reload starts.
             */
            public final void onAccountSelected(SelectAccountInfoBean accountInfo) {
                if (accountInfo != null) {
                    TextView nameView = getAccountNameView(viewModel);
                    if (nameView != null) {
                        nameView.setText(accountInfo.getUserName());
                    }
                    // The name is read from the bean a second time, after the title view, so the
                    // field and the title always hold the same text.
                    accountName = accountInfo.getUserName();
                    // The id is stored as a string because every request and bundle here takes
                    // accountId as a String.
                    accountId = String.valueOf(accountInfo.getAccountId());
                    // From here the org-tree helper is given the same id and name as this view
                    // model.
                    OrgTreeDialogHelper helper = getOrgTreeHelper(viewModel);
                    if (helper != null) {
                        helper.setSelectedId(String.valueOf(accountId));
                    }

                    // The helper is read again rather than reused. Both reads return the same
                    // field, so the helper gets the id and then the name.
                    helper = getOrgTreeHelper(viewModel);
                    if (helper != null)
                        helper.setOrgName(accountName);

                    // Statistics and card info both read accountId, so they must run after the
                    // fields above are updated.
                    refreshCardStatistics(viewModel);
                    // Card info follows statistics as a separate request, and updateCardVisibility
                    // runs after each answer, so the rows end up right whichever answer comes back
                    // first.
                    refreshCardInfo(viewModel);
                }

            }

            @Override
            public Object invoke(Object value) {
                this.onAccountSelected((SelectAccountInfoBean) value);
                return Unit.INSTANCE;
            }
        }
        selectAccountCallback = new SelectAccountCallback();
    }

    /**
     * selectAccountCallback is passed to addListener twice before this runs, in bindListeners and
     * in bindRootView. How many of those registrations one removeListener call undoes is up to
     * AccountEventBus.
     */
    @Override
    public void onFirstShow() {
        // Unsubscribes before the base first-show runs, undoing the subscribe made in
        // bindRootView. registerCallback in bindListeners is a separate call and is not undone
        // here.
        AccountEventBus.getInstance().removeListener(this.selectAccountCallback);
        super.onFirstShow();
    }

    /**
     * Replays the reloads queued through setNeedsAccountReload and setNeedsStatsReload since the
     * previous show. The base show runs first, and when both are queued the account reload runs
     * before the statistics reload.
     */
    @Override
    public void onPageShow() {
        super.onPageShow();
        if (this.needsAccountReload) {
            // Cleared before the reload starts, so a reload that queues itself again is kept for
            // the next show instead of being lost.
            this.needsAccountReload = false;
            this.loadAccountData();
        }
        if (this.needsStatsReload) {
            this.needsStatsReload = false;
            // Statistics and pay-account info are refreshed together under the same flag.
            this.fetchCardStatistics();
            // Runs for every login type, unlike the start-up load in bindRootView and the one in
            // the tree listener.
            this.loadPayAccountInfo();
        }

    }

    /**
     * Does nothing until initHelpers has created cardPresenter. The result goes to onLoadDone,
     * which ignores it.
     */
    public final void loadAccountData() {
        if (this.cardPresenter != null) {
            this.cardPresenter.getAccountInfo(this.accountId, AccountManagerViewModel::onLoadDone);
        }
    }

    /**
     * Only starts the fetch. The answer arrives through the cardInfo observer from bindListeners,
     * which replaces permissions, caches the data per account and updates row visibility. Nothing
     * is sent before initHelpers.
     */
    public final void requestCardInfo() {
        if (this.iterViewModel != null) {
            this.iterViewModel.fetchCardInfo(String.valueOf(this.accountId));
        }

    }

    /**
     * Builds the request from the current accountId and the take-sub flag. For example, accountId
     * "42" with the flag on sends {accountId=42, isTakeSub=1}.
     */
    public final void fetchCardStatistics() {
        // A fresh map is built per call, so the values sent are those at call time. For example,
        // switching the take-sub flag off and refetching sends isTakeSub=0.
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", String.valueOf(this.accountId));
        String isTakeSub = this.takeSubObservable.get() ? "1" : "0";
        params.put("isTakeSub", String.valueOf(isTakeSub));
        // Without cardPresenter the map is built but nothing is sent, and the old statistics stay.
        if (this.cardPresenter != null) {
            // The instance is captured for the static onCardStatisticsLoaded, which takes the view
            // model as a parameter.
            AccountManagerViewModel viewModel = this;
            this.cardPresenter.getCardStatistics(params, bean -> onCardStatisticsLoaded(viewModel, bean));
        }
    }

    /**
     * Fetches the pay-account plan of accountId and fills the right panel with the root flag,
     * email, device balance and end date. It goes straight to RetrofitProvider rather than through
     * cardPresenter, so it does not depend on initHelpers having run.
     */
    public final void loadPayAccountInfo() {
        HashMap<String, String> params = new HashMap<>();
        // A null accountId leaves the key out instead of sending a null value.
        if (this.accountId != null) {
            params.put("accountId", this.accountId);
        }
        // The response is applied on the thread chosen by applySchedulers. Errors are swallowed by
        // the empty onError.
        RetrofitProvider.getService()
                .getAccountPlanInfo(params)
                .compose(RxTransformers.applySchedulers(this.getContext()))
                .subscribe(
                        new ApiObserver<BaseBean<PayAccountInfo>>() {

                            // Shows the end date with either an "expired" note or the remaining time, hiding both views when no end time is set.
                            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
                            public final void showEndTime(long endTime, TextView endTimeView, View endTimeLabel) {
                                // Both views are made visible first, so a later positive endTime
                                // restores views an earlier zero hid.
                                if (endTimeLabel != null) {
                                    endTimeLabel.setVisibility(0);
                                }
                                if (endTimeView != null) {
                                    endTimeView.setVisibility(0);
                                }
                                if (endTime <= 0L) {
                                    if (endTimeLabel != null) {
                                        endTimeLabel.setVisibility(8);
                                    }
                                    if (endTimeView != null) {
                                        endTimeView.setVisibility(8);
                                    }
                                } else {
                                    ViewUtils viewUtils = ViewUtils.INSTANCE;
                                    // endTime goes through toMillis before the subtraction. For
                                    // example, 86,400,000 ms ahead of now gives 86400 remaining
                                    // seconds; a past date gives a negative value and shows the
                                    // expired label.
                                    long remainingSeconds = (viewUtils.toMillis(endTime) - System.currentTimeMillis()) / 1000L;
                                    // Formatted from the same converted millis as the countdown.
                                    // SimpleDateFormat is given no time zone, so the date is in
                                    // the device's default zone.
                                    String endDate = TimeUtils.millis2String(viewUtils.toMillis(endTime), new SimpleDateFormat("yyyy-MM-dd"));
                                    // Integer division truncates toward zero, so an end time up to
                                    // 999 ms in the past gives 0 here and shows the remaining-time
                                    // text instead of the expired note.
                                    if (remainingSeconds < 0L) {
                                        if (endTimeView != null) {
                                            endTimeView.setText(endDate + "(" + ResourceUtils.Companion.getString(R.string.vehicle_expired) + ")");
                                        }
                                    } else {
                                        // The seconds reach formatDuration as a string. Its output
                                        // goes into the rs10961 template through formatOrEmpty,
                                        // which is also given this observer as its first argument.
                                        String remaining = MarkerMenu.companion.formatDuration(String.valueOf(remainingSeconds));
                                        if (endTimeView != null) {
                                            endTimeView.setText(endDate + "("
                                                    + viewUtils.formatOrEmpty(this, ResourceUtils.Companion.getString(R.string.rs10961), remaining)
                                                    + ")");
                                        }
                                    }
                                }
                            }

                            @Override
                            @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
                            public void onSuccess(BaseBean<PayAccountInfo> payAccountInfoBaseBean) {
                                // Any exception while filling the panel is printed and dropped,
                                // which can leave some fields updated and others not.
                                try {
                                    if (payAccountInfoBaseBean != null) {
                                        PayAccountInfo payAccountInfo = payAccountInfoBaseBean.getData();
                                        if (payAccountInfo != null) {
                                            // Only getRoot() == 1 marks a root account. This flag
                                            // decides what tapping currDeviceCountText does.
                                            isRootAccount =
                                                    payAccountInfo.getRoot() == 1;
                                            // Each target view is looked up fresh, so a missing
                                            // panel skips just that field while the rest of the
                                            // response is still applied.
                                            TextView emailView;
                                            if (binding != null && binding.rightPanel != null) {
                                                // The email is written into the view bound as
                                                // overdueText.
                                                emailView = binding.rightPanel.overdueText;
                                            } else {
                                                emailView = null;
                                            }
                                            if (emailView != null) {
                                                emailView.setText(
                                                        payAccountInfo.getEmail());
                                            }
                                            TextView deviceTotalView;
                                            if (binding != null && binding.rightPanel != null) {
                                                deviceTotalView = binding.rightPanel.deviceTotalText;
                                            } else {
                                                deviceTotalView = null;
                                            }
                                            if (deviceTotalView != null) {
                                                String deviceNumBalance =
                                                        String.valueOf(payAccountInfo.getDeviceNumBalance());
                                                deviceTotalView.setText(deviceNumBalance);
                                            }

                                            long endTime = payAccountInfo.getEndTime();
                                            TextView endTimeView;
                                            if (binding != null && binding.rightPanel != null) {
                                                // The end date goes into the view bound as
                                                // deviceText.
                                                endTimeView = binding.rightPanel.deviceText;
                                            } else {
                                                endTimeView = null;
                                            }
                                            TextView endTimeLabel = null;
                                            if (binding != null && binding.rightPanel != null) {
                                                // When the panel is missing the label stays null.
                                                // showEndTime checks each view on its own, so a
                                                // missing label does not stop the date text.
                                                endTimeLabel = binding.rightPanel.currDeviceText;
                                            }
                                            showEndTime(endTime, endTimeView, endTimeLabel);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            // A failed request changes nothing, so the panel keeps what the last
                            // successful response wrote, which may belong to an account selected
                            // earlier.
                            @Override
                            public void onFailure(String errorMsg) {

                            }
                        });
    }


    /**
     * A row is hidden only when the account lacks the matching permission and the statistics
     * report zero cards. Permissions 1, 12 and 120 map to month, year and long-life cards.
     */
    public final void updateCardVisibility() {
        // Called after new statistics and after new permissions, so each row combines the newest
        // value of one with the current value of the other. For example, permission 1 arriving
        // while the month count is 0 shows the month row again.
        ObservableField<CardStatisticsBean> cardStatisticsField = this.cardStatistics;
        CardStatisticsBean data = cardStatisticsField.get();
        // Null statistics keep the row visible. For example, no permission 1 with a month count of
        // 0 gives 8 (hidden).
        int monthCardVisibility = !this.permissions.contains(1) && data != null && data.getMonthCard() == 0 ? 8 : 0;
        this.monthCardVisibility.set(monthCardVisibility);
        int yearCardVisibility = !this.permissions.contains(12) && data != null && data.getYearCard() == 0 ? 8 : 0;
        this.yearCardVisibility.set(yearCardVisibility);
        // Written inverted but equivalent to the two lines above: any of these conditions keeps
        // the row visible.
        int longCardVisibility = this.permissions.contains(120) || data == null || data.getLongLifeCard() != 0 ? 0 : 8;
        this.longLifeCardVisibility.set(longCardVisibility);
    }

    /**
     * Shows currDeviceCountText only when the selected account is the cached logged-in account.
     * TextUtils.equals treats two nulls as equal, so a null cached id with a null accountId also
     * shows it. Called only from bindRootView and the org-tree listener.
     */
    public final void updateCurrentAccountTag() {
        // The tag shows only when the selected account is the logged-in account from the cache.
        boolean isCurrent = TextUtils.equals(CacheHelper.getAccountId(), this.accountId);
        TextView currentTagView = null;
        if (binding != null && binding.rightPanel != null) {
            currentTagView = binding.rightPanel.currDeviceCountText;
        }
        if(currentTagView!=null)
            currentTagView.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("InflateParams")
    public final void initToolBar() {
        // The back button, right button and bold title follow isActive, so setActive must be
        // called before bindRootView for it to take effect.
        TitleBarConfig config = (new TitleBarConfig.Builder()).setBackIcon(R.mipmap.app_back_black).setBackButtonVisible(this.isActive).setTitleItalic(!DarkModeUtils.isDarkMode(this.getContext())).setRightButtonVisible(this.isActive).setShadowColor(R.color.white).setTitleBold(this.isActive).getConfig();
        // With no binding toolBar is null, so the title view below is inflated but never added,
        // though its name view is still wired.
        toolBar = binding != null ? binding.mToolBar.setLeftIcon(config.getBackIcon()).setLeftVisibility(config.isBackButtonVisible() ? View.VISIBLE : View.GONE) : null;
        // Inflated with no parent, so layout params from the XML root are not applied until
        // addCenterView attaches it.
        View titleView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_business_title, null);
        // On API levels below 21 the title is never attached, but its name view is still looked up
        // and wired.
        if (Build.VERSION.SDK_INT >= 21 && toolBar!=null) {
            toolBar.addCenterView(titleView);
        }
        // Looked up in the title view itself, so it is found even when the title was not added to
        // the toolbar.
        accountNameView = titleView.findViewById(R.id.account_name);
        TextView nameView = accountNameView;
        if (nameView != null) {
            // orgTreeFlag is consumed here: the first tap after setOrgTreeFlag(true) reloads the
            // tree, and later taps pass false.
            nameView.setOnClickListener(v -> {
                if (orgTreeHelper != null) {
                    orgTreeHelper.showDialogReloading(orgTreeFlag);
                }

                orgTreeFlag = false;
            });

        }

    }

    /**
     * Sub-accounts get a disabled, faded right title and no left title. The false branch restores
     * both.
     */
    public final void updateTransferVisibility(boolean show) {
        TextView leftTitle = null;
        TextView rightTitle;
        ToolBarBinding toolBarBinding;

        if (show) {
            // binding and its panel are read again before each of the three steps, so each view is
            // changed or skipped on its own; the else branch does the same in reverse.
            toolBarBinding = binding;
            if (toolBarBinding != null && toolBarBinding.rightPanel != null) {
                rightTitle = toolBarBinding.rightPanel.titleText;
            } else {
                rightTitle = null;
            }
            if (rightTitle != null) {
                rightTitle.setEnabled(false);
            }

            toolBarBinding = binding;
            if (toolBarBinding != null && toolBarBinding.rightPanel != null) {
                rightTitle = toolBarBinding.rightPanel.titleText;
            } else {
                rightTitle = null;
            }
            if (rightTitle != null) {
                // Alpha 0.2 makes the disabled state visible, since a disabled TextView does not
                // fade by itself.
                rightTitle.setAlpha(0.2F);
            }

            toolBarBinding = binding;
            if (toolBarBinding != null && toolBarBinding.leftPanel != null) {
                leftTitle = toolBarBinding.leftPanel.titleText;
            }
            if (leftTitle != null) {
                leftTitle.setVisibility(View.GONE);
            }

        } else {
            toolBarBinding = binding;
            if (toolBarBinding != null && toolBarBinding.rightPanel != null) {
                rightTitle = toolBarBinding.rightPanel.titleText;
            } else {
                rightTitle = null;
            }
            if (rightTitle != null) {
                rightTitle.setEnabled(true);
            }

            toolBarBinding = binding;
            if (toolBarBinding != null && toolBarBinding.rightPanel != null) {
                rightTitle = toolBarBinding.rightPanel.titleText;
            } else {
                rightTitle = null;
            }
            if (rightTitle != null) {
                rightTitle.setAlpha(1.0F);
            }

            toolBarBinding = binding;
            if (toolBarBinding != null && toolBarBinding.leftPanel != null) {
                leftTitle = toolBarBinding.leftPanel.titleText;
            }
            if (leftTitle != null) {
                leftTitle.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Must run before initHelpers, which passes defaultAccountId into the org-tree helper.
     */
    public final void loadSettings() {
        this.loginUserId = CacheHelper.getDeviceImei();
        this.defaultAccountId = CacheHelper.getDefaultFirstOrgId();

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        // Whatever the preference helper returns for SETTING_MANAGE_PAGE_FIRST replaces the
        // initial true.
        this.managePageFirstObservable.set(preferenceHelper.getBoolean("SETTING_MANAGE_PAGE_FIRST"));
        // The starting account is the default org, not the logged-in user id.
        this.accountId = this.defaultAccountId;
    }

    /**
     * getActivity() must be non-null: the view model is scoped to the activity, so it is shared
     * with other fragments of that activity.
     */
    public final void initHelpers() {
        this.loginHelper = new DialogLoginAccountHelper(this.getContext());
        FragmentActivity activity = this.getViewInterface().getActivity();
        // ViewModelProviders.of(activity) hands back the same CardRechargeViewModel for the same
        // activity, so requestCardInfo and the cardInfo observer in bindListeners use one
        // instance.
        this.iterViewModel = ViewModelProviders.of(activity).get(CardRechargeViewModel.class);
        // An existing helper is kept, so calling this again does not lose its selection.
        if (this.orgTreeHelper == null) {
            // The tree starts from the cached tree root and marks defaultAccountId. loadSettings
            // must already have set that id, or the field's initial value is passed instead.
            this.orgTreeHelper = new OrgTreeDialogHelper(this.getContext(), CacheHelper.getDefaultTreeRootId(), "", -1, String.valueOf(this.defaultAccountId));
        }

        // Unlike the tree helper, a new repository replaces the old one on every call.
        this.cardPresenter = new VehicleRepository(this.getContext());
    }

    /**
     * Needs binding and all helpers set. bindRootView runs initToolBar, loadSettings and
     * initHelpers first.
     */
    public final void bindListeners() {
        if (this.binding != null && this.binding.rightPanel != null) {
            TextView currDeviceCountText = this.binding.rightPanel.currDeviceCountText;
            if (currDeviceCountText != null) {
                currDeviceCountText.setOnClickListener(v -> {
                    // Root accounts get an information dialog; any other account opens the
                    // service-provider screen.
                    if (isRootAccount) {
                        ResourceUtils.Companion resources = ResourceUtils.Companion;
                        String message = resources.getString(R.string.rs10964);
                        // showNotice can return null, so each dialog setting below is guarded on
                        // its own; with null, none of them is applied.
                        NoticeDialog noticeDialog = NoticeDialogDemoV3.showNotice(getContext(),
                                R.style.by_notice_dialog_dark, resources.getString(R.string.tips),
                                message, resources.getString(R.string.replay_time_confirm),
                                R.color.by_dialog_sure, R.drawable.company_bg_btn,
                                view -> onDialogConfirm(view), R.layout.by_dialog_know_iop);
                        if (noticeDialog != null) {
                            noticeDialog.applyWindowAnimations(R.style.AnimCenter);
                        }
                        if (noticeDialog != null) {
                            noticeDialog.setCancelOnOutsideTouch(Boolean.TRUE);
                        }
                        if (noticeDialog != null) {
                            noticeDialog.setDismissOnClick(true);
                        }

                    } else {
                        this.navigateTo(ServiceProviderActivity.class, false);
                    }
                });
            }
        }

        if (this.loginHelper != null) {
            this.loginHelper.setLoadingDialog(new LoadingInterface() {
                @Override
                public void showLoading(String imei) {
                    // Both loader events toggle event registration; dismissing a loading dialog
                    // registers events again.
                    AccountManagerViewModel.dismissLoginLoading(AccountManagerViewModel.this);
                }

                @Override
                public void dismissLoading(boolean isSingle, String imei) {
                    // Dismissing the loader ends with events unregistered, through loadPageData;
                    // registering them is done by showLoading.
                    AccountManagerViewModel.loadPageData(AccountManagerViewModel.this);
                }

            });
        }

        if (this.orgTreeHelper != null) {
            this.orgTreeHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int orgId, String orgName, int treeRow) {
                    // Updates the selection before the requests below, because they read accountId
                    // and accountName.
                    AccountManagerViewModel.this.accountId = String.valueOf(orgId);
                    AccountManagerViewModel.this.accountName = String.valueOf(orgName);
                    TextView textView = AccountManagerViewModel.this.accountNameView;
                    if (textView != null) {
                        textView.setText(orgName);
                    }

                    // The posted selection also comes back to selectAccountCallback if it is still
                    // subscribed, which repeats the refresh.
                    AccountEventBus.getInstance().updateSelectedAccount(new SelectAccountInfoBean(orgId, orgName, treeRow));
                    // All three read the accountId just set, and card info and statistics go out
                    // as separate requests.
                    requestCardInfo();
                    fetchCardStatistics();
                    updateCurrentAccountTag();
                    // Pay-account info is refreshed only for email logins, matching the panel
                    // shown in bindRootView.
                    if (CacheHelper.isEmailLogin()) {
                        loadPayAccountInfo();
                    }

                }

            });
        }

        if (this.iterViewModel != null) {
            // Observed with the activity as owner, so updates keep arriving for as long as the
            // activity lives.
            LiveData cardInfoData = this.iterViewModel.cardInfo;
            // Without this LiveData no observer is attached, so permissions and row visibility
            // keep their start values.
            if (cardInfoData != null) {
                FragmentActivity activity = this.getViewInterface().getActivity();
                final class CardInfoCallback extends Lambda implements Function1 {
                    CardInfoCallback() {
                        super(1);
                    }

                    public final void onCardInfoLoaded(CardInfoBean cardInfo) {
                        // Only code 0 with non-null data counts. Any other response leaves the old
                        // permissions and visibility unchanged.
                        if (cardInfo != null && cardInfo.getCode() == 0 && cardInfo.getData() != null) {
                            CardInfoBean.DataBean data = cardInfo.getData();
                            // Clears the list before adding, so permissions never pile up across
                            // accounts, and a null list leaves none.
                            getPermissions(AccountManagerViewModel.this).clear();

                            List<Integer> permissionList = data.getPermissions();
                            if (permissionList != null) {
                                getPermissions(AccountManagerViewModel.this).addAll(permissionList);
                            }

                            // Cached per account id, so switching accounts does not overwrite
                            // another account's cached card info.
                            DataBaseUtils.ops.saveCache(String.valueOf(AccountManagerViewModel.this.accountId),"KEY_ACCOUNT_CARD_INFO",data);
                            AccountManagerViewModel.this.updateCardVisibility();
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        this.onCardInfoLoaded((CardInfoBean) p1);
                        return Unit.INSTANCE;
                    }
                }
                CardInfoCallback callback = new CardInfoCallback();
                // FunctionObserver adapts the callback to LiveData's Observer. A value the
                // LiveData already holds is delivered once the activity is at least started, so a
                // response from an earlier fetch is applied too.
                cardInfoData.observe(activity, new FunctionObserver(callback));
            }
        }

        if (this.binding != null && this.binding.leftPanel != null) {
            SwitchButton secBtn = this.binding.leftPanel.secondSwitch;
            if (secBtn != null) {
                // Every toggle of this switch refetches statistics, which read takeSubObservable
                // for isTakeSub.
                secBtn.setOnCheckedChangeListener((button, isChecked) -> fetchCardStatistics());
            }
        }

        if (binding != null && binding.leftPanel != null) {
            SwitchButton enableSwitch = binding.leftPanel.enableSwitch;
            if (enableSwitch != null) {
                enableSwitch.setOnCheckedChangeListener((button, isChecked) -> onStatusSwitchChanged((SwitchButton) button, isChecked));
            }
        }

        // The same callback is registered here and subscribed in bindRootView, so it can be
        // reached through two paths.
        AccountEventBus.getInstance().addListener(this.selectAccountCallback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.iter_fragment_manager_v2;
    }

    /**
     * Order matters: binding first, then toolbar and settings, then helpers, then listeners that
     * use those helpers.
     */
    @Override
    public void bindRootView(View view) {
        ViewContract<ToolBarBinding> viewContract = this.getViewInterface();
        this.binding = viewContract.getBinding();
        this.initToolBar();
        this.loadSettings();
        this.initHelpers();
        this.bindListeners();
        AccountEventBus.getInstance().addListener(this.selectAccountCallback);
        this.updateTransferVisibility(CacheHelper.isSubAccount());
        // Runs after loadSettings, so it compares the cached account id with the default org id
        // rather than with "-1".
        this.updateCurrentAccountTag();
        LinearLayout totalLayout = null;
        ToolBarBinding toolBarBinding;
        // Email logins show the pay totals and hide the bottom layout; other logins do the
        // opposite.
        if (CacheHelper.isEmailLogin()) {
            toolBarBinding = this.binding;
            LinearLayout bottomLayout;
            if (toolBarBinding != null && toolBarBinding.leftPanel != null) {
                bottomLayout = toolBarBinding.leftPanel.bottomLayout;
            } else {
                bottomLayout = null;
            }

            if (bottomLayout != null) {
                bottomLayout.setVisibility(8);
            }

            toolBarBinding = this.binding;
            if (toolBarBinding != null && toolBarBinding.rightPanel != null) {
                totalLayout = toolBarBinding.rightPanel.totalLayout;
            }

            if (totalLayout != null) {
                totalLayout.setVisibility(0);
            }


            // Only email logins load pay-account info here; other logins get it only through a
            // queued stats reload in onPageShow.
            this.loadPayAccountInfo();
        } else {
            toolBarBinding = this.binding;
            LinearLayout bottomLayout;
            if (toolBarBinding != null && toolBarBinding.leftPanel != null) {
                bottomLayout = toolBarBinding.leftPanel.bottomLayout;
            } else {
                bottomLayout = null;
            }

            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            toolBarBinding = this.binding;
            if (toolBarBinding != null && toolBarBinding.rightPanel != null) {
                totalLayout = toolBarBinding.rightPanel.totalLayout;
            }

            if (totalLayout != null) {
                totalLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    /**
     * Null results are ignored and the last statistics are kept.
     */
    public static final void onCardStatisticsLoaded(AccountManagerViewModel viewModel, CardStatisticsBean cardStatistics) {

        if (cardStatistics != null) {

            viewModel.cardStatistics.set(cardStatistics);
            // Recomputed at once, combining the new counts with whatever permissions are current.
            viewModel.updateCardVisibility();
        }
    }



    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }





    /**
     * Only queues the reload; onPageShow runs it and clears the flag.
     */
    public final void setNeedsAccountReload(boolean needsAccountReload) {
        this.needsAccountReload = needsAccountReload;
    }

    /**
     * Queues both statistics and pay-account info for the next onPageShow.
     */
    public final void setNeedsStatsReload(boolean needsStatsReload) {
        this.needsStatsReload = needsStatsReload;
    }

    /**
     * Arms a reload of the tree data for the next tree opening only.
     */
    public final void setOrgTreeFlag(boolean orgTreeFlag) {
        this.orgTreeFlag = orgTreeFlag;
    }

    public final void reloadCardStatistics() {
        this.fetchCardStatistics();
    }

    /**
     * Maps numbered action items to screens. Unknown numbers, including 12, do nothing.
     */
    public final void onActionItemClick(View view, int actionType) {

        switch(actionType) {
            case 1:
                // Email logins use the pay-customer screens for adding accounts and devices and
                // for editing.
                if (CacheHelper.isEmailLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountId", this.accountId);
                    Unit unit = Unit.INSTANCE;
                    this.navigateTo(PayCustomerAddAccountActivity.class, false, bundle);
                } else {
                    // Non-email logins open the customer-creation screen with no bundle, so it
                    // gets no accountId.
                    this.navigateTo(CreateCustomerActivity.class, false);
                }
                return;
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("accountId", this.accountId);
                Unit unit = Unit.INSTANCE;
                this.navigateTo(DeviceTransferActivity.class, false, bundle);
                return;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("accountId", this.accountId);
                Unit unit = Unit.INSTANCE;
                this.navigateTo(BatchRenewalActivity.class, false, bundle);
                return;
            }
            case 4:
                // Opens card transfer without a bundle, so the selected account is not passed on.
                this.navigateTo(CardTransferActivity.class, false);
                return;
            case 5:
                if (CacheHelper.isEmailLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountId", this.accountId);
                    Unit unit = Unit.INSTANCE;
                    this.navigateTo(PayCustomerAddDeviceActivity.class, false, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountId", this.accountId);
                    Unit unit = Unit.INSTANCE;
                    this.navigateTo(CompanyAddActivity.class, false, bundle);
                }
                return;
            case 6: {
                Bundle bundle = new Bundle();
                // Shares the transfer screen with case 2 but sets the bulk-sales flag.
                bundle.putBoolean("isBulkSales", true);
                bundle.putString("accountId", this.accountId);
                Unit unit = Unit.INSTANCE;
                this.navigateTo(DeviceTransferActivity.class, false, bundle);
                return;
            }
            case 7:
                // Like card transfer, customer transfer is opened with no accountId.
                this.navigateTo(CustomerTransferActivity.class, false);
                return;
            case 8: {
                Bundle bundle = new Bundle();
                bundle.putString("accountId", this.accountId);
                Unit unit = Unit.INSTANCE;
                this.navigateTo(RechargeCardRecordActivityV2.class, false, bundle);
                return;
            }
            case 9:

                if (CacheHelper.isEmailLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountId", this.accountId);
                    Unit unit = Unit.INSTANCE;
                    this.navigateTo(PayCustomerEditAccountActivity.class, false, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountId", this.accountId);
                    Unit unit = Unit.INSTANCE;
                    this.navigateTo(AccountInfoActivity.class, false, bundle);
                }
                return;
            // Cases 10 and 11 go through handleAccountSelect, so fast repeat taps are dropped.
            case 10:
                // The 1 or 2 becomes selectedAccountLevel in showAccountSelector and is handed to
                // AccountLoginCallback together with this view model.
                this.handleAccountSelect(1);
                return;
            case 11:
                this.handleAccountSelect(2);
                return;
            case 13:
                // When isActive is false this action does nothing.
                if (this.isActive) {
                    this.finishActivity();
                }
                return;
            case 14:
                // The saved preference flips only when the switch exists, so the stored value and
                // the screen stay in step.
                if (binding != null && binding.leftPanel != null && binding.leftPanel.enableSwitch != null) {
                    managePageFirstObservable.set(!managePageFirstObservable.get());
                    // The value is read back after the flip, so the stored preference always
                    // equals the observable.
                    PreferenceHelper.getInstance().putBoolean("SETTING_MANAGE_PAGE_FIRST", managePageFirstObservable.get());
                }
                return;
            case 15:
                // An empty bundle, so the report screen gets no account id.
                this.navigateTo(ReportFormsActivity.class, false, new Bundle());
                return;
            default:
                return;
        }


    }

    /**
     * Cases 1 to 3 all open tab 1. Cases 6 to 8 pass card values 1, 12 and 120, the same values
     * used as card permissions.
     */
    public final void onCardTypeItemClick(View view, int cardType) {
        Bundle bundle;
        switch (cardType) {
            case 1:
                this.openAccountTab(1);
                return;
            case 2:
                this.openAccountTab(1);
                return;
            case 3:
                this.openAccountTab(1);
                return;
            // Type 4 opens tab 4; a type outside 1 to 9 is ignored.
            case 4:
                this.openAccountTab(4);
                return;
            case 5:
                // Works like a title tap: opens the tree dialog and consumes orgTreeFlag.
                if (this.orgTreeHelper != null) {
                    this.orgTreeHelper.showDialogReloading(this.orgTreeFlag);
                }

                this.orgTreeFlag = false;
                return;
            case 6:
            case 7:
            case 8:
                // Types 6 to 8 share one path; only the cardType value put in the bundle differs.
                bundle = new Bundle();
                bundle.putString("accountId", this.accountId);
                // For example, cardType 7 opens batch renewal with cardType 12.
                int cardValue = 1;
                if (cardType == 7) {
                    cardValue = 12;
                } else if (cardType == 8) {
                    cardValue = 120;
                }

                bundle.putInt("cardType", cardValue);
                Unit unit = Unit.INSTANCE;
                this.navigateTo(BatchRenewalActivity.class, false, bundle);
                return;
            case 9:
                // Only flips the observable. The switch listener is what starts the statistics
                // refetch.
                if (binding != null && binding.leftPanel != null && binding.leftPanel.secondSwitch != null) {
                    takeSubObservable.set(!takeSubObservable.get());
                }
                return;
            default:
                return;
        }
    }

    /**
     * The getters below return the live observables, so callers can observe or set them directly.
     */
    public final ObservableField<CardStatisticsBean> getCardStatistics() {
        return this.cardStatistics;
    }

    public final ObservableInt getLongLifeCardVisibility() {
        return this.longLifeCardVisibility;
    }

    public final ObservableInt getMonthCardVisibility() {
        return this.monthCardVisibility;
    }

    public final ObservableInt getYearCardVisibility() {
        return this.yearCardVisibility;
    }

    /**
     * Despite its name, this returns the take-sub observable.
     */
    public final ObservableBoolean getCardPresenterFlag() {
        return takeSubObservable;
    }

    public final ObservableBoolean getManagePageFirstObservable() {
        return managePageFirstObservable;
    }

    /**
     * Posts event 100006 with tab, account id and name, then closes the host when the screen is
     * shown as an activity.
     */
    public final void openAccountTab(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", type);
        bundle.putString("accountId", this.accountId);
        bundle.putString("accountName", this.accountName);
        Unit unit = Unit.INSTANCE;
        // Posts before finishing, so the message carrying tab, accountId and accountName goes out
        // even when the activity closes right after.
        EventBusHelper.postMessage(new EventMessage<>(100006, bundle));
        if (this.isActive) {
            this.finishActivity();
        }

    }

    // Routes the account selection through the repeat-click aspect.
    public final void handleAccountSelect(int type) {
        // The join point carries this as both this and target, plus the boxed type, built against
        // the static part from initJoinPoints.
        JoinPoint joinPoint =
                Factory.makeJP(clickAspectPoint, this,
                        this,
                        Conversions.intObject(type));
        // The cast to ProceedingJoinPoint works because the AspectJ runtime's join point
        // implementation also implements that interface; the same object is passed under both
        // types.
        checkRepeatClick(this, type, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Opens the selector only when the aspect allows the click; otherwise it only logs.
     */
    public static final void checkRepeatClick(AccountManagerViewModel viewModel, int type, JoinPoint joinPoint,
            AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Every check is logged under the AvoidRepeatClickAspectj tag, whether allowed or not.
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        // The aspect's isClickAllowed is the only gate; a refused tap writes the second log line
        // and opens nothing.
        if (aspect.isClickAllowed()) {
            showAccountSelector(viewModel, type, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }

    }

    /**
     * Without a chosen account (id "-1") it shows a toast and makes no request.
     */
    public static final void showAccountSelector(AccountManagerViewModel viewModel, int selectedAccountLevel, JoinPoint joinPoint) {

        if (!Intrinsics.areEqual(viewModel.accountId, "-1")) {
            // Events stay registered while the accounts load. AccountLoginCallback unregisters
            // them through loadPageData.
            viewModel.registerEvents();
            DialogLoginAccountHelper helper = viewModel.loginHelper;
            if (helper != null) {
                // The search key is set before loadAccounts, so the list loads against the current
                // account id.
                helper.setSearchKey(String.valueOf(viewModel.accountId));
            }

            DialogLoginAccountHelper accountHelper = viewModel.loginHelper;
            if (accountHelper != null) {
                // The first argument is passed as true, and the callback is given this view model
                // and the level to act on the result.
                accountHelper.loadAccounts(true, new AccountLoginCallback(viewModel, selectedAccountLevel));
            }


        } else {
            ToastUtils.showShort(ResourceUtils.Companion.getString(R.string.rs10353));
        }

    }

    /**
     * Despite its name, this only unregisters events.
     */
    public static final void loadPageData(AccountManagerViewModel viewModel) {
        viewModel.unregisterEvents();
    }

    /**
     * These static accessors read and write fields for the local callback classes and other
     * callers, with no checks. For example, setAccountIdStatic with null makes loadPayAccountInfo
     * leave out the accountId key, and with "-1" showAccountSelector refuses to open.
     */
    public static final TextView getAccountNameView(AccountManagerViewModel viewModel) {
        return viewModel.accountNameView;
    }

    public static final ToolBarBinding getBinding(AccountManagerViewModel viewModel) {
        return viewModel.binding;
    }

    public static final List getPermissions(AccountManagerViewModel viewModel) {
        return viewModel.permissions;
    }

    /**
     * Registers events; the login helper's showLoading hook calls this.
     */
    public static final void dismissLoginLoading(AccountManagerViewModel viewModel) {
        viewModel.registerEvents();
    }

    public static final DialogLoginAccountHelper getLoginHelper(AccountManagerViewModel viewModel) {
        return viewModel.loginHelper;
    }

    public static final OrgTreeDialogHelper getOrgTreeHelper(AccountManagerViewModel viewModel) {
        return viewModel.orgTreeHelper;
    }

    public static final String getAccountId(AccountManagerViewModel viewModel) {
        return viewModel.accountId;
    }

    public static final String getAccountName(AccountManagerViewModel viewModel) {
        return viewModel.accountName;
    }

    /**
     * Each refresh helper forwards to one instance method, so static callers such as
     * selectAccountCallback start the same requests as the instance paths.
     */
    public static final void refreshCardInfo(AccountManagerViewModel viewModel) {
        viewModel.requestCardInfo();
    }

    public static final void refreshCardStatistics(AccountManagerViewModel viewModel) {
        viewModel.fetchCardStatistics();
    }

    public static final void refreshPayAccountInfo(AccountManagerViewModel viewModel) {
        viewModel.loadPayAccountInfo();
    }

    public static final void refreshCardVisibility(AccountManagerViewModel viewModel) {
        viewModel.updateCardVisibility();
    }

    public static final void refreshCurrentAccountTag(AccountManagerViewModel viewModel) {
        viewModel.updateCurrentAccountTag();
    }

    public static final void setRootFlag(AccountManagerViewModel viewModel, boolean isRoot) {
        viewModel.isRootAccount = isRoot;
    }

    public static final void setAccountIdStatic(AccountManagerViewModel viewModel, String accountId) {
        viewModel.accountId = accountId;
    }

    public static final void setAccountNameStatic(AccountManagerViewModel viewModel, String accountName) {
        viewModel.accountName = accountName;
    }

    // Builds the AspectJ join point describing the throttled click method.
    public static void initJoinPoints() {
        // The join point describes another class's method; the signature strings must match what
        // AvoidRepeatClickAspect expects.
        Factory factory = new Factory("IterManagerViewModel.kt", AccountManagerViewModel.class);
        // Built once for the class; every handleAccountSelect call makes a new join point from
        // this same static part.
        clickAspectPoint = factory.makeSJP("method-execution", factory.makeMethodSig("12", "resetUpdatePwd", "com.ww.tracknew.wkfragement.viewmodel.IterManagerViewModel", "int", "type", "", "void"), 568);
    }

    public static final  void onLoadDone(Object bean){

    }
    public static final void onDialogConfirm(View view){

    }
    public static final void onStatusSwitchChanged(SwitchButton button, boolean isChecked){}

}
