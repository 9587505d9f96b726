/*
 * Builds and shows the "mine" settings page: two lists of menu entries, the user's display name
 * and head image, the floating AI-window button, and a logout flow. initViews reads login flags
 * from PreferenceHelper and then calls refreshMenus, which also runs each time the page becomes
 * visible. refreshMenus rebuilds group1Items and group2Items from the account type,
 * personalization switches and permission preferences. It then attaches fresh adapters and click
 * listeners keyed on each entry's string id, and requests the user info. Entries of type 1 render
 * as text rows and type 2 as switch rows whose state lives in preferences. Logout asks for
 * confirmation, calls the server, then runs the local logout action whatever the reply.
 */
package com.ww.track.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.track.aspect.CheckDemoAccountAspect;

import butterknife.BindView;
import butterknife.OnClick;

import settings2.CacheHelper;

import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.MineItem;
import com.ww.appcore.bean.UserInfo;
import com.ww.iopgps.R;
import com.ww.track.activity.AboutActivity;
import com.ww.track.activity.AccountSecurityActivity;
import com.ww.track.activity.AlarmSettingActivity;
import com.ww.track.activity.BindingDeviceActivity;
import com.ww.track.activity.FeedbackActivity;
import com.ww.track.activity.InformationSettingActivity;
import com.ww.track.activity.ManagerActivity;
import com.ww.track.activity.ModifyPasswordActivity;
import com.ww.track.activity.SelectLanguageActivity;
import com.ww.track.activity.SwitchMapActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.utils.LogUploader;
import com.ww.track.widget.NiceImageView;
import com.ww.track.widget.SwitchButton;
import com.ww.tracknew.utils.AppActions;
import com.ww.tracknew.wkactivity.AssociationEventListActivity;
import com.ww.tracknew.wkactivity.BlueToothListActivity;
import com.ww.tracknew.wkactivity.CommandTaskListActivity;
import com.ww.tracknew.wkactivity.RenewalAddDeviceActivity;
import com.ww.tracknew.wkactivity.ReportFormsActivity;
import com.ww.tracknew.wkactivity.ServiceProviderActivity;
import com.ww.tracknew.wkactivity.UnitSelectActivity;

import adapter.CommonAdapter;
import adapter.ItemViewDelegate;
import adapter.ViewHolder;

import app.common.AppUtil;

import app.config.AppConfig;

import app.map.DemoLoginHolder;

import dialog.AlertDialog2;

import app.floatwindow.FloatWindowHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.net.ApiObserver;
import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.personalize.PersonalizeReader;

import platform.PlatformUtils;

import util.Logger;
import util.PreferenceHelper;
import util.ToastUtil;

import okhttp3.ResponseBody;

import com.ww.appcore.net.utils.RetrofitUtil;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_user_head_iv)
    public NiceImageView userHead;

    @BindView(R.id.mine_user_acc_tv)
    public TextView userName;

    @BindView(R.id.list_group1)
    public ListView groupList1;

    @BindView(R.id.list_group2)
    public ListView groupList2;

    /**
     * 我的-主模块
     */
    public List<MineItem> group1Items = new ArrayList<>();
    /**
     * 我的-其他模块
     */
    public List<MineItem> group2Items = new ArrayList<>();
    /**
     * 微信绑定状态
     */
    public boolean wxBound = false;
    /**
     * facebook绑定状态
     */
    public boolean facebookBound = false;
    /**
     * 是否为设备登陆
     */
    public boolean isDeviceLogin = false;

    public String realUserId;

    public String currentAccount;

    public boolean firstLoad = true;

    @Override
    public void initViews() {
        // isDeviceLogin must be read before refreshMenus below, because buildMenuItems hides the
        // provider entry for device logins and refreshMenus skips the default head image for them.
        isDeviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
        if (!isDeviceLogin) {
            // loadBindStatus only ever sets the bind flags to true, so when it is skipped for
            // device logins both flags stay false.
            loadBindStatus();
        }
        realUserId = PreferenceHelper.getInstance().getString("realUserId");
        currentAccount = CacheHelper.getAccountName();

        firstLoad = false;

        // Builds the menu lists once the views are bound; setUserVisibleHint rebuilds them again
        // each time the page becomes visible.
        refreshMenus();

        updateAiBotButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private void onAiBotClick(View v) {
        FloatWindowHelper.bindToActivity(getActivity());
    }

    /**
     * Called at start-up and again whenever the gps_bot switch row is toggled. External accounts,
     * or a helper reporting that the floating window cannot show, leave the button untouched. When
     * FloatWindowHelper.isFloatWindowEnabled() is true, the in-page button is hidden and the
     * floating window is resumed on this activity. Otherwise the button is shown and the floating
     * window is reset.
     */
    public final void updateAiBotButton() {
        boolean isExternalAccount = CacheHelper.isExternalAccount();
        boolean canShow = FloatWindowHelper.canShowFloatWindow() && !isExternalAccount;
        if (canShow) {
            final View aiBtn = findView(R.id.ai_btn);
            boolean isHidden = FloatWindowHelper.isFloatWindowEnabled();
            if (isHidden) {
                aiBtn.setVisibility(View.GONE);
                FloatWindowHelper.resumeFloatWindow(getActivity());
            } else {
                aiBtn.setVisibility(View.VISIBLE);
                FloatWindowHelper.resetFloatWindow();
            }
            // Tapping the button binds the floating window to the hosting activity.
            aiBtn.setOnClickListener(v -> onAiBotClick(v));
        }
    }

    // Runs the account-security entry through the demo-account aspect
    public final void checkDemoAccount() {
        // The join point pairs the static signature built in the static block with this fragment
        // as both this and target; that static part is set when the class loads, before any
        // instance exists.
        JoinPoint joinPoint = Factory.makeJP(checkDemoAccountStaticPart, this, this);
        methodAnnotatedWithAndroidClick(this, joinPoint, CheckDemoAccountAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Appends the account-security entry to group1Items, so its menu position depends on when
     * buildMenuItems triggers it. Account type 8 gets no entry. The stored Integer is unboxed for
     * the != 8 test, so a null would throw; that and any other exception is printed and the entry
     * is simply left out.
     */
    public static final void addAccountSecurityItem(MineFragment fragment, JoinPoint joinPoint) {
        try {
            Integer accountType = PreferenceHelper.getInstance().getInt("band_account_type");
            if (accountType != 8) {
                fragment.group1Items.add(new MineItem("account_security", R.drawable.svg_ic_mine_account_security, fragment.getStringValue(R.string.rs10274), "", 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.quit_btn)
    public void quitLogin() {
        // Only the confirm (right) listener is set, so logout runs only when the user confirms.
        AlertDialog2 dialog = new AlertDialog2(getContext());
        dialog.build()
                .setTitle(getStringValue(R.string.tips))
                .setMessage(getStringValue(R.string.sure) + " " + getStringValue(R.string.rs10046) + "?")
                .setRightListener(new AlertDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }
                })
                .show();
    }

    public final void openMainPage() {
        AppActions.logoutFromActivity(getActivity());
    }

    /**
     * 获取用户基本信息
     */
    public void loadUserInfo() {
        // The request is tied to this fragment's lifecycle through RxTransformers.bindLifecycle; a
        // failure is only logged, leaving the displayed name as it was.
        RetrofitProvider.getService().getUserInfo()
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<BaseBean<UserInfo>>(getContext(), false) {
                    @Override
                    public void onFailure(String msg) {
                        Logger.debug("getPerson ==>" + msg);
                    }

                    @Override
                    public void onSuccess(BaseBean<UserInfo> info) {
                        UserInfo data = info.getData();
                        // Both a zero code and non-null data are needed; otherwise the name text
                        // is not touched.
                        if (info.getCode() == 0 && data != null) {
                            String riskUserName = data.getRiskUserName();
                            String accountName = PreferenceHelper.getInstance().getString("accountName");
                            // Prefers the server's risk user name and falls back to the stored
                            // accountName when it is null or empty; e.g. an empty riskUserName
                            // with accountName "demo" shows "demo".
                            userName.setText(TextUtils.isEmpty(riskUserName) ? accountName : riskUserName);
                        }
                    }
                });
    }

    /**
     * Copies the stored bind flags into wxBound and facebookBound, where only the value 1 counts
     * as bound and a flag already true is never cleared here. MineTextItemDelegate reads these
     * flags when drawing the wx_bind and facebook_bind rows.
     */
    public final void loadBindStatus() {
        int wxIsBind = PreferenceHelper.getInstance().getInt("is_band_wx");
        int facebookIsBind = PreferenceHelper.getInstance().getInt("is_band_facebook");
        if (wxIsBind == 1) {
            wxBound = true;
        }

        if (facebookIsBind == 1) {
            facebookBound = true;
        }
    }

    /**
     * 登出
     */
    public final void logout() {
        String deviceTokenString = PreferenceHelper.getInstance().getString("deviceToken");
        String deviceTokenString_fcm = PreferenceHelper.getInstance().getString("deviceToken_fcm");
        // Non-default push channels send the FCM token and the default channel sends deviceToken.
        // E.g. on the default channel with deviceToken "abc", the path is
        // /rest/auth/logout?token=abc&appType=73 before appendVersion adds the version.
        String url = "/rest/auth/logout?token=" + (!PlatformUtils.isDefaultPushChannel() ? deviceTokenString_fcm : deviceTokenString) + "&appType=73";
        String apiUrl = AppUtil.appendVersion(url);
        // A loading indicator shows while the call runs; success and failure both call
        // openMainPage, so the local logout happens even when the server call fails.
        RetrofitUtil.getNetSrvice().logout(apiUrl)
                .compose(RxTransformers.withLoading(getContext()))
                .subscribe(new ApiObserver<ResponseBody>() {
                    @Override
                    public void onFailure(String msg) {
                        openMainPage();
                        Logger.debug(msg);
                    }

                    @Override
                    public void onSuccess(ResponseBody raw) {
                        openMainPage();
                    }
                });
    }

    /**
     * 创建菜单数据
     */
    public final void buildMenuItems() {
        // Both lists are cleared first because this runs on every refreshMenus; without it, each
        // visibility change would append duplicate entries. The add order below is the on-screen
        // order.
        group1Items.clear();
        group2Items.clear();

        boolean isExternalAccount = CacheHelper.isExternalAccount();

        // 1.业务权限（可关闭）
        if (PersonalizeReader.Companion.getInstance().getCloseBusinessPermission() != Boolean.TRUE) {
            try {
                Integer accountType = PreferenceHelper.getInstance().getInt("band_account_type");
                if (accountType != 8) {
                    // Only account types 6, 5 and 2 get the business-permission entry; any failure
                    // reading the type drops just this entry and the rest of the menu is still
                    // built.
                    if (accountType == 6 || accountType == 5 || accountType == 2) {
                        group1Items.add(new MineItem("business_permission", R.drawable.svg_ic_permission, getStringValue(R.string.rs100451), "", 1));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 2.统计报表
        if (!isExternalAccount) {
            group1Items.add(new MineItem("report", R.drawable.svg_ic_report, getStringValue(R.string.rs10906), "", 1));
        }

        // 3.账号安全
        checkDemoAccount();

        // 4.语言选择（可关闭）
        if (PersonalizeReader.Companion.getInstance().getCloseLanguage() != Boolean.TRUE) {
            group1Items.add(new MineItem("language_choice", R.drawable.svg_ic_mine_language_choice, getStringValue(R.string.language_choice), "", 1));
        }

        // 5.地图切换
        if (PersonalizeReader.Companion.getInstance().getCloseMap() != Boolean.TRUE) {
            // The map switch is offered only on the default push channel, the same test logout
            // uses to pick which device token to send.
            if (PlatformUtils.isDefaultPushChannel()) {
                group1Items.add(new MineItem("map_switch", R.drawable.ic_mine_map_switch, getStringValue(R.string.rs10129), "", 1));
            }
        }

        // 6.地图刷新
        group1Items.add(new MineItem("map_refresh", R.drawable.svg_ic_mine_map_refresh, getStringValue(R.string.rs10045), getStringValue(R.string.rs10051), 2));

        // 7.悬浮窗设置
        if (!isExternalAccount && FloatWindowHelper.canShowFloatWindow()) {
            // Also a switch row: its on/off state lives in the gps_bot preference, and toggling it
            // re-evaluates the AI button.
            group1Items.add(new MineItem("gps_bot", R.drawable.svg_ic_mine_ao_bot, getStringValue(R.string.rs10707), "", 2));
        }

        // 8.个人信息
        if (!isExternalAccount) {
            group1Items.add(new MineItem("information_setting", R.drawable.svg_ic_mine_information_setting, getStringValue(R.string.rs10267), "", 1));
        }

        // 9.蓝牙指令
        if (!isExternalAccount && TextUtils.equals(PreferenceHelper.getInstance().getString("BLUETOOTH_PERMISSION"), "1")) {
            group2Items.add(new MineItem("bluetooth", R.drawable.svg_ic_mine_blue_tooth, getStringValue(R.string.string_ww_23031), "", 1));
        }

        // 10.下发指令
        if (!isExternalAccount && PreferenceHelper.getInstance().getBooleanOrDefault("NET_INSTRUCT_PERMISSION", false)) {
            group2Items.add(new MineItem("command_task", R.drawable.svg_ic_mine_command_task, getStringValue(R.string.rs10366), "", 1));
        }

        // 11.关联事件
        if (!isExternalAccount && !AppConfig.isCustomBuild()) {
            group2Items.add(new MineItem("Associated_event", R.drawable.svg_ic_mine_event, getStringValue(R.string.rs10447), "", 1));
        }

        // 12.距离单位（→）
        group2Items.add(new MineItem("unitsOfDistance", R.drawable.svg_ic_mine_unit, getStringValue(R.string.rs10445), "", 1));

        // 13.报警设置
        if (!isExternalAccount) {
            group2Items.add(new MineItem("alarm_push_setting", R.drawable.svg_ic_mine_alarm_push_setting, getStringValue(R.string.alarm_push_setting), "", 1));
        }

        // 14.供应商（→）
        if (!isExternalAccount && !isDeviceLogin) {
            // Device logins also lose the provider entry, since isDeviceLogin is read in initViews
            // before the first build.
            group2Items.add(new MineItem("manager", R.drawable.svg_ic_supplier, getStringValue(R.string.rs10900), "", 1));
        }

        // 15.反馈与建议（→）
        if (!isExternalAccount) {
            group2Items.add(new MineItem("feedback", R.drawable.svg_ic_mine_feedback, getStringValue(R.string.feedback), "", 1));
        }

        // 16.日志
        group2Items.add(new MineItem("journal", R.drawable.svg_ic_journal, getStringValue(R.string.rs10263), "", 1));

        // 17.关于(→)
        group2Items.add(new MineItem("about", R.drawable.svg_ic_mine_about, getStringValue(R.string.about), "", 1));
    }

    // LogUploader calls back true when its send starts and false when it has ended; it toasts the
    // outcome itself.
    public final void showSuccess() {
        showLoading();
    }

    public final void showFailure() {
        hideLoading();
    }

    /**
     * Resets the head image to the bundled default; refreshMenus calls it only for non-device
     * logins.
     */
    public final void setDefaultHead() {
        userHead.setImageResource(R.drawable.ic_mine_head);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the menus are rebuilt and the user info is requested
        // again, so permission or preference changes made elsewhere show up.
        if (isVisibleToUser) {
            refreshMenus();
        }
    }

    /**
     * 刷新界面（菜单）
     */
    public void refreshMenus() {
        // 构建菜单数据
        buildMenuItems();

        // Fresh adapters are made on every refresh, over the same list objects that buildMenuItems
        // just refilled.
        MineItemAdapter group1Adapter = new MineItemAdapter(getContext(), group1Items);
        MineItemAdapter group2Adapter = new MineItemAdapter(getContext(), group2Items);

        groupList1.setAdapter(group1Adapter);
        groupList2.setAdapter(group2Adapter);

        groupList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                // The id is taken by position from group1Items, which matches the adapter's rows
                // because both wrap the same list. Ids without a case, such as the switch rows
                // map_refresh and gps_bot, do nothing on tap; their switches take the input
                // instead.
                String id = group1Items.get(position).getId();
                switch (id) {
                    case "account_security":
                        openActivity(AccountSecurityActivity.class, false);
                        break;
                    case "modify_pwd":
                        openActivity(ModifyPasswordActivity.class, false);
                        break;
                    case "map_switch":
                        openActivity(SwitchMapActivity.class, false);
                        break;
                    case "report":
                        openActivity(ReportFormsActivity.class, false);
                        break;
                    case "business_permission":
                        openActivity(ManagerActivity.class, false);
                        break;
                    case "language_choice":
                        // Language choice is the only entry opened with true as the second
                        // argument.
                        openActivity(SelectLanguageActivity.class, true);
                        break;
                    case "information_setting":
                        openActivity(InformationSettingActivity.class, false);
                        break;

                }
            }
        });
        groupList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
                // Looked up the same way in group2Items; an id with no matching case does nothing.
                String id = group2Items.get(position).getId();
                switch (id) {
                    case "unitsOfDistance":
                        openActivity(UnitSelectActivity.class, false);
                        break;
                    case "about":
                        openActivity(AboutActivity.class, false);
                        break;
                    case "bind_device":
                        openActivity(BindingDeviceActivity.class, false);
                        break;
                    case "Associated_event":
                        openActivity(AssociationEventListActivity.class, false);
                        break;
                    case "manager":
                        openActivity(ServiceProviderActivity.class, false);
                        break;
                    case "user_renewal":
                        openActivity(RenewalAddDeviceActivity.class, false);
                        break;
                    case "feedback":
                        openActivity(FeedbackActivity.class, false);
                        break;
                    case "journal":
                        LogUploader.uploadLogs(getContext(), new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean success) {
                                if (success) {
                                    showSuccess();
                                } else {
                                    showFailure();
                                }
                                return null;
                            }
                        });
                        break;
                    case "bluetooth":
                        // The Bluetooth list needs API level 23 (Android M) or newer; older
                        // devices get a toast instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            openActivity(BlueToothListActivity.class, false);
                        } else {
                            ToastUtil.show(getContext(), getStringValue(R.string.string_ww_23047));
                        }
                        break;
                    case "alarm_push_setting":
                        Bundle bundle = new Bundle();
                        // AlarmSettingActivity receives the cached account id under the key
                        // accountId.
                        bundle.putString("accountId", CacheHelper.getAccountId());
                        openActivityWithExtras(AlarmSettingActivity.class, false, bundle);
                        break;
                    case "command_task":
                        openActivity(CommandTaskListActivity.class, false);
                        break;
                }
            }
        });

        // 发送请求
        loadUserInfo();
        // Device logins keep whatever head image the view already has, while other logins are
        // reset to the default on every refresh.
        if (!isDeviceLogin) {
            setDefaultHead();
        }
    }

    /**
     * Adapter for one menu list; the two delegates split rows by MineItem type, with 1 going to
     * the text layout and 2 to the switch layout.
     */
    public class MineItemAdapter extends CommonAdapter<MineItem> {
        public MineItemAdapter(Context context, List<MineItem> items) {
            super(context, items);

            addDelegate(new MineTextItemDelegate());
            addDelegate(new MineSwitchItemDelegate());
        }
    }

    /**
     * Renders type 1 rows with layout_mine_item. The item's own icon is set first and then
     * replaced for the two bind rows.
     */
    public class MineTextItemDelegate implements ItemViewDelegate<MineItem> {
        @Override
        public void convert(ViewHolder holder, MineItem item, int position) {
            holder.setImageResource(R.id.left_icon, item.getIconId());
            // The wx_bind and facebook_bind rows take their title from wxBound and facebookBound
            // rather than from the item, and use fixed icons.
            if ("wx_bind".equals(item.getId())) {
                if (wxBound) {
                    holder.setText(butterknife.R.id.title, getStringValue(R.string.rs10048));
                } else {
                    holder.setText(butterknife.R.id.title, getStringValue(R.string.wx_bind));
                }
                holder.setImageResource(R.id.left_icon, R.drawable.ic_mine_wx_bind);
            } else if ("facebook_bind".equals(item.getId())) {
                if (facebookBound) {
                    holder.setText(butterknife.R.id.title, getStringValue(R.string.rs10049));
                } else {
                    holder.setText(butterknife.R.id.title, getStringValue(R.string.rs10047));
                }
                holder.setImageResource(R.id.left_icon, R.drawable.ic_mine_facebook);
            } else {
                holder.setText(butterknife.R.id.title, item.getTitle());
            }
        }

        @Override
        public boolean isForViewType(MineItem item, int position) {
            return item.getType() == 1;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_mine_item;
        }
    }

    public class MineSwitchItemDelegate implements ItemViewDelegate<MineItem> {
        @Override
        public void convert(ViewHolder holder, MineItem item, int position) {
            holder.setImageResource(R.id.left_icon, item.getIconId());
            holder.setText(butterknife.R.id.title, item.getTitle());
            holder.setText(R.id.sub, item.getSub());
            // The subtitle view is hidden when the text is empty, so of the switch rows only
            // map_refresh shows one.
            holder.setVisible(R.id.sub, !TextUtils.isEmpty(item.getSub()));
            holder.setVisible(R.id.bottom_line, true);

            final String id = item.getId();
            Integer value;
            boolean checked;
            if ("map_refresh".equals(id)) {
                value = PreferenceHelper.getInstance().getInt("map_refresh");

                final SwitchButton switchBtn = (SwitchButton) holder.getView(R.id.switchBtn);
                // A stored -1 means on; any other stored number shows the switch off.
                checked = (value == -1);

                switchBtn.setChecked(checked);
                switchBtn.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(SwitchButton switchButton, boolean isChecked) {
                        // The switch is set to the opposite of isChecked and that new state is
                        // stored, -1 for on and 0 for off. E.g. with isChecked false, the switch
                        // turns on and -1 is saved, which the next convert reads as checked.
                        switchButton.setChecked(!isChecked);
                        PreferenceHelper.getInstance().putInt("map_refresh", !isChecked ? -1 : 0);
                    }
                });

            } else if ("gps_bot".equals(id)) {
                value = PreferenceHelper.getInstance().getInt("gps_bot");

                final SwitchButton switchBtn = (SwitchButton) holder.getView(R.id.switchBtn);
                checked = (value == -1);

                switchBtn.setChecked(checked);
                switchBtn.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(SwitchButton switchButton, boolean isChecked) {
                        switchButton.setChecked(!isChecked);
                        PreferenceHelper.getInstance().putInt("gps_bot", !isChecked ? -1 : 0);
                        // Re-evaluates the AI button right after the toggle, so the page reflects
                        // the change without reopening.
                        updateAiBotButton();
                    }
                });
            }
        }

        @Override
        public boolean isForViewType(MineItem item, int position) {
            return item.getType() == 2;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_mine_item2;
        }
    }

    /**
     * Static description of checkDemoAccount that checkDemoAccount uses to build its join point;
     * the static block below assigns it at class load.
     */
    public static final JoinPoint.StaticPart checkDemoAccountStaticPart;

    static {
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        checkDemoAccountStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkDemoAccount", "com.ww.track.fragment.MineFragment", "", "", "", "void"), 462);
    }

    // The item is only added when the app is not in demo login
    public static final void methodAnnotatedWithAndroidClick(final MineFragment target, final JoinPoint joinPoint, final CheckDemoAccountAspect checkDemoAccountAspect, final ProceedingJoinPoint pjp) {
        if (!DemoLoginHolder.Companion.isDemoLogin()) {
            addAccountSecurityItem(target, pjp);
        }
    }

}
