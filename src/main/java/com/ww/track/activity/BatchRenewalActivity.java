/*
 * Lets a user renew many devices at once with recharge cards from one account: pick a card type,
 * enter a year count when the type needs one, and list device IMEIs. initViews reads accountId,
 * cardType and imei from the intent, attaches observers to a CardRechargeViewModel, requests card
 * types, and shows card balances from a local cache or the network. Edits to the device list or
 * the year field rebuild a highlighted summary in tips; a non-empty summary makes save ask for
 * confirmation first. Save runs through a repeat-click guard, validates input, has
 * ImeiResultDialog check the IMEIs, then submits the accepted ones, and a successful submit
 * reloads the balances.
 */
package com.ww.track.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import util.DarkModeUtils;
import util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbevel.dialoglibrary.demo.NoticeDialogDemoV3;
import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardSubmitInfo;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.SuccessErrorImeiBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.databaselibrary.utils.GsonUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.widget.QuicklyAddDeviceEditTextView;
import com.ww.tracknew.utils.DialogLoginAccountHelper;

import org.aspectj.runtime.reflect.Factory;

import app.common.DialogHelper;
import app.common.LoadListener;
import app.common.StringSplitter;
import app.common.ToolbarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import app.dialog.ImeiResultDialog;

import java.util.ArrayList;
import java.util.List;

import app.recharge.CardRechargeViewModel;

import app.track.aspect.ActivityAspect;
import app.track.aspect.AvoidRepeatClickAspect;

import ui.NoticeDialog;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import app.text.ViewUtils;

public class BatchRenewalActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tips)
    public TextView tips;
    @BindView(R.id.et_year)
    public EditText etYear;
    @BindView(R.id.tv_month_card)
    public TextView tvMonthCard;
    @BindView(R.id.tv_year_card)
    public TextView tvYearCard;
    @BindView(R.id.tv_life_card)
    public TextView tvLifeCard;
    @BindView(R.id.tv_card_value)
    public TextView tvCardValue;
    @BindView(R.id.ll_life)
    public LinearLayout ll_life;
    @BindView(R.id.ll_year)
    public LinearLayout ll_year;
    @BindView(R.id.ll_mouth)
    public LinearLayout ll_mouth;
    @BindView(R.id.car_type)
    public View cardNoticeBtn;
    @BindView(R.id.input)
    public QuicklyAddDeviceEditTextView deviceInput;

    @BindView(R.id.rl_count_year)
    public RelativeLayout rlCountYear;
    /**
     * Created lazily by saveBody on the first save; the success branch of the submitResult
     * observer uses it, and in this class submitDevices is reached only through its check
     * callback, so it is set by then.
     */
    public ImeiResultDialog renewHelper;
    public String accountId;
    /**
     * -1 means no type came from the intent; saveBody also treats 0 as unselected. Codes 1, 12 and
     * 120 pick the month, year and lifelong summary formats and match the three balance rows in
     * showCardInfoData.
     */
    public int cardType = -1;
    /**
     * Holds comma-separated IMEIs from the intent; readIntentImei may overwrite it with null,
     * which TextUtils.isEmpty in initViews accepts.
     */
    public String imei = "";
    public CardRechargeViewModel viewModel; // MVVM ViewModel

    @Override
    public int getLayoutId() {
        return R.layout.activity_bath_renewal;
    }

    @Override
    public void initViews() {
        // Unregistered in onDestroy; because the subscriber is sticky, a sticky IEvent posted
        // earlier is delivered as soon as this runs.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);

        if (getIntent() != null) {
            accountId = getIntent().getStringExtra("accountId");
            cardType = getIntent().getIntExtra("cardType", -1);
            TextUtils.isEmpty(accountId);
        }

        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10162));
        // Observers are attached before the fetches that feed them, and bindViewModel also creates
        // the loginAccountHelper that the save button needs; readIntentImei must run before the
        // imei check below.
        bindViewModel();
        readIntentImei();
        requestCardTypeList();
        bindListeners();
        if (!TextUtils.isEmpty(imei)) {
            fillDeviceInput(imei);
        }
        bindCountYearClick();

    }

    public final void bindCountYearClick() {
        // Tapping anywhere on the year row moves focus to the year field.
        findViewById(R.id.rl_count_year).setOnClickListener(v -> showYearKeyboard(v));
    }

    private void showYearKeyboard(View view) {
        EditText editText = findViewById(R.id.et_year);
        ViewUtils.focusEditText(editText);
    }

    public final void readIntentImei() {
        if (getIntent() != null) {
            imei = getIntent().getStringExtra("imei");
        }
    }

    public DialogLoginAccountHelper loginAccountHelper = null;
    /**
     * Stays null when the server returns no card types, which keeps the card-value picker from
     * opening.
     */
    public String[] cardTypeDescs = null;
    /**
     * Starts empty until the first card-type response replaces it; setCardTypeDesc searches its
     * data by description.
     */
    public CardTypeBean cardTypeBean = new CardTypeBean();

    // ViewModel 观察
    public void bindViewModel() {
        loginAccountHelper = new DialogLoginAccountHelper(activity);
        viewModel.cardTypes.observe(this, new Observer<CardTypeBean>() {
            @Override
            public void onChanged(CardTypeBean cardTypeBeans) {
                // Descriptions are copied in server order, so a position picked in the item dialog
                // lines up with cardTypeBean's data list.
                cardTypeBean = cardTypeBeans;
                if (cardTypeBeans.getData().size() > 0) {
                    cardTypeDescs = new String[cardTypeBeans.getData().size()];
                    List<String> list = new ArrayList<>();
                    for (CardTypeBean.DataBean dataBean : cardTypeBeans.getData()) {
                        list.add(dataBean.getCardTypeDesc());
                    }
                    cardTypeDescs = list.toArray(cardTypeDescs);
                } else {
                    cardTypeDescs = null;
                }
                // Reapplies the type passed in the intent; for example, cardType 12 with a
                // response containing code 12 shows that label and reveals the year row.
                selectCardTypeByCode(cardTypeBean);

            }
        });

        viewModel.submitResult.observe(this, new Observer<CardSubmitInfo>() {
            @Override
            public void onChanged(CardSubmitInfo cardSubmitInfo) {
                // A non-zero code is a failure and only its message is shown. On success the
                // balances are reloaded, event 100009 is posted, and the input is handed to
                // renewHelper, whose list was last set to the rejected ("before") IMEIs in
                // onDeviceCheckResult.
                if (cardSubmitInfo.getCode() != 0) {
                    showToast(cardSubmitInfo.getMessage());
                } else {
                    requestCardInfo();
                    EventBusHelper.postMessage(new EventMessage<>(100009));
                    showToast(getStringValue(R.string.rs100468));
                    renewHelper.fillImeiText(deviceInput.getEditText());
                }
            }
        });
        viewModel.cardInfo.observe(this, new Observer<com.ww.appcore.bean.CardInfoBean>() {
            @Override
            public void onChanged(com.ww.appcore.bean.CardInfoBean cardInfoBean) {
                if (cardInfoBean == null || cardInfoBean.getData() == null) return;
                // Stored under the same account key that bindListeners reads, so the next visit
                // can show balances before any network reply.
                DataBaseUtils.saveCache(String.valueOf(accountId), "KEY_ACCOUNT_CARD_INFO", cardInfoBean.getData());
                showCardInfoData(cardInfoBean.getData());
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

    }

    public final void requestCardTypeList() {
        // String.valueOf turns a null accountId into the text "null" instead of passing null.
        viewModel.fetchCardTypes(String.valueOf(accountId), false);
    }

    public final void requestCardInfo() {
        viewModel.fetchCardInfo(String.valueOf(accountId));
    }

    public final void submitDevices(List<String> deviceList) {
        // Year is read only while the year row is visible, that is for card types 1 and 12; other
        // types, lifelong among them, submit 0.
        int year = 0;
        if (rlCountYear.getVisibility() == View.VISIBLE)
            year = Integer.valueOf(etYear.getText().toString());
        viewModel.submitRecharge(cardType, deviceList, accountId, year);
    }

    public final void fillDeviceInput(String imei) {
        try {
            StringBuilder sb = new StringBuilder();
            // Turns "a,b" into "a\nb\n", one IMEI per line, the format the device input is filled
            // with.
            for (String item : imei.split(",")) {
                sb.append(item).append("\n");
            }
            deviceInput.setData(sb.toString());
        } catch (Exception ignored) {
        }
    }

    public List<String> deviceList = new ArrayList<>();
    public String countText = "", deviceText = "";

    public final void bindListeners() {
        cardNoticeBtn.setOnClickListener(v -> {
            NoticeDialog dialog = NoticeDialogDemoV3.showNotice(activity, R.style.by_notice_dialog_dark,
                    getStringValue(R.string.tips), getStringValue(R.string.rs10409),
                    getStringValue(R.string.replay_time_confirm), R.color.by_dialog_sure, R.drawable.company_bg_btn,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, R.layout.by_dialog_know_iop);
            // The empty click listener leaves closing to setDismissOnClick and touches outside the
            // dialog.
            dialog.setCancelOnOutsideTouch(Boolean.TRUE);
            dialog.setDismissOnClick(true);
        });
        // Cached balances are shown when present; only when the cache is empty or fails to parse
        // is a network request made. The lambdas return null because their callbacks expect Kotlin
        // Unit.
        DataBaseUtils.queryCacheData(String.valueOf(accountId), "KEY_ACCOUNT_CARD_INFO", cacheDataBeans -> {
            com.ww.appcore.bean.CardInfoBean.DataBean cardInfoBean = null;
            if (cacheDataBeans != null && cacheDataBeans.size() > 0) {
                cardInfoBean = GsonUtils.fromJson(cacheDataBeans.get(0).getJson(), com.ww.appcore.bean.CardInfoBean.DataBean.class);
            }
            if (cardInfoBean != null) {
                showCardInfoData(cardInfoBean);
            } else {
                requestCardInfo();
            }
            return null;
        });
        deviceInput.setTextChangedListener(content -> {
            // Both listeners store the trimmed text that refreshTips reads, so the summary follows
            // every edit.
            deviceText = content.toString().trim();
            refreshTips();
            return null;
        });
        etYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                countText = s.toString().trim();
                refreshTips();
            }
        });

    }

    @OnClick({R.id.tv_card_value, R.id.tv_save})
    public void moveToAdd(View view) {
        int id = view.getId();
        if (id == R.id.tv_card_value) { // 选择卡面值
            // The picker opens only when descriptions exist and the first one is non-empty; a
            // choice updates cardType and the summary.
            if (cardTypeDescs != null && cardTypeDescs.length > 0 && !TextUtils.isEmpty(cardTypeDescs[0]))
                DialogHelper.showItemDialog(tvCardValue, cardTypeDescs, getStringValue(R.string.rs100462), new LoadListener() {
                    @Override
                    public void onResult(int position, String value) {
                        setCardTypeDesc(value);
                        refreshTips();
                    }
                });
        } else if (id == R.id.tv_save) {
            // imei检测及续费
            if (TextUtils.isEmpty(tipsText)) saveWithGuard();
            else
                loginAccountHelper.showConfirm(tipsText, () -> {
                        saveWithGuard();
                        return null;
                    }
                );
        }
    }

    // 保存逻辑本体，由防重复点击切面调用
    public static final void saveBody(BatchRenewalActivity activity, JoinPoint joinPoint) {
        if (activity.cardType == 0 || activity.cardType == -1) {
            activity.showToast(activity.getStringValue(R.string.rs100463));
            return;
        }
        if (activity.rlCountYear.getVisibility() == View.VISIBLE && TextUtils.isEmpty(activity.etYear.getText().toString())) {
            activity.showToast(activity.getStringValue(R.string.rs10355));
            return;
        }
        String deviceText = activity.deviceInput.getResponseStr();
        {
            activity.deviceList = new ArrayList<>();
            activity.deviceList.addAll(StringSplitter.split(deviceText));
            if (activity.deviceList.size() == 0) {
                activity.showToast(activity.getStringValue(R.string.rs10374));
                return;
            }
        }

        // Loading is shown before the asynchronous IMEI check and dismissed in onCheckDone.
        activity.showLoading();
        if (activity.renewHelper == null)
            activity.renewHelper = new ImeiResultDialog(activity.activity);
        activity.renewHelper.checkImeis(activity.deviceList, "4", null,
                (suc, pass, before, error) -> activity.onCheckDone(suc, pass, before, error));
        // 检测 imei 执行后续操作
    }

    /**
     * On failure the error is toasted with + "", so a null error prints as "null"; on success both
     * lists go to the result dialog, which calls onDeviceCheckResult.
     */
    private Unit onCheckDone(Boolean suc, List<SuccessErrorImeiBean> pass, List<SuccessErrorImeiBean> before, String error) {
        dismissLoading();
        if (!suc) {
            ToastUtils.showShort(error + "");
            return null;
        }
        renewHelper.showResult(before, pass, this::onDeviceCheckResult);

        return null;
    }

    /**
     * Stores the rejected list in renewHelper first, which the submit-success observer later
     * relies on. If every IMEI was rejected, nothing is submitted and the input is refilled
     * through renewHelper; otherwise only the accepted IMEIs are submitted.
     */
    private Unit onDeviceCheckResult(List<String> pass, List<String> before) {
        renewHelper.setImeiList(before);
        if (pass.isEmpty() && before.isEmpty()) {
            submitDevices(pass);
            return null;
        } else if (pass.isEmpty()) {
            renewHelper.fillImeiText(deviceInput.getEditText());
        } else {
            submitDevices(pass);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    public final void showCardInfoData(CardInfoBean.DataBean respon) {
        // Each permission code reveals its balance row; rows are never hidden here, and unknown
        // codes are ignored.
        if (respon.getPermissions() != null)
            for (int type : respon.getPermissions())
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


        tvMonthCard.setText(respon.getOneMonthBalance() + "");
        tvYearCard.setText(respon.getOneYearBalance() + "");
        tvLifeCard.setText(respon.getLifelongBalance() + "");
        tv_name.setText(respon.getUserName());
    }

    /**
     * Reset to empty at the start of every refreshTips, so hiding the summary also removes the
     * save confirmation.
     */
    public String tipsText;

    public final void setCardTypeDesc(String desc) {
        tvCardValue.setText(desc);
        // Matching is by description text and does not stop at the first hit, so with duplicate
        // descriptions the last match sets cardType. If nothing matches, the label changes but
        // cardType keeps its old value.
        for (int i = 0; i < cardTypeBean.getData().size(); i++) {
            if (cardTypeBean.getData().get(i).getCardTypeDesc().equals(desc)) {
                Logger.log("充值卡类型：" + cardTypeBean.getData().get(i).getCode());
                cardType = cardTypeBean.getData().get(i).getCode();
                if (cardType == 1 || cardType == 12) {
                    rlCountYear.setVisibility(View.VISIBLE);
                } else {
                    rlCountYear.setVisibility(View.GONE);
                }

            }
        }
    }

    public final void selectCardTypeByCode(CardTypeBean cardTypeBean) {
        // Does nothing until a type code has been set, from the intent or an earlier pick; the
        // first entry with that code wins.
        if (cardTypeBean == null || cardTypeBean.getData() == null || cardType == -1) return;
        for (CardTypeBean.DataBean type : cardTypeBean.getData()) {
            if (type.getCode() == cardType) {
                setCardTypeDesc(type.getCardTypeDesc());
                break;
            }
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent msg) {
        if (msg != null) {
            msg.getType();
        }
    }

    public final void refreshTips() {
        try {
            // The summary is hidden for type 0, and for non-lifelong types while the year is
            // empty. With three devices, year "2" and type 12, computeTotals gives (3, 2, 6) and
            // the rs10307 format is filled with those numbers. A type outside 1, 12 and 120 leaves
            // str empty, so tipsText stays empty.
            tipsText = "";
            if (cardType == 0) {
                tips.setVisibility(View.GONE);
                return;
            }
            if (cardType != 120 && TextUtils.isEmpty(countText)) {
                tips.setVisibility(View.GONE);
                return;
            }
            tips.setVisibility(View.VISIBLE);

            Triple<Integer, Integer, Integer> result = computeTotals(StringSplitter.split(deviceText), countText);
            String str = "";
            if (cardType == 1)
                str = String.format(getStringValue(R.string.rs10306), result.getFirst(), result.getSecond(), result.getThird());
            else if (cardType == 12)
                str = String.format(getStringValue(R.string.rs10307), result.getFirst(), result.getSecond(), result.getThird());
            else if (cardType == 120)
                str = String.format(getStringValue(R.string.rs10308), result.getFirst(), result.getThird());

            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            // 从开始位置查找第一个数字的范围
            Pair<Integer, Integer> firstRange = findSubstringRange(str, result.getFirst().toString(), 0);
            applyHighlight(spannableString, firstRange.getFirst(), firstRange.getSecond());

            // 非终身卡的格式需要高亮显示第二个数字
            int thirdStart;
            // The lifelong format has no year number, so the second search is skipped and the
            // third number is searched from the end of the first.
            if (cardType != 120) {
                // 从第一个数字结束的位置开始查找第二个数字的范围
                Pair<Integer, Integer> secondRange = findSubstringRange(str, result.getSecond().toString(), firstRange.getSecond());
                applyHighlight(spannableString, secondRange.getFirst(), secondRange.getSecond());
                thirdStart = secondRange.getSecond();
            } else {
                thirdStart = firstRange.getSecond();
            }
            // 从上一个数字结束的位置开始查找第三个数字的范围
            Pair<Integer, Integer> thirdRange = findSubstringRange(str, result.getThird().toString(), thirdStart);
            applyHighlight(spannableString, thirdRange.getFirst(), thirdRange.getSecond());
            tips.setText(spannableString);
            // Set only after the text is fully built; an exception on the way leaves tipsText
            // empty, and the summary may keep its old text.
            tipsText = str;
        } catch (Exception ignore) {
        }
    }

    // 辅助方法，用于查找子字符串在字符串中的范围
    public final Pair<Integer, Integer> findSubstringRange(String str, String substring, int fromIndex) {
        // A missing substring gives start -1 and end length-1; applyHighlight's start check
        // rejects that pair.
        int start = str.indexOf(substring, fromIndex);
        int end = start + substring.length();
        return new Pair<>(start, end);
    }

    // 辅助方法，用于应用高亮格式
    public final void applyHighlight(SpannableStringBuilder spannableString, int start, int end) {
        if (start != -1 && end != -1) {
            // The number is drawn 1.2 times larger and in dark grey; both spans are exclusive, so
            // text typed at the edges is not styled.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final Triple<Integer, Integer, Integer> computeTotals(ArrayList<String> deviceList, String countText) {
        int year = 0;
        int deviceCount = 0;
        int total;
        try {
            deviceCount = deviceList.size();
            // Lifelong cards cost one per device, so year stays 0; other types multiply devices by
            // years. A year that does not parse, such as "abc" with 4 devices, gives (4, 0, 0).
            if (cardType == 120) {
                total = deviceCount;
            } else {
                year = Integer.parseInt(countText);
                total = deviceCount * year;
            }
        } catch (Exception ignored) {
            total = 0;
        }
        return new Triple<>(deviceCount, year, total);
    }

    /**
     * Static join-point descriptors built once by the AspectJ runtime Factory; onDestroy and
     * saveWithGuard turn them into per-call join points for their advice.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint;
    public static JoinPoint.StaticPart saveJoinPoint;

    static {
        initJoinPoints();
    }

    // 切面织入所需的连接点
    public static void initJoinPoints() {
        Factory factory = new Factory("BatchRenewalActivity.java", BatchRenewalActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.BatchRenewalActivity", "", "", "", "void"), 270);
        saveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "save", "com.ww.track.activity.BatchRenewalActivity", "", "", "", "void"), 493);
    }

    @Override
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
        try {
            // ActivityAspect's advice runs in finally, so it still runs if super.onDestroy or
            // unregistering throws.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }

    // 防重复点击：间隔足够时才执行保存
    public static final void saveAdvice(BatchRenewalActivity object, JoinPoint joinPoint, AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "检测重复点击事件");
        // A rejected click is only logged, with no message to the user; saveBody ignores the join
        // point it receives.
        if (aspect.isClickAllowed()) {
            saveBody(object, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "时间间隔太短");
        }
    }

    public final void saveWithGuard() {
        // Every save goes through this method, so the repeat-click check covers both the direct
        // save and the one confirmed from the dialog.
        JoinPoint joinPoint = Factory.makeJP(saveJoinPoint, this, this);
        saveAdvice(this, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }


}
