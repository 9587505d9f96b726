/*
 * Shows card balances and a device total for one account, lets the user pick another account from
 * a tree dialog, and opens other activities from a set of buttons. initViews prepares the toolbar,
 * the tree dialog and the loading dialog, takes the starting account id from preferences and
 * registers LiveData observers on CardInfoViewModel. updateData then asks that view model and a
 * VehicleListPresenter for the data of the current mAccountId. The observers write the results
 * into the views, and updateUi stores the card data in mCardInfoBean, which moveToAdd reads.
 * onResume calls updateData at most once every five minutes and needs cardInfoViewModel to have
 * been created by initViewModel first.
 */
package com.ww.track.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import util.PreferenceHelper;
import app.widget.LoadingDialog;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.DevAllBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.net.callback.OnHttpResultListener;
import com.ww.track.R;
import com.ww.track.activity.BatchRenewalActivity;
import com.ww.track.activity.CardRechargeJournalActivity;
import com.ww.track.activity.CardTransferActivity;
import com.ww.track.activity.CompanyAddActivity;
import com.ww.track.activity.CreateCustomerActivity;
import com.ww.track.activity.CustomerTransferActivity;
import com.ww.track.activity.DeviceTransferActivity;
import com.ww.track.base.BaseFragment;
import com.ww.track.model.VehicleListModel;
import com.ww.track.presenter.VehicleListPresenter;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.viewmodel.CardInfoViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ManagerFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_value)
    TextView tvCompanyValue;
    @BindView(R.id.ll_mouth)
    LinearLayout ll_mouth;
    @BindView(R.id.ll_year)
    LinearLayout ll_year;
    @BindView(R.id.ll_life)
    LinearLayout ll_life;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_month_card)
    TextView tvMonthCard;
    @BindView(R.id.tv_year_card)
    TextView tvYearCard;
    @BindView(R.id.tv_life_card)
    TextView tvLifeCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    private boolean filterFlag = true;
    /**
     * Starts as an empty bean so moveToAdd can dereference it; clicks still return early while its
     * data is null.
     */
    private CardInfoBean mCardInfoBean = new CardInfoBean();
    private LoadingDialog progressDialog;
    private VehicleListModel VehicleListViewModel;
    private CardInfoViewModel cardInfoViewModel;
    private int mAccountId;
    private OrgTreeDialogHelper orgTreeDialogHelper;

    public ManagerFragment() {
    }

    private boolean isFinish = false;

    /**
     * When true, the toolbar shows a back icon and no status bar padding is applied.
     */
    public ManagerFragment(boolean isFinish) {
        this.isFinish = isFinish;
    }

    @Override
    public void initViews() {
        if (!isFinish)
            applyStatusBarPadding();
        ToolBarManager toolBarManager = new ToolBarManager(getActivity(), mToolbar);
        toolBarManager.showBackIcon(isFinish);
        toolBarManager.setTitle(getStringValue(R.string.rs100451));
        orgTreeDialogHelper = new OrgTreeDialogHelper(getContext(), null, -1, null);
        progressDialog = new LoadingDialog(getActivity());
        progressDialog.setTips("");
        // Picking an account switches mAccountId, reloads the card types that decide which balance
        // rows are shown, displays the picked name and refreshes all data for that account.
        orgTreeDialogHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int accountId, String accountName, int type) {
                mAccountId = accountId;
                cardInfoViewModel.getCardTypeList(String.valueOf(mAccountId));
                tvCompanyValue.setText(accountName);
                updateData();
            }
        });
        // Until an account is picked from the tree, every request uses this stored id.
        mAccountId = PreferenceHelper.get().getInt("accountId");
        initViewModel();
    }

    private void updateData() {
        cardInfoViewModel.getCardInfo(String.valueOf(mAccountId));
        cardInfoViewModel.getDevAll(String.valueOf(mAccountId));
        new VehicleListPresenter(getContext()).getAccountInfo(mAccountId);
    }

    public void hidDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * The observers use this fragment as their lifecycle owner, so updates reach the views only
     * while it is at least started, and the observers are removed when it is destroyed.
     */
    public void initViewModel() {
        cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
        VehicleListViewModel = new VehicleListModel(getContext());
        VehicleListViewModel.getAccountInfo(mAccountId, new OnHttpResultListener<AccountInfoBean>() {

            @Override
            public void onResult(AccountInfoBean bean) {
                // A null bean or a failing getter throws here and is swallowed, which leaves the
                // tree's root name unchanged.
                try {
                    String rootName = bean.getUserName();
                    orgTreeDialogHelper.setOrgName(rootName);
                } catch (Exception e) {
                }
            }

        });
        cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The dialog is shown only while the fragment reports itself visible to the user,
                // but it is dismissed in every case, so a load that ends while the fragment is
                // hidden still clears it.
                if (aBoolean) {
                    if (getUserVisibleHint()) {
                        progressDialog.show();
                    }
                } else {
                    hidDialog();
                }
            }
        });
        cardInfoViewModel.cardTypeLiveData.observe(this, new Observer<CardTypeBean>() {
            @Override
            public void onChanged(CardTypeBean cardInfoBean) {
                // All rows are hidden first, so the latest card-type list alone decides them. Code
                // 1 reveals ll_mouth, 12 reveals ll_year, 120 reveals ll_life, other codes reveal
                // nothing, and an empty list leaves all three hidden.
                ll_mouth.setVisibility(View.INVISIBLE);
                ll_year.setVisibility(View.INVISIBLE);
                ll_life.setVisibility(View.INVISIBLE);
                if (cardInfoBean.getData().size() > 0) {
                    for (CardTypeBean.DataBean permission : cardInfoBean.getData()) {
                        switch (permission.getCode()) {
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
            }
        });

        cardInfoViewModel.cardInfoLiveData.observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean cardInfoBean) {
                updateUi(cardInfoBean);
            }
        });

        cardInfoViewModel.devAllLiveData.observe(this, new Observer<DevAllBean>() {
            @Override
            public void onChanged(DevAllBean devAllBean) {
                try {
                    // The label and the count are joined by a full-width colon; a null bean or
                    // page is caught here and only logged.
                    tvTotal.setText(getStringValue(R.string.rs10323) + "：" + devAllBean.getPage().getCount());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Always opens the tree from the account stored in preferences, not from mAccountId, so the
     * tree starts there even after another account was picked.
     */
    private void showDialog() {

        Integer accountId = PreferenceHelper.get().getInt("accountId");
        orgTreeDialogHelper.showDialogForId(accountId);

    }

    private void updateUi(CardInfoBean cardInfoBean) {
        if (cardInfoBean == null) {
            return;
        }
        // Unlike the card-type observer, this loop only makes rows visible and never hides one, so
        // a row shown earlier stays shown.
        for (Integer permission : cardInfoBean.getData().getPermissions()) {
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

        // Every later click in moveToAdd works from the bean stored here.
        mCardInfoBean = cardInfoBean;
        tvCompanyName.setText(cardInfoBean.getData().getAccountName());
        tvMonthCard.setText(cardInfoBean.getData().getOneMonthBalance() + "");
        tvYearCard.setText(cardInfoBean.getData().getOneYearBalance() + "");
        tvLifeCard.setText(cardInfoBean.getData().getLifelongBalance() + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_permission;
    }

    private long lastRefreshMills = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Zero means no refresh has happened yet, so the first resume always loads. For example,
        // with the last refresh at 10000 ms and a resume at 200000 ms, 190000 is less than 300000
        // and nothing is loaded. A resume at 320000 ms gives 310000, so the data is refreshed and
        // the timestamp moves forward.
        if (lastRefreshMills == 0 || System.currentTimeMillis() - lastRefreshMills >= 5 * 60 * 1000) {
            lastRefreshMills = System.currentTimeMillis();
            updateData();
        }
    }

    @OnClick({R.id.tv_save, R.id.rl_store_tree,
            R.id.tv_company_value,
            R.id.fun_plzy,
            R.id.fun_plxf, R.id.fun_khzy, R.id.fun_xjkh, R.id.fun_czkzy,
            R.id.fun_czkrz})
    public void moveToAdd(View view) {
        // Every listed view, including the account picker, does nothing until a bean with data has
        // been stored.
        if (mCardInfoBean == null || mCardInfoBean.getData() == null) {
            return;
        }
        // The bundle is built on every click, but only fun_plzy passes it on.
        Bundle bundle = new Bundle();
        bundle.putInt("accountId", mAccountId);
        bundle.putString("monthNum", mCardInfoBean.getData().getOneMonthBalance() + "");
        bundle.putString("accountName", mCardInfoBean.getData().getAccountName() + "");
        bundle.putString("yearNum", mCardInfoBean.getData().getOneYearBalance() + "");
        bundle.putString("lifeNum", mCardInfoBean.getData().getLifelongBalance() + "");
        switch (view.getId()) {
            case R.id.rl_store_tree:
            case R.id.tv_company_value:
                showDialog();
                break;

            case R.id.fun_czkzy:
                openActivity(CardTransferActivity.class, false);
                break;
            case R.id.fun_czkrz:
                openActivity(CardRechargeJournalActivity.class, false);
                break;
            case R.id.fun_plzy:
                openActivityWithExtras(DeviceTransferActivity.class, false, bundle);
                break;
            case R.id.fun_plxf:
                openActivity(BatchRenewalActivity.class, false);
                break;
            case R.id.fun_khzy:
                openActivity(CustomerTransferActivity.class, false);
                break;
            case R.id.fun_xjkh:
                openActivity(CreateCustomerActivity.class, false);
                break;
            case R.id.tv_save: {
                // Balances are added only for rows that are currently visible, so apart from
                // accountId the receiver gets just those keys.
                Map map = new HashMap();
                map.put("accountId", mAccountId);
                if (ll_mouth.getVisibility() == View.VISIBLE) {
                    map.put("monthNum", mCardInfoBean.getData().getOneMonthBalance() + "");

                }
                if (ll_year.getVisibility() == View.VISIBLE) {
                    map.put("yearNum", mCardInfoBean.getData().getOneYearBalance() + "");

                }
                if (ll_life.getVisibility() == View.VISIBLE) {
                    map.put("lifeNum", mCardInfoBean.getData().getLifelongBalance() + "");

                }

                // Posting the event as sticky keeps it in EventBus, so a subscriber that registers
                // later, such as one in the activity opened next, still receives it.
                EventBus.getDefault().postSticky(new IEvent(255, map));

                openActivity(CompanyAddActivity.class, false);
                break;
            }
        }

    }


}
