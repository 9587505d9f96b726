/*
 * Shows and edits one account's alarm notification settings. initViews reads the target accountId,
 * builds two fixed lists of rows, starts an async load of the server's AlarmSettingBean and builds
 * an hour-minute picker. Until the load succeeds, alarmSetting stays null and toggles and time
 * picks are ignored. Each toggle or pick edits alarmSetting in place and resends the whole object
 * through saveAlarmSetting. Rows are identified by list position, so the click, toggle, refresh
 * and event code all depend on the row order. onResume reloads the alarm sound, which refreshes
 * the sound row through an EventBus event.
 */
package com.ww.track.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ww.appcore.bean.AlarmSettingBean;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.appcore.bean.SettingBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.widget.SwitchButton;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import settings2.CacheHelper;

import alarm.AlarmVoiceHelper;

import app.common.AppUtil;
import app.common.DateUtil;
import app.common.ToolbarHelper;

import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;
import util.ToastUtil;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 警报设置 界面，可按账号设置
 */
public class AlarmSettingActivity extends BaseActivity implements OnDateSetListener {


    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.common_rv)
    public RecyclerView mCommonRv;

    @BindView(R.id.time_rv)
    public RecyclerView mTimeRv;

    @BindView(R.id.select_time_ll)
    public LinearLayout selectTimeView;

    /**
     * Switch-list rows; positions 0 to 6 are fixed by initCommonSettings and used as indices by
     * the click, toggle, refreshUi and onEvent code.
     */
    public List<SettingBean> commonSettings = new ArrayList<>();
    /**
     * Two rows: position 0 is the start time and 1 is the end time.
     */
    public List<SettingBean> timeSettings = new ArrayList<>();
    public TimePickerDialog timePickerDialog;
    /**
     * The time-row click sets this before showing the shared picker, and onDateSet reads it to
     * know which end of the range was picked.
     */
    public boolean isStartTime = true;
    /**
     * Server copy of the settings; null until loadAlarmSetting succeeds, then edited in place
     * before each save.
     */
    public AlarmSettingBean alarmSetting;

    public String accountId = ""; //当前设置的信息的用户
    public boolean isOwnAccount = true; //是否是登陆用户本身，如果accountId == CacheHelper.getAccountId()，则为true，否则为false

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // Null when the extra is absent; the requests then carry no accountId parameter.
            accountId = getIntent().getStringExtra("accountId");
            String accountId1 = CacheHelper.getAccountId();
            // A differing id marks another account, whose ring, vibrate and sound settings are
            // then kept out of this device's preferences and cache.
            if (!TextUtils.equals(accountId, accountId1)) {
                isOwnAccount = false;
            }
        }

        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.alarm_setting));

        // initCommonSettings must come first, because it fills the lists and attaches the adapters
        // that refreshUi later indexes and notifies.
        initCommonSettings();
        loadAlarmSetting();
        initTimePicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_setting;
    }

    public final void initCommonSettings() {
        // The last argument marks a switch row; rows with false show an arrow instead of a switch,
        // and some of them open another screen when tapped.
        commonSettings.add(new SettingBean("receive_message", getStringValue(R.string.alarm_setting_news_receive), "", true));
        commonSettings.add(new SettingBean("sound", getStringValue(R.string.alarm_setting_sound), "", true));
        commonSettings.add(new SettingBean("shake", getStringValue(R.string.alarm_setting_vibrate), "", true));
        commonSettings.add(new SettingBean("warning_tone", getStringValue(R.string.alarm_setting_warning_tone), "", false));
        commonSettings.add(new SettingBean("alarm_type", getStringValue(R.string.alarm_setting_alarm_type), "", false));
        commonSettings.add(new SettingBean("remind_all", getStringValue(R.string.alarm_setting_all_day), "", true));
        commonSettings.add(new SettingBean("long_tone", getStringValue(R.string.rs10150), "", false));
        mCommonRv.setLayoutManager(new LinearLayoutManager(this));
        mCommonRv.setAdapter(new CommonAdapter<SettingBean>(this, R.layout.layout_alarm_setting_item, commonSettings) {
            @Override
            public void onViewHolderCreated(ViewHolder viewHolder, View view) {
                super.onViewHolderCreated(viewHolder, view);
            }

            @Override
            public void convert(ViewHolder holder, SettingBean timeBean, final int position) {
                holder.setText(R.id.title_tv, timeBean.title);
                if (!TextUtils.isEmpty(timeBean.content)) {
                    holder.setVisible(R.id.content_tv, true);
                    holder.setText(R.id.content_tv, timeBean.content);
                } else {
                    holder.setVisible(R.id.content_tv, false);
                }

                if (timeBean.isSwitchBtn) {
                    holder.setVisible(R.id.switchBtn, true);
                    holder.setVisible(butterknife.R.id.right_icon, false);

                } else {
                    holder.setVisible(R.id.switchBtn, false);
                    holder.setVisible(butterknife.R.id.right_icon, true);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("accountId", accountId);
                        // Only rows 3, 4 and 6 open a screen, and accountId is passed on so that
                        // screen edits the same account.
                        switch (position) {
                            case 3:  //报警音乐
                                openActivityWithExtras(SwitchVoiceActivity.class, false, bundle);
                                break;
                            case 4: //告警提醒类型
                                openActivityWithExtras(ReceiveAlarmTypeActivity.class, false, bundle);
                                break;
                            case 6:  //长时间未更新告警关闭
                                openActivityWithExtras(LongAlarmToneSettingActivity.class, false, bundle);
                                break;
                            default:
                                break;
                        }
                    }
                });

                // The last row hides its divider.
                if (position == commonSettings.size() - 1) {
                    holder.setVisible(R.id.line, false);
                } else {
                    holder.setVisible(R.id.line, true);
                }

                SwitchButton switchButton = holder.getView(R.id.switchBtn);
                // Shows the stored isOpen value, which changes only through refreshUi.
                switchButton.setChecked(timeBean.isOpen);
                switchButton.setBtnOnClickListener(new SwitchButton.OnBtnClickListener() {
                    @Override
                    public void onBtnClick(SwitchButton switchButton, boolean isChecked) {
                        // The callback reports the button's current state, so the requested value
                        // is its negation; the button itself flips later, in saveAlarmSetting,
                        // only once the server accepts.
                        isChecked = !isChecked;
                        if (alarmSetting == null) {
                            return;
                        }
                        switch (position) {
                            case 0:
                                // alarmSetting is null until the load succeeds, so toggles before
                                // that are ignored above.
                                alarmSetting.setReceiveMessage(isChecked);
                                break;
                            case 1:
                                if (isOwnAccount) {
                                    // The local preference stores -1 for on and 0 for off.
                                    PreferenceHelper.getInstance().putInt("voice", isChecked ? -1 : 0);
                                }
                                alarmSetting.setRing(isChecked);
                                break;
                            case 2:
                                if (isOwnAccount) {
                                    PreferenceHelper.getInstance().putInt("vibrate", isChecked ? -1 : 0);
                                }
                                alarmSetting.setShake(isChecked);
                                break;
                            case 5:
                                alarmSetting.setFullDay(isChecked);
                                // An all-day alarm needs no time range, so the range section is
                                // hidden while fullDay is on.
                                if (isChecked) {
                                    selectTimeView.setVisibility(View.GONE);
                                } else {
                                    selectTimeView.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        // Passing the button lets the save flip it only after the server returns
                        // code 0.
                        saveAlarmSetting(switchButton);
                    }
                });
            }
        });


        timeSettings.add(new SettingBean("start_time", getStringValue(R.string.title_start_time), "08:00", false));
        timeSettings.add(new SettingBean("end_time", getStringValue(R.string.title_end_time), "22:00", false));
        mTimeRv.setLayoutManager(new LinearLayoutManager(this));
        mTimeRv.setAdapter(new CommonAdapter<SettingBean>(this, R.layout.layout_alarm_setting_item, timeSettings) {
            @Override
            public void onViewHolderCreated(ViewHolder viewHolder, View view) {
                super.onViewHolderCreated(viewHolder, view);
            }

            @Override
            public void convert(ViewHolder holder, SettingBean timeBean, final int position) {
                holder.setText(R.id.title_tv, timeBean.title);
                if (!TextUtils.isEmpty(timeBean.content)) {
                    holder.setVisible(R.id.content_tv, true);
                    if (position == 0) {
                        // The shown time comes from alarmSetting, not from the row's content, so
                        // it reads -- until the load finishes. The content only has to be
                        // non-empty for the field to be visible.
                        holder.setText(R.id.content_tv, (alarmSetting == null) ? "--" : alarmSetting.getStartTime());
                    } else {
                        holder.setText(R.id.content_tv, (alarmSetting == null) ? "--" : alarmSetting.getEndTime());
                    }
                } else {
                    holder.setVisible(R.id.content_tv, false);
                }

                if (position == timeSettings.size() - 1) {
                    holder.setVisible(R.id.line, false);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            isStartTime = true;
                        } else {
                            isStartTime = false;
                        }

                        // One dialog serves both rows; isStartTime, set just above, tells
                        // onDateSet which end the pick belongs to.
                        timePickerDialog.show(getSupportFragmentManager(), "start");
                    }
                });
            }
        });
    }

    public final void initTimePicker() {
        // Hour-and-minute picker whose result goes to onDateSet on this activity.
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getStringValue(R.string.cancle))
                .setSureStringId(getStringValue(R.string.confirm))
                .setTitleStringId(getStringValue(R.string.rs10052))
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.HOURS_MINS)
                .setHourText(getResources().getString(R.string.picker_hour))
                .setMinuteText(getResources().getString(R.string.picker_minute))
                .setWheelItemTextNormalColor(getColorValue(R.color.black))
                .setWheelItemTextSelectorColor(getColorValue(R.color.search_text))
                .setWheelItemTextSize(14)
                .build();
    }

    /**
     * 从服务器加载报警设置信息
     */
    public void loadAlarmSetting() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // accountId is sent only when non-null and non-empty.
        if (accountId != null && !accountId.isEmpty()) {
            paramsMap.put("accountId", accountId);
        }
        // The loading indicator is dismissed on both failure and success.
        showLoading();
        RetrofitProvider.getService()
                .getAlarmSetting(paramsMap)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<AlarmSettingBean>(this, false) {
                    @Override
                    public void onFailure(String message) {
                        dismissLoading();
                        Logger.log("getAlarmSetting ==>" + message);
                    }

                    @Override
                    public void onSuccess(AlarmSettingBean bean) {
                        dismissLoading();
                        // A null body leaves alarmSetting null, so toggles and time picks keep
                        // being ignored.
                        if (bean != null) {
                            alarmSetting = bean;
                            refreshUi();
                        }
                    }
                });
    }

    public final String getRingtoneName() {
        // Maps the stored ringtone index to a display name: 1, 2 and 3 have their own strings, and
        // any other value falls to the default name.
        int switch_ringtone = PreferenceHelper.getInstance().getInt("switch_ringtone");
        String name;
        switch (switch_ringtone) {
            case 1:
                name = getStringValue(R.string.rs10059);
                break;
            case 2:
                name = getStringValue(R.string.rs10060);
                break;
            case 3:
                name = getStringValue(R.string.rs10061);
                break;
            default:
                name = getStringValue(R.string.rs10058);
                break;
        }
        return name;
    }

    public final void refreshUi() {
        // Copies the loaded setting into the rows and, for the own account, into the local
        // preferences; it does nothing while alarmSetting is null.
        if (alarmSetting != null) {
            boolean receiveMessage = alarmSetting.isReceiveMessage();
            boolean ring = alarmSetting.isRing();
            boolean shake = alarmSetting.isShake();
            boolean fullDay = alarmSetting.isFullDay();
            String startTime = alarmSetting.getStartTime();
            String endTime = alarmSetting.getEndTime();

            if (isOwnAccount) {
                // Keeps this device's voice and vibrate preferences in step with the server for
                // the logged-in account only.
                PreferenceHelper.getInstance().putInt("voice", ring ? -1 : 0);
                PreferenceHelper.getInstance().putInt("vibrate", shake ? -1 : 0);
            }

            // Indices 0, 1, 2 and 5 are the receive, sound, vibrate and all-day rows built in
            // initCommonSettings.
            commonSettings.get(0).isOpen = receiveMessage;
            commonSettings.get(1).isOpen = ring;
            commonSettings.get(2).isOpen = shake;
            commonSettings.get(5).isOpen = fullDay;
            mCommonRv.getAdapter().notifyDataSetChanged();

            // While fullDay is on, the start and end list is hidden and not redrawn here.
            if (fullDay) {
                selectTimeView.setVisibility(View.GONE);
            } else {
                selectTimeView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(startTime)) {
                    timeSettings.get(0).content = startTime;
                }
                if (TextUtils.isEmpty(endTime)) {
                    timeSettings.get(1).content = endTime;
                }
                mTimeRv.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public final void saveAlarmSetting(final SwitchButton switchButton) {
        if (alarmSetting != null) {
            // The whole setting is resent on every change, every value as a string, so unedited
            // fields keep the values loaded from the server.
            Map<String, String> map = new HashMap<>();
            map.put("receiveMessage", alarmSetting.isReceiveMessage() + "");
            map.put("ring", alarmSetting.isRing() + "");
            map.put("shake", alarmSetting.isShake() + "");
            map.put("iconStayTime", alarmSetting.getIconStayTime() + "");
            map.put("fullScreen", alarmSetting.isFullScreen() + "");
            map.put("fullDay", alarmSetting.isFullDay() + "");
            map.put("startTime", alarmSetting.getStartTime());
            map.put("endTime", alarmSetting.getEndTime());
            map.put("startTimeSecond", alarmSetting.getStartTimeSecond() + "");
            map.put("endTimeSecond", alarmSetting.getEndTimeSecond() + "");
            map.put("startTimeSecond2", alarmSetting.getStartTimeSecond2() + "");
            map.put("endTimeSecond2", alarmSetting.getEndTimeSecond2() + "");

            Logger.log("----map-----" + new Gson().toJson(map));
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            if (accountId != null && !accountId.isEmpty()) {
                paramsMap.put("accountId", accountId);
            }

            // The settings travel as a JSON body, and accountId goes as separate request
            // parameters.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
            RetrofitProvider.getService()
                    .updateSecondAlarmSetting(requestBody, paramsMap)
                    .compose(RxTransformers.applySchedulers(this))
                    .subscribe(new NetworkObserver<MessageResult>(this, false) {
                        @Override
                        public void onFailure(String message) {
                            // Failures are only logged; alarmSetting keeps the edited value and
                            // the switch keeps its old look.
                            Logger.log("saveAlarmSetting ==>" + message);
                        }

                        @Override
                        public void onSuccess(MessageResult result) {

                            if (result != null) {
                                MessageResult.ResultBean resultBean = result.getResultBean();
                                // Code 0 means accepted: the switch flips to match alarmSetting
                                // and the time list redraws with the new start or end. Any other
                                // code shows the server's message text.
                                if (resultBean != null && resultBean.getCode() == 0) {
                                    if (switchButton != null) {
                                        switchButton.toggle();
                                    }
                                    mTimeRv.getAdapter().notifyDataSetChanged();
                                } else if (resultBean != null) {
                                    showToast(resultBean.getResult());
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Writes two server-side windows in UTC+8 seconds of the day: startTimeSecond to
     * endTimeSecond, then startTimeSecond2 to endTimeSecond2. Ranges that need no split pass 0, 0
     * for the second window. Callers must have checked alarmSetting for null.
     */
    public final void setTimeSeconds(int startTimeSecond, int endTimeSecond, int startTimeSecond2, int endTimeSecond2) {
        alarmSetting.setStartTimeSecond(startTimeSecond);
        alarmSetting.setEndTimeSecond(endTimeSecond);
        alarmSetting.setStartTimeSecond2(startTimeSecond2);
        alarmSetting.setEndTimeSecond2(endTimeSecond2);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // A pick of 0 or less, or one made before the setting has loaded, is dropped.
        if (millSeconds > 0 && alarmSetting != null) {
            String time = DateUtil.formatDate("HH:mm", millSeconds);
            int tapTime = AppUtil.parseTimeToSeconds(time);
            // The other end of the range comes from the current setting; picks are ignored
            // until alarmSetting has loaded.
            String unTapTimeStr = isStartTime ? alarmSetting.getEndTime() : alarmSetting.getStartTime();
            int unTapTime = AppUtil.parseTimeToSeconds(unTapTimeStr);
            Logger.log("time=" + time + "tapTime:" + tapTime + "unTapTimeStr:" + unTapTimeStr + "-unTapTime:" + unTapTime);
            //检测合法性
            if (isStartTime) {
                if (unTapTime <= tapTime) {
                    ToastUtil.show(this, getStringValue(R.string.rs10055));
                    return;
                }
            } else {
                if (tapTime <= unTapTime) {
                    ToastUtil.show(this, getStringValue(R.string.rs10055));
                    return;
                }
            }

            int leValue = 28800;  // UTC+8 的偏移（秒）

            // zoneChange is what must be added to device-local seconds to get UTC+8 seconds. For
            // example, a device at UTC+0 gives 28800 - 0 = 28800, and one at UTC+10 gives 28800 -
            // 36000 = -7200.
            int timeZone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
            int zoneChange = leValue - timeZone;
            int localTapTime = tapTime + zoneChange;
            int localunTapTime = unTapTime + zoneChange;
            Logger.log("isStartTime:" + isStartTime + "localTapTime=" + localTapTime + "timeZone=" + timeZone + "timeZoneGap=" + zoneChange+ "localUntapTime:" + localunTapTime);

            // A converted time past midnight wraps into the next day. At UTC+0, start 20:00
            // (72000) and end 22:00 (79200) become 100800 and 108000, stored as one window 14400
            // to 21600. If only the end crosses, the range splits: end 23:00 (82800) with start
            // 14:00 (50400) gives 111600 and 79200, stored as 79200 to 86400 plus 0 to 25200.
            if (localTapTime > 86400) {
                int mNewTapTime = localTapTime - 86400;
                if (isStartTime) {
                    setTimeSeconds(mNewTapTime, localunTapTime - 86400, 0, 0);
                } else {
                    if (localunTapTime > 86400) {
                        setTimeSeconds(localunTapTime - 86400, mNewTapTime, 0, 0);
                    } else {
                        setTimeSeconds(localunTapTime, 86400, 0, mNewTapTime);
                    }
                }
            } else if (localTapTime < 0) {
                int mNewTapTime = localTapTime + 86400;
                if (isStartTime) {
                    if (localunTapTime < 0) {
                        setTimeSeconds(mNewTapTime, localunTapTime + 86400, 0, 0);
                    } else {
                        setTimeSeconds(mNewTapTime, 86400, 0, localunTapTime);
                    }
                } else {
                    setTimeSeconds(localunTapTime + 86400, mNewTapTime, 0, 0);
                }
            } else {
                // The picked time stays within the day; if the other end crossed midnight, the
                // range splits into one window ending at 86400 and one starting at 0.
                if (isStartTime) {
                    if (localunTapTime > 86400) {
                        setTimeSeconds(localTapTime, 86400, 0, localunTapTime - 86400);
                    } else {
                        setTimeSeconds(localTapTime, localunTapTime, 0, 0);
                    }

                } else {
                    alarmSetting.setEndTimeSecond(localTapTime);
                    if (localunTapTime < 0) {
                        setTimeSeconds(0, localTapTime, localunTapTime + 86400, 86400);
                    } else {
                        setTimeSeconds(localunTapTime, localTapTime, 0, 0);
                    }
                }
            }


            // The displayed HH:mm stays in device time; only the second fields are converted. The
            // save passes no button because a time pick has no switch to flip.
            if (isStartTime) {
                alarmSetting.setStartTime(time);
            } else {
                alarmSetting.setEndTime(time);
            }
            saveAlarmSetting(null);
        }
    }



    /**
     * 加载语音设置
     */
    public void loadAlarmVoiceSetting() {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        if (accountId != null && !accountId.isEmpty()) {
            paramsMap.put("accountId", accountId);
        }
        RetrofitProvider.getService()
                .getAlarmSoundSetting(paramsMap)
                .compose(RxTransformers.applySchedulers(this))
                .subscribe(new NetworkObserver<AlarmSoundBean>(this, false) {
                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onSuccess(AlarmSoundBean bean) {
                        // Caches the sound setting only for the own account and only when the
                        // result code is 0.
                        // Hands the sound's index on to the sound row (event 33).
                        if (isOwnAccount) {
                            // Reached only for the own account; the sound is cached under the
                            // logged-in account's id.
                            if (bean.getCode() == 0) {
                                DataBaseUtils.saveCache(CacheHelper.getAccountId(), "KEY_ALARM_VOICE_SETTING", bean);
                                AlarmVoiceHelper.saveAlarmSound(bean);
                                // Stores the sound's position among the four bundled ringtones, or
                                // -1 if it is none of them; getRingtoneName gives 1 to 3 their own
                                // names and 0 or -1 the default one.
                                PreferenceHelper.getInstance().putInt("switch_ringtone", Arrays.asList(R.raw.ringtone_1, R.raw.ringtone_2,
                                        R.raw.ringtone_3, R.raw.ringtone_4).indexOf(AlarmVoiceHelper.toRawResId(bean.getAlarmSound())));
                                EventBus.getDefault().post(new IEvent(33));
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IEvent iEvent) {
        // Handles the event posted after a sound load and rewrites the sound row (position 3) with
        // the current ringtone name on the main thread.
        if (iEvent != null && iEvent.getType() == 33) {
            if (mCommonRv != null && commonSettings != null) {
                commonSettings.get(3).content = getRingtoneName();
                mCommonRv.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so coming back from the sound
        // screen opened by row 3 can refresh the sound row.
        loadAlarmVoiceSetting();
    }
}
