/*
 * Runs a dealer recharge screen: the user picks a company from an organization tree, a device
 * model, a recharge card type and, for card codes 1 and 12, a year count, then enters device IMEIs
 * and submits. Card types, balances and submission results come from CardRechargeViewModel
 * observers; balances are also cached per account and shown from that cache first. Every edit to
 * the device list or the year field recomputes a highlighted tip of device count, years and cards
 * needed, and that tip becomes the confirmation text on save. Saving validates the fields, checks
 * the IMEIs through ImeiResultDialog, then submits only the devices it reports as valid. State
 * shared across these steps lives in cardType, deviceModelId, companyId, accountId and the cached
 * input texts.
 */
package com.ww.track.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardSubmitInfo;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.SuccessErrorImeiBean;
import com.ww.databaselibrary.entity.CacheDataBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.databaselibrary.utils.GsonUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.utils.DialogLoginAccountHelper;
import com.ww.tracknew.wkactivity.ServerInformationActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.common.DialogHelper;
import app.common.LoadListener;
import app.common.StringSplitter;
import app.common.ToolbarHelper;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import app.dialog.ImeiResultDialog;

import java.util.ArrayList;
import java.util.List;

import app.recharge.CardRechargeViewModel;

import ui.NoticeDialog;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import app.text.ViewUtils;
import com.ww.track.aop.annotation.SingleClick;

public class CompanyAddActivity extends BaseActivity {
    @BindView(R.id.btn_server_information)
    public View serverInformation;

    @BindView(R.id.tv_dev_value)
    public TextView tvDevValue;

    @BindView(R.id.tv_card_value)
    public TextView tvCardValue;

    @BindView(R.id.tv_company_value)
    public TextView tvCompanyValue;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;

    @BindView(R.id.tv_month_card)
    public TextView tvMonthCard;

    @BindView(R.id.ll_mouth)
    public LinearLayout ll_mouth;

    @BindView(R.id.tv_life_card)
    public TextView tvLifeCard;

    @BindView(R.id.ll_year)
    public LinearLayout ll_year;

    @BindView(R.id.tv_year_card)
    public TextView tvYearCard;

    @BindView(R.id.ll_life)
    public LinearLayout ll_life;

    @BindView(R.id.input)
    public QuicklyAddDeviceEditTextView deviceInput;

    @BindView(R.id.card_type)
    public View cardNoticeBtn;

    @BindView(R.id.tips)
    public TextView tips;

    @BindView(R.id.rl_count_year)
    public RelativeLayout rlCountYear;

    @BindView(R.id.et_year)
    public EditText etYear;

    /**
     * Set from the device model picker result and passed on to ServerInformationActivity.
     */
    public String deviceModelName;

    public boolean pendingLoad = true;

    public CardRechargeViewModel cardInfoViewModel;

    /**
     * Created on the first save; the IMEI check, the result dialog and the input refill after a
     * successful submit all go through this one instance.
     */
    public ImeiResultDialog cardAddHelper;

    /**
     * Starts as an empty bean and is replaced by each card-type update; applyCardType scans it to
     * turn a chosen description into a code.
     */
    public CardTypeBean cardTypeInfo = new CardTypeBean();

    /**
     * Descriptions in the same order as cardTypeInfo's entries, offered by the card type picker;
     * null when no types arrived.
     */
    public String[] cardTypeDescs;

    /**
     * Code of the chosen card; 0 means none, which hides the tip and blocks save.
     */
    public int cardType;
    /**
     * Stays 0 until the model picker returns an id, and save rejects 0.
     */
    public int deviceModelId;
    public DialogLoginAccountHelper loginDialogHelper = null;

    public String accountId;

    public ActivityResultLauncher<Intent> deviceLauncher;

    public OrgTreeDialogHelper orgTreeHelper;

    public List<String> selectedDevices = new ArrayList<>();

    /**
     * Empty until an organization is picked in the tree dialog; save refuses an empty value.
     */
    public String companyId = "";

    /**
     * Latest trimmed texts of the year field and the device input, kept so updateTipContent can
     * rebuild the tip on every edit.
     */
    public String yearCountText = "",deviceText = "";

    /**
     * Plain text of the tip now shown; when empty, save runs without a confirmation dialog.
     */
    public String tipText;

    // Called after the invalid IMEIs were shown; submits the remaining devices
    private Unit onSubmitCallback(List<String> deviceList, List<String> invalidList) {
        // The invalid list is stored on the helper first, so fillImeiText below can use it.
        cardAddHelper.setImeiList(invalidList);

        if (deviceList.isEmpty() && invalidList.isEmpty()) {
            submitCardOrder(deviceList);
            return null;
        }

        // Only invalid entries are left: nothing is submitted and the input is handed to
        // fillImeiText so the user can correct it.
        if (deviceList.isEmpty()) {
            cardAddHelper.fillImeiText(deviceInput.getEditText());
        } else {
            submitCardOrder(deviceList);
        }

        return null;
    }

    /**
     * Result callback of checkImeis. It closes the loading indicator opened in save; on failure it
     * shows the message (the concatenation turns a null message into the text "null"); on success
     * it shows the invalid and valid lists and routes the dialog's answer to onSubmitCallback.
     */
    private Unit setSubmitButtonEnabled(Boolean success, List<SuccessErrorImeiBean> deviceList, List<SuccessErrorImeiBean> invalidList, String errorMessage) {
        dismissLoading();
        if (!success) {
            ToastUtils.showShort(""+errorMessage);
            return null;
        }
        cardAddHelper.showResult(invalidList, deviceList,
                (List<String> newDeviceList, List<String> newInvalidList) -> onSubmitCallback(newDeviceList,newInvalidList));
        return null;
    }

    /**
     * Finds sub_content starting from index; start is -1 when absent. Example: in "2 devices, 2
     * years, 4 cards", "2" from 0 gives (0, 1), and "2" from 1 gives (11, 12), so equal numbers
     * map to successive occurrences.
     */
    public final Pair<Integer,Integer> getStartEndIndex(String all_content,String sub_content,int index) {
        int start = all_content.indexOf(sub_content, index);
        int end = start + sub_content.length();
        return new Pair<>(start, end);
    }

    /**
     * Shows only the card rows whose codes appear in the permissions list; codes other than 1, 12
     * and 120 are ignored, and rows are never hidden here, so a row shown earlier stays visible.
     */
    @SuppressLint("SetTextI18n")
    public final void fillCardInfo(CardInfoBean.DataBean bean) {

        if (bean.getPermissions() != null) {
            for (Integer type : bean.getPermissions()) {
                switch (type) {
                    case 1:
                        ll_mouth.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        ll_year.setVisibility(View.VISIBLE);
                        break;
                    case 120:
                        ll_life.setVisibility(View.VISIBLE);
                        break;

                }
            }
        }
        tvMonthCard.setText(bean.getOneMonthBalance() + "");
        tvYearCard.setText(bean.getOneYearBalance() + "");
        tvLifeCard.setText(bean.getLifelongBalance() + "");
        tvName.setText(bean.getUserName());
    }

    /**
     * The concatenation turns a null accountId into the text "null" rather than passing null.
     */
    public final void refreshCardInfo() {
        cardInfoViewModel.fetchCardInfo(accountId + "");
    }

    /**
     * Enlarges the range to 1.2 times and colors it dark gray; a missing segment (start -1) is
     * skipped.
     */
    public final void highlightSegment(SpannableStringBuilder builder, int start, int end) {
        if (start == -1 || end == -1)
            return;
        builder.setSpan(new RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void showOrgTree() {
        orgTreeHelper.showDialogFor(PreferenceHelper.getInstance().getString("accountId"));
    }

    public final void updateTipContent() {
        try {
            // Cleared before any early return so a hidden tip never leaves stale confirmation text
            // for save.
            tipText = "";
            if (cardType == 0) {
                tips.setVisibility(View.GONE);
                return;
            }

            // Codes other than 120 need a year count before a tip can be computed.
            if (cardType != 120) {
                if (TextUtils.isEmpty(yearCountText)) {
                    tips.setVisibility(View.GONE);
                    return;
                }
            }

            tips.setVisibility(View.VISIBLE);

            String tipInfo = "";
            // Example: 3 devices and year text "2" give (3, 2, 6); for code 120 the result is (3,
            // 0, 3).
            Triple<Integer, Integer, Integer> buyInfo= getAllMoney(StringSplitter.split(deviceText),yearCountText);
            if (cardType == 1) {
                tipInfo = String.format(getStringValue(R.string.rs10306),buyInfo.getFirst() ,buyInfo.getSecond() ,buyInfo.getThird() );
            } else if (cardType == 12) {
                tipInfo = String.format(getStringValue(R.string.rs10307),buyInfo.getFirst() ,buyInfo.getSecond() , buyInfo.getThird());
            } else if (cardType == 120) {
                // The code 120 text has no year figure, so only the device count and the total are
                // formatted into it.
                tipInfo = String.format(getStringValue(R.string.rs10308),buyInfo.getFirst(),buyInfo.getThird());
            }

            // Highlight the device count, the years and the total in turn
            SpannableStringBuilder spanText = new SpannableStringBuilder(tipInfo);
            Pair<Integer,Integer> pair = getStartEndIndex(tipInfo,buyInfo.getFirst().toString(),0);
            highlightSegment(spanText, pair.getFirst().intValue(), pair.getSecond().intValue());
            // The year figure is only looked for when it is in the text; each search starts where
            // the previous match ended so the highlights fall in order.
            if(cardType != 120) {
                pair = getStartEndIndex(tipInfo,buyInfo.getSecond().toString(),pair.getSecond());
                highlightSegment(spanText, pair.getFirst().intValue(), pair.getSecond().intValue());
            }
            pair = getStartEndIndex(tipInfo,buyInfo.getThird().toString(),pair.getSecond());
            highlightSegment(spanText, pair.getFirst().intValue(), pair.getSecond().intValue());
            tips.setText(spanText);
            tipText = tipInfo;

        } catch (Exception e) {
        }

    }

    /**
     * Matches the chosen description against the loaded types; if several match, the last wins,
     * and if none match cardType keeps its earlier value while the label still changes.
     */
    public final void applyCardType(String text) {
        tvCardValue.setText(text);
        for (int i = 0; i < cardTypeInfo.getData().size(); i++) {
            if (cardTypeInfo.getData().get(i).getCardTypeDesc().equals(text)) {
                Logger.log("充值卡类型：" + cardTypeInfo.getData().get(i).getCode());
                cardType = cardTypeInfo.getData().get(i).getCode();
                // The year row, and with it the year count sent on submit, appears only for codes
                // 1 and 12.
                if (cardType == 1 || cardType == 12) {
                    rlCountYear.setVisibility(View.VISIBLE);
                } else {
                    rlCountYear.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reloads both balances and card types, as done after a successful submit.
     */
    public final void refreshAll() {
        refreshCardInfo();
        loadCardData();
    }

    // Returns the device count, the entered year count and the number of cards needed
    public final Triple<Integer,Integer,Integer> getAllMoney(ArrayList<String> devices, String nums) {
        int deviceCount = 0;
        int allCount = 0;
        int sumMoney = 0;
        try {
            deviceCount = devices.size();
            // Code 120 needs one card per device, so the year count stays 0.
            if(cardType == 120) {
                sumMoney = deviceCount;
            }else{
                // Empty or non-numeric year text makes parseInt throw; the catch keeps the device
                // count and returns 0 for the rest, e.g. (4, 0, 0).
                allCount = Integer.parseInt(nums);
                sumMoney = deviceCount * allCount;
            }
        } catch (Exception ex) {
        }
        return new Triple<>(deviceCount,allCount ,sumMoney);
    }


    public void initViewModel() {
        loginDialogHelper = new DialogLoginAccountHelper(activity);

        cardInfoViewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        // Drives the shared loading indicator from the view model's loading flag.
        cardInfoViewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

        cardInfoViewModel.submitResult.observe(this, new Observer<CardSubmitInfo>() {
            @Override
            public void onChanged(CardSubmitInfo result) {
                // A non-zero code is a failure and only its message is shown.
                if (result.getCode() != 0) {
                    showToast(result.getMessage());
                } else {
                    // On success the balances and types are reloaded, event 100009 is posted to
                    // other listeners, and the device input is refilled through the helper that
                    // save created.
                    refreshAll();
                    EventBusHelper.postMessage(new EventMessage<>(100009));
                    showToast(getStringValue(R.string.rs100468));
                    cardAddHelper.fillImeiText(deviceInput.getEditText());
                }
            }
        });

        cardInfoViewModel.cardTypes.observe(this, new Observer<CardTypeBean>() {
            @Override
            public void onChanged(CardTypeBean data) {
                // Assigned before the null check, so cardTypeInfo always mirrors the latest
                // update.
                cardTypeInfo = data;
                if (data != null && data.getData().size() > 0) {
                    cardTypeDescs = new String[data.getData().size()];
                    List<String> types = new ArrayList<>();
                    for (CardTypeBean.DataBean item : data.getData()) {
                        types.add(item.getCardTypeDesc());
                    }
                    cardTypeDescs = types.toArray(cardTypeDescs);
                } else {
                    cardTypeDescs = null;
                }
            }
        });

        cardInfoViewModel.cardInfo.observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean data) {
                if (data != null && data.getData() != null) {
                    // Saved under the same account key and name that bindListeners reads, so the
                    // next visit can show balances without waiting.
                    DataBaseUtils.saveCache(accountId + "", "KEY_ACCOUNT_CARD_INFO", data.getData());
                    fillCardInfo(data.getData());
                }
            }
        });
    }

    @Override
    public void initViews() {
        // EventBus delivers matching sticky events during register, so onEvent may set accountId
        // here; an intent that is present then overwrites it with its extra.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            accountId = intent.getStringExtra("accountId");
        }
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10333));
        orgTreeHelper = new OrgTreeDialogHelper(activity);
        orgTreeHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int orgId, String orgName, int orgType) {
                companyId = orgId + "";
                tvCompanyValue.setText(orgName);
            }
        });
        // The view model must exist before bindListeners, whose cache miss calls refreshCardInfo,
        // and before loadCardData.
        initViewModel();
        bindListeners();
        loadCardData();
        bindCardSettingClicks();
    }

    /**
     * Central click handler; the row containers in bindCardSettingClicks forward their taps here
     * through performClick.
     */
    @OnClick
    public void moveToAdd(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_company_value:
                showOrgTree();
                break;
            case R.id.tv_dev_value:
                intent = new Intent(activity, DeviceModelActivity.class);
                deviceLauncher.launch(intent);
                break;
            // Picking a type both stores its code and rebuilds the tip, since the year requirement
            // depends on the type.
            case R.id.tv_card_value:
                DialogHelper.showItemDialog(tvCardValue, cardTypeDescs, getStringValue(R.string.rs100462),
                        new LoadListener() {
                            @Override
                            public void onResult(int index, String value) {
                                applyCardType(value);
                                updateTipContent();
                            }
                        });
                break;
            case R.id.tv_save:
                // With no tip there is nothing to confirm, so save runs at once; otherwise the tip
                // text is shown for confirmation first.
                if (TextUtils.isEmpty(tipText)) {
                    save();
                    return;
                }
                loginDialogHelper.showConfirm(tipText, () -> {
                    save();
                    return null;
                });
                break;
        }
    }

    public final void loadCardData() {
        cardInfoViewModel.fetchCardTypes(accountId + "", false);
    }

    /**
     * Wires the server info button, the card notice dialog, the model picker launcher, both text
     * watchers and the balance cache lookup.
     */
    public final void bindListeners() {
        serverInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceModel", deviceModelName);
                openActivityWithExtras(ServerInformationActivity.class, false, bundle);
            }
        });

        cardNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice dialog's button listener does nothing beyond the dialog's own
                // handling; the dialog can be cancelled by back or an outside tap.
                NoticeDialog noticeDialog = NoticeDialogDemoV3.showNotice(activity, R.style.by_notice_dialog_dark,
                        getStringValue(R.string.tips), getStringValue(R.string.rs10409),
                        getStringValue(R.string.replay_time_confirm), R.color.by_dialog_sure, R.drawable.company_bg_btn,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },R.layout.by_dialog_know_iop);
                noticeDialog.setCancelable(Boolean.TRUE);
                noticeDialog.setCanceledOnTouchOutside(true);
            }
        });
        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created during setup and only launched from moveToAdd.
        deviceLauncher = registerForActivityResult(new StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null) {
                            // A result without an id keeps deviceModelId at 0, which save rejects.
                            int type = result.getData().getIntExtra("id", 0);
                            String typeName = result.getData().getStringExtra("name");
                            deviceModelName = typeName;
                            tvDevValue.setText(typeName);
                            deviceModelId = type;
                            // The server information button becomes visible only after a model has
                            // been chosen.
                            ViewUtils.INSTANCE.setViewsVisible(null, true, serverInformation);
                        }
                    }
                });

        deviceInput.setTextChangedListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String text) {
                // Each edit of the device list rebuilds the tip with the new count.
                deviceText = text.toString().trim();
                updateTipContent();
                return null;
            }
        });
        etYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                yearCountText = editable.toString().trim();
                updateTipContent();
            }
        });

        // Show the cached card balance if present, otherwise load it
        DataBaseUtils.queryCacheData(accountId + "", "KEY_ACCOUNT_CARD_INFO",
                new Function1<List<CacheDataBean>, Unit>() {
                    @Override
                    public Unit invoke(List<CacheDataBean> cacheDataBeans) {
                        CardInfoBean.DataBean bean = null;
                        // Only the first cache entry is read; no entry or unparsable JSON leads to
                        // a network refresh instead.
                        if (cacheDataBeans != null && cacheDataBeans.size() > 0) {
                            bean = GsonUtils.fromJson(cacheDataBeans.get(0).getJson(), CardInfoBean.DataBean.class);
                        }
                        if (bean != null) {
                            fillCardInfo(bean);
                        } else {
                            refreshCardInfo();
                        }
                        return null;
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_add;
    }

    /**
     * Makes the whole row around each value tappable by forwarding to the value views' clicks, and
     * makes the year row focus its input.
     */
    public final void bindCardSettingClicks() {

        findViewById(R.id.layout_customer).setOnClickListener(v -> onCompanyValueClick(v));
        findViewById(R.id.rl_type).setOnClickListener(v -> onDevValueClick(v));
        findViewById(R.id.layout_card_type).setOnClickListener(v -> onCardValueClick(v));
        findViewById(R.id.rl_count_year).setOnClickListener(v -> onCountYearClick(v));
    }

    private void onCompanyValueClick(View view) {
        findViewById(R.id.tv_company_value).performClick();
    }

    private void onDevValueClick(View view) {
        findViewById(R.id.tv_dev_value).performClick();
    }

    private void onCardValueClick(View view) {
        findViewById(R.id.tv_card_value).performClick();
    }

    private void onCountYearClick(View view) {
        EditText input = findViewById(R.id.et_year);
        ViewUtils.focusEditText(input);
    }

    /**
     * The year count is sent only while the year row is visible; otherwise 0 is sent, as for code
     * 120.
     */
    public final void submitCardOrder(List<String> deviceList) {
        cardInfoViewModel.submitDealerRecharge(cardType, deviceModelId, deviceList, accountId, companyId,
                rlCountYear.getVisibility() == View.VISIBLE ? Integer.valueOf(etYear.getText().toString()) : 0);
    }

    /**
     * Checks company, card type, device model, year count and device list in that order, stopping
     * at the first gap with a toast.
     */
    @SingleClick
    public final void save() {
        if (TextUtils.isEmpty(companyId)) {
            showToast(getStringValue(R.string.rs10353));
            return;
        }
        if (cardType == 0) {
            showToast(getStringValue(R.string.rs100463));
            return;
        }
        if (deviceModelId == 0) {
            showToast(getStringValue(R.string.rs100461));
            return;
        }

        if (rlCountYear.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etYear.getText().toString())) {
                showToast(getStringValue(R.string.rs10355));
                return;
            }
        }
        // The devices come from getResponseStr rather than the watched deviceText, and are split
        // into one entry per device.
        String deviceContent = deviceInput.getResponseStr();
        selectedDevices = new ArrayList<>();
        selectedDevices.addAll(StringSplitter.split(deviceContent));
        if (selectedDevices.size() == 0) {
            showToast(getStringValue(R.string.rs10374));
            return;
        }
        // This loading indicator is closed by setSubmitButtonEnabled when the IMEI check reports
        // back.
        showLoading();
        if (cardAddHelper == null) {
            cardAddHelper = new ImeiResultDialog(activity);
        }
        cardAddHelper.checkImeis(selectedDevices, "1", deviceModelId + "",
                (Boolean success, List<SuccessErrorImeiBean> validList, List<SuccessErrorImeiBean> invalidList, String message) ->
                        setSubmitButtonEnabled(success, validList, invalidList, message));
    }

    /**
     * Sticky, so an event of type 255 posted before this screen opened still hands over its
     * accountId when the screen registers.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if(event != null) {
            switch (event.getType()) {
                case 255:
                    accountId = event.getString("accountId");
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so the bus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
