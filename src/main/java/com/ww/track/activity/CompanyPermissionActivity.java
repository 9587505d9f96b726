/*
 * Shows one account's card balances and card rows, lets the user switch account through an org
 * tree dialog, and sends function taps to other screens. initViews builds the toolbar, loading
 * dialog and tree listener, attaches LiveData observers in initViewModel, then takes mAccountId
 * from stored preferences. Each onResume asks CardInfoViewModel for card info and device totals
 * for mAccountId. The observers toggle the ll_mouth, ll_year and ll_life rows, fill the balance
 * and total texts, and keep the latest card info in mCardInfoBean. moveToAdd reads mCardInfoBean
 * and the row visibility to build what it passes on.
 */
package com.ww.track.activity;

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
import util.DarkModeUtils;
import app.widget.LoadingDialog;
import com.ww.appcore.bean.CardInfoBean;
import com.ww.appcore.bean.CardTypeBean;
import com.ww.appcore.bean.DevAllBean;
import com.ww.appcore.bean.IEvent;
import com.ww.track.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.viewmodel.CardInfoViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CompanyPermissionActivity extends BaseActivity {
  @BindView(R.id.tv_company_value) TextView tvCompanyValue;
  private OrgTreeDialogHelper orgTreeDialogHelper;
  private int mAccountId;
  @BindView(R.id.tv_name) TextView tvName;
  private LoadingDialog progressDialog;
  @BindView(R.id.tv_company_name) TextView tvCompanyName;
  private CardInfoViewModel cardInfoViewModel;
  @BindView(R.id.tv_month_card) TextView tvMonthCard;
  @BindView(R.id.tv_year_card) TextView tvYearCard;
  @BindView(R.id.tv_life_card) TextView tvLifeCard;
  /**
   * Starts as an empty bean and is replaced by each card info result; moveToAdd reads its data for
   * the extras and the save map.
   */
  private CardInfoBean mCardInfoBean = new CardInfoBean();
  @BindView(R.id.tv_total) TextView tvTotal;
  @BindView(R.id.tv_expand) TextView tvExpand;
  @BindView(R.id.ll_mouth) LinearLayout ll_mouth;
  @BindView(R.id.ll_year) LinearLayout ll_year;
  @BindView(R.id.ll_life) LinearLayout ll_life;
  @BindView(R.id.toolbar) Toolbar mToolbar;

  @Override public int getLayoutId() {
    return R.layout.activity_company_permission;
  }

  private boolean filterFlag = true;

  @Override public void initViews() {
    DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
    ToolBarManager toolBarManager = new ToolBarManager(this, mToolbar);
    toolBarManager.showBackIcon(true);
    toolBarManager.setTitle(getStringValue(R.string.rs100451));
    orgTreeDialogHelper = new OrgTreeDialogHelper(activity);
    progressDialog = new LoadingDialog(this);
    progressDialog.setTips("");

    // Picking a tree node switches mAccountId and requests the card type list and the card info
    // and device count for that id. The node's name is shown in tv_company_value.
    orgTreeDialogHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
      @Override public void onItemSelected(int id, String name, int level) {
        mAccountId = id;
        cardInfoViewModel.getCardTypeList(id + "");
        tvCompanyValue.setText(name);
        updateData();
      }
    });

    // Assigns cardInfoViewModel, which both updateData and the tree listener dereference.
    initViewModel();

    // This is the account shown first; a later tree selection overrides it until the activity is
    // recreated.
    mAccountId = PreferenceHelper.get().getInt("accountId");
  }

  /**
   * Both requests take the id as decimal text, so an id of 42 is sent as "42".
   */
  private void updateData() {
    cardInfoViewModel.getCardInfo(mAccountId + "");
    cardInfoViewModel.getDevAll(mAccountId + "");
  }

  public void hidDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  public void initViewModel() {
    // ViewModelProviders scopes the view model to this activity, so it and its LiveData outlive a
    // configuration change.
    cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
    cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
      @Override public void onChanged(Boolean bool) {
        if (bool) {
          progressDialog.show();
        } else {
          hidDialog();
        }
      }
    });
    cardInfoViewModel.cardTypeLiveData.observe(this, new Observer<CardTypeBean>() {
      @Override public void onChanged(CardTypeBean cardTypeBean) {
        // All three rows are hidden first, so each type list replaces the previous visibility
        // rather than adding to it. An empty list leaves all three hidden. INVISIBLE keeps their
        // space in the layout.
        ll_mouth.setVisibility(View.INVISIBLE);
        ll_year.setVisibility(View.INVISIBLE);
        ll_life.setVisibility(View.INVISIBLE);
        if (cardTypeBean.getData().size() > 0) {
          for (CardTypeBean.DataBean data : cardTypeBean.getData()) {
            // Only codes 1, 12 and 120 reveal a row, ll_mouth, ll_year and ll_life in that order;
            // any other code is ignored.
            switch (data.getCode()) {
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
      @Override public void onChanged(CardInfoBean cardInfoBean) {
        updateUi(cardInfoBean);
      }
    });
    cardInfoViewModel.devAllLiveData.observe(this, new Observer<DevAllBean>() {
      @Override public void onChanged(DevAllBean devAllBean) {
        // If the page or count can't be read, the exception is printed and tv_total keeps its
        // earlier text. On success it reads the label, a full-width colon, then the count.
        try {
          tvTotal.setText(
              getStringValue(R.string.rs10323) + "：" + devAllBean.getPage().getCount());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * The tree opens from the stored accountId, not from the currently selected mAccountId.
   */
  private void showDialog() {
    Integer accountId = PreferenceHelper.get().getInt("accountId");
    orgTreeDialogHelper.showDialogForId(accountId);
  }

  private void updateUi(CardInfoBean cardInfoBean) {
    // Unlike the type list observer, this only turns rows visible and never hides one. A row
    // revealed by an earlier result therefore stays shown.
    for (int data : cardInfoBean.getData().getPermissions()) {
      switch (data) {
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
    this.mCardInfoBean = cardInfoBean;
    tvCompanyName.setText(cardInfoBean.getData().getAccountName());
    tvMonthCard.setText(cardInfoBean.getData().getOneMonthBalance() + "");
    tvYearCard.setText(cardInfoBean.getData().getOneYearBalance() + "");
    tvLifeCard.setText(cardInfoBean.getData().getLifelongBalance() + "");
  }

  /**
   * Refetches every time the screen returns to the foreground, so balances changed in a screen
   * opened from here show up on return.
   */
  @Override public void onResume() {
    super.onResume();
    updateData();
  }

  @OnClick({ R.id.tv_company_value, R.id.tv_save, R.id.rl_store_tree, R.id.fun_xjkh, R.id.fun_plxf,
      R.id.fun_plzy, R.id.fun_czkzy, R.id.fun_czkrz, R.id.fun_khzy })
  public void moveToAdd(View view) {
    // The bundle is built on every click, but only the fun_plzy branch passes it on.
    Bundle extra = new Bundle();
    extra.putInt("accountId", mAccountId);
    extra.putString("monthNum", mCardInfoBean.getData().getOneMonthBalance() + "");
    extra.putString("accountName", mCardInfoBean.getData().getAccountName() + "");
    extra.putString("yearNum", mCardInfoBean.getData().getOneYearBalance() + "");
    extra.putString("lifeNum", mCardInfoBean.getData().getLifelongBalance() + "");

    // tv_company_value and rl_store_tree both open the same tree dialog.
    switch (view.getId()) {
      case R.id.tv_company_value:
        showDialog();
        break;
      case R.id.rl_store_tree:
        showDialog();
        break;
      case R.id.fun_plxf:
        openActivityOptionalFinish(BatchRenewalActivity.class, false);
        break;
      case R.id.fun_plzy:
        openActivityWithExtras(DeviceTransferActivity.class, false, extra);
        break;
      case R.id.fun_czkzy:
        openActivityOptionalFinish(CardTransferActivity.class, false);
        break;
      case R.id.fun_czkrz:
        openActivityOptionalFinish(CardRechargeJournalActivity.class, false);
        break;
      case R.id.fun_khzy:
        openActivityOptionalFinish(CustomerTransferActivity.class, false);
        break;
      case R.id.fun_xjkh:
        openActivityOptionalFinish(CreateCustomerActivity.class, false);
        break;
      // A balance goes into the map only while its row is visible. With just ll_year visible, the
      // map is {accountId, yearNum}.
      case R.id.tv_save:
        Map<String, Object> map = new HashMap<>();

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
        // The event is posted sticky, so CompanyAddActivity can still receive it after it has
        // started.
        EventBus.getDefault().postSticky(new IEvent(255, map));
        openActivityOptionalFinish(CompanyAddActivity.class, false);
        break;
    }
  }
}
