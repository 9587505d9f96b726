/*
 * Lists the commands available for one device in setting, query and control groups, and sends a
 * chosen command to the server. initViews registers for events, which receives a sticky type-3
 * event carrying imei and isSend. It then builds the three lists and, if isSend is true and imei
 * is not empty, fetches the commands and sorts them by type into the lists behind the adapters.
 * Query rows, and setting rows without parameters, go through a confirm dialog to setInstruction,
 * whose reply InstructionSendCallback handles. Control rows, and setting rows with parameters,
 * post a sticky event and open the operation screen. The static helpers let those separate classes
 * reach the activity's protected methods.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.InstructionsBean;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.utils.ScrollEnabledLinearLayoutManager;
import com.ww.tracknew.utils.InstructDialogManager;

import app.common.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.DarkModeUtils;
import util.Logger;

import ui.recycler.delegate.ViewHolder;

/**
 * 发出指令
 */
@Deprecated
public class InstructionsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.setting_instruction)
    public RelativeLayout mSettingRl;
    @BindView(R.id.query_instruction)
    public RelativeLayout mQueryRl;
    @BindView(R.id.control_instruction)
    public RelativeLayout mControlRl;
    @BindView(R.id.setting_instruction_rv)
    public RecyclerView mSettingRv;
    @BindView(R.id.query_instruction_rv)
    public RecyclerView mQueryRv;
    @BindView(R.id.control_instruction_rv)
    public RecyclerView mControlRv;

    @BindView(R.id.query_history_rl)
    public RelativeLayout mQueryHistoryRl;
    @BindView(R.id.query_history_without_rl)
    public RelativeLayout mQueryHistoryWithoutRl;

    /**
     * Created in initViews. Both the send callback and loadFenceList use it, so they need
     * initViews to have run.
     */
    public InstructDialogManager fenceHelper;
    /**
     * Sent with every request and event. initViews replaces it with the intent extra only when
     * that extra is non-empty, and a type-3 event overwrites it.
     */
    public String imei = "";

    /**
     * When false, loadInstructionsIfNeeded skips the request, hides the three groups and shows the
     * alternate history row.
     */
    public boolean isSend = true;
    /**
     * Maps numeric type codes to localized labels; filled once by initTypeNames.
     */
    public Map<Integer, String> typeNames = new HashMap<>();

    /**
     * Backing lists handed to the adapters by reference. populateLists appends to them without
     * clearing, so the adapters see new rows after a notify.
     */
    public List<InstructionsBean.BeanListBean> settingList = new ArrayList<>();
    public List<InstructionsBean.BeanListBean> queryList = new ArrayList<>();
    public List<InstructionsBean.BeanListBean> controlList = new ArrayList<>();

    // 供同包的适配器和回调类调用父类的受保护方法
    public static String stringValueOf(InstructionsActivity activity, int resId) {
        return activity.getStringValue(resId);
    }

    public static void cancelRequestsOf(InstructionsActivity activity) {
        activity.cancelRequests();
    }

    public static void showToastOf(InstructionsActivity activity, String msg) {
        activity.showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructions;
    }

    @Override
    public void initViews() {
        fenceHelper = new InstructDialogManager(activity);

        // Registering delivers any sticky type-3 event to onEvent right away in the default thread
        // mode. That sets imei and isSend before the intent is read and before
        // loadInstructionsIfNeeded checks isSend.
        EventBus.getDefault().register(this);
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));

        ToolbarHelper toolbarHelper = new ToolbarHelper(InstructionsActivity.this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.instructions_issued));

        String data = getIntent().getStringExtra("imei");
        // An empty or missing extra leaves the imei from the event, or the empty default, in
        // place.
        if (!TextUtils.isEmpty(data)) {
            this.imei = data;
        }

        initTypeNames();
        // Must run before the load, because populateLists calls getAdapter on each list.
        initRecyclerViews();
        // The isSend value set by onEvent is kept when the lists are loaded.
        loadInstructionsIfNeeded();
        loadFenceList();
    }

    @OnClick(R.id.query_history_rl)
    public void checkHistory() {
        // imei starts as an empty string, so this passes even with no device; only a null value
        // stops it.
        if (imei != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("imei", imei);
            // Type 30 carries the imei for the history screen. Posting it sticky keeps it
            // available after the post, for a subscriber that registers later.
            EventBus.getDefault().postSticky(new IEvent(30, map));
            //打开 历史
            openActivity(QueryHistoryActivity.class);
        }
    }

    /**
     * Calls checkSimplePassword with an empty parameter map. A reply with code 0 and data true
     * opens the change-password dialog; a failure is only logged.
     */
    public final void loadFenceList() {
        HashMap<String, String> params = new HashMap<>(); //HTTP request parameters
        RetrofitProvider.getService().checkSimplePassword(params).compose(RxTransformers.applySchedulers(this)).subscribe(new NetworkObserver<BaseBean<Boolean>>(activity, false) {
            @Override
            public void onFailure(String errorMsg) {
                Logger.log("getFenceList ==>" + errorMsg);
            }

            @Override
            public void onSuccess(BaseBean<Boolean> response) {
                if ((response.getCode() == 0) && response.getData()) {
                    //显示修改密码的栅栏对话框
                    fenceHelper.showModifyPasswordDialog();
                }
            }
        });
    }

    /**
     * Fills 21 fixed code-to-label pairs. The codes are not contiguous, so codes such as 10, 13 or
     * 21 have no entry.
     */
    public final void initTypeNames() {
        typeNames.put(5, getStringValue(R.string.rs10089));
        typeNames.put(6, getStringValue(R.string.rs10088));
        typeNames.put(7, getStringValue(R.string.rs10087));
        typeNames.put(8, getStringValue(R.string.rs10090));
        typeNames.put(9, getStringValue(R.string.rs10093));
        typeNames.put(11, getStringValue(R.string.rs10094));
        typeNames.put(12, getStringValue(R.string.rs10091));
        typeNames.put(14, getStringValue(R.string.rs10095));
        typeNames.put(15, getStringValue(R.string.rs10096));
        typeNames.put(16, getStringValue(R.string.rs10097));
        typeNames.put(17, getStringValue(R.string.rs10079));
        typeNames.put(18, getStringValue(R.string.rs10080));
        typeNames.put(19, getStringValue(R.string.rs10081));
        typeNames.put(20, getStringValue(R.string.rs10082));
        typeNames.put(22, getStringValue(R.string.rs10078));
        typeNames.put(23, getStringValue(R.string.rs10077));
        typeNames.put(26, getStringValue(R.string.rs10092));
        typeNames.put(45, getStringValue(R.string.rs10083));
        typeNames.put(46, getStringValue(R.string.rs10084));
        typeNames.put(47, getStringValue(R.string.rs10085));
        typeNames.put(48, getStringValue(R.string.rs10086));
    }

    /**
     * Each group gets its own layout manager with scrolling disabled. Setting and query rows use
     * their adapter classes, while control rows use the inline adapter below.
     */
    public final void initRecyclerViews() {
        // 初始化Setting RecyclerView
        ScrollEnabledLinearLayoutManager settingLayoutManager = new ScrollEnabledLinearLayoutManager(this);
        settingLayoutManager.setScrollEnabled(false);

        // 初始化Query RecyclerView
        ScrollEnabledLinearLayoutManager queryLayoutManager = new ScrollEnabledLinearLayoutManager(this);
        queryLayoutManager.setScrollEnabled(false);

        // 初始化Control RecyclerView
        ScrollEnabledLinearLayoutManager controlLayoutManager = new ScrollEnabledLinearLayoutManager(this);
        controlLayoutManager.setScrollEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mSettingRv.setLayoutManager(settingLayoutManager);
        mQueryRv.setLayoutManager(queryLayoutManager);
        mControlRv.setLayoutManager(controlLayoutManager);

        mSettingRv.setAdapter(new SettingInstructionAdapter(this, this, R.layout.layout_instruction_item, settingList));
        mQueryRv.setAdapter(new QueryInstructionAdapter(this, this, R.layout.layout_instruction_item, queryList));
        // Control rows never confirm: every click opens the operation screen with the chosen
        // command.
        mControlRv.setAdapter(new ItemAdapter<InstructionsBean.BeanListBean>(this, R.layout.layout_instruction_item, controlList) {
            @Override
            public void initItemView(ViewHolder holder, View view) {
                super.initItemView(holder, view);
            }

            @Override
            public void convert(ViewHolder holder, InstructionsBean.BeanListBean bean, int index) {
                holder.setText2(R.id.title_tv, bean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("imei", imei);
                        map.put("data", bean);
                        // Type 0 carries the imei and the clicked command to the screen opened
                        // next. Being sticky, the event stays available after the post.
                        EventBus.getDefault().postSticky(new IEvent(0, map));
                        //打开操作页面
                        openActivity(InstructionOptActivity.class);
                    }
                });

                // Hides the divider on the last row only. For example, with 3 controls, index 2
                // hides it while indexes 0 and 1 show it.
                if (index == (controlList.size() - 1)) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }
            }
        });
    }

    // 方法封装：筛选指令列表
    public final List<InstructionsBean.BeanListBean> filterByType(List<InstructionsBean.BeanListBean> sourceList, int type) {
        List<InstructionsBean.BeanListBean> targetList = new ArrayList<>();
        for (InstructionsBean.BeanListBean instruction : sourceList) {
            if (instruction.getType() == type) {
                targetList.add(instruction);
            }
        }
        return targetList;
    }

    // 方法封装：填充数据列表
    public final void populateLists(List<InstructionsBean.BeanListBean> beanList) {
        if (beanList != null) {
            // Type 1 goes to setting, 3 to query and 2 to control. Entries with any other type
            // appear in no group.
            settingList.addAll(filterByType(beanList, 1)); // 添加设置相关的指令
            queryList.addAll(filterByType(beanList, 3)); // 添加查询相关的指令
            controlList.addAll(filterByType(beanList, 2)); // 添加控制相关的指令

            // Each adapter holds the same list object that was just appended to, so a notify is
            // enough to show the new rows.
            mSettingRv.getAdapter().notifyDataSetChanged(); // 更新设置列表
            mQueryRv.getAdapter().notifyDataSetChanged(); // 更新查询列表
            mControlRv.getAdapter().notifyDataSetChanged(); // 更新控制列表
        }
    }

    // 方法封装：加载指令列表或显示设备IMEI号不可为空的提示
    public final void loadInstructionsIfNeeded() {
        // With isSend true but an empty imei, it only logs, leaving all three groups visible but
        // empty.
        if (isSend) {
            if (!TextUtils.isEmpty(imei)) {
                requestInstructionList(imei); // 请求指令列表
            } else {
                Logger.log("设备imei号不可为空！");
            }
        } else {
            // 隐藏各个指令列表和相关的布局
            mSettingRl.setVisibility(View.GONE);
            mQueryRl.setVisibility(View.GONE);
            mControlRl.setVisibility(View.GONE);
            mQueryHistoryWithoutRl.setVisibility(View.VISIBLE);
            mQueryHistoryRl.setVisibility(View.GONE);
        }
    }

    // 方法封装：请求指令列表
    public final void requestInstructionList(String imei) {
        registerPage();
        String storeLanguage = LanguageUtils.getStoredLanguage();

        RetrofitProvider.getService().getInstructionsByImeiLegacy(imei, storeLanguage)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<InstructionsBean>(this, false) {
                    @Override
                    public void onFailure(String errorMsg) {
                        cancelRequests();
                        Logger.log("getInstructionList ==>" + errorMsg);
                    }

                    @Override
                    public void onSuccess(InstructionsBean response) {
                        // Both outcomes call cancelRequests before anything else.
                        cancelRequests();
                        if (response != null) {
                            List<InstructionsBean.BeanListBean> beanList = response.getBeanList();
                            // A null response or null list leaves the three groups unchanged.
                            if (beanList != null) {
                                Logger.log("" + beanList.size());
                                populateLists(beanList); // 填充数据列表
                            }
                        }
                    }
                });
    }

    // 方法封装：重置数据并加载指令列表
    public final void resetAndLoad() {
        // Forces the request path regardless of the flag the event set.
        isSend = true;
        loadInstructionsIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews, so the subscription lasts for the activity's
        // lifetime.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so an event posted before this activity registers still arrives. Only type 3 is
     * read; other types are ignored.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if (event != null) {
            int type = event.getType();
            if (type == 3) {
                this.imei = event.getString("imei");
                this.isSend = event.getBoolean("isSend");
            }
        }
    }

    /**
     * Builds a JSON body from the command id, imei and platformType "2", then sends it with the
     * stored language. InstructionSendCallback receives the reply. The id is turned into text by
     * concatenation, so an id of 12 is sent as "12" rather than 12.
     */
    public final void setInstruction(InstructionsBean.BeanListBean bean) {
        // 调用 AspectJ 切面进行重复点击检测
        String language = LanguageUtils.getStoredLanguage();
        Map<String, Object> params = new HashMap<>(); //HTTP request parameters
        params.put("instructionId", "" + bean.getInstructionId());
        params.put("imei", imei);
        params.put("platformType", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));

        registerPage();

        RetrofitProvider.getService().sendInstructionWithResponse(language, body)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new InstructionSendCallback(this, this, false, bean));
    }

}
