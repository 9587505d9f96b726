/*
 * Lets the user choose which alarm types an account receives, each shown as a row with a switch.
 * initViews reads the target account ID from the intent, builds the adapter over the shared
 * alarmTypes list, then fetches the types from the server. Tapping a switch flips that item's flag
 * in alarmTypes and posts the full set of enabled type IDs. The switch moves only if the server
 * answers with code 0; otherwise the flag is flipped back. The account ID, when present, is sent
 * with both requests.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import butterknife.BindView;

import settings2.CacheHelper;

import com.google.gson.Gson;
import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.MessageResult;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.SwitchButton;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.common.ToolbarHelper;

import util.DarkModeUtils;
import util.Logger;

/**
 * 接收报警类型
 */
@SuppressWarnings("ALL")
public class ReceiveAlarmTypeActivity extends BaseActivity {

    @BindView(com.ww.iopgps.R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(com.ww.iopgps.R.id.common_rv)
    public RecyclerView mCommonRv;
    /**
     * Backs the adapter directly: loading appends to it and switch taps change items in place, so
     * the adapter is never re-created.
     */
    public List<AlarmTypeBean.AlarmType> alarmTypes = new ArrayList<>();
    /**
     * Set from the intent extra, which may be null; requests include it only when it is non-empty.
     */
    public String accountId = "";
    /**
     * Set to false in initViews when the intent's account ID differs from the cached one.
     */
    public boolean isOwnAccount = true;

    @Override
    public int getLayoutId() {
        return com.ww.iopgps.R.layout.activity_receive_alarm_type;
    }


    /**
     * 获得所有需要报警的id
     *
     * @param alarmTypes
     */
    public final List<String> getNeedAlarmTypeIds(List<AlarmTypeBean.AlarmType> alarmTypes) {
        List<String> needAlarmTypes = new ArrayList<>();
        for (AlarmTypeBean.AlarmType item : alarmTypes) {
            if (item.isNeedAlarm()) {
                needAlarmTypes.add("" + item.getAlarmTypeId());
            }
        }
        return needAlarmTypes;
    }

    /**
     * 设置adapter
     */
    public final void setupRecyclerView() {
        mCommonRv.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<AlarmTypeBean.AlarmType> adapter = new CommonAdapter<AlarmTypeBean.AlarmType>(this, com.ww.iopgps.R.layout.layout_alarm_setting_item, alarmTypes) {
            @Override
            public void onViewHolderCreated(ViewHolder viewHolder, View v) {
                super.onViewHolderCreated(viewHolder, v);
            }

            @Override
            public void convert(final ViewHolder helper, final AlarmTypeBean.AlarmType alarm, int position) {
                final int postion = position;
                final int id = alarm.getAlarmTypeId();
                // Rows are not recycled, so a state set on one row, such as a hidden divider or a
                // checked switch, is not carried over to another item's row.
                helper.setIsRecyclable(false);
                helper.setText(com.ww.iopgps.R.id.title_tv, alarm.getName());
                helper.setTextColor(com.ww.iopgps.R.id.title_tv, com.ww.iopgps.R.color.black);
                helper.setVisible(com.ww.iopgps.R.id.switchBtn, true);
                // Only the last row hides its divider line.
                if (postion == (alarmTypes.size() - 1)) {
                    helper.setVisible(com.ww.iopgps.R.id.line, false);
                }
                helper.setVisible(butterknife.R.id.right_icon, false);
                final SwitchButton switchBtn = helper.getView(com.ww.iopgps.R.id.switchBtn);
                // The switch is set only when the flag is on; an item that is off keeps the view's
                // initial state.
                if (alarm.isNeedAlarm()) {
                    switchBtn.setChecked(alarm.isNeedAlarm());
                }
                switchBtn.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(SwitchButton button, boolean c) {
                        // The flag is set before the request, so the ID list sent already reflects
                        // this tap. The save callback reverts it if the server does not accept the
                        // change.
                        AlarmTypeBean.AlarmType alarmType = alarmTypes.get(postion);
                        alarmType.setNeedAlarm(!c);
                        saveAlarmSetting(postion, button);
                    }
                });

            }
        };
        mCommonRv.setAdapter(adapter);
    }

    public final void loadAlarmTypes() {
        registerPage();
        String lang = LanguageUtils.getStoredLanguage();
        // The language goes in the path's query string, and the account ID, if any, goes in as an
        // extra parameter.
        String requestPath = "/rest/app/company/alarmtypes?lang=" + lang;
        Map<String, String> requestParamter = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            requestParamter.put("accountId", accountId);
        }
        RetrofitProvider.getService().getAlarmTypeByUrl(requestPath, requestParamter)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<AlarmTypeBean>(this, false) {

                    @Override
                    public void onSuccess(AlarmTypeBean alarmTypeBean) {
                        cancelRequests();
                        if (alarmTypeBean != null) {
                            List<AlarmTypeBean.AlarmType> alarmTypeList = alarmTypeBean.getBeanList();
                            if (alarmTypeList != null && !alarmTypeList.isEmpty()) {
                                // Rows are appended, not replaced; this runs from initViews after
                                // the list was created empty.
                                alarmTypes.addAll(alarmTypeList);
                                mCommonRv.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        cancelRequests();
                        Logger.log("getAlarmTypes ==>" + errorMessage);
                        showToast(errorMessage);
                    }
                });
    }

    public final void saveAlarmSetting(final int position, final SwitchButton btn) {
        final List<String> needAlarmTypes = getNeedAlarmTypeIds(alarmTypes);
        // An empty selection is sent as a single empty-string entry, never as an empty array.
        if (needAlarmTypes.isEmpty()) {
            needAlarmTypes.add("");
        }
        Map<String, String> requestParamter = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            requestParamter.put("accountId", accountId);
        }
        // Serialised as a JSON array of strings, for example ["3","7"], and posted as the request
        // body.
        String json = new Gson().toJson(needAlarmTypes);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitProvider.getService().updateAlarmTypes(requestBody, requestParamter)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(this, false) {

                    @Override
                    public void onSuccess(MessageResult obj) {
                        if (obj != null) {
                            MessageResult.ResultBean resultBean = obj.getResultBean();
                            // Code 0 counts as success and toggles the switch; any other code, or
                            // a failure, restores this item's flag and leaves the switch as
                            // it was.
                            if (resultBean != null && resultBean.getCode() == 0) {
                                btn.toggle();
                            } else {
                                AlarmTypeBean.AlarmType alarmType = alarmTypes.get(position);
                                alarmType.setNeedAlarm(!alarmType.isNeedAlarm());
                                if (resultBean != null) {
                                    showToast(resultBean.getResult());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // A network failure undoes the flag change made before the request and
                        // shows no message to the user.
                        AlarmTypeBean.AlarmType alarmType = alarmTypes.get(position);
                        alarmType.setNeedAlarm(!alarmType.isNeedAlarm());
                        Logger.log("saveAlarmSetting ==>" + errorMessage);
                    }
                });
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(com.ww.iopgps.R.color.white));
        if (getIntent() != null) {
            accountId = getIntent().getStringExtra("accountId");
            // Any difference from the cached account ID sets isOwnAccount to false.
            if (!TextUtils.equals(accountId, CacheHelper.getAccountId())) {
                isOwnAccount = false;
            }
        }
        ToolbarHelper helper = new ToolbarHelper(this, mToolbar);
        helper.showBackButton(true);
        helper.setTitle(getStringValue(com.ww.iopgps.R.string.alarm_setting_alarm_type));
        // The adapter is attached before loading, so the success callback can notify it through
        // mCommonRv.
        setupRecyclerView();
        loadAlarmTypes();
    }

}
