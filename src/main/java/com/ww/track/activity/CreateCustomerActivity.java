/*
 * Drives a form that creates a customer account under a chosen organization and submits it as JSON
 * through CardRechargeViewModel. initViews registers with EventBus and sets up the toolbar, role
 * options, organization picker and row tap forwarding; it also prefills the password field, and
 * moveToAdd dispatches taps by view id. Pickers and switches write shared state such as parentId,
 * accountType, followParent and deviceTypes, which is read only when saving. Saving passes through
 * onSaveClick, a repeat-click guard and saveCustomer, and the reply returns through the
 * accountInfo LiveData observed in observeViewModel. Static join points built in initTracePoints
 * wrap onActivityResult, onDestroy and save.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.track.aspect.ActivityAspect;
import app.track.aspect.AvoidRepeatClickAspect;

import butterknife.BindView;
import butterknife.OnClick;

import settings2.CacheHelper;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.google.gson.Gson;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.widget.SwitchButton;
import com.ww.tracknew.utils.AccountEventBus;

import app.common.DialogHelper;
import app.common.LoadListener;
import app.common.Md5Util;
import app.common.ToolbarHelper;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.NoticeDialog;

import util.DarkModeUtils;
import util.PreferenceHelper;
import util.ToastUtil;

import app.recharge.CardRechargeViewModel;

import com.ww.appcore.utils.KotlinExtra;

public class CreateCustomerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.user_name)
    public EditText userName;
    @BindView(R.id.account_name)
    public EditText accountName;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.show_pwd)
    public ImageButton showPwd;
    @BindView(R.id.contact_user)
    public EditText contactUser;
    @BindView(R.id.contact_tel)
    public EditText contactTel;
    @BindView(R.id.address)
    public EditText address;
    @BindView(R.id.tv_company_value_from)
    public TextView tv_company_value_from;
    @BindView(R.id.default_pwd_tip)
    public TextView defaultPwdTip;
    @BindView(R.id.recharge_card_type_layout)
    public View rechargeCardTypeLayout;
    @BindView(R.id.switch_month)
    public SwitchButton switchButtonMonth;
    @BindView(R.id.switch_year)
    public SwitchButton switchButtonYear;
    @BindView(R.id.switch_life)
    public SwitchButton switchButtonLife;

    @BindView(R.id.support_device_type)
    public TextView supportDeviceType;

    @BindView(R.id.user_roles)
    public TextView userRolesView;

    /**
     * Two parallel rows filled in initViews: row 0 holds the role labels shown in the picker, and
     * row 1 holds the value stored in accountType for the same index. If buildRechargeOptions
     * returns null, tapping the role row does nothing.
     */
    public String[][] roleOptions = null;
    /**
     * A value of -1 means no organization has been picked yet; saveCustomer refuses to submit
     * while it holds that value.
     */
    public int parentId = -1;
    /**
     * Empty until a role is picked, and reset to empty whenever the organization changes, so
     * saving needs a role chosen for the current organization.
     */
    public String accountType = "";

    /**
     * Reflects whether the picked role supports recharge cards and sets whether the card type rows
     * are visible.
     */
    public boolean rechargeCardEnabled = false;
    public CardRechargeViewModel viewModel;

    public OrgTreeDialogHelper orgTreeDialogHelper;
    public boolean defaultFlag = true;

    /**
     * Passed to AccountEventBus in observeViewModel; a non-null selection presets the parent
     * organization id and its label, and a null one leaves both unchanged.
     */
    public final Function1<SelectAccountInfoBean, Unit> accountSelectCallback = new Function1<SelectAccountInfoBean, Unit>() {
        @Override
        public Unit invoke(SelectAccountInfoBean accountInfoBean) {
            if (accountInfoBean != null) {
                parentId = accountInfoBean.getAccountId();
                tv_company_value_from.setText(accountInfoBean.getUserName());
            }
            return null;
        }
    };

    /**
     * Set by the realtime status switch; when true, the device type row is hidden and saveCustomer
     * accepts an empty deviceTypes list.
     */
    public boolean followParent = false;
    // 设备类型
    public ArrayList<String> deviceTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_customer;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; because onEvent is sticky, registering also
        // delivers the last posted IEvent at once.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        orgTreeDialogHelper = new OrgTreeDialogHelper(activity);


        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10165));
        // Runs after the view model exists, since it observes its LiveData, and before
        // setSelectedId below, since the account callback it registers may set parentId.
        observeViewModel();

        onSetupComplete();


        // The same literal fills the field and the tip text, so changing one without the other
        // would show a wrong hint.
        password.setText("as123456");
        defaultPwdTip.setText(String.format(getStringValue(R.string.string_ww_23026), "as123456"));

        // These locals shadow the accountType field, so the field stays empty here; the role
        // options come from the logged-in account's cached type and id.
        String accountType = CacheHelper.getAccountType();
        String accountId = CacheHelper.getAccountId();
        roleOptions = viewModel.buildRechargeOptions(activity, String.valueOf(accountId), String.valueOf(accountType));

        // The org tree picker reports its choice through setDeviceModelId, which also clears any
        // role picked for the previous organization.
        orgTreeDialogHelper.setItemSelectedListener((id, name, level) -> {
            setDeviceModelId(id, name, level);
        });
        orgTreeDialogHelper.setSelectedId(parentId + "");

        // Runs last, once the layout's views exist, so every row container forwards its taps.
        bindClickListeners();
    }

    /**
     * Called by the org tree picker with the chosen node. Clearing accountType and the role text
     * makes saveCustomer reject the form until a role is picked again.
     */
    private void setDeviceModelId(int id, String name, int level) {
        parentId = id;
        tv_company_value_from.setText(name);

        // 切换单位，需要将所选账号类型清空
        accountType = "";
        userRolesView.setText("");
    }

    /**
     * Tapping a row calls performClick on the field inside it, so the field's own click handling
     * runs as if the field itself had been tapped.
     */
    private void clickCompanyValueFrom(View v) {
        View companyFirstView = findViewById(R.id.tv_company_value_from);
        companyFirstView.performClick();
    }

    /**
     * Text rows move keyboard focus to their field through KotlinExtra.extraRequestFocus instead
     * of clicking it.
     */
    private void focusUserName(View v) {
        View userNameView = findViewById(R.id.user_name);
        KotlinExtra.extraRequestFocus(userNameView);
    }

    private void focusAccountName(View v) {
        View accountNameView = findViewById(R.id.account_name);
        KotlinExtra.extraRequestFocus(accountNameView);
    }

    private void focusPassword(View v) {
        View passwordView = findViewById(R.id.password);
        KotlinExtra.extraRequestFocus(passwordView);
    }

    private void clickUserRoles(View v) {
        View userRoles = findViewById(R.id.user_roles);
        userRoles.performClick();
    }

    private void clickSwitchMonth(View v) {
        View view = findViewById(R.id.switch_month);
        view.performClick();

    }

    private void clickSwitchYear(View v) {
        View view = findViewById(R.id.switch_year);
        view.performClick();
    }

    private void clickSwitchLife(View v) {
        View view = findViewById(R.id.switch_life);
        view.performClick();
    }

    private void clickSupportDeviceType(View v) {
        View view = findViewById(R.id.support_device_type);
        view.performClick();
    }

    private void focusContactUser(View v) {
        View contactUserView = findViewById(R.id.contact_user);
        KotlinExtra.extraRequestFocus(contactUserView);
    }

    private void focusContactTel(View v) {
        View contactTelView = findViewById(R.id.contact_tel);
        KotlinExtra.extraRequestFocus(contactTelView);
    }

    private void focusAddress(View v) {
        View addressView = findViewById(R.id.address);
        KotlinExtra.extraRequestFocus(addressView);
    }

    /**
     * Each row container gets a method reference to one forwarding helper above; an id missing
     * from the layout makes findViewById return null, and the call here then throws.
     */
    public final void bindClickListeners() {
        findViewById(R.id.layout_company_value_from).setOnClickListener(this::clickCompanyValueFrom);
        findViewById(R.id.layout_user_name).setOnClickListener(this::focusUserName);
        findViewById(R.id.layout_account_name).setOnClickListener(this::focusAccountName);
        findViewById(R.id.layout_password).setOnClickListener(this::focusPassword);
        findViewById(R.id.layout_user_roles).setOnClickListener(this::clickUserRoles);
        findViewById(R.id.layout_switch_month).setOnClickListener(this::clickSwitchMonth);
        findViewById(R.id.layout_switch_year).setOnClickListener(this::clickSwitchYear);
        findViewById(R.id.layout_switch_life).setOnClickListener(this::clickSwitchLife);
        findViewById(R.id.layout_support_device_type).setOnClickListener(this::clickSupportDeviceType);
        findViewById(R.id.layout_contact_tel).setOnClickListener(this::focusContactTel);
        findViewById(R.id.layout_contact_user).setOnClickListener(this::focusContactUser);
        findViewById(R.id.layout_address).setOnClickListener(this::focusAddress);


    }

    /**
     * Opens the organization tree for the account id kept in PreferenceHelper; the selection
     * arrives in setDeviceModelId.
     */
    public final void selectCompany() {
        String accountId = PreferenceHelper.getInstance().getString("accountId");
        orgTreeDialogHelper.showDialogFor(accountId);
    }


    /**
     * Dispatches by view id, and views with any other id do nothing. Nothing follows the switch,
     * so the cases that return behave like those that break.
     */
    @OnClick()
    public void moveToAdd(View v) {
        switch (v.getId()) {
            case R.id.show_pwd:
                // Flipping the activated state switches between a visible-text and a masked input
                // type, then places the cursor at the end of the current text.
                showPwd.setActivated(!showPwd.isActivated());
                if (showPwd.isActivated()) {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                password.setSelection(password.getText().toString().length());
                break;
            case R.id.switch_realtime_status:
                // The switch's state is flipped here rather than by the switch itself, and the old
                // value decides the outcome: turning it on hides the device type row and sets
                // followParent.
                SwitchButton switchBtn = (SwitchButton) v;
                boolean isOpen = switchBtn.isChecked();
                switchBtn.setChecked(!isOpen);
                if (!isOpen) {
                    findViewById(R.id.layout_support_device_type).setVisibility(View.GONE);
                    followParent = true;
                } else {
                    findViewById(R.id.layout_support_device_type).setVisibility(View.VISIBLE);
                    followParent = false;
                }
                break;
            case R.id.tips: {
                // Shows an informational notice whose confirm action is onNoticeConfirm; the
                // notice closes on an outside touch or a button tap.
                NoticeDialog dialog = NoticeDialogDemoV3.showNotice(activity, R.style.by_notice_dialog_dark, getStringValue(R.string.tips),
                        getStringValue(R.string.rs10990), getStringValue(R.string.replay_time_confirm),
                        R.color.by_dialog_sure, R.drawable.company_bg_btn, CreateCustomerActivity::onNoticeConfirm, R.layout.by_dialog_know_iop);
                dialog.setCancelOnOutsideTouch(true);
                dialog.setDismissOnClick(true);
                break;
            }
            case R.id.tv_company_value_from: // 选择单位
                selectCompany();
                return;
            case R.id.tv_save: // 保存
                onSaveClick();
                return;

            case R.id.support_device_type:
                // The current selection is passed under the key data, and the new list comes back
                // in onActivityResult under request code 1001.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("data", deviceTypes);
                openActivityForResult(DeviceTypeSelectActivity.class, false, bundle, 1001);
                break;

            case R.id.user_roles:
                // The picker lists roleOptions[0], and the chosen index reads the stored value
                // from roleOptions[1]; for id 2, accountType becomes roleOptions[1][2]. The role's
                // card support then shows or hides the recharge card rows.
                if (roleOptions != null) {
                    DialogHelper.showItemDialog(userRolesView, roleOptions[0], getStringValue(R.string.rs100462), new LoadListener() {
                        @Override
                        public void onResult(int id, String name) {
                            userRolesView.setText(name);
                            accountType = roleOptions[1][id];
                            rechargeCardEnabled = viewModel.isCardTypeSupported(accountType);
                            rechargeCardTypeLayout.setVisibility(rechargeCardEnabled ? View.VISIBLE : View.GONE);
                        }
                    });
                }

                break;
        }
    }

    public static void onNoticeConfirm(View v) {

    }

    public final void onSetupComplete() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JoinPoint jp = Factory.makeJP(onActivityResultJoinPoint, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful result for the device type request is used; a non-null list
            // replaces deviceTypes entirely, and the label shows the joined names.
            if (resultCode == RESULT_OK && requestCode == 1001) {
                ArrayList<String> result = data.getStringArrayListExtra("data");
                if (result != null) {
                    deviceTypes.clear();
                    deviceTypes.addAll(result);
                    supportDeviceType.setText(joinDeviceTypes());
                }
            }
        } finally {
            // the aspect runs after the method body, also when it throws
            ActivityAspect.getInstance().advise(jp);
        }
    }

    /**
     * Appends each type followed by a comma, then drops the final comma: [A, B] builds A,B, and
     * returns A,B. An empty list yields an empty string, since nothing ends with a comma.
     */
    public final String joinDeviceTypes() {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < deviceTypes.size(); i++) {
            buf.append(deviceTypes.get(i)).append(",");
        }

        if (buf.toString().endsWith(",")) {
            buf.deleteCharAt(buf.length() - 1);
        }

        return buf.toString();
    }


    public void observeViewModel() {
        AccountEventBus.getInstance().notifyCurrent(accountSelectCallback);

        // One shared listener toggles whichever card switch was tapped; the switches change state
        // only through it.
        SwitchButton.OnBtnClickListener listener = new SwitchButton.OnBtnClickListener() {
            @Override
            public void onBtnClick(SwitchButton switchButton, boolean isChecked) {
                switchButton.toggle();
            }
        };

        switchButtonMonth.setBtnOnClickListener(listener);
        switchButtonYear.setBtnOnClickListener(listener);
        switchButtonLife.setBtnOnClickListener(listener);


        // True shows the loading indicator and false hides it; updates arrive only while this
        // activity's lifecycle is active.
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

        // Receives the reply to fetchAccountInfo. Result code 0 shows a success toast, posts two
        // EventBus messages and finishes the activity. Any other code shows the server's result
        // text, and a null bean or result bean is ignored.
        viewModel.accountInfo.observe(this, new Observer<AccountInfoBean>() {
            @Override
            public void onChanged(AccountInfoBean objectBean) {
                if (objectBean != null && objectBean.getResultBean() != null) {
                    if (objectBean.getResultBean().getCode() == 0) {
                        ToastUtil.show(activity, getStringValue(R.string.rs10211));
                        EventBusHelper.postMessage(new EventMessage<>(100009));
                        EventBusHelper.postMessage(new EventMessage<>(100007));
                        finish();
                    } else {
                        ToastUtil.show(activity, objectBean.getResultBean().getResult());
                    }
                }

            }
        });

    }

    /**
     * Builds the join point for save and lets saveWithClickGuard decide whether saveCustomer runs.
     */
    public final void onSaveClick() {
        JoinPoint jp = Factory.makeJP(saveJoinPoint, this, this);
        saveWithClickGuard(this, jp, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, sending nothing. The
     * checks run as follows: organization, user name, login name, password presence and format,
     * role, then card and device type choices for card-capable roles.
     */
    public static final void saveCustomer(final CreateCustomerActivity activity, JoinPoint joinPoint) {
        if (activity.parentId == -1) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10353));
            return;
        }
        String userName = activity.userName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10208));
            return;
        }
        String loginName = activity.accountName.getText().toString().trim();
        if (TextUtils.isEmpty(loginName)) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10208));
            return;
        }
        // All text fields are trimmed, so surrounding spaces are neither validated nor sent.
        String pwd = activity.password.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10208));
            return;
        }

        // Accepts 6 to 20 letters and digits that are not all digits and not all letters: abc123
        // passes, while 123456, abcdef and abc12 fail.
        if (!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$", pwd)) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10210));
            return;
        }


        if (TextUtils.isEmpty(activity.accountType)) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10208));
            return;
        }

        boolean months = activity.switchButtonMonth.isChecked();
        boolean years = activity.switchButtonYear.isChecked();
        boolean life = activity.switchButtonLife.isChecked();

        // done is true when the chosen role supports recharge cards; only then are card switches
        // and device types required and sent.
        boolean done = activity.viewModel.isCardTypeSupported(activity.accountType);
        ArrayList<String> orderCards = new ArrayList<>();
        // Checked switches add their codes in a fixed order, so with the month and life switches
        // checked the list is [1, 120].
        if (months) {
            orderCards.add("1");
        }
        if (years) {
            orderCards.add("12");
        }
        if (life) {
            orderCards.add("120");
        }

        if (done) {
            if (orderCards.isEmpty()) {
                ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10208));
                return;
            } else {
                // Device types may be empty only when followParent has been set by the realtime
                // status switch.
                if (activity.deviceTypes.isEmpty() && !activity.followParent) {
                    ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10208));
                    return;
                }
            }
        }

        String contactUser = activity.contactUser.getText().toString().trim();
        String contactTel = activity.contactTel.getText().toString().trim();
        String addr = activity.address.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", activity.parentId);
        params.put("userName", userName);
        params.put("accountName", loginName);
        // The request carries only the Md5Util digest of the trimmed password.
        params.put("password", Md5Util.md5(pwd));
        params.put("contactUser", contactUser);
        params.put("contactTel", contactTel);
        params.put("address", addr);
        // followParent is sent as the string 1 or 0 rather than as a boolean.
        params.put("followParentType", activity.followParent ? "1" : "0");
        params.put("type", activity.accountType);

        if (done) {
            params.put("permissions", orderCards);
            params.put("deviceTypes", activity.deviceTypes);
        }


        // Gson turns the map, lists included, into the JSON body; the reply comes back through the
        // accountInfo observer.
        String json = new Gson().toJson(params);
        Log.e("TAG", "save");

        activity.viewModel.fetchAccountInfo(json);
    }


    /**
     * Static parts for the three traced methods, filled once by the static initializer before any
     * instance builds a join point from them.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint;
    public static JoinPoint.StaticPart onActivityResultJoinPoint;
    public static JoinPoint.StaticPart saveJoinPoint;

    static {
        initTracePoints();
    }

    public static void initTracePoints() {
        //***************************     AOP - Join point declare Start
        Factory factory = new Factory("CreateCustomerActivity.java", CreateCustomerActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.CreateCustomerActivity", "", "", "", "void"), 211);
        onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.ww.track.activity.CreateCustomerActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 380);
        saveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "save", "com.ww.track.activity.CreateCustomerActivity", "", "", "", "void"), 454);
        //***************************     AOP - Join point declare End
    }

    @Override
    public void onDestroy() {
        // Unregistering after super.onDestroy stops EventBus deliveries to the destroyed activity;
        // the advice in finally runs even if either call throws.
        JoinPoint jp = Factory.makeJP(onDestroyJoinPoint, this, this);
        try {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } finally {
            ActivityAspect.getInstance().advise(jp);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            event.getType();
        }
    }


    /**
     * Asks AvoidRepeatClickAspect whether enough time has passed since the last allowed click; if
     * not, saving is skipped and only a log line is written.
     */
    public static final void saveWithClickGuard(CreateCustomerActivity activity, JoinPoint joinPoint, AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        if (aspect.isClickAllowed()) {
            saveCustomer(activity, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }
}
