/*
 * Screen that moves devices, listed as IMEI strings in an input, to a chosen account, and in
 * bulk-sales mode can also set an expiry date. initViews reads the mode and starting account from
 * the intent, wires the view model observers, the org tree dialog and the account listener, and
 * builds the date picker. A save click goes through a repeat-click guard into doSave, which splits
 * the input, has ImeiResultDialog check the IMEIs and show the result, and then submitImeis posts
 * the chosen list as JSON through the view model. The deleteResult observer reports the outcome;
 * accountId and expireTimeMillis are shared state that the pickers write and submitImeis reads.
 */
package com.ww.track.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.OwnerBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.utils.AccountEventBus;

import app.track.aspect.ActivityAspect;
import app.track.aspect.AvoidRepeatClickAspect;

import app.common.AppUtil;
import app.common.StringSplitter;
import app.common.ToolbarHelper;

import app.dialog.ImeiResultDialog;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.recharge.CardRechargeViewModel;

import util.DarkModeUtils;
import util.PreferenceHelper;
import util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements OnDateSetListener so that the picker built in initTimePicker reports its chosen date
 * to onDateSet on this activity.
 */
public class DeviceTransferActivity extends BaseActivity implements OnDateSetListener {
    // Join point descriptors used by the woven aspects
    public static JoinPoint.StaticPart destroyJoinPoint = null;
    public static JoinPoint.StaticPart saveJoinPoint = null;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_company_value)
    public TextView tvCompanyValue;
    @BindView(R.id.input)
    public QuicklyAddDeviceEditTextView deviceInput;
    @BindView(R.id.expire_date)
    public TextView expireDate;

    public CardRechargeViewModel viewModel;

    public boolean isBulkSales = false;

    /**
     * "-1" means no account is chosen, and doSave refuses to run while it holds; the intent extra,
     * the org tree selection or an account event replaces it.
     */
    public String accountId = "-1";

    public TimePickerDialog timePickerDialog;

    /**
     * 3 * 365 * 24 * 3600 = 94,608,000 still fits in an int, and the 1000L makes the final product
     * a long: 94,608,000,000 ms, about three years.
     */
    public long maxTimeSpanMillis = 3 * 365 * 24 * 3600 * 1000L;
    /**
     * Zero means no date was picked, so submitImeis leaves endTime out of the request.
     */
    public long expireTimeMillis = 0L;
    /**
     * Created on the first save and reused afterwards; the success observer uses it to refill the
     * input.
     */
    public ImeiResultDialog imeiBatchChecker;
    public OrgTreeDialogHelper orgTreeHelper;
    /**
     * Called by AccountEventBus and ignores a null selection. It is kept in a final field because
     * onDestroy must remove this same instance.
     */
    public final Function1<SelectAccountInfoBean, Unit> accountSelectListener = new Function1<SelectAccountInfoBean, Unit>() {
        @Override
        public Unit invoke(SelectAccountInfoBean selectAccountInfoBean) {
            if (selectAccountInfoBean != null) {
                tvCompanyValue.setText(selectAccountInfoBean.getUserName());
                accountId = "" + selectAccountInfoBean.getAccountId();
            }
            return null;
        }
    };

    /**
     * Replaced with a fresh list on each save, so IMEIs from an earlier attempt never carry over.
     */
    public List<String> imeiList = new ArrayList<>();

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point parts for onDestroy and save, which those methods pass to
     * Factory.makeJP on each call.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("DeviceTransferActivity.java", DeviceTransferActivity.class);
        destroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.DeviceTransferActivity", "", "", "", "void"), 207);
        saveJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "save", "com.ww.track.activity.DeviceTransferActivity", "", "", "", "void"), 290);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_transfer;
    }

    /**
     * The pattern has no time part, so a picked value is shown as a day only.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public boolean firstLoad = true;

    public String formatDate(long time) {
        return dateFormat.format(new java.util.Date(time));
    }

    /**
     * The starting selection is one year ahead with the hour, minute and second zeroed, so that
     * day shows first when the dialog opens.
     */
    public final void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(AppUtil.getStringRes(activity, R.string.replay_time_cancel))
                .setSureStringId(AppUtil.getStringRes(activity, R.string.replay_time_confirm))
                .setTitleStringId(AppUtil.getStringRes(activity, R.string.title_start_time))
                .setYearText(AppUtil.getStringRes(activity, R.string.picker_year))
                .setMonthText(AppUtil.getStringRes(activity, R.string.picker_month))
                .setDayText(AppUtil.getStringRes(activity, R.string.picker_day))
                .setHourText(AppUtil.getStringRes(activity, R.string.picker_hour))
                .setMinuteText(AppUtil.getStringRes(activity, R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - maxTimeSpanMillis)
                .setMaxMillseconds(System.currentTimeMillis() + (100 * maxTimeSpanMillis))
                .setCurrentMillseconds(calendar.getTimeInMillis())
                .setThemeColor(activity.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(activity.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(activity.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }
    @Override
    public void initViews() {
        // Registration is needed for the sticky onEvent subscriber, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The accountId extra replaces the "-1" default.
        if (intent != null) {
            isBulkSales = getIntent().getBooleanExtra("isBulkSales", false);
            accountId = getIntent().getStringExtra("accountId");
        }
        // The expiry row is shown only in bulk-sales mode, and only that mode sends endTime.
        findViewById(R.id.layout_expire_date).setVisibility(isBulkSales ? View.VISIBLE : View.GONE);
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        orgTreeHelper = new OrgTreeDialogHelper(activity);
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(isBulkSales ? R.string.rs10334 : R.string.rs10161));

        // Runs after the view model is created, because the observers attach to its LiveData.
        observeViewModel();
        setupViews();
        orgTreeHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id, String name, int position) {
                accountId = "" + id;
                tvCompanyValue.setText(name);
            }
        });
        AccountEventBus.getInstance().addListener(accountSelectListener);
        // Preselects the current account in the org tree so it is highlighted when the dialog
        // opens.
        orgTreeHelper.setSelectedId(accountId + "");
        initTimePicker();

        bindClickListeners();
    }

    public final void setupViews() {
    }

    public void observeViewModel() {
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowProgressDialog) {
                if (isShowProgressDialog) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
        viewModel.deleteResult.observe(this, new Observer<BaseBean<String>>() {
            @Override
            public void onChanged(BaseBean<String> stringBaseBean) {
                // A response with no result bean is ignored, so no toast is shown.
                if (stringBaseBean == null || stringBaseBean.getResultBean() == null) {
                    return;
                }

                // On code 0 it posts an EventMessage, shows a toast and refills the input with the
                // manual list that doSave stored through setImeiList.
                if (stringBaseBean.getResultBean().getCode() == 0) {
                    EventBusHelper.postMessage(new EventMessage<Object>(100009));
                    ToastUtil.show(activity, getStringValue(R.string.rs10212));
                    imeiBatchChecker.fillImeiText(deviceInput.getEditText());
                } else if (stringBaseBean.getResultBean().getCode() == 45123) {
                    List<String> imeiSet = stringBaseBean.getImeiSet();
                    StringBuilder sb = new StringBuilder();
                    if (imeiSet != null) {
                        for (int i = 0; i < imeiSet.size(); i++) {
                            sb.append(imeiSet.get(i));
                            sb.append(" ");
                        }
                    }
                    String msg = stringBaseBean.getResultBean().getResult() + sb.toString();
                    ToastUtil.show(activity, msg);
                } else {
                    ToastUtil.show(activity, stringBaseBean.getResultBean().getResult());
                }
            }
        });
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        setExpireTime(millseconds);
    }

    /**
     * Keeps the raw milliseconds for submission and shows only the formatted day.
     */
    public final void setExpireTime(long time) {
        String formatTime = formatDate(time);
        this.expireTimeMillis = time;
        expireDate.setText(formatTime);
    }

    /**
     * The ViewBinding file wires these three views to this method through debouncing listeners.
     */
    @OnClick({R.id.expire_date, R.id.tv_company_value, R.id.tv_save})
    public void moveToAdd(View view) {
        switch (view.getId()) {
            case R.id.expire_date:
                timePickerDialog.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_company_value: {
                showOrgTree();
                break;
            }
            case R.id.tv_save: {
                save();
                break;
            }
        }
    }

    public final void showOrgTree() {
        // The dialog opens with the account id saved in preferences, not with the currently
        // selected accountId.
        orgTreeHelper.showDialogFor(PreferenceHelper.getInstance().getString("accountId"));
    }

    /**
     * Builds a join point and hands it to the repeat-click guard instead of calling doSave
     * directly.
     */
    public final void save() {
        JoinPoint joinPoint = Factory.makeJP(saveJoinPoint, this, this);
        avoidRepeatClick(this, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the save only when the click is not a quick repeat
    public static final void avoidRepeatClick(DeviceTransferActivity activity, JoinPoint joinPoint,
                                              AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "\u68c0\u6d4b\u91cd\u590d\u70b9\u51fb\u4e8b\u4ef6");
        // The aspect decides whether enough time has passed since the last click; if not, the save
        // is dropped and only logged.
        if (aspect.isClickAllowed()) {
            doSave(activity, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "\u65f6\u95f4\u95f4\u9694\u592a\u77ed");
        }
    }

    public static final void doSave(DeviceTransferActivity activity, JoinPoint joinPoint) {
        // Stops before any parsing or loading indicator when no account has been chosen.
        if (Objects.equals(activity.accountId, "-1")) {
            ToastUtil.show(activity.activity, activity.getStringValue(R.string.rs10353));
            return;
        }
        String imeiStr = activity.deviceInput.getResponseStr();
        activity.imeiList = new ArrayList<>();
        activity.imeiList.addAll(StringSplitter.split(imeiStr));
        // An input that splits into no IMEIs shows a toast and makes no request.
        if (activity.imeiList.size() == 0) {
            activity.showToast(activity.getStringValue(R.string.rs10374));
            return;
        }

        activity.showLoading();

        if (activity.imeiBatchChecker == null) {
            activity.imeiBatchChecker = new ImeiResultDialog(activity.activity);
        }
        String cardType = activity.isBulkSales ? "3" : "2";

        // The loading indicator is dismissed first in both branches of the callback; when the
        // check fails, only the message is shown.
        activity.imeiBatchChecker.checkImeis(activity.imeiList, cardType, null,  (success, validImeis, invalidImeis, message) -> {
            activity.dismissLoading();
            if (!success) {
                ToastUtils.showShort("" + message);
                return null;
            }
            // After the user confirms the result, manualValidList is stored for a later refill. A
            // non-empty import list is submitted, and if only the import list is empty the input
            // is refilled.
            activity.imeiBatchChecker.showResult(invalidImeis, validImeis, (importValidList, manualValidList) -> {
                activity.imeiBatchChecker.setImeiList(manualValidList);
                if (importValidList.isEmpty() && manualValidList.isEmpty()) {
                    activity.submitImeis(importValidList);
                }
                else if (importValidList.isEmpty()) {
                    activity.imeiBatchChecker.fillImeiText(activity.deviceInput.getEditText());
                }
                else {
                    activity.submitImeis(importValidList);
                }
                return null;
            });
            return null;
        });
    }

    /**
     * The payload holds imeiSet and ownerBean. Bulk mode adds isMove "0", isReset "0" and an
     * optional endTime, and transfer mode adds only isMove "1".
     */
    public final void submitImeis(List<String> imeis) {
        HashMap map = new HashMap();
        map.put("imeiSet", imeis);
        if (isBulkSales) {
            map.put("isMove", "0");
            map.put("isReset", "0");
            // Converts to seconds, so 1,500,000,000,000 ms becomes 1,500,000,000.
            if (expireTimeMillis != 0)
                map.put("endTime", expireTimeMillis / 1000);
        } else {
            map.put("isMove", "1");
        }
        map.put("ownerBean", new OwnerBean(accountId + ""));
        viewModel.deleteCard(new Gson().toJson(map));
    }


    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event == null) {
            return;
        }
        event.getType();
    }

    @Override
    public void onDestroy() {
        // The aspect advice sits in finally so it still runs if the teardown throws.
        JoinPoint joinPoint = Factory.makeJP(destroyJoinPoint, this, this);
        try {
            super.onDestroy();
            // Unregistering both buses stops callbacks into an activity that has been destroyed.
            EventBus.getDefault().unregister(this);
            AccountEventBus.getInstance().removeListener(accountSelectListener);
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    /**
     * The whole rows forward taps to their inner views, so row taps reach moveToAdd through the
     * debounced listeners.
     */
    public final void bindClickListeners() {
        findViewById(R.id.layout_company_value).setOnClickListener(view -> onCompanyClick(view));
        findViewById(R.id.layout_expire_date).setOnClickListener(view -> onExpireDateClick(view));
    }

    private void onCompanyClick(View v) {
        findViewById(R.id.tv_company_value).performClick();
    }

    private void onExpireDateClick(View v) {
        findViewById(R.id.expire_date).performClick();
    }
}
