/*
 * Shows a device's report for a chosen time range and report type, fetches it from a REST service,
 * and lists it with a summary header above the rows. initViews reads the imei extra, sets up the
 * list, applies a default range and runs the first load. After that, the date picker and the type
 * popup change startMillis, endMillis, reportTypeIndex and reportType, then call loadReportData
 * again. loadReportData branches on reportTypeIndex (0 to 4), and each branch fills the shared
 * reportList that the adapter reads. refreshViewsAfterLoad then shows the summary fields that fit
 * the current type.
 */
package com.ww.track.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.DarkModeUtils;
import util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.ww.appcore.bean.BaseBean;
import com.ww.appcore.bean.DailyBean;
import com.ww.appcore.bean.DataReportBean;
import com.ww.appcore.bean.MilesBean;
import com.ww.appcore.bean.OilBean;
import com.ww.iopgps.R;
import com.ww.track.adapter.DataReportAdapter;
import com.ww.track.base.BaseActivity;
import com.ww.track.utils.LanguageUtils;
import com.ww.track.vary.MultiViewHelper;

import app.common.DataReportPopup;
import app.common.DateRangePicker;
import app.common.ToolbarHelper;

import app.net.NetworkObserver;
import app.net.RetrofitProvider;
import app.net.RxTransformers;

import app.text.UnitConverter;

import popup.BasePopup;

import settings2.CacheHelper;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.leefeng.lfrecyclerview.LFRecyclerView;

import me.leefeng.lfrecyclerview.OnItemClickListener;

import app.datepick.QuickRangeProvider;

/**
 * The activity is its own list listener. Only onLoadMore does any work; the refresh, scroll and
 * item-click callbacks are empty.
 */
public class DataReportActivity extends BaseActivity implements LFRecyclerView.LFRecyclerViewListener, OnItemClickListener, LFRecyclerView.LFRecyclerViewScrollChange {

    /**
     * The adapter is built on reportList itself, so every change to that list must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    public DataReportAdapter adapter;

    /**
     * Replaced by the intent extra in readImeiFromIntent and sent unchanged in every report
     * request and in the email bundle.
     */
    public String imei = "";
    /**
     * Set by the select* handlers to 0 summary, 1 daily, 2 trip, 3 ACC status or 4 oil. It chooses
     * both the loadReportData branch and the adapter's row type.
     */
    public int reportTypeIndex = 0;
    /**
     * One list serves every report type. It is cleared when the type changes and on each non-paged
     * load.
     */
    public List<DataReportBean> reportList = new ArrayList<>();

    /**
     * Epoch milliseconds. They are divided by 1000 and sent as whole seconds in strings.
     */
    public long startMillis, endMillis;
    public DateRangePicker datePicker;

    /**
     * Code string sent to SendEmailActivity; each select* handler pairs it with reportTypeIndex,
     * and "2" matches the default index 0.
     */
    public String reportType = "2";
    /**
     * Only the daily and oil requests send this page size.
     */
    public int pageSize = 100;
    /**
     * 1-based. Only daily and oil requests send it, and onLoadMore() advances it.
     */
    public int pageIndex = 1;
    /**
     * Summary texts that resetSummaryFields restores before every load and updateSummaryVisibility
     * writes into the header views.
     */
    public String totalMileage = "0km";
    public String totalTime = "";
    public String overSpeedCount = "0";
    public String stayCount = "0";
    public String accOnTime = "";
    public String accOffTime = "";
    /**
     * Switches the list area between a message state and a loading state after each load.
     */
    public MultiViewHelper viewHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_report;
    }

    @Override
    public void initViews() {
        DarkModeUtils.setStatusBarColor(this, getColorValue(R.color.white));
        ToolbarHelper sh = new ToolbarHelper(this, mToolbar);
        sh.showBackButton(true);
        sh.setTitle(getStringValue(R.string.rs10227));

        // The order matters: imei, the adapter and the date range must all exist before
        // loadReportData, because the request reads each of them.
        readImeiFromIntent();
        initRecyclerView();

        // The default range comes back as a two-element array, start then end, in milliseconds.
        Long[] range = QuickRangeProvider.INSTANCE.getDefaultRange();

        setDateRange(range[0], range[1]);
        loadReportData();

    }

    /**
     * getStringExtra returns null when the extra is absent, so imei can become null here instead
     * of keeping its empty default.
     */
    public final void readImeiFromIntent() {
        Intent intent = getIntent();
        if (intent != null){
            imei = intent.getStringExtra("imei");
        }
    }

    public final void initRecyclerView() {
        viewHelper = new MultiViewHelper(activity,mRecyclerView);
        // Load-more starts off because the default summary type is not paged; selectDaily and
        // selectOil turn it on.
        mRecyclerView.setLoadMore(false);
        mRecyclerView.setRefresh(false);
        mRecyclerView.setNoDateShow();
        mRecyclerView.setAutoLoadMore(false);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLFRecyclerViewListener(this);
        mRecyclerView.setScrollChangeListener(this);
        mRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // The adapter receives the same list instance the activity mutates, not a copy.
        adapter = new DataReportAdapter(reportList);
        adapter.setType(reportTypeIndex);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Requests the next page. The daily and oil branches keep the existing rows when pageIndex
        // is above 1, so the new page is appended. The other branches never read pageIndex.
        pageIndex++;
        loadReportData();
    }

    @Override
    public void onRecyclerViewScrollChange(View view, int i, int i1) {
    }

    @Override
    public void onClick(int i) {
    }

    @Override
    public void onLongClick(int i) {

    }

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public LFRecyclerView mRecyclerView;

    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.total_mileage)
    public TextView total_mileage;
    @BindView(R.id.total_during)
    public TextView total_during;
    @BindView(R.id.over_speed)
    public TextView over_speed;
    @BindView(R.id.stay_mileage)
    public TextView stay_mileage;
    @BindView(R.id.acc_on_during)
    public TextView acc_on_during;
    @BindView(R.id.acc_off_during)
    public TextView acc_off_during;
    @BindView(R.id.layout_total)
    public View layoutTotal;

    public DataReportPopup typePopup;

    /**
     * Reached through the binding class's debouncing listeners for the date, type and send views.
     */
    @OnClick({R.id.date, R.id.type, R.id.send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.date:
                showDatePicker(view);
                break;

            case R.id.send:
                Bundle bundle = new Bundle();
                // Times go to the email screen as seconds, e.g. 1700000000000 ms becomes
                // "1700000000", alongside the current imei and report type code.
                bundle.putString("startTime", startMillis / 1000 + "");
                bundle.putString("endTime", endMillis / 1000 + "");
                bundle.putString("imei", imei);
                bundle.putString("reportType", reportType);
                bundle.putString("exportType", "1");
                openActivityWithExtras(SendEmailActivity.class,false,bundle);
                break;

            case R.id.type:
                showTypePopup(view);
                break;
        }
    }

    /**
     * The picker is created once on first tap and reused afterwards. Its listener restarts paging
     * at page 1, so a new range replaces the rows instead of appending to them.
     */
    public final void showDatePicker(View anchor) {
        if (datePicker == null) {
            datePicker = new DateRangePicker(activity);
            datePicker.setListener(new DateRangePicker.DateRangeListener() {
                @Override
                public void onRangeSelected(long start, long end) {
                    setDateRange(start, end);
                    pageIndex = 1;
                    loadReportData();
                }
            });
        }
        datePicker.bindView(anchor);
    }

    /**
     * Stores the range that every request reads and shows it as "start <separator text> end" in
     * the date view. SimpleDateFormat here uses the device's default time zone.
     */
    public final void setDateRange(long start, long end) {
        this.startMillis = start;
        this.endMillis = end;
        String format = "yyyy-MM-dd HH:mm";
        String startDate = TimeUtils.millis2String(start, new SimpleDateFormat(format));
        String endDate = TimeUtils.millis2String(end, new SimpleDateFormat(format));
        String to = getString(R.string.rs10258);
        date.setText(startDate + " " + to + " " + endDate);
    }

    /**
     * The popup object is created once, but show returns a holder each time, so the click
     * listeners are attached again on every show. The holder's views serve as options: cancelView
     * picks summary, subtitleView daily, hintView trip, footerView ACC, tipView oil, and
     * confirmView only closes the popup.
     */
    public final void showTypePopup(View anchor) {
        if (typePopup == null) typePopup = new DataReportPopup(activity);
        BasePopup.PopupHolder popup = typePopup.show(anchor);
        popup.cancelView.setOnClickListener(v -> selectSummary(popup, v));
        popup.subtitleView.setOnClickListener(v -> selectDaily(popup, v));
        popup.hintView.setOnClickListener(v -> selectTrip(popup, v));
        popup.footerView.setOnClickListener(v -> selectAccStatus(popup, v));
        popup.tipView.setOnClickListener(v -> selectOil(popup, v));
        popup.confirmView.setOnClickListener(v -> dismissPopup(popup, v));
    }

    /**
     * Every select* handler follows the same steps: set load-more, close the popup, set the index
     * and adapter type, set the export code, clear the list through updateTypeLabel, then load.
     */
    private void selectSummary(BasePopup.PopupHolder popup, View v) {
        mRecyclerView.setLoadMore(false);
        popup.popupWindow.dismiss();
        reportTypeIndex = 0;
        adapter.setType(reportTypeIndex);
        reportType = "2";
        updateTypeLabel(v);
        loadReportData();
    }

    /**
     * Daily is paged, so pageIndex goes back to 1 and the first response replaces the rows.
     */
    private void selectDaily(BasePopup.PopupHolder popup, View v) {
        mRecyclerView.setLoadMore(true);
        popup.popupWindow.dismiss();
        reportTypeIndex = 1;
        pageIndex = 1;
        adapter.setType(reportTypeIndex);
        reportType = "18";
        updateTypeLabel(v);
        loadReportData();
    }

    /**
     * pageIndex is left unchanged because the trip request always sends page "1".
     */
    private void selectTrip(BasePopup.PopupHolder popup, View v) {
        mRecyclerView.setLoadMore(false);
        popup.popupWindow.dismiss();
        reportTypeIndex = 2;
        adapter.setType(reportTypeIndex);
        reportType = "4";;
        updateTypeLabel(v);
        loadReportData();
    }

    private void selectAccStatus(BasePopup.PopupHolder popup, View v) {
        mRecyclerView.setLoadMore(false);
        popup.popupWindow.dismiss();
        reportTypeIndex = 3;
        adapter.setType(reportTypeIndex);
        reportType = "5";;
        updateTypeLabel(v);
        loadReportData();
    }

    /**
     * Oil is paged, so pageIndex is reset the same way as for daily.
     */
    private void selectOil(BasePopup.PopupHolder popup, View v) {
        mRecyclerView.setLoadMore(true);
        popup.popupWindow.dismiss();
        reportTypeIndex = 4;
        pageIndex = 1;
        adapter.setType(reportTypeIndex);
        reportType = "17";;
        updateTypeLabel(v);
        loadReportData();
    }

    public static void dismissPopup(BasePopup.PopupHolder popup, View v) {
        popup.popupWindow.dismiss();
    }

    /**
     * Takes the header label from the tapped option, which must be a TextView or the cast throws.
     * Clearing the list here keeps the old type's rows from being drawn with the new row type
     * before the response arrives.
     */
    public final void updateTypeLabel(View v) {
        type.setText(((TextView) v).getText().toString());
        reportList.clear();
        adapter.notifyDataSetChanged();
    }


    public final void loadReportData() {

        // Clears totals and hides every summary field first, so values from the previous type or
        // range never show while the new request runs. Only one branch below runs, since
        // reportTypeIndex holds a single value.
        resetSummaryFields();
        String language = LanguageUtils.getStoredLanguage();
        if (reportTypeIndex == 0){
            reportList.clear();
            adapter.notifyDataSetChanged();
            registerPage();
            // The summary request also sends the device time zone ID, e.g. "Europe/London", along
            // with the range in seconds and the stored language.
            RetrofitProvider.getService().getMilesStatistics(TimeZone.getDefault().getID(),imei,startMillis/1000+"",endMillis/1000+"",language)
                    .compose(RxTransformers.applySchedulers(this))
                    .subscribe(new NetworkObserver<MilesBean>(this, false) {
                        @Override
                        public void onFailure(String message) {
                            cancelRequests();
                            refreshViewsAfterLoad();
                            Logger.log("changeIcon ==>" + message);
                        }

                        @Override
                        public void onSuccess(MilesBean milesBean) {
                            cancelRequests();
                            if (milesBean != null && milesBean.getBeanList() != null){
                                reportList.addAll(milesBean.getBeanList());
                                // Totals are recomputed over the whole list after the append, not
                                // only over the new rows.
                                computeTotals(reportList);
                                adapter.notifyDataSetChanged();
                            }
                            // Runs even when the bean or its list is null, so the empty state and
                            // the header visibility still update.
                            refreshViewsAfterLoad();
                        }
                    });
        }
        if (reportTypeIndex == 1){
            registerPage();
            RetrofitProvider.getService().getDailyRunStats(imei,startMillis/1000+"",endMillis/1000+"",pageIndex+"",pageSize+"",language)
                    .compose(RxTransformers.applySchedulers(this))
                    .subscribe(new NetworkObserver<DailyBean>(this, false) {
                        @Override
                        public void onFailure(String message) {
                            cancelRequests();
                            refreshViewsAfterLoad();
                            // Ends the load-more indicator; pageIndex keeps its advanced value
                            // after a failure.
                            mRecyclerView.stopLoadMore();
                            Logger.log("changeIcon ==>" + message);
                        }

                        @Override
                        public void onSuccess(DailyBean dailyBean) {
                            cancelRequests();
                            // Page 1 replaces the rows and later pages append. The server totals
                            // below are overwritten on every page.
                            if (pageIndex == 1) {
                                reportList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (dailyBean != null && dailyBean.getData() != null){
                                DailyBean.Data data = dailyBean.getData();
                                // Locale.CHINA forces '.' as the decimal separator, e.g. 12.34
                                // becomes "12.3".
                                totalMileage = String.format(Locale.CHINA,"%.1f",data.getTotalMileage());
                                totalTime = data.getTotalTime();

                                if (data.getTripDayBeans() != null){
                                    reportList.addAll(data.getTripDayBeans());
                                }
                                adapter.notifyDataSetChanged();

                            }
                            refreshViewsAfterLoad();
                            mRecyclerView.stopLoadMore();
                        }
                    });
        }

        if (reportTypeIndex == 2){
            reportList.clear();
            registerPage();
            adapter.notifyDataSetChanged();
            // The stay request always asks for page "1".
            RetrofitProvider.getService().getStayStatistics(imei,startMillis/1000+"",endMillis/1000+"","1",language)
                    .compose(RxTransformers.applySchedulers(this))
                    .subscribe(new NetworkObserver<MilesBean>(this, Boolean.FALSE) {
                        @Override
                        public void onFailure(String message) {
                            cancelRequests();
                            refreshViewsAfterLoad();
                            Logger.log("changeIcon ==>" + message);
                        }

                        @Override
                        public void onSuccess(MilesBean milesBean) {
                            cancelRequests();
                             if (milesBean != null && milesBean.getBeanList() != null){
                                reportList.addAll(milesBean.getBeanList());
                                adapter.notifyDataSetChanged();
                            }
                            refreshViewsAfterLoad();

                        }
                    });
        }

        if (reportTypeIndex == 3){
            registerPage();
            reportList.clear();
            adapter.notifyDataSetChanged();
            RetrofitProvider.getService().getAccStatistics(imei,startMillis/1000+"",endMillis/1000+"",language)
                    .compose(RxTransformers.applySchedulers(this))
                    .subscribe(new NetworkObserver<MilesBean>(this, false) {
                        @Override
                        public void onFailure(String message) {
                            cancelRequests();
                            refreshViewsAfterLoad();
                            Logger.log("changeIcon ==>" + message);
                        }

                        @Override
                        public void onSuccess(MilesBean milesBean) {
                            cancelRequests();
                            if (milesBean != null){
                                // A null or empty description from the server falls back to "", so
                                // the label shows nothing after its colon.
                                accOnTime = firstNonEmpty(milesBean.getAccOnTimeDesc(),"");
                                accOffTime = firstNonEmpty(milesBean.getAccOffTimeDesc(),"");
                                if (milesBean.getBeanList() != null){
                                    reportList.addAll(milesBean.getBeanList());

                                }
                                adapter.notifyDataSetChanged();
                            }
                            refreshViewsAfterLoad();

                        }
                    });
        }

        if (reportTypeIndex == 4){
            registerPage();
            // The oil branch does not clear the list before the request; for page 1 the rows are
            // replaced in onSuccess, and a type switch has already cleared them in
            // updateTypeLabel.
            adapter.notifyDataSetChanged();
            // Device logins send an empty vid; account logins send the cached account ID.
            String vid = CacheHelper.isDeviceLogin() ? "" : CacheHelper.getAccountId();
            RetrofitProvider.getService().getOilDetailList("1",imei,vid+"",startMillis/1000+"",endMillis/1000+"",pageIndex+"",pageSize+"",language)
                    .compose(RxTransformers.applySchedulers(this))
                    .subscribe(new NetworkObserver<BaseBean<List<OilBean>>>(this, false) {
                        @Override
                        public void onFailure(String message) {
                            cancelRequests();
                            refreshViewsAfterLoad();
                            mRecyclerView.stopLoadMore();
                            Logger.log("changeIcon ==>" + message);
                        }

                        @Override
                        public void onSuccess(BaseBean<List<OilBean>> baseBean) {
                            cancelRequests();
                            if (pageIndex == 1) {
                                reportList.clear();
                                adapter.notifyDataSetChanged();
                            }
                            // Only code 0 is taken as data. Any other code leaves the list as it
                            // stands, which is empty on page 1.
                            if (baseBean != null && baseBean.getCode() == 0){
                                // A null data list throws NullPointerException in the loop and is
                                // swallowed here. Rows added before an exception stay in the list.
                                try {
                                    List<OilBean> data = baseBean.getData();
                                    for (OilBean s : data){
                                        // Each oil record becomes a DataReportBean built from
                                        // seven of its fields, so the shared adapter can render
                                        // it.
                                        reportList.add(new DataReportBean(s.getDeviceName(),s.getImei(),s.getOilType(),s.getOilVariance(),s.getAddress(),s.getStartTime(),s.getEndTime()));
                                    }

                                }catch (Exception e){

                                }
                                adapter.notifyDataSetChanged();
                            }
                            refreshViewsAfterLoad();
                            mRecyclerView.stopLoadMore();
                        }
                    });
        }
    }

    /**
     * Sums miles, overspeed counts and stay counts across every row. An empty list gives "0.0",
     * "0" and "0". For rows of 12.0 and 3.5 miles, totalMileage becomes "15.5".
     */
    public final void computeTotals(List<DataReportBean> data) {
        float totalKm = 0;
        int totalOver = 0;
        int totalStay = 0;
        for (int i = 0; i < data.size(); i++) {
            DataReportBean bean = data.get(i);
            totalKm += bean.getMiles();
            totalOver += bean.getOverspeedNo();
            totalStay += bean.getStayNo();
        }
         this.totalMileage = String.format(Locale.CHINA,"%.1f",totalKm);
        this.overSpeedCount = totalOver + "";
        this.stayCount = totalStay + "";
    }
    public final void resetSummaryFields() {
        totalMileage = "0km";
        totalTime = "";
        overSpeedCount = "0";
        stayCount = "0";
        accOnTime = "";
        accOffTime = "";

        // Hides every field; updateSummaryVisibility later shows only the ones that fit the
        // current type.
        total_mileage.setVisibility(View.GONE);
        total_during.setVisibility(View.GONE);
        over_speed.setVisibility(View.GONE);
        stay_mileage.setVisibility(View.GONE);
        acc_on_during.setVisibility(View.GONE);
        acc_off_during.setVisibility(View.GONE);
    }

    public final void refreshViewsAfterLoad() {
        // The header block is hidden whenever there are no rows, whatever the type.
        if (reportList.isEmpty()){
            layoutTotal.setVisibility(View.GONE);
        }else {
            layoutTotal.setVisibility(View.VISIBLE);
        }

        updateSummaryVisibility();
        // An empty list gets showMessage with an empty string; a non-empty list gets showLoading.
        if (reportList == null || reportList.isEmpty()){
            viewHelper.showMessage("");
        }else {
            viewHelper.showLoading();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateSummaryVisibility() {
        // Trip (2) and oil (4) have no case, so after resetSummaryFields none of their fields
        // show.
        switch (reportTypeIndex) {
            case 0:
                total_mileage.setVisibility(View.VISIBLE);
                over_speed.setVisibility(View.VISIBLE);
                stay_mileage.setVisibility(View.VISIBLE);
                break;
            case 1:
                total_mileage.setVisibility(View.VISIBLE);
                total_during.setVisibility(View.VISIBLE);
                break;
            case 3:
                acc_on_during.setVisibility(View.VISIBLE);
                acc_off_during.setVisibility(View.VISIBLE);
                break;
        }
        // All six texts are written for every type, including hidden fields. The mileage string
        // passes through UnitConverter before the converted "km" unit label is appended.
        total_mileage.setText(getStringValue(R.string.rs10220) + ":" + UnitConverter.convertDistance(totalMileage) + UnitConverter.convertUnitLabel("km"));
        total_during.setText(getStringValue(R.string.rs10221) + ":" + totalTime);
        over_speed.setText(getStringValue(R.string.rs10223) + ":" + overSpeedCount);
        stay_mileage.setText(getStringValue(R.string.rs10225) + ":" + stayCount);
        acc_on_during.setText(getStringValue(R.string.rs10251) + ":" + accOnTime);
        acc_off_during.setText(getStringValue(R.string.rs10252) + ":" + accOffTime);
    }

    public final String firstNonEmpty(String s1, String s2) {
        // Returns s2 only when s1 is null or empty.
        return TextUtils.isEmpty(s1) ? s2 : s1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
