/*
 * Bottom-sheet dialog for choosing a track replay time range and a location-type code. Shortcut
 * radio buttons and two wheel pickers write the same state: the startMillis/endMillis fields and
 * the start/end TextViews. confirmSelection reads the TextViews back rather than the fields. It
 * parses them with dateFormat, checks order and a 15-day limit, and passes the result to the
 * ReplayTimeListener. The location type comes from a three-entry list built during construction,
 * with the first entry applied at once. The listener is only notified of range, location or
 * confirm events that happen after setListener is called.
 */
package com.ww.track.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import util.Logger;
import util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.ww.iopgps.R;
import com.ww.track.activity.ChooseLocationTypeActivity;
import com.ww.track.utils.LanguageUtils;

import com.blankj.utilcode.util.ScreenUtils;

import app.common.AppUtil;

import com.jzxiang.pickerview.data.Type;

import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Serves as its own click listener for the rows and buttons. It is also the date-set callback
 * shared by both pickers, and onDateSet tells them apart by comparing against the stored picker
 * instances.
 */
public class ReplayBottomTimeSetDialog extends Dialog implements View.OnClickListener, OnDateSetListener {

    /**
     * Root of the inflated layout; the bound fields below are looked up inside it.
     */
    public View contentView;

    /**
     * When non-null, the location chooser is started through this fragment instead of the
     * activity.
     */
    public Fragment fragment;
    public Activity activity;

    public int themeResId;

    @BindView(R.id.rg_replay_shortcut_choice)
    public RadioGroup rg_replay_shortcut_choice;
    /**
     * Used to show the wheel pickers as dialog fragments.
     */
    public FragmentManager fragmentManager;

    @BindView(R.id.rb_week)
    public RadioButton rb_week;
    @BindView(R.id.rb_yesterday)
    public RadioButton rb_yesterday;
    @BindView(R.id.rb_today)
    public RadioButton rb_today;
    @BindView(R.id.rb_near_hour)
    public RadioButton rb_near_hour;

    @BindView(R.id.rl_start_time_item)
    public RelativeLayout rl_start_time_item;
    @BindView(R.id.tv_replay_start_time)
    public TextView tv_replay_start_time;
    @BindView(R.id.rl_end_time_item)
    public RelativeLayout rl_end_time_item;
    @BindView(R.id.tv_replay_end_time)
    public TextView tv_replay_end_time;


    @BindView(R.id.btn_replay_time_cancel)
    public Button btn_replay_time_cancel;
    @BindView(R.id.btn_replay_time_confirm)
    public Button btn_replay_time_confirm;


    /**
     * 3 * 365 days in milliseconds: 94,608,000 seconds, times 1000L gives 94,608,000,000. Both
     * pickers use it to set their earliest selectable time relative to now.
     */
    public long maxSpanMillis = 3 * 365 * 24 * 60 * 60 * 1000L;
    public long threeDaysMillis = 259200000L;

    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;


    /**
     * Pattern that confirmSelection parses. Any text written into the start/end views must use
     * this same pattern, or confirm fails with a parse error.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Start and end of the current range in epoch milliseconds. Both are 0 until a range is
     * applied, and they set where each picker opens.
     */
    public long startMillis = 0;
    public long endMillis = 0;
    /**
     * Last days value passed to updateTimeRange; -1 means no shortcut has been applied.
     */
    public int type=-1;// 默认不选中


    /**
     * Builds a new formatter with the same pattern as dateFormat on each call, so its output can
     * be parsed back by confirmSelection.
     */
    public static String formatTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return dateFormat.format(date);
    }


    @BindView(R.id.rl_location_type)
    public RelativeLayout rl_location_type;
    @BindView(R.id.tv_location_type)
    public TextView tv_location_type;
    @BindView(R.id.tv_location_type_code)
    public TextView tv_location_type_code;
    // 定位方式——下拉列表
    public ListView lv_location_type;
    //定位方式弹出列表
    public PopupWindow pop_location_type;//定义一个PopupWindow
    // 定位方式列表数据
    public List<Map<String, String>> data_location_type;
    /**
     * Kept equal to tv_location_type_code by setLocation and by the list click handler.
     */
    public String locationCode = "";

    public ReplayTimeListener listener;

    public long baseTime = 0;

    /**
     * All views are bound and the default range-free state is set up before the constructor
     * returns. Because listener is still null here, the default location applied during
     * construction notifies nobody.
     */
    public ReplayBottomTimeSetDialog(Fragment fragment, int themeResId, FragmentManager fragmentManager) {
        super(fragment.getContext(), themeResId);
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.themeResId = themeResId;
        this.fragmentManager = fragmentManager;
        initView();
    }

    /**
     * Same pattern as formatTime, but it reuses the shared dateFormat instance.
     */
    public String formatMillis(long millis) {
        Date date = new Date(millis);
        return dateFormat.format(date);

    }

    public String getLocationCode() {
        return locationCode;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public long getStartMillis() {
        return startMillis;
    }

    /**
     * Order matters here. The layout must be set and bound before initLocationData writes the
     * location TextViews, and before setListeners attaches handlers to the bound views.
     */
    public final void initView() {
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.replay_time_set_bottom_dialog, null);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.replay_bottom_dialog_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // Attributes are fetched again after setLayout and written back with setAttributes, so
        // that the 0.9 alpha and full screen width take effect.
        lp = window.getAttributes();
        lp.alpha = 0.9f; //设置弹窗的背景透明度
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置有遮罩，防止触摸穿透
        setCanceledOnTouchOutside(true);


        initLocationData();

        setListeners();
    }

    /**
     * setChecked only fires the radio listener if the check state actually changes. The explicit
     * applyShortcut(1) makes sure the range is recomputed even when rb_today was already checked.
     */
    public void selectToday() {
        rb_today.setChecked(true);
        applyShortcut(1);
    }
    /**
     * Stores the value, then resets the range to the hour ending now. The stored baseTime does not
     * enter that calculation.
     */
    public void setBaseTime(long baseTime){
        this.baseTime = baseTime;
        applyShortcut(0);

    }

    /**
     * Each picker reports the chosen time here. The matching field is updated right away, while
     * the TextView change is posted to that view's message queue.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        String text = formatMillis(millis);
        if (timePickerView.equals(startTimePicker)) {
            startMillis = millis;
            tv_replay_start_time.post(new Runnable() {
                @Override
                public void run() {
                    tv_replay_start_time.setText(text);
                }
            });

        } else if (timePickerView.equals(endTimePicker)) {
            endMillis = millis;
            tv_replay_end_time.post(new Runnable() {
                @Override
                public void run() {
                    tv_replay_end_time.setText(text);
                }
            });

        }


        // Manual edits clear the shortcut selection. clearCheck reports checkedId -1 to the radio
        // listener, which matches no case, so the picked times are left as they are.
        rg_replay_shortcut_choice.clearCheck();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time_item:
                // A new picker is built on each click, so it opens at the current startMillis with
                // bounds measured from the current time.
                createStartTimePicker();

                startTimePicker.show(fragmentManager, "all");

                break;
            case R.id.rl_end_time_item:
                createEndTimePicker();

                endTimePicker.show(fragmentManager, "all");
                break;
            case R.id.btn_replay_time_cancel:
                dismiss();
                break;
            case R.id.btn_replay_time_confirm:
                confirmSelection();
                break;
            case R.id.rl_location_type:
                // Request code 1001. The result is delivered to the fragment's or activity's
                // onActivityResult, not to this dialog.
                Intent inten_start_time = new Intent(getContext(), ChooseLocationTypeActivity.class);
                if (fragment != null)
                    fragment.startActivityForResult(inten_start_time, 1001);
                else
                    activity.startActivityForResult(inten_start_time, 1001);
        }
    }

    /**
     * Same setup as the start picker, but it opens at endMillis. The selectable range runs from
     * now minus maxSpanMillis up to now.
     */
    public final void createEndTimePicker() {
        endTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(AppUtil.getStringRes(getContext(), R.string.replay_time_cancel))
                .setSureStringId(AppUtil.getStringRes(getContext(), R.string.replay_time_confirm))
                .setTitleStringId(AppUtil.getStringRes(getContext(), R.string.title_start_time))
                .setYearText(AppUtil.getStringRes(getContext(), R.string.picker_year))
                .setMonthText(AppUtil.getStringRes(getContext(), R.string.picker_month))
                .setDayText(AppUtil.getStringRes(getContext(), R.string.picker_day))
                .setHourText(AppUtil.getStringRes(getContext(), R.string.picker_hour))
                .setMinuteText(AppUtil.getStringRes(getContext(), R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - maxSpanMillis)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(endMillis)

                .setThemeColor(activity.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(activity.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(activity.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

    }

    /**
     * The radio handler maps each shortcut button to a days value for applyShortcut: near hour 0,
     * today 1, yesterday 2, week 7.
     */
    public final void setListeners() {

        rg_replay_shortcut_choice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_near_hour:// 附近一小时
                        // Each case calls isButtonChecked before applying, so a shortcut is only
                        // applied when its button is actually checked.
                        if  (isButtonChecked (R.id.rb_near_hour))
                            applyShortcut(0);

                        break;
                    case R.id.rb_today:// 今天
                        if  (isButtonChecked (R.id.rb_today))
                            applyShortcut(1);
                        break;
                    case R.id.rb_yesterday:// 昨天
                        if  (isButtonChecked (R.id.rb_yesterday))
                            applyShortcut(2);
                        break;
                    case R.id.rb_week:// 最近一周
                        if  (isButtonChecked (R.id.rb_week))
                            applyShortcut(7);
                        break;
                }


            }
        });
        rl_start_time_item.setOnClickListener(this);
        rl_end_time_item.setOnClickListener(this);
        btn_replay_time_cancel.setOnClickListener(this);
        btn_replay_time_confirm.setOnClickListener(this);
        rl_location_type.setOnClickListener(this);

    }

    //定义一个数据的适配器
    public class LoctionAdapter extends BaseAdapter {
        /**
         * Row count follows data_location_type, which holds three entries after initLocationData.
         */
        @Override
        public int getCount() {
            return data_location_type.size();
        }

        @Override
        public Map<String, String> getItem(int position) {
            return data_location_type.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh row on every call without reusing convertView, and shows only the
         * entry's locationDes.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //获取view对象
            View v = View.inflate(getContext(), R.layout.replay_location_type_item, null);
            //设置view实现的内容
            ((TextView) v.findViewById(R.id.tv_location_type_item)).
                    setText(getItem(position).get("locationDes"));
            return v;
        }


    }

    /**
     * Builds the location list shown inside pop_location_type. It must run after
     * data_location_type is filled, because the adapter reads that list directly.
     */
    public final void initLocationList() {
        //定义一个listview对象
        lv_location_type = new ListView(activity);
        //设置listview选项间的间距
        lv_location_type.setDividerHeight(0);

        //定义数据的适配器
        lv_location_type.setAdapter(new ReplayBottomTimeSetDialog.LoctionAdapter());
        //设置这个listview点击的监听器
        lv_location_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //获取点击项的值
                String text = data_location_type.get(position).get("locationDes");
                // Besides setting the fields, the click handler dismisses the popup; otherwise its
                // effect is the same as setLocation.
                String code = data_location_type.get(position).get("locationCode");
                //把这个值设置在TextView上
                tv_location_type.setText(text);
                locationCode = code;
                tv_location_type_code.setText(code);
                //隐藏这个pop
                pop_location_type.dismiss();
                if (listener != null) {
                    listener.onLocationChanged(code);
                }

            }
        });
    }

    /**
     * Builds the three location options in a fixed order, applies the first one, and creates the
     * popup that holds the list.
     */
    public final void initLocationData() {
        //定义要显示的内容不用有排序性就 用Map，有序的用list
        data_location_type = new ArrayList<Map<String, String>>();
        String description = "";
        // The translated satellite-system prefix, followed by "+", is only added when the language
        // is Chinese. Otherwise the descriptions start directly with GPS.
        if (LanguageUtils.isChinese()) {
            description = AppUtil.getStringRes(getContext(), R.string.navigation_satellite_system) + "+";
        }

        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("locationDes", description + "GPS");
        // Each code is passed unchanged to the listener and to onTimeConfirmed as locationCode.
        map2.put("locationCode", "0011");
        Map<String, String> map3 = new HashMap<String, String>();
        map3.put("locationDes", description + "GPS+WIFI");
        map3.put("locationCode", "0111");

        Map<String, String> map4 = new HashMap<String, String>();
        map4.put("locationDes", description + "GPS+WIFI+" +
                AppUtil.getStringRes(getContext(), R.string.location_base_service));
        map4.put("locationCode", "1111");

        data_location_type.add(map2);
        data_location_type.add(map3);
        data_location_type.add(map4);
        // Selects "GPS" (code 0011) as the default before the dialog is first shown.
        setLocation(map2.get("locationDes"), map2.get("locationCode"));


        //初始化listview的显示
        initLocationList();
        //定义这个listview用来实现下拉
        pop_location_type = new PopupWindow(lv_location_type);
        //设置点击外部不可触摸
        pop_location_type.setOutsideTouchable(false);
        //设置背景
        pop_location_type.setBackgroundDrawable(new BitmapDrawable());
        //设置pop是否可以获取焦点
        pop_location_type.setFocusable(true);

    }

    /**
     * Opens at startMillis. Its earliest selectable time is now minus maxSpanMillis and its latest
     * is now, both fixed when the picker is built.
     */
    public final void createStartTimePicker() {
        startTimePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(AppUtil.getStringRes(getContext(), R.string.replay_time_cancel))
                .setSureStringId(AppUtil.getStringRes(getContext(), R.string.replay_time_confirm))
                .setTitleStringId(AppUtil.getStringRes(getContext(), R.string.title_start_time))
                .setYearText(AppUtil.getStringRes(getContext(), R.string.picker_year))
                .setMonthText(AppUtil.getStringRes(getContext(), R.string.picker_month))
                .setDayText(AppUtil.getStringRes(getContext(), R.string.picker_day))
                .setHourText(AppUtil.getStringRes(getContext(), R.string.picker_hour))
                .setMinuteText(AppUtil.getStringRes(getContext(), R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - maxSpanMillis)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(startMillis)
                .setThemeColor(activity.getResources().getColor(R.color.timepicker_dialog_bg))

                .setType(Type.ALL)
                .setWheelItemTextNormalColor(activity.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(activity.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

    }

    /**
     * 确定按钮的监听
     */
    public final void confirmSelection() {
        // Validation uses the displayed text, so whatever was last shown in the views is what gets
        // confirmed.
        String startTimeStr = tv_replay_start_time.getText().toString().trim();
        String endTimeStr = tv_replay_end_time.getText().toString().trim();
        // The code is read from its TextView, which setLocation and the list click keep equal to
        // locationCode.
        String urlType = tv_location_type_code.getText().toString().trim();
        try {
            long startTime = dateFormat.parse(startTimeStr).getTime();
            long endTime = dateFormat.parse(endTimeStr).getTime();

            // Equal times are rejected as well. The second check allows at most 15 * 24 * 60 * 60
            // * 1000 = 1,296,000,000 ms, which fits in an int. For example, a range of 15 days
            // plus one second is refused.
            if (startTime >= endTime) {
                ToastUtil.show(activity,
                        AppUtil.getStringRes(getContext(), R.string.sure_start_small_end_time));
            } else if (endTime - startTime > 15 * 24 * 60 * 60 * 1000) {
                ToastUtil.show(activity,
                        AppUtil.getStringRes(getContext(), R.string.time_large_half_month));
            } else {// 点击确认按钮监听
                if (listener != null) {
                    listener.onTimeConfirmed(startTime, endTime, urlType);
                }
                // The dialog is only dismissed on success; on either validation toast it stays
                // open for correction.
                dismiss();
            }
        } catch (ParseException e) {
            // On a parse failure the dialog closes without calling onTimeConfirmed.
            ToastUtil.show(activity,
                    AppUtil.getStringRes(getContext(), R.string.parse_time_err));
            dismiss();
            e.printStackTrace();
        }

    }

    /**
     * Looks the id up through the dialog's window, so it only finds views in the set content
     * layout.
     */
    public final boolean isButtonChecked(int viewId) {
        RadioButton radioButton = (RadioButton) findViewById(viewId);
        return radioButton.isChecked();
    }
    /**
     * With type -1 the given start and end are used as they are. Any other type replaces them with
     * a computed range.
     */
    public void applyRange(int type,long start,long end){
        updateTimeRange(type, start, end);
    }
    /**
     * Updates both TextViews and the field, then notifies the listener if one is set.
     */
    public void setLocation(String description,String code){
        tv_location_type.setText(description);
        tv_location_type_code.setText(code);
        locationCode = code;
        if (listener != null) {
            listener.onLocationChanged(code);
        }
    }
    /**
     * Passes 0 for start and end because every shortcut value recomputes them.
     */
    public final void applyShortcut(int days) {
        updateTimeRange(days, 0, 0);
    }
/**
 * Stores days in type and notifies the listener before computing the range. The listener therefore
 * gets the days value and the current locationCode, not the new times.
 */
public final void updateTimeRange(int days,long start,long end){// 0：1小时；1：今天；2：昨天；7：最近一周；
    type = days;
    if (listener != null) {
        listener.onRangeChange(days,locationCode);
    }
    long current = System.currentTimeMillis();
    Logger.debug("current:"+current);
    // Offset of the default time zone at this moment, daylight saving included. Only the default
    // branch uses it.
    int raw_offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
    Logger.debug("hour:"+Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

    Calendar instance = Calendar.getInstance();
    switch (days) {
        // Keeps the start and end supplied by applyRange.
        case -1:// 不选中，使用传入的时间
            break;
        case 0:// 1小时内
            // For example, at 14:30 this gives 13:30 to 14:30.
            instance.setTimeInMillis(current);
            instance.add(Calendar.HOUR_OF_DAY, -1);
            start = instance.getTimeInMillis();
            end = current;
            break;
        case 1:// 今天
            instance.setTimeInMillis(current);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            start = instance.getTimeInMillis();
            end = current;
            break;
        case 2:// 昨天
            // Start is yesterday at 00:00:00. End is today at 00:00:00 minus one second, which is
            // yesterday at 23:59:59.
            instance.setTimeInMillis(current);
            instance.add(Calendar.DATE, -1);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            start = instance.getTimeInMillis();
            instance.setTimeInMillis(current);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.add(Calendar.SECOND, -1);
            end = instance.getTimeInMillis();
            break;
        case 7:// 最近一周
            // Goes back seven calendar days from now and ends at now.
            instance.setTimeInMillis(current);
            instance.add(Calendar.DATE, -7);
            start = instance.getTimeInMillis();
            instance.setTimeInMillis(current);
            end = instance.getTimeInMillis();
            break;
        default:// 当天开始时间至今
            // Rounds current down to a whole UTC day, then subtracts the zone offset. For example,
            // at 10:00 in UTC+8, the floor gives 08:00 local and minus 8 hours gives 00:00 local.
            start = current / 86400000L * 86400000L - raw_offset;
            end = current;
            break;
    }


    // The fields and the TextViews are set together, so the pickers and confirmSelection see the
    // same range.
    startMillis = start;
    endMillis = end;
    tv_replay_start_time.setText(formatTime(start));
    tv_replay_end_time.setText(formatTime(end));
}

    public void setListener(ReplayTimeListener listener) {
        this.listener = listener;
    }

    /**
     * onRangeChange receives the days value (or -1) with the location code. onTimeConfirmed
     * receives the times parsed from the TextViews. onLocationChanged fires for defaults set after
     * the listener exists and for list choices.
     */
    public interface ReplayTimeListener {

        void onRangeChange(int reindex, String locationCode);

        void onTimeConfirmed(long startMillis, long endMillis, String locationCode);

        void onLocationChanged(String locationCode);

    }

}
