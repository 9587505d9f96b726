/*
 * Lets the user move recharge card balances from one account to another. Picking a source or
 * target account in an org-tree dialog loads that account's card info through
 * CardRechargeViewModel, and the screen shows balances and enables count inputs from the returned
 * permissions. A tap on either account field stores the tapped text view in clickedTextView. Both
 * selection listeners and showCardInfo read that field, together with the "target" and "from" view
 * tags passed through the view model, to tell the two accounts apart. Submitting passes a
 * repeat-click check, then validates both account ids and sends only the counts that were filled
 * in.
 */
package com.ww.track.activity;

import org.aspectj.lang.JoinPoint;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import util.PreferenceHelper;
import util.ToastUtil;
import util.DarkModeUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.LiveDataBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.OrgTreeDialogHelper;

import app.common.ToolbarHelper;

import app.recharge.CardRechargeViewModel;

import com.ww.appcore.utils.KotlinExtra;

import app.track.aspect.ActivityAspect;
import app.track.aspect.AvoidRepeatClickAspect;

import org.aspectj.runtime.reflect.Factory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.HashMap;
import java.util.List;

public class CardTransferActivity extends BaseActivity {

    // Join points used by the woven aspects
    public static JoinPoint.StaticPart onDestroyPoint;
    /**
     * Both are built by initJoinPoints from the static block, so they are set before any instance
     * reaches onSubmitClick or onDestroy.
     */
    public static JoinPoint.StaticPart netForTransferInfoPoint;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tv_company_value)
    public TextView tvCompanyValue;
    @BindView(R.id.tv_company_value_from)
    public TextView tvCompanyValueFrom;
    @BindView(R.id.tv_name)
    public TextView tvCompanyName;
    @BindView(R.id.ll_mouth)
    public LinearLayout ll_mouth;
    @BindView(R.id.ll_year)
    public LinearLayout ll_year;
    @BindView(R.id.ll_life)
    public LinearLayout ll_life;
    @BindView(R.id.tv_month_card)
    public TextView tvMonthCard;
    @BindView(R.id.tv_year_card)
    public TextView tvYearCard;
    @BindView(R.id.tv_life_card)
    public TextView tvLifeCard;
    @BindView(R.id.target_month)
    public TextView targetMonth;
    @BindView(R.id.target_year)
    public TextView targetYear;
    @BindView(R.id.target_life)
    public TextView targetLife;
    @BindView(R.id.target_month_input)
    public EditText targetMonthInput;
    @BindView(R.id.target_year_input)
    public EditText targetYearInput;
    @BindView(R.id.target_life_input)
    public EditText targetLifeInput;
    @BindView(R.id.target_month_input_layout)
    public View targetMonthInputLayout;
    @BindView(R.id.target_year_input_layout)
    public View targetYearInputLayout;
    @BindView(R.id.target_life_input_layout)
    public View targetLifeInputLayout;
    public CardRechargeViewModel viewModel;
    public OrgTreeDialogHelper targetOrgTreeHelper;
    public OrgTreeDialogHelper fromOrgTreeHelper;

    /**
     * Ids and names start empty, and submitTransfer refuses to send anything until a selection has
     * set both ids.
     */
    public String targetAccountId = "";
    public String targetAccountName = "";
    public String accountId = "";
    public String accountName = "";
    public boolean isFirstLoad = true;
    /**
     * Holds the account field tapped last. Selection listeners and showCardInfo read it to know
     * which account a result belongs to, and they do nothing while it is null.
     */
    public TextView clickedTextView = null;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // Each static part describes one method execution to the aspect runtime; the resulting
        // objects are shared by every call on every instance.
        Factory factory = new Factory("CardTransferActivity.java", CardTransferActivity.class);
        onDestroyPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.CardTransferActivity", "", "", "", "void"), 220);
        netForTransferInfoPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "netForTransferInfo", "com.ww.track.activity.CardTransferActivity", "", "", "", "void"), 321);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_transfer;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);

        // ViewModelProviders scopes the view model to this activity, and its LiveData is observed
        // below with this activity as lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);

        targetOrgTreeHelper = new OrgTreeDialogHelper(activity, "", 1);
        fromOrgTreeHelper = new OrgTreeDialogHelper(activity, "", 1);
        // These tag objects go along with each card-info request. showCardInfo compares the tag it
        // receives to them by identity (==), so only these same objects select a panel.
        tvCompanyValue.setTag("target");
        tvCompanyValueFrom.setTag("from");
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper helper = new ToolbarHelper(this, mToolbar);
        helper.showBackButton(true);
        helper.setTitle(getStringValue(R.string.rs10163));
        observeViewModel();
        setupHelpers();
        // Both helper listeners route by clickedTextView's id rather than by which dialog fired,
        // so a selection fills the field tapped last. Example: tapping tv_company_value_from and
        // choosing an org with id 42 sets accountId to "42" and requests its card info with the
        // "from" tag.
        targetOrgTreeHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectId, String selectName, int selectType) {
                if (clickedTextView != null) {
                    if (clickedTextView.getId() == R.id.tv_company_value) {
                        // Ids are stored as strings because they go straight into the request map
                        // in submitTransfer.
                        targetAccountId = selectId + "";
                        targetAccountName = selectName;
                        updateViewModelTag(targetAccountId, clickedTextView.getTag());
                    } else if (clickedTextView.getId() == R.id.tv_company_value_from) {
                        accountId = selectId + "";
                        accountName = selectName;
                        updateViewModelTag(accountId, clickedTextView.getTag());
                    }
                    clickedTextView.setText(selectName);
                }
            }
        });

        fromOrgTreeHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectId, String selectName, int selectType) {

                if (clickedTextView != null) {
                    if (clickedTextView.getId() == R.id.tv_company_value) {
                        targetAccountId = selectId + "";
                        targetAccountName = selectName;
                        updateViewModelTag(targetAccountId, clickedTextView.getTag());
                    } else if (clickedTextView.getId() == R.id.tv_company_value_from) {
                        accountId = selectId + "";
                        accountName = selectName;
                        updateViewModelTag(accountId, clickedTextView.getTag());
                    }
                    clickedTextView.setText(selectName);
                }
            }
        });


        // Target balances read zero until a target account is chosen and its card info arrives.
        targetMonth.setText(getStringValue(R.string.rs10356) + ":" + 0);
        targetYear.setText(getStringValue(R.string.rs10357) + ":" + 0);
        targetLife.setText(getStringValue(R.string.rs10358) + ":" + 0);
        bindClickListeners();
    }

    /**
     * Each outer layout forwards a tap to its inner view, so the whole row responds: account rows
     * click the account text view, and card rows focus the matching count input.
     */
    public final void bindClickListeners() {
        findViewById(R.id.layout_company_value_from).setOnClickListener(this::clickCompanyValueFrom);
        findViewById(R.id.layout_company_value).setOnClickListener(this::clickCompanyValue);
        findViewById(R.id.target_month_input_layout).setOnClickListener(this::focusMonthInput);
        findViewById(R.id.target_year_input_layout).setOnClickListener(this::focusYearInput);
        findViewById(R.id.target_life_input_layout).setOnClickListener(this::focusLifeInput);
    }

    public final void setupHelpers() {
    }

    private void clickCompanyValueFrom(View view) {
        // performClick fires whatever click listener is attached to that text view.
        findViewById(R.id.tv_company_value_from).performClick();
    }

    private void clickCompanyValue(View view) {
        findViewById(R.id.tv_company_value).performClick();
    }

    private void focusMonthInput(View view) {
        KotlinExtra.extraRequestFocus(findViewById(R.id.target_month_input));
    }

    private void focusYearInput(View view) {
        KotlinExtra.extraRequestFocus(findViewById(R.id.target_year_input));
    }

    private void focusLifeInput(View view) {
        KotlinExtra.extraRequestFocus(findViewById(R.id.target_life_input));
    }


    @OnClick
    public void moveToAdd(View view) {
        // The two account fields open their own org-tree dialog, tv_save submits, and any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.tv_company_value:
                // Recorded before the dialog opens so the selection callback knows which text view
                // and account fields to update.
                clickedTextView = (TextView) view;
                showOrgTreeDialog(targetOrgTreeHelper);
                break;
            case R.id.tv_company_value_from:
                clickedTextView = (TextView) view;
                showOrgTreeDialog(fromOrgTreeHelper);
                break;
            case R.id.tv_save:
                onSubmitClick();
                break;
            default:
                break;
        }
    }

    public final void showOrgTreeDialog(OrgTreeDialogHelper helper) {
        // The dialog gets the account id stored in preferences under "accountId", not an account
        // already picked on this screen; concatenation with "" makes it a String.
        String accountId = PreferenceHelper.getInstance().getString("accountId") + "";
        helper.showDialogFor(accountId);
    }

    public final void onSubmitClick() {
        // A fresh join point is made for each submit and handed to the click check together with
        // the shared AvoidRepeatClickAspect instance.
        JoinPoint joinPoint = Factory.makeJP(netForTransferInfoPoint, this, this);
        submitTransferWithClickCheck(this, joinPoint, AvoidRepeatClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Submits the transfer only when the click is not a too-quick repeat
    public static final void submitTransferWithClickCheck(CardTransferActivity activity, JoinPoint joinPoint,
            AvoidRepeatClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Log.e("AvoidRepeatClickAspectj", "\u68c0\u6d4b\u91cd\u590d\u70b9\u51fb\u4e8b\u4ef6");
        // isClickAllowed decides from the aspect's own state; when it refuses, the transfer is
        // skipped and only a log line is written.
        if (aspect.isClickAllowed()) {
            submitTransfer(activity, proceedingJoinPoint);
        } else {
            Log.e("AvoidRepeatClickAspectj", "\u65f6\u95f4\u95f4\u9694\u592a\u77ed");
        }
    }

    public final void updateViewModelTag(String id, Object tag) {
        // The tag travels with the id so the result can be matched to the target or source panel
        // in showCardInfo.
        viewModel.fetchCardInfoWithTag(id, tag);

    }

    public void observeViewModel() {
        viewModel.cardInfoWithTag.observe(this, new Observer<LiveDataBean<CardInfoBean>>() {
            @Override
            public void onChanged(LiveDataBean<CardInfoBean> liveDataBean) {
                // The wrapper's tag, not clickedTextView, decides which panel this result fills.
                CardInfoBean bean = liveDataBean.getT();
                showCardInfo(bean, liveDataBean.getTag());
            }
        });
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    registerPage();
                } else {
                    cancelRequests();
                }
            }
        });

        viewModel.batchResult.observe(this, new Observer<BaseBean<String>>() {
            @Override
            public void onChanged(BaseBean<String> bean) {
                // A response without a result bean is ignored, whatever its code.
                if (bean == null || bean.getResultBean() == null) {
                    return;
                }
                // Code 0 counts as success. Both accounts are re-fetched with their own tags so
                // their balances reload, and event 100009 is posted on the event bus; any other
                // code shows the server's result text.
                if (bean.getCode() == 0) {
                    ToastUtil.show(activity, getStringValue(R.string.rs10212));
                    updateViewModelTag(targetAccountId, tvCompanyValue.getTag());
                    updateViewModelTag(accountId, tvCompanyValueFrom.getTag());
                    EventBusHelper.postMessage(new EventMessage<>(100009));
                } else {
                    ToastUtil.show(activity, bean.getResultBean().getResult());
                }
            }
        });
    }

    /**
     * 转账提交接口
     */
    public static final void submitTransfer(CardTransferActivity activity, JoinPoint joinPoint) {
        // Both accounts must be chosen; a missing id on either side shows the same toast, and
        // nothing is sent.
        if (TextUtils.isEmpty(activity.targetAccountId)) {
            activity.showToast(activity.getStringValue(R.string.rs10353));
            return;
        }

        if (TextUtils.isEmpty(activity.accountId)) {
            activity.showToast(activity.getStringValue(R.string.rs10353));
            return;
        }

        // Counts are trimmed, and blank ones are left out of the map. Example: month "5", year ""
        // and life "  " send only oneMonthNum=5, plus both ids and names and an empty remark.
        // Values are sent as typed, with no numeric check here.
        String month = activity.targetMonthInput.getText().toString().trim();
        String year = activity.targetYearInput.getText().toString().trim();
        String life = activity.targetLifeInput.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("targetAccountName", activity.targetAccountName);
        params.put("accountId", activity.accountId);
        if (!TextUtils.isEmpty(month)) {
            params.put("oneMonthNum", month);
        }

        if (!TextUtils.isEmpty(year)) {
            params.put("oneYearNum", year);
        }

        if (!TextUtils.isEmpty(life)) {
            params.put("lifeLongNum", life);
        }
        params.put("targetAccountId", activity.targetAccountId);
        params.put("accountName", activity.accountName);
        params.put("remark", "");
        activity.viewModel.submitBatchInfo(params);
    }

    public final void showCardInfo(CardInfoBean bean, Object tag) {
        // The bean and its data are taken as non-null here.
        CardInfoBean.DataBean dataBean = bean.getData();
        if (clickedTextView != null) {
            // Tag identity picks the panel. The target panel shows balances and gates the count
            // inputs; the source panel shows the account name, balances and card rows.
            if (tag == tvCompanyValue.getTag()) {
                targetMonth.setText(getStringValue(R.string.rs10356) + ":" + dataBean.getOneMonthBalance());
                targetYear.setText(getStringValue(R.string.rs10357) + ":" + dataBean.getOneYearBalance());
                targetLife.setText(getStringValue(R.string.rs10358) + ":" + dataBean.getLifelongBalance());
                // Codes 1, 12 and 120 each unlock one input: month, year and life. Example:
                // permissions [1, 120] leave the month and life inputs editable, while the year
                // input cannot take focus and shows the no-permission toast when clicked.
                List<Integer> permissions = dataBean.getPermissions();
                if (!permissions.contains(1)) {
                    targetMonthInput.setCursorVisible(false);
                    targetMonthInput.setFocusable(false);
                    targetMonthInput.setFocusableInTouchMode(false);
                } else {
                    targetMonthInput.setFocusable(true);
                    targetMonthInput.setCursorVisible(true);
                    targetMonthInput.setFocusableInTouchMode(true);
                }

                if (!permissions.contains(12)) {
                    targetYearInput.setCursorVisible(false);
                    targetYearInput.setFocusable(false);
                    targetYearInput.setFocusableInTouchMode(false);
                } else {
                    targetYearInput.setFocusable(true);
                    targetYearInput.setCursorVisible(true);
                    targetYearInput.setFocusableInTouchMode(true);
                }

                if (!permissions.contains(120)) {
                    targetLifeInput.setCursorVisible(false);
                    targetLifeInput.setFocusable(false);
                    targetLifeInput.setFocusableInTouchMode(false);
                } else {
                    targetLifeInput.setFocusable(true);
                    targetLifeInput.setCursorVisible(true);
                    targetLifeInput.setFocusableInTouchMode(true);

                }


                // Inputs are cleared on every target result so counts typed for an earlier account
                // are not submitted against the new one.
                View.OnClickListener listener = v -> showNoPermissionToast(v);
                targetLifeInput.setText("");
                targetYearInput.setText("");
                targetMonthInput.setText("");
                // A null listener removes the no-permission toast from inputs the account may use.
                targetLifeInput.setOnClickListener(permissions.contains(120) ? null : listener);
                targetYearInput.setOnClickListener(permissions.contains(12) ? null : listener);
                targetMonthInput.setOnClickListener(permissions.contains(1) ? null : listener);

            } else if (tag == tvCompanyValueFrom.getTag()) {
                List<Integer> permissions = dataBean.getPermissions();
                // Each code present makes its row visible, and codes other than 1, 12 and 120 are
                // ignored; this method never hides a row.
                for (int permission : permissions) {
                    switch (permission) {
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

                tvCompanyName.setText(dataBean.getAccountName());
                // Concatenating with "" turns each balance into text before setText, whatever its
                // type.
                tvMonthCard.setText(dataBean.getOneMonthBalance() + "");
                tvYearCard.setText(dataBean.getOneYearBalance() + "");
                tvLifeCard.setText(dataBean.getLifelongBalance() + "");

            }
        }
    }

    private void showNoPermissionToast(View view) {
        ToastUtil.show(activity, getStringValue(R.string.rs10174));
    }

    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        // Sticky events are also delivered when the activity registers, so this can run during
        // initViews; null events return at once.
        if (event == null) {
            return;
        }
        event.getType();

    }

    @Override
    public void onDestroy() {
        // The join point is made before teardown so the finally block can hand it to
        // ActivityAspect even if super.onDestroy or unregistering throws.
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        try {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } finally {
            ActivityAspect.getInstance().advise(joinPoint);
        }
    }
}
