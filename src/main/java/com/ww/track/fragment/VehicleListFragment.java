/*
 * Runs a two-page pager that switches between a vehicle list at index 0 and a map at index 1, and
 * keeps a radio group, the pager and the toolbar buttons in step. The selected account id is the
 * shared state. It is read from the cache at setup and changed by the org-tree dialog or the
 * account bus listener, then pushed to the pages through refreshCurrentPage and refreshListChild.
 * The adapter keeps a list of live page fragments by position so the host can call the list and
 * map pages directly, and that list is refilled from the child fragment manager on restore.
 * initView finds the views, builds the adapter and tree helper, and only then binds listeners.
 */
package com.ww.track.fragment;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import settings2.CacheHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.ww.appcore.bean.AccountInfoBean;
import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.iopgps.R;
import com.ww.track.activity.OverviewActivity;
import com.ww.track.bean.SelectAccountInfoBean;
import com.ww.track.utils.OrgTreeDialogHelper;
import com.ww.track.widget.ShareLocationTimeDialog;
import com.ww.track.widget.VehicleListViewPager;
import com.ww.tracknew.utils.AccountEventBus;
import com.ww.tracknew.utils.PayChecker;
import com.ww.tracknew.utils.ResourceUtils;
import com.ww.tracknew.wkactivity.HomeListPreviewActivity;
import com.ww.tracknew.wkfragement.ItrVehicleMapFragment;
import com.ww.tracknew.wkfragement.VehicleListChildFragmentV3;

import app.config.AppConfig;

import views.AccountView;

import eventbus.EventBusHelper;
import eventbus.EventMessage;

import app.common.AppUtil;
import app.common.ShareHelper;
import app.common.VehicleFragmentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.logging.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.AccountPresenter;

import app.map.ShareTimeDialog;

import util.Logger;
import util.PreferenceHelper;

public class VehicleListFragment extends VehicleListBaseFragment<AccountView, AccountPresenter> {
    /**
     * Registered with AccountEventBus in bindListeners and removed in onDestroy. On a non-null
     * selection it always updates the title and tree helper, but reloads the pages only when the
     * account id differs from the current one.
     */
    public Function1<com.ww.track.bean.SelectAccountInfoBean, Unit> accountinfolistener;
    public TextView titleView;
    public ImageView subTreeButton;
    public VehicleListViewPager viewPager;
    public boolean isSomeFlag;
    public String accountId;
    public PayChecker payHelper;
    public RadioButton listRadio, mapRadio;
    public String userName;
    public android.view.View listSettingButton, overviewView;
    /**
     * Read from the "is_device_login" preference in initView. When true, the title shows the
     * cached device IMEI and a click on the title no longer opens the org tree.
     */
    public boolean isDeviceLogin = false;
    public android.view.View shareButton;
    public RadioGroup viewModeGroup;
    public ShareHelper progressDialog;
    public ShareLocationTimeDialog shareTimeDialog;
    public VehiclePagerAdapter pagerAdapter;
    public OrgTreeDialogHelper orgTreeHelper;
    public VehicleListFragment() {
        accountinfolistener = new Function1<SelectAccountInfoBean, Unit>() {
            @Override
            public Unit invoke(SelectAccountInfoBean selectAccountInfoBean) {
                if (null != selectAccountInfoBean) {
                    // The ids are compared as strings because accountId is a String and the bean's
                    // id is joined with "". For example, id 42 becomes "42", so a repeat selection
                    // of account 42 skips the reload.
                    if (!Objects.equals(accountId, selectAccountInfoBean.getAccountId() + "")) {
                        accountId = selectAccountInfoBean.getAccountId() + "";
                        refreshCurrentPage();
                    }
                    titleView.setText(selectAccountInfoBean.getUserName());
                    if (orgTreeHelper != null) {
                        orgTreeHelper.setSelectedId(accountId + "");
                        orgTreeHelper.setOrgName(selectAccountInfoBean.getUserName());
                    }
                }
                return null;
            }
        };
    }

    private void onSettingClick(View view) {
        HomeListPreviewActivity.start(getContext());
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(getContext());
    }

    @Override
    public AccountView createView() {
        return new AccountView() {
            @Override
            public void showAccountInfo(AccountInfoBean s) {
                titleView.setText(s.getUserName());
                if (orgTreeHelper != null) {
                    orgTreeHelper.setOrgName(s.getUserName());
                }
                if (s.getUserName() != null) {
                    PreferenceHelper.getInstance().putString("USER_NAME", s.getUserName());
                }
            }

            @Override
            public void showSubAccounts(List<Map<String, String>> beans) {
                onAccountList(beans);
            }
        };
    }

    /**
     * Passes refresh=true, so the list page reruns its search and the map page is also told the
     * new accountId.
     */
    public final void refreshCurrentPage() {
        loadPage(viewPager.getCurrentItem(), true);

    }

    public final void loadPage(int index, boolean refresh) {
        refreshListChild();
        if (refresh) {
            // The instanceof test also skips the call when slot 1 is null, which destroyItem
            // leaves behind.
            if (pagerAdapter.fragments.get(1) instanceof ItrVehicleMapFragment) {
                ((ItrVehicleMapFragment) pagerAdapter.fragments.get(1)).refreshAccount(accountId);
            }
        }
    }


    public final void initDialogs() {
        progressDialog = new ShareHelper(getActivity());
        shareTimeDialog = new ShareLocationTimeDialog(getContext());
        shareTimeDialog.setShareListener(new ShareLocationTimeDialog.ShareListener() {
            @Override
            public void onShare(int shareTime, String timeString) {
            }
        });
    }

    /**
     * Account info is reloaded on every refresh, but the list page is refreshed only while it is
     * the page on screen.
     */
    @Override
    public void onRefresh() {
        getPresenter().loadAccountInfo(accountId);
        if (viewPager.getCurrentItem() == 0) {
            refreshListChild();
        }
    }

    /**
     * The checked button gets the bottom indicator, and the unchecked one gets a transparent
     * drawable with the same bounds. Both buttons therefore reserve equal space under their text,
     * and switching tabs does not shift the layout.
     */
    public final void updateTabStyle(RadioButton checkedButton, RadioButton unckeckedButton) {
        Drawable downArrowIcon = getResources().getDrawable(R.drawable.shape_vehicle_list_type_tab_bottom);
        downArrowIcon.setBounds(0, 0, downArrowIcon.getMinimumWidth(), downArrowIcon.getMinimumHeight());
        Drawable noArrow = new ColorDrawable(Color.TRANSPARENT);
        noArrow.setBounds(0, 0, downArrowIcon.getMinimumWidth(), downArrowIcon.getMinimumHeight());
        checkedButton.setCompoundDrawables(null, null, null, downArrowIcon);
        checkedButton.setCompoundDrawablePadding(AppUtil.dpToPx(10));
        unckeckedButton.setCompoundDrawables(null, null, null, noArrow);
        unckeckedButton.setCompoundDrawablePadding(AppUtil.dpToPx(10));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_list;
    }

    /**
     * Runs only once the adapter exists and reports two pages. The work is posted 200 ms later on
     * a Handler bound to the calling thread's looper, and it passes accountId to the page at index
     * 0 as its search input. Any page there that is not the V3 list is handled as a
     * VehicleListChildIchacheFragment.
     */
    public void refreshListChild() {
        if (pagerAdapter != null && pagerAdapter.getCount() == 2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pagerAdapter.fragments.size() > 0) {
                        Fragment listFragment = pagerAdapter.fragments.get(0);
                        if (listFragment instanceof VehicleListChildFragmentV3) {
                            ((VehicleListChildFragmentV3) listFragment).applySearchKeyword(accountId);
                        } else {
                            ((VehicleListChildIchacheFragment) listFragment).onSearch(accountId);
                        }
                    }
                }
            }, 200);

        }
    }

    public void onAccountList(List<Map<String, String>> beans) {
        if (pagerAdapter != null && pagerAdapter.getCount() == 2 && viewPager.getCurrentItem() == 1) {
            // the map page sits at index 1
            ItrVehicleMapFragment mapFragment = (ItrVehicleMapFragment) pagerAdapter.fragments.get(1);
        }
    }

    /**
     * Registers with EventBus first, and onDestroy balances that call. initViews must come before
     * any use of titleView, subTreeButton and the other buttons. currentIndex may already hold a
     * page restored by restoreState.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        initViews();
        // The cached account id is the starting selection that later refreshes and the tree dialog
        // work from.
        accountId = CacheHelper.getAccountId();
        userName = CacheHelper.getDeviceImei();
        isSomeFlag = CacheHelper.isDeviceLogin();

        viewPager = (VehicleListViewPager) findView(R.id.vp_vehicle_view);
        overviewView = findView(R.id.overview);
        pagerAdapter = new VehiclePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        isDeviceLogin = PreferenceHelper.getInstance().getBoolean("is_device_login");
        viewModeGroup = (RadioGroup) findView(R.id.rg_vehicle_list_view);
        payHelper = new PayChecker(getContext());
        // A device login hides the overview and sub-tree buttons and drops the title's drawables.
        // The title then shows only the cached IMEI.
        if (isDeviceLogin) {
            titleView.setText(userName);
            titleView.setCompoundDrawables(null, null, null, null);
            overviewView.setVisibility(View.GONE);
            subTreeButton.setVisibility(View.GONE);
        }
        // The tree helper is built once and only while a context is attached. It starts with the
        // current accountId as its selection.
        if (orgTreeHelper == null && getContext() != null) {
            orgTreeHelper = new OrgTreeDialogHelper(getContext(), CacheHelper.getDefaultTreeRootId(), "", -1, accountId);
        }
        initDialogs();
        bindListeners();

        // External accounts lose the sub-tree, share, setting and overview buttons. Their title is
        // disabled, so it cannot open the tree dialog.
        if (CacheHelper.isExternalAccount()) {
            subTreeButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            listSettingButton.setVisibility(View.GONE);
            overviewView.setVisibility(View.GONE);
            titleView.setText(CacheHelper.getAccountName());
            titleView.setEnabled(false);
            titleView.setCompoundDrawables(null,null,null,null);
        }
        // The overview button is also hidden for any package listed in the app config.
        if (AppConfig.hideOverviewPackages.contains(com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
            overviewView.setVisibility(View.GONE);
        }
    }

    /**
     * Links the views, the account bus and the tree dialog. A selection from any of them ends in
     * refreshCurrentPage and a title update.
     */
    public final void bindListeners() {
        AccountEventBus.getInstance().addListener(accountinfolistener);
        overviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(OverviewActivity.class, false);
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDeviceLogin && orgTreeHelper != null)
                    orgTreeHelper.showCurrent();
            }
        });
        listSettingButton.setOnClickListener(view -> onSettingClick(view));
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing works on the device currently selected on the map page. With no device
                // selected the click does nothing, and if the renewal check returns true the time
                // picker is not shown.
                final DeviceDetailBean b = ((ItrVehicleMapFragment) pagerAdapter.fragments.get(1)).getSelectedDevice();
                if (b != null) {
                    if (payHelper.checkRenewal(b.getIsNeedPay(), b.getImei(), accountId + "")) {
                        return;
                    }
                    final ShareTimeDialog timeDialog = new ShareTimeDialog(getContext());
                    timeDialog.showTimePicker(v, new ShareTimeDialog.OnTimeSelectedListener() {

                        @Override
                        public void onTimeSelected(int shareTime) {
                            timeDialog.shareTrackLink(shareTime, b.getImei(), b.getName());
                        }
                    });
                }
            }
        });
        // A tree selection sets the title and accountId, refreshes the pages, and then broadcasts
        // the choice. If the bus hands it to accountinfolistener, the ids already match, so no
        // second reload happens. For example, picking account 7 stores "7", and the listener
        // compares "7" with 7+"" and skips the refresh.
        orgTreeHelper.setItemSelectedListener(new OrgTreeDialogHelper.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int accountId, String accountName, int deviceNum) {
                try {
                    titleView.setText(accountName);
                    VehicleListFragment.this.accountId = accountId + "";
                    refreshCurrentPage();
                    AccountEventBus.getInstance().updateSelectedAccount(new SelectAccountInfoBean(accountId, accountName, deviceNum));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The list tab is checked before the change listener is attached, so this initial check
        // does not move the pager.
        // Its chosen look is set here.
        viewModeGroup.check(R.id.rb_list_view);
        updateTabStyle(listRadio, mapRadio);
        // Tab changes move the pager, and pager changes call check on the group. RadioGroup.check
        // ignores an id that is already checked, so the two listeners do not call each other in a
        // loop.
        viewModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_list_view:
                        viewPager.setCurrentItem(0);
                        updateTabStyle(listRadio, mapRadio);
                        break;
                    case R.id.rb_map_view:
                        viewPager.setCurrentItem(1);
                        updateTabStyle(mapRadio, listRadio);
                        break;
                    default:
                        break;
                }
            }
        });

        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            public boolean enabled = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the tabs and toolbar buttons matched to the page, whether the change came from
            // a swipe or from setCurrentItem.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        setShareButtonVisibility(View.GONE);
                        setListSettingVisibility(View.VISIBLE);
                        viewModeGroup.check(R.id.rb_list_view);
                        //切换到列表视图
                        break;
                    case 1:
                        // shareVisible holds the last value sent with event code 100003, so the
                        // share button returns on the map page only if that event allowed it.
                        if (shareVisible) setShareButtonVisibility(View.VISIBLE);
                        else setShareButtonVisibility(View.GONE);
                        setListSettingVisibility(View.GONE);
                        viewModeGroup.check(R.id.rb_map_view);
                        //切换到地图视图
                        break;
                    default:
                        viewModeGroup.check(R.id.rb_list_view);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Flips the button's activated state, posts the new value under code 1000033, and shows a
        // toast chosen by that new value.
        subTreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean s=!subTreeButton.isActivated();
                subTreeButton.setActivated(s);
                EventBusHelper.postMessage(new EventMessage<>(1000033,s));
                if(s){
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs10705));
                }else{
                    ToastUtils.showShort(ResourceUtils.getString(R.string.rs10706));
                }
            }
        });
    }

    public final void initViews() {
        initBaseViews();
        titleView = (TextView) findView(R.id.tv_vehicle_tb_title);
        shareButton = findView(R.id.share);
        listSettingButton = findView(R.id.list_setting);
        subTreeButton = (ImageView) findView(R.id.sub_tree);
        listRadio = (RadioButton) findView(R.id.rb_list_view);
        mapRadio = (RadioButton) findView(R.id.rb_map_view);
    }

    /**
     * External accounts always keep this button hidden, whatever visibility is requested.
     */
    public final void setListSettingVisibility(int visibility) {
        if(CacheHelper.isExternalAccount()) {
            listSettingButton.setVisibility(View.GONE);
        }else{
            listSettingButton.setVisibility(visibility);
        }
    }

    /**
     * Same rule as the setting button: an external account always hides the share button.
     */
    public final void setShareButtonVisibility(int visibility) {
        if(CacheHelper.isExternalAccount()) {
            shareButton.setVisibility(View.GONE);
        }else{
            shareButton.setVisibility(visibility);
        }
    }

    /**
     * Page to open in initView. It is 0 unless restoreState read a saved "index".
     */
    public int currentIndex = 0;

    @Override
    public void onDestroy() {
        AccountEventBus.getInstance().removeListener(accountinfolistener);
        Logger.log("-------list fragment销毁");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only code 100006 with a Bundle as data is handled. It checks the list tab, whose listener
     * moves the pager to index 0.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(EventMessage<Object> event) {
        if (event.getCode() == 100006) {
            if (event.getData() instanceof Bundle) {
                viewModeGroup.check(R.id.rb_list_view);
            }
        }
    }

    /**
     * Code 100002 turns its data into a string, has the map page locate that device, and then
     * switches to the map tab. Code 100003 casts its data to boolean to set shareVisible, and code
     * 100005 returns to the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage<Object> event) {
        if (event != null) {
            if (event.getCode() == 100002) {
                ItrVehicleMapFragment mapFragment = (ItrVehicleMapFragment) pagerAdapter.fragments.get(1);
                mapFragment.locateDevice(String.valueOf(event.getData()));
                viewModeGroup.check(R.id.rb_map_view);
            }else if(event.getCode()==100003){
                shareVisible=(boolean) event.getData();
                if(shareVisible){
                    setShareButtonVisibility(View.VISIBLE);
                }else{
                    setShareButtonVisibility(View.GONE);
                }
            }else if (event.getCode()== 100005){
                viewModeGroup.check(R.id.rb_list_view);
            }
        }
    }

    public boolean shareVisible=false;

    /**
     * Each live page is stored under its class name so restoreState can find it in the child
     * manager again. The catch lets the loop go on past a page that fails, such as a null slot.
     * The pager position is saved as "index".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (Fragment f : pagerAdapter.fragments) {


            try {
                this.getChildFragmentManager().putFragment(outState, f.getClass().getName(), f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        outState.putInt("index", viewPager.getCurrentItem());
    }

    @Override
    public void onStart() {

        // The "chg_map" flag is removed as soon as it is read, so it acts only once.
        // notifyDataSetChanged rebuilds only pages for which getItemPosition returns
        // POSITION_NONE. If the map page is showing, its sub-accounts are then reloaded.
        if (PreferenceHelper.getInstance().getBoolean("chg_map")) {
            PreferenceHelper.getInstance().remove("chg_map");
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                if (viewPager.getCurrentItem() == 1) {
                    getPresenter().loadSubAccounts(accountId);
                }
            }
        } else {
            if (currentIndex == 1) {
                loadPage(currentIndex, false);
            }
        }
        super.onStart();
    }


    /**
     * When the host becomes visible, only the page at the pager's current position is marked
     * visible. When it is hidden, every page is marked hidden. The catch covers failures such as a
     * null slot in the page list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.log("TAG", "监控tab显示" + isVisibleToUser);
        try {
            if (pagerAdapter != null && viewPager != null) {
                for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                    Fragment fragment = pagerAdapter.fragments.get(i);
                    if (isVisibleToUser) {
                        if (viewPager.getCurrentItem() == i) {
                            fragment.setUserVisibleHint(true);
                        }
                    } else {
                        fragment.setUserVisibleHint(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refills the page list only when it is empty, and needs pagerAdapter to exist already. Child
     * fragments are added in the order the child manager returns them, and that order becomes
     * their position index. currentIndex then falls back to 0 if no "index" was saved.
     */
    @Override
    public void restoreState(Bundle b) {
        super.restoreState(b);
        if (b != null && pagerAdapter.fragments.isEmpty()) {
            List<Fragment> l = this.getChildFragmentManager().getFragments();
            for (int i = 0; i < l.size(); i++) {
                pagerAdapter.fragments.add(l.get(i));
            }
            currentIndex = b.getInt("index", 0);
        }
    }

    /**
     * fragments mirrors the pager's live pages by position, and other code reads index 0 as the
     * list and index 1 as the map.
     */
    public class VehiclePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();

        public VehiclePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The list and map page types keep their slots when the data set changes, while any other
         * page type is dropped and built again.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof VehicleListBaseFragment) {
                return POSITION_UNCHANGED;
            } else if (object instanceof ItrVehicleMapFragment) {
                return POSITION_UNCHANGED;
            } else {
                return POSITION_NONE;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The slot is nulled rather than removed so that the page at index 1 keeps index 1.
            if (position < fragments.size()) {
                fragments.set(position, null);
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position, or a new one
            // from getItem. On an empty list, instantiating position 1 first adds a null at index
            // 0 and then the fragment at index 1.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            if (fragments.size() > position) {
                fragments.set(position, f);
            } else {
                while (fragments.size() < position) {
                    fragments.add(null);
                }
                fragments.add(f);
            }
            return f;
        }

        @Override
        public Fragment getItem(int position) {
            // Called by FragmentPagerAdapter only when the manager has no fragment for this
            // position yet.
            return VehicleFragmentFactory.createFragment(position);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, which refreshListChild and onAccountList test before using the
            // page list.
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }

}
