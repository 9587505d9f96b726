/*
 * Shows the long-alarm tone types for the account passed in the intent, each row with an on/off
 * switch, and saves changes to the server. initViews first decides whether local preferences may
 * be written. It then sets up the adapter over the shared alarmTypes list and loads that list from
 * the server. A switch click changes the model flag at once and sends the full set of enabled type
 * ids. The switch itself flips only when the server returns code 0; any other outcome puts the
 * flag back. While caching is on, each flag is mirrored into PreferenceHelper under "LongAlarm"
 * plus the type id.
 */
package com.ww.track.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ToolbarHelper;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.MessageResult;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.widget.SwitchButton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import settings2.CacheHelper;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongAlarmToneSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.common_rv)
    public RecyclerView mCommonRv;

    /**
     * Stays empty until initViews reads the intent extra, which can also leave it null. Both
     * requests send it only when it is non-empty.
     */
    public String accountId = "";
    /**
     * Stays true when there is no intent or when its account equals the cached account. When
     * false, no "LongAlarm" preference is written anywhere on this screen.
     */
    public boolean isCloseCache = true;
    /**
     * The same list object backs the adapter, so loads only append to it and notify; assigning a
     * new list to this field would leave the adapter showing the old one.
     */
    public List<AlarmTypeBean.AlarmType> alarmTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_long_alarm_tone_type;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(LongAlarmToneSettingActivity.this, getColorValue(R.color.white));

        if (getIntent() != null) {
            accountId = getIntent().getStringExtra("accountId");
            String cAccountId = CacheHelper.getAccountId();
            // TextUtils.equals treats two nulls as equal, so a missing extra with no cached
            // account keeps caching on.
            if (!TextUtils.equals(accountId, cAccountId)) {
                isCloseCache = false;
            }
        }

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10150));
        // The adapter must exist before the load, because the success callback calls
        // notifyDataSetChanged on it.
        setupAlarmList();
        loadAlarmTypes();
    }

    public final void setupAlarmList() {
        mCommonRv.setLayoutManager(new LinearLayoutManager(this));
        mCommonRv.setAdapter(new CommonAdapter<AlarmTypeBean.AlarmType>(this, R.layout.layout_alarm_setting_item, alarmTypes) {
            @Override
            public void onViewHolderCreated(ViewHolder holder, View view) {
                super.onViewHolderCreated(holder, view);
            }

            @Override
            public void convert(ViewHolder holder, AlarmTypeBean.AlarmType alarmType, int position) {
                // With recycling off, each position keeps its own views. The switch is only ever
                // set checked here, never unchecked.
                holder.setIsRecyclable(false);//禁用回收
                final int typeId = alarmType.getAlarmTypeId();
                holder.setText(R.id.title_tv, alarmType.getName());//显示标题
                holder.setTextColor(R.id.title_tv, R.color.black);//显示字体颜色
                holder.setVisible(R.id.switchBtn, true);//显示开关按钮
                // Hides the divider under the last row only; with 4 types, that is position 3.
                if (position == getAlarmTypes().size() - 1) {
                    holder.setVisible(R.id.line, false);
                }
                holder.setVisible(butterknife.R.id.right_icon, false);
                SwitchButton switchButton = (SwitchButton) holder.getView(R.id.switchBtn);
                if (alarmType.isNeedAlarm()) {
                    switchButton.setChecked(alarmType.isNeedAlarm());
                }
                // A click does not move the switch by itself. The model flag becomes the opposite
                // of clickBegin now, and the switch is toggled later only if the server accepts
                // the save.
                switchButton.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(SwitchButton button, final boolean clickBegin) {
                        getAlarmTypes().get(position).setNeedAlarm(!clickBegin);
                        //保存设置
                        onAlarmSwitchToggled(position, button);
                        final int typeId = getAlarmTypes().get(position).getAlarmTypeId();
                        // This preference is written as soon as the save request is sent, before
                        // any reply arrives.
                        if (isCloseCache) {
                            PreferenceHelper.getInstance().put("LongAlarm" + typeId, !clickBegin);
                        }
                    }
                });
            }
        });
    }

    //报警设置类型列表
    public final void loadAlarmTypes() {
        registerPage();

        String lang = LanguageUtils.getStoredLanguage();
        Map<String, String> map = new HashMap<>();
        // Without an account id the query map is sent empty.
        if (accountId != null && !accountId.isEmpty()) {
            map.put("accountId", accountId);
        }
        RetrofitProvider.getService().getLongAlarmTypes(LanguageUtils.getStoredLanguage(), map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<AlarmTypeBean>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        hideProgressOnError(LongAlarmToneSettingActivity.this);
                        Logger.log("getAlarmTypes ==>" + msg);
                        showLoadError(LongAlarmToneSettingActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(AlarmTypeBean response) {
                        hideProgressOnSuccess(LongAlarmToneSettingActivity.this);
                        if (response != null) {
                            List<AlarmTypeBean.AlarmType> beanList = response.getBeanList();
                            if (beanList != null && !beanList.isEmpty()) {
                                // Appends to the list; rows already in it are kept.
                                getAlarmTypes().addAll(beanList);
                                mCommonRv.getAdapter().notifyDataSetChanged();
                                if (isCloseCache) {
                                    for (int i = 0; i < beanList.size(); i++) {
                                        AlarmTypeBean.AlarmType alarmType = beanList.get(i);
                                        PreferenceHelper.getInstance().put("LongAlarm" + alarmType.getAlarmTypeId(), alarmType.isNeedAlarm());
                                        // Type 36 also sets keys 37 and 38 to its own flag, so
                                        // after a load the three keys hold the same value.
                                        if (alarmType.getAlarmTypeId() == 36) {
                                            PreferenceHelper.getInstance().put("LongAlarm37", alarmType.isNeedAlarm());
                                            PreferenceHelper.getInstance().put("LongAlarm38", alarmType.isNeedAlarm());
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * 保存设置
     */
    public final void saveAlarmSetting(final int position, final SwitchButton button) {
        // Built from the whole list after the click has already changed the model. For example,
        // type 12 on plus type 36 just switched on gives ["12","36"].
        final List<String> ids = getEnabledAlarmIds(alarmTypes);
        // The click stored the negation of clickBegin, so negating the current flag gives the
        // value it had before the click.
        final boolean previousNeedAlarm = !getAlarmTypes().get(position).isNeedAlarm();
        // With nothing enabled, the body sent is [""] instead of [].
        if (ids.isEmpty()) {
            ids.add("");
        }
        Map<String, String> map = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            map.put("accountId", accountId);
        }
        String json = new Gson().toJson(ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitProvider.getService().updateLongAlarmTypes(body, map)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<MessageResult>(this, false) {
                    @Override
                    public void onSuccess(MessageResult response) {
                        if (response != null) {
                            MessageResult.ResultBean resultBean = response.getResultBean();
                            // Only result code 0 counts as accepted. A null response changes
                            // nothing, and a null result bean restores the flag without a message.
                            if (resultBean != null && resultBean.getCode() == 0) {
                                button.toggle();
                                if (isCloseCache) {
                                    // Keys 37 and 38 follow whether type 36 is in the saved set,
                                    // the same rule the load applies.
                                    if (ids.contains("36")) {
                                        PreferenceHelper.getInstance().put("LongAlarm37", true);
                                        PreferenceHelper.getInstance().put("LongAlarm38", true);
                                    } else {
                                        PreferenceHelper.getInstance().put("LongAlarm37", false);
                                        PreferenceHelper.getInstance().put("LongAlarm38", false);
                                    }
                                }
                            } else {
                                // A rejected save restores the flag to its value before the
                                // click. The switch is not toggled.
                                getAlarmTypes().get(position).setNeedAlarm(previousNeedAlarm);
                                if (resultBean != null) {
                                    showSaveError(LongAlarmToneSettingActivity.this, resultBean.getResult());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Same restore on network failure; no message is shown here.
                        getAlarmTypes().get(position).setNeedAlarm(previousNeedAlarm);
                        Logger.log("saveAlarmSetting ==>" + msg);
                    }
                });
    }

    /**
     * Returns the ids as strings in list order; an empty or all-off list gives an empty result.
     */
    public final List<String> getEnabledAlarmIds(List<AlarmTypeBean.AlarmType> alarmTypes) {
        List<String> ids = new ArrayList<>();
        for (AlarmTypeBean.AlarmType type : alarmTypes) {
            if (type.isNeedAlarm()) {
                ids.add(type.getAlarmTypeId() + "");
            }
        }
        return ids;
    }

    /**
     * The activity argument is unused; the server's result text is shown as a toast.
     */
    private void showSaveError(LongAlarmToneSettingActivity longAlarmToneSettingActivity, String result) {
        showToast(result);
    }

    private void onAlarmSwitchToggled(int position, SwitchButton button) {
        saveAlarmSetting(position, button);
    }

    private List<AlarmTypeBean.AlarmType> getAlarmTypes() {
        return alarmTypes;
    }

    /**
     * Both progress helpers only call cancelRequests and ignore their argument.
     */
    private void hideProgressOnSuccess(LongAlarmToneSettingActivity longAlarmToneSettingActivity) {
        cancelRequests();
    }

    private void hideProgressOnError(LongAlarmToneSettingActivity longAlarmToneSettingActivity) {
        cancelRequests();
    }

    private void showLoadError(LongAlarmToneSettingActivity longAlarmToneSettingActivity, String msg) {
        showToast(msg);
    }
}
