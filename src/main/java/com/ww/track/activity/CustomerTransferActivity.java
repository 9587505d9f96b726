/*
 * Moves a customer account under a new parent. The user picks the account (tv_company_value_from)
 * and the destination (tv_company_value) from org-tree dialogs, then saves. The two chosen ids are
 * sent as JSON through CardRechargeViewModel.updateCard. The view model's loading and modifyResult
 * data drive the spinner, a toast and two EventBus messages. Which id a dialog selection fills
 * depends on selectedTextView, which moveToAdd sets before opening a dialog. The activity
 * registers with EventBus in initViews and unregisters in onDestroy.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ww.track.aop.annotation.SingleClick;

import app.common.ToolbarHelper;

import app.recharge.CardRechargeViewModel;

import util.DarkModeUtils;
import util.PreferenceHelper;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.IEvent;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.OrgTreeDialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户信息转移
 */
public class CustomerTransferActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_company_value_from)
    TextView tvCompanyValueFrom;

    @BindView(R.id.tv_company_value)
    TextView tvCompanyValue;
    /**
     * Both ids start empty, and save refuses to submit until each holds a selected item's id
     * turned into a string.
     */
    private String parentId = "";
    private String accountId = "";
    /**
     * This records which text view opened the dialog, so the shared selection logic knows which id
     * to write.
     */
    private TextView selectedTextView = null;
    private OrgTreeDialogHelper companyValueFromDialog;
    private OrgTreeDialogHelper companyValueDialog;
    private CardRechargeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_transfer;
    }

    @Override
    public void initViews() {

        // The sticky subscription on onEvent means that registering here delivers the latest
        // posted sticky IEvent at once.
        EventBus.getDefault().register(this);
        // This is scoped to the activity through ViewModelProviders. It must be created before
        // observeViewModel, which reads its LiveData fields.
        viewModel = ViewModelProviders.of(this).get(CardRechargeViewModel.class);
        companyValueFromDialog = new OrgTreeDialogHelper(activity);
        companyValueDialog = new OrgTreeDialogHelper(activity);
        //状态栏
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10166));
        observeViewModel();
        initExtras();
        // Both listeners branch on selectedTextView and not on which dialog fired. For example,
        // after tapping tv_company_value_from, choosing item id 42 named "North" sets accountId to
        // "42" and shows "North".
        companyValueFromDialog.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int id, String name, int position) {
                // If no text view has been tapped yet, a selection changes nothing.
                if (selectedTextView != null) {
                    if (selectedTextView.getId() == R.id.tv_company_value) {
                        parentId = id + "";
                    } else if (selectedTextView.getId() == R.id.tv_company_value_from) {
                        accountId = id + "";
                    }
                    selectedTextView.setText(name);
                }
            }
        });

        companyValueDialog.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int id, String name, int position) {
                if (selectedTextView != null) {
                    if (selectedTextView.getId() == R.id.tv_company_value) {
                        parentId = id + "";
                    } else if (selectedTextView.getId() == R.id.tv_company_value_from) {
                        accountId = id + "";
                    }
                    selectedTextView.setText(name);
                }
            }
        });


        setupClickListeners();


    }

    private void setupClickListeners() {
        // Tapping the surrounding row fires the inner text view's click. That click goes through
        // its debounced binding into moveToAdd, so the row and the text behave the same.
        findViewById(R.id.layout_company_value_from).setOnClickListener(this::clickCompanyValueFrom);
        findViewById(R.id.layout_company_value).setOnClickListener(this::clickCompanyValue);
    }

    private void clickCompanyValueFrom(View view) {
        findViewById(R.id.tv_company_value_from).performClick();
    }

    private void clickCompanyValue(View view) {
        findViewById(R.id.tv_company_value).performClick();
    }

    private void initExtras() {

    }

    /**
     * 观察ViewModel数据变更
     */
    public void observeViewModel() {
        viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });

        // A result code of 0 counts as success. A null result or a null result bean shows nothing.
        // Any other code shows the server's result text as a toast.
        viewModel.modifyResult.observe(this, new Observer<BaseBean<String>>() {
            @Override
            public void onChanged(@Nullable BaseBean<String> result) {
                if (result != null && result.getResultBean() != null) {
                    if (result.getResultBean().getCode() == 0) {
                        ToastUtil.show(activity, getStringValue(R.string.rs10212));
                        // Two message codes are posted after a successful change, so that
                        // subscribers can react.
                        EventBusHelper.postMessage(new EventMessage<>(100009));
                        EventBusHelper.postMessage(new EventMessage<>(100007));
                    } else {
                        ToastUtil.show(activity, result.getResultBean().getResult());
                    }
                }
            }
        });
    }


    /**
     * This receives every click bound for this activity and dispatches by view id. An id not
     * listed here is ignored.
     */
    @OnClick
    public void moveToAdd(View view) {
        switch (view.getId()) {
            case R.id.tv_company_value:
                selectedTextView = (TextView) view;
                showOrgTree(companyValueDialog);
                break;
            case R.id.tv_company_value_from:
                selectedTextView = (TextView) view;
                showOrgTree(companyValueFromDialog);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * The dialog is opened for the id stored in preferences under "accountId", which is separate
     * from this activity's accountId field.
     */
    private void showOrgTree(OrgTreeDialogHelper dialogHelper) {
        dialogHelper.showDialogFor(PreferenceHelper.getInstance().getString("accountId"));
    }

    @SingleClick
    private void save() {
        // For example, a parentId of "7" and an accountId of "42" produce the body
        // {"parentId":"7","accountId":"42"}. HashMap does not fix the key order.
        if (TextUtils.isEmpty(parentId) || TextUtils.isEmpty(accountId)) {
            showToast(getStringValue(R.string.rs10353));
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        params.put("accountId", accountId);
        viewModel.updateCard(new Gson().toJson(params));
    }

    /**
     * The switch has only a default branch, so no event type changes this activity's state.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            switch (event.getType()) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register call in initViews, so the bus drops its
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
