/*
 * Shows a paged list of card recharge journal entries for one account, filtered by a start and end
 * date chosen in two date pickers. Requests go through CardInfoViewModel's getCardChargeJournal,
 * and two LiveData observers handle the reply: one toggles the loading dialog and stops the list's
 * refresh and load-more spinners, the other merges each returned page into mAlarmInfoList.
 * currentPage is the state these paths share: search and pull-to-refresh reset it to 1 so the next
 * result replaces the list, while load-more increments it so results are appended. Dates are held
 * as epoch seconds and scaled to milliseconds only for display and the pickers.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.CardRechargeJournal;
import com.ww.appcore.bean.IEvent;
import com.ww.track.R;
import com.ww.track.adapter.ChargeJournalAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.CommonUtils;
import com.ww.track.utils.ToolBarManager;
import com.ww.track.viewmodel.CardInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.leefeng.lfrecyclerview.LFRecyclerView;
import me.leefeng.lfrecyclerview.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.DarkModeUtils;

public class CardRechargeJournalActivity  extends BaseActivity implements
        OnDateSetListener, OnItemClickListener, LFRecyclerView.LFRecyclerViewListener, LFRecyclerView.LFRecyclerViewScrollChange {
    private static final int REQUEST_CODE_SCAN = 0;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recyclerView)
    LFRecyclerView mRecyclerView;

    private ChargeJournalAdapter alarmMsgAdapter;
    /**
     * Account whose journal is requested; it stays -1 only when there is no intent, otherwise it
     * comes from the "accountId" extra with 0 as the fallback.
     */
    private int targetAccountId = -1;
    private boolean isLoadMore=true;
    /**
     * Backing list handed to the adapter; cleared when page 1 arrives and extended for later
     * pages.
     */
    private List<CardRechargeJournal> mAlarmInfoList=new ArrayList<>();

    private CardInfoViewModel cardInfoViewModel;
    /**
     * One-based page number sent with each request; onRefresh, search and onLoadMore move it.
     */
    private int currentPage=1;
    /**
     * Sent to the server and also used to decide whether another page may exist.
     */
    private int pageSize=20;

    @BindView(R.id.start_date)
    EditText startDate;
    @BindView(R.id.end_date)
    EditText endDate;

    /**
     * Query bounds in epoch seconds; these start values are replaced by initData before the first
     * request.
     */
    private long startDateMills = System.currentTimeMillis() / 1000;
    private long endDateMills = System.currentTimeMillis() / 1000;
    /**
     * 3*365*24*60*60 is 94,608,000, still within int, and the trailing long literal makes the
     * final product 94,608,000,000 ms; it sets how far back the pickers can go.
     */
    private long threeYears=3*365*24*60*60*1000l;//three years
    private long threeDays=3*24*60*60*1000l;//three days
    /**
     * Formats dates as day only, in the device's default time zone.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private com.jzxiang.pickerview.TimePickerDialog mDialogStart;
    private com.jzxiang.pickerview.TimePickerDialog mDialogEnd;

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy; the subscriber method is onEvent.
        EventBus.getDefault().register(this);
        cardInfoViewModel = ViewModelProviders.of(this).get(CardInfoViewModel.class);
        if (getIntent() != null) {
            targetAccountId = getIntent().getIntExtra("accountId", 0);
        }

        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolBarManager toolbarManager=new ToolBarManager(this,mToolbar);
        toolbarManager.showBackIcon(true);
        toolbarManager.setTitle(getStringValue(R.string.rs10164));
        // Order matters: observers are attached and the date range is set before initRecyclerView
        // issues the first request, which reads startDateMills and endDateMills.
        initViewModel();
        initData();
        initTimePickerDialog();
        initRecyclerView();

        // The fields hold seconds, so they are scaled back to milliseconds for formatting.
        startDate.setText(getDateToString(startDateMills*1000));
        endDate.setText(getDateToString(endDateMills*1000));
    }

    private void initData(){
        // End is today at 23:59:59 in seconds and start is 30 days earlier (2,592,000 s); for an
        // end of 1,700,000,000 the start is 1,697,408,000.
        startDateMills=(getTodayMills()/1000)-(30*24*60*60);
        endDateMills=(getTodayMills()/1000);
    }

    public void initViewModel() {

        cardInfoViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true shows the loading dialog; false hides it and also ends any pull-to-refresh
                // or load-more spinner, whether or not the request returned data.
                if (aBoolean){
                    showLoading();
                }else {
                    dismissLoading();
                    if (mRecyclerView != null) {
                        mRecyclerView.stopLoadMore();
                        mRecyclerView.stopRefresh(true);
                    }
                }

            }
        });

        cardInfoViewModel.cardRechargeJournalLiveData.observe(this, new Observer<BaseBean<List<CardRechargeJournal>>>() {
            @Override
            public void onChanged(BaseBean<List<CardRechargeJournal>> listBaseBean) {
               // A null bean or null data leaves the list and the load-more setting untouched.
               if (listBaseBean!=null){
                   List<CardRechargeJournal> data = listBaseBean.getData();
                   if (data!=null){
                       // Page 1 means a new search or refresh, so earlier rows are discarded;
                       // later pages are appended.
                       if (currentPage==1){
                           mAlarmInfoList.clear();
                       }
                       mAlarmInfoList.addAll(data);
                       alarmMsgAdapter.setList(mAlarmInfoList);
                       // Load-more stays enabled only after a full page: 20 rows with pageSize 20
                       // allows another request, while 7 rows ends paging.
                       mRecyclerView.setLoadMore(data.size() < pageSize ? false : true);
                       alarmMsgAdapter.notifyDataSetChanged();
                   }
               }
            }
        });
    }


    @OnClick({
            R.id.end_date,
            R.id.start_date,
            R.id.search})
    public void moveToAdd(View view) {
        // Date fields open their picker; the search button restarts from page 1 with whatever
        // dates are currently held.
        switch (view.getId()) {
            case R.id.start_date:
                mDialogStart.show(getSupportFragmentManager(), "all");
                break;
            case R.id.end_date:
                mDialogEnd.show(getSupportFragmentManager(), "all");
                break;
            case R.id.search:
                currentPage=1;
                isLoadMore=false;
                request();
                break;
            default:
                break;

        }
    }

    private void initRecyclerView() {
        // Load-more starts off and is turned on by the results observer once a full page arrives.
        mRecyclerView.setLoadMore(false);
        mRecyclerView.setRefresh(true);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(true);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same list instance that the results observer fills.
        alarmMsgAdapter = new ChargeJournalAdapter(mAlarmInfoList,true);
        mRecyclerView.setAdapter(alarmMsgAdapter);


        // First load, using the 30-day range set in initData.
        request();
    }

    /**
     * Row taps have no action; the method exists for OnItemClickListener.
     */
    @Override
    public void onClick(int position) {
    }


    /**
     * Sends account id, page, page size, end seconds, start seconds and a fixed "0", all as
     * strings, with end placed before start; results arrive through the observers set in
     * initViewModel.
     */
    private void request(){
        cardInfoViewModel.getCardChargeJournal(""+targetAccountId,String.valueOf(currentPage),String.valueOf(pageSize),
                String.valueOf(endDateMills), String.valueOf(startDateMills),"0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_recharge_journal;
    }


    /**
     * Sticky subscriber needed for the EventBus registration in initViews; every event type
     * reaches the default branch, so nothing happens.
     */
    @Subscribe(sticky = true)
    public void onEvent(IEvent event) {
        if(event != null) {
            switch (event.getType()) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    private void initTimePickerDialog() {
        // Both pickers share one configuration apart from the title: day-level selection bounded
        // by three years before build time up to build time, starting at the current time, with
        // this activity as callback.
        mDialogStart = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(CommonUtils.getString(this, R.string.replay_time_cancel))
                .setSureStringId(CommonUtils.getString(this, R.string.replay_time_confirm))
                .setTitleStringId(CommonUtils.getString(this, R.string.title_start_time))
                .setYearText(CommonUtils.getString(this, R.string.picker_year))
                .setMonthText(CommonUtils.getString(this, R.string.picker_month))
                .setDayText(CommonUtils.getString(this, R.string.picker_day))
                .setHourText(CommonUtils.getString(this, R.string.picker_hour))
                .setMinuteText(CommonUtils.getString(this, R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-threeYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
        mDialogEnd = new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(CommonUtils.getString(this, R.string.replay_time_cancel))
                .setSureStringId(CommonUtils.getString(this, R.string.replay_time_confirm))
                .setTitleStringId(CommonUtils.getString(this, R.string.title_end_time))
                .setYearText(CommonUtils.getString(this, R.string.picker_year))
                .setMonthText(CommonUtils.getString(this, R.string.picker_month))
                .setDayText(CommonUtils.getString(this, R.string.picker_day))
                .setHourText(CommonUtils.getString(this, R.string.picker_hour))
                .setMinuteText(CommonUtils.getString(this, R.string.picker_minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()-threeYears)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

    }

    @Override
    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long l) {
        String text = getDateToString(l);
        // Both dialogs report to this one callback, so the dialog instance decides which field and
        // bound change; the picked milliseconds are stored as seconds.
        if (timePickerView.equals(mDialogStart)){
            startDate.setText(text);
            startDateMills=(l/1000);
        }else if (timePickerView.equals(mDialogEnd)){
            endDate.setText(text);
            endDateMills=(l/1000);
        }
    }

    /**
     * Converts epoch milliseconds to yyyy-MM-dd text with the shared formatter.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, so the observer replaces the list instead of
        // appending.
        currentPage=1;
        isLoadMore=false;
        request();
    }

    @Override
    public void onLoadMore() {
        isLoadMore=true;
        // Incremented before the request so the next result is appended as page 2, 3 and so on.
        currentPage+=1;
        request();
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onRecyclerViewScrollChange(View view, int i, int i1) {

    }


    /**
     * Returns today at 23:59:59 local time in milliseconds; the millisecond field keeps its value
     * from the current time and is dropped when callers divide by 1000.
     */
    private long getTodayMills(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime().getTime();
    }
}
