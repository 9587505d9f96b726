/*
 * Lets the user pick a default alarm sound and a sound for each alarm type from four bundled
 * ringtones, loading and saving these choices on the server. initViews sets up the list and the
 * default picker, then fetchAlarmTypes builds one row per alarm type. Only when that list is
 * non-empty does it chain fetchAlarmSounds, which fills alarmSoundMap, copies each type's sound
 * into its row and records the default through applyRingtone. Both pickers share ringtoneList, and
 * every save posts a default sound plus a per-alarm map rebuilt from the rows.
 */
package com.ww.track.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.track.aspect.ActivityAspect;

import butterknife.BindView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.ww.appcore.bean.AlarmSoundBean;
import com.ww.appcore.bean.AlarmTypeBean;
import com.ww.appcore.bean.IEvent;
import com.ww.appcore.bean.MessageResult;
import com.ww.appcore.bean.Ringtone;
import com.ww.appcore.bean.RingtoneSettingBean;
import com.ww.databaselibrary.utils.DataBaseUtils;
import com.ww.iopgps.R;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.recycler.adapter.AppCommonAdapter;
import com.ww.tracknew.utils.recyclerview.RecyclerViewAdapterHelper;

import settings2.CacheHelper;

import util.DarkModeUtils;
import util.Logger;
import util.PreferenceHelper;

import app.dialog.SingleChoiceDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.common.RingtoneUtils;
import app.common.ToolbarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.aspectj.runtime.reflect.Factory;

import option.SelectOption;

import kotlin.Unit;

public class SwitchVoiceActivity extends BaseActivity {
    /**
     * Static join point for onDestroy, built once by initJoinPoints from the static initializer
     * and handed to ActivityAspect each time onDestroy runs.
     */
    public static JoinPoint.StaticPart onDestroyJoinPoint;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.name)
    public TextView defaultName;
    @BindView(R.id.layout_default)
    public View layoutDefault;
    @BindView(R.id.layout_content)
    public View layout_content;
    @BindView(R.id.layout_empty)
    public View layout_empty;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Adapter over ringtoneSettings; notifyDataSetChanged on it is how rows are redrawn after
     * loads and saves.
     */
    public AppCommonAdapter<RingtoneSettingBean> ringtoneAdapter;
    /**
     * Default-sound picker; applyRingtone also preselects in it, so it has to exist before
     * fetchAlarmSounds completes.
     */
    public SingleChoiceDialog<Ringtone> ringtonePicker;
    /**
     * Index of the default sound (its Ringtone id), written to preferences by applyRingtone.
     */
    public int selectedIndex = 0;
    public String pendingName = "";

    /**
     * Account whose settings are shown; sent as the accountId header on each request, but only
     * when non-empty.
     */
    public String accountId = "";
    /**
     * Cleared in initViews when accountId differs from the cached account, because
     * fetchAlarmSounds always writes the cache under the cached account's id.
     */
    public boolean saveToCache = true;

    /**
     * One row per alarm type, in server order; each row's selectVoice holds a sound file name such
     * as ringtone_2.
     */
    public ArrayList<RingtoneSettingBean> ringtoneSettings = new ArrayList<>();
    /**
     * The four options from buildRingtoneList, shared by the default picker, each row dialog and
     * findRingtoneName.
     */
    public ArrayList<SelectOption<Ringtone>> ringtoneList = new ArrayList<>();
    /**
     * Alarm type id to sound file name, as last returned by the server; refreshList copies it into
     * the rows.
     */
    public HashMap<String, String> alarmSoundMap = new HashMap<>();
    /**
     * Sound file name of the current default; null until applyRingtone runs, and sent as
     * alarmSound when a single row is saved.
     */
    public String selectedSound;

    static {
        initJoinPoints();
    }

    /**
     * Builds the execution join point that describes onDestroy for the aspect; the static
     * initializer runs it before any instance exists.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("SwitchVoiceActivity.java", SwitchVoiceActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.ww.track.activity.SwitchVoiceActivity", "", "", "", "void"), 436);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_voice_alarm;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        if (getIntent() != null) {
            // getStringExtra yields null when the extra is absent; the request builders then leave
            // out the accountId header.
            accountId = getIntent().getStringExtra("accountId");
            // TextUtils.equals treats two nulls as equal, so a missing extra with no cached
            // account still leaves caching on.
            if (!TextUtils.equals(accountId, CacheHelper.getAccountId())) {
                saveToCache = false;
            }
        }

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolbar);
        toolbarHelper.showBackButton(true);
        toolbarHelper.setTitle(getStringValue(R.string.rs10050));

        // Order matters: the adapter and the picker must exist before fetchAlarmTypes, whose
        // callbacks redraw the adapter and preselect in the picker.
        setupRecyclerView();
        setupRingtonePicker();

        fetchAlarmTypes();
    }

    public final void setupRingtonePicker() {
        ringtonePicker = new SingleChoiceDialog<>(activity);
        ArrayList<SelectOption<Ringtone>> options = buildRingtoneList();
        ringtoneList.clear();
        ringtoneList.addAll(options);
        ringtonePicker.bind(options, new Function2<SelectOption<Ringtone>, Boolean, Unit>() {
            @Override
            public Unit invoke(SelectOption<Ringtone> option, Boolean selected) {
                // When the flag is true, the chosen sound is saved as the default and played; when
                // it is false, only the label on the default row changes.
                if (selected) {
                    String sound = option.getItem().getSoundFileName();
                    saveAlarmSound(sound);
                    playRingtone(sound);
                } else {
                    defaultName.setText(option.getItem().getName());
                }
                return null;
            }
        });

        layoutDefault.setOnClickListener(this::showDefaultPicker);
    }

    /**
     * Opens the default picker with selectedSound preselected; before fetchAlarmSounds succeeds
     * that value is still null.
     */
    private void showDefaultPicker(View anchor) {
        String sound = selectedSound;
        ringtonePicker.showSingleChoice(getStringValue(R.string.rs10050), sound);
    }

    /**
     * Finds a display name by linear search over ringtoneList; an unknown or null sound gives "",
     * so a row with no server entry shows a blank label. Example: "ringtone_2" gives the name of
     * the option with id 1.
     */
    public final String findRingtoneName(String sound) {
        for (SelectOption<Ringtone> option : ringtoneList) {
            Ringtone ringtone = option.getItem();
            if (ringtone != null && Objects.equals(ringtone.getSoundFileName(), sound)) {
                return ringtone.getName();
            }
        }
        return "";
    }

    public final void setupRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        ringtoneAdapter = RecyclerViewAdapterHelper.createSimpleAdapter(activity,
                mRecyclerView,
                ringtoneSettings,
                R.layout.layout_switch_voice_item,
                new Function2<MineBaseViewHolder, RingtoneSettingBean, Unit>() {
                    @Override
                    public Unit invoke(MineBaseViewHolder holder, RingtoneSettingBean item) {
                        // Hides the divider on the last row only: with three rows, positions 0 and
                        // 1 show it and position 2 does not.
                        holder.setVisible(R.id.line, holder.getAbsoluteAdapterPosition() != ringtoneSettings.size() - 1);

                        holder.setText(R.id.title, item.getAlarmName());
                        holder.setText(R.id.name, findRingtoneName(item.getSelectVoice()));

                        // Makes the whole row clickable; the click goes to the Function4 callback
                        // below.
                        holder.addOnClickListener(R.id.root_view);
                        return null;
                    }
                },
                new Function4<View, Integer, RingtoneSettingBean, AppCommonAdapter<RingtoneSettingBean>, Unit>() {
                    @Override
                    public Unit invoke(View view,
                                            Integer clickId,
                                            RingtoneSettingBean item,
                                            AppCommonAdapter<RingtoneSettingBean> adapter) {

                        // Builds a new dialog on each tap over the shared ringtoneList, with the
                        // row's current sound preselected.
                        SingleChoiceDialog<Ringtone> dialog = new SingleChoiceDialog<>(activity);
                        dialog.bind(ringtoneList, (option, selected) -> onRingtoneSelected(item, option, selected));
                        dialog.showSingleChoice(getStringValue(R.string.rs10050), item.getSelectVoice());
                        return null;
                    }

                    // Acts on any non-null choice whatever the flag is. The row is updated before
                    // the request so that buildAlarmSoundMap already carries the new sound, and
                    // the old sound is kept for rollback.
                    private Unit onRingtoneSelected(RingtoneSettingBean item, SelectOption option, Boolean v) {
                        Ringtone ringtone = (Ringtone) option.getItem();
                        if (ringtone != null) {
                            String oldVoice = item.getSelectVoice();
                            item.setSelectVoice(ringtone.getSoundFileName());
                            saveSelectVoice(item,
                                    oldVoice,
                                    ringtone.getSoundFileName());
                            playRingtone(ringtone.getSoundFileName());
                        }
                        return null;
                    }
                }
        );

    }

    /**
     * Maps a sound file name to its raw resource and plays it through RingtoneUtils. Names outside
     * the four cases fall back to ringtone_1: "ringtone_3" plays R.raw.ringtone_3, while an
     * unmatched name plays R.raw.ringtone_1.
     */
    public final void playRingtone(String sound) {
        int id = R.raw.ringtone_1;
        switch (sound) {
            case "ringtone_1":
                id = R.raw.ringtone_1;
                break;
            case "ringtone_2":
                id = R.raw.ringtone_2;
                break;
            case "ringtone_3":
                id = R.raw.ringtone_3;
                break;
            case "ringtone_4":
                id = R.raw.ringtone_4;
                break;
        }
        RingtoneUtils.playIfRingerNormal(this, id);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshList() {
        if (ringtoneSettings.isEmpty()) {
            layout_content.setVisibility(View.GONE);
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_content.setVisibility(View.VISIBLE);
            layout_empty.setVisibility(View.GONE);

            for (RingtoneSettingBean item : ringtoneSettings) {
                String alarmId = item.getAlarmId();
                String sound = alarmSoundMap.get(alarmId);
                item.setSelectVoice(sound);
            }
            ringtoneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * First load step: turns each alarm type into a row keyed by its id converted to a string,
     * then chains fetchAlarmSounds. The request is tied to this activity's lifecycle.
     */
    public final void fetchAlarmTypes() {
        final String url = "/rest/app/company/alarmtypes";
        // Each request here calls registerPage before it starts and cancelRequests on every
        // callback path.
        registerPage();
        Map<String, String> header = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            header.put("accountId", accountId);
        }
        RetrofitProvider.getService()
                .getAlarmTypeByUrl(url, header)
                .compose(RxTransformers.bindLifecycle(SwitchVoiceActivity.this))
                .subscribe(new NetworkObserver<AlarmTypeBean>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        cancelRequests();
                        ToastUtils.showShort(msg);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(AlarmTypeBean result) {
                        // A null result or an empty list stops here, so the rows stay as they were
                        // and fetchAlarmSounds is never called.
                        if (result == null) {
                            cancelRequests();
                            return;
                        }
                        List<AlarmTypeBean.AlarmType> data = result.getBeanList();
                        if (data == null || data.isEmpty()) {
                            cancelRequests();
                            return;
                        }

                        // Clears existing rows first so that a repeated load does not duplicate
                        // them.
                        ringtoneSettings.clear();
                        for (AlarmTypeBean.AlarmType item : data) {
                            ringtoneSettings.add(new RingtoneSettingBean(item.getAlarmTypeId() + "", item.getName()));
                        }
                        fetchAlarmSounds();
                    }
                });

    }

    public void fetchAlarmSounds() {
        HashMap<String, String> headers = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            headers.put("accountId", accountId);
        }
        registerPage();
        RetrofitProvider.getService()
                .getAlarmSoundSetting(headers)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<AlarmSoundBean>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        cancelRequests();
                    }

                    @Override
                    public void onSuccess(AlarmSoundBean result) {
                        cancelRequests();
                        // Caches only responses with code 0, and only when the shown account is
                        // the cached one.
                        if (saveToCache && result.getCode() == 0) {
                            //缓存数据
                            DataBaseUtils.saveCache(CacheHelper.getAccountId(), "KEY_ALARM_VOICE_SETTING", result);
                        }
                        // Clears before putAll so that a type dropped by the server does not keep
                        // an old sound.
                        alarmSoundMap.clear();
                        HashMap<String, String> sound = result.getAlarmSoundMap();
                        if (sound != null) {
                            alarmSoundMap.putAll(sound);
                        }
                        // Rows are redrawn before the default is applied; both use the response
                        // just received.
                        refreshList();
                        String alarmSound = result.getAlarmSound();
                        applyRingtone(alarmSound);
                    }
                });
    }


    /**
     * Records the server's default sound, preselects it in the default picker and hands its index
     * to the alarm settings row (event 33).
     */
    public final void applyRingtone(String sound) {
        this.selectedSound = sound;
        // The callback sets selectedIndex to the option's Ringtone id, for example 2 for the
        // option built for ringtone_3; putInt stores whatever selectedIndex holds once selectItem
        // returns.
        ringtonePicker.selectItem(sound, option -> {
            selectedIndex = option.getItem().getId();
            return Unit.INSTANCE;
        });
        PreferenceHelper.getInstance().putInt("switch_ringtone", selectedIndex);
        EventBus.getDefault().post(new IEvent(33));
    }

    /**
     * Builds the four fixed options with ids 0 to 3 for ringtone_1 to ringtone_4. Each option gets
     * the sound file name as its second argument, the same string the pickers receive as the
     * current selection.
     */
    public final ArrayList<SelectOption<Ringtone>> buildRingtoneList() {
        List<Ringtone> ringtones = new ArrayList<>();
        ringtones.add(new Ringtone(0, getStringValue(R.string.rs10058), "ringtone_1"));
        ringtones.add(new Ringtone(1, getStringValue(R.string.rs10059), "ringtone_2"));
        ringtones.add(new Ringtone(2, getStringValue(R.string.rs10060), "ringtone_3"));
        ringtones.add(new Ringtone(3, getStringValue(R.string.rs10061), "ringtone_4"));

        ArrayList<SelectOption<Ringtone>> options = new ArrayList<>();
        for (Ringtone ringtone : ringtones) {
            SelectOption<Ringtone> option = new SelectOption<>(ringtone,
                    ringtone.getSoundFileName(),
                    ringtone.getName());
            options.add(option);
        }
        return options;
    }

    /**
     * Rebuilds the alarm id to sound map from the rows as they stand, so a row changed just before
     * a save is included; duplicate alarm ids keep the last row's sound.
     */
    public final HashMap<String, String> buildAlarmSoundMap() {
        HashMap<String, String> dataSource = new HashMap<>();
        for (RingtoneSettingBean item : ringtoneSettings) {
            dataSource.put(item.getAlarmId(), item.getSelectVoice());
        }
        return dataSource;
    }

    /**
     * Sends the new default together with every row's current sound as a JSON body; the logged
     * payload is the same Gson output that is sent.
     */
    public final void saveAlarmSound(String sound) {
        final String channelId = "fcm_default_channel";
        registerPage();
        Map<String, Object> map = new HashMap<>();
        map.put("alarmSound", sound);
        map.put("channelId", channelId);
        map.put("alarmSoundMap", buildAlarmSoundMap());

        Logger.log("----map-----" + new Gson().toJson(map));

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(map));

        Map<String, String> headers = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            headers.put("accountId", accountId);
        }
        RetrofitProvider.getService()
                .updateAlarmSoundSetting(body, headers)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        // On failure only a toast and a log entry follow; the rows and
                        // selectedSound keep their values.
                        cancelRequests();
                        ToastUtils.showShort(msg);

                        Logger.log("saveAlarmSetting ==>" + msg);
                    }

                    @Override
                    public void onSuccess(MessageResult result) {
                        cancelRequests();
                        if (result != null && result.getCode() == 0) {
                            // The default is updated only after success, so a failed save leaves the
                            // previous default in place.
                            applyRingtone(sound);
                        }
                    }
                });
    }

    /**
     * Saves one row's change by posting the unchanged default from selectedSound with the full row
     * map. The row already holds selectedVoice; on failure or a non-zero code it reverts to
     * oldValue, and the list is redrawn in each case.
     */
    public final void saveSelectVoice(RingtoneSettingBean item, String oldValue, String selectedVoice) {
        final String channelId = "fcm_default_channel";
        registerPage();
        Map<String, Object> map = new HashMap<>();
        map.put("alarmSound", selectedSound);
        map.put("channelId", channelId);
        map.put("alarmSoundMap", buildAlarmSoundMap());

        Logger.log("----map-----" + new Gson().toJson(map));

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(map));

        Map<String, String> headers = new HashMap<>();
        if (accountId != null && !accountId.isEmpty()) {
            headers.put("accountId", accountId);
        }
        RetrofitProvider.getService()
                .updateAlarmSoundSetting(body, headers)
                .compose(RxTransformers.bindLifecycle(this))
                .subscribe(new NetworkObserver<MessageResult>(this, false) {
                    @Override
                    public void onFailure(String msg) {
                        cancelRequests();
                        item.setSelectVoice(oldValue);
                        ToastUtils.showShort(msg);
                        ringtoneAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(MessageResult result) {
                        cancelRequests();
                        if (result != null && result.getCode() == 0) {
                            item.setSelectVoice(selectedVoice);
                        } else {
                            item.setSelectVoice(oldValue);
                        }
                        ringtoneAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs the normal teardown, then the aspect advice in finally, so the advice runs even if
     * super.onDestroy throws; any throwable is then passed on unchanged through rethrow.
     */
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            try {
                super.onDestroy();
            } finally {
                ActivityAspect.getInstance().advise(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
