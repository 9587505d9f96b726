/*
 * Shows a paged list of instruction records for the device whose imei comes from the launching
 * intent, loading page 1 in onCreate when the imei is non-empty. Pull-to-refresh resets to page 1
 * and replaces the list, while load-more advances the page and appends; both go through
 * loadRecords, and the loadingMore flag tells its success callback whether to clear records first.
 * Parsed records fill the shared records list that HistoryAdapter displays, and RefreshHelper is
 * then updated with that list and the number of rows returned.
 */
package com.ww.instructlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.ww.instructlibrary.bean.InstructionRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.HistoryAdapter;
import me.leefeng.lfrecyclerviewv1.LFRecyclerView;
import contract.ApiCaller;
import contract.NetworkRequester;
import contract.ResponseCallback;
import refresh.RecordLoadListener;
import refresh.RefreshHelper;
import ui.LoadingDialogHelper;
import app.config.AppConfig;
import util.StatusBarUtil;
import app.common.ToolbarHelper;

/**
 * 历史记录
 */
public class QueryHistoryActivity extends AppCompatActivity implements LFRecyclerView.f_2, LFRecyclerView.e_2, RecordLoadListener {
    public NetworkRequester httpApi;

    public Toolbar toolbar;

    public RefreshHelper refreshHelper;
    public LFRecyclerView recordList;
    public HistoryAdapter historyAdapter;

    public LoadingDialogHelper loadingDialog;
    /**
     * Rows per request; currentPage is 1-based, and both are sent as text.
     */
    public int pageSize = 10;
    public int currentPage = 1;
    public String imei = "";

    /**
     * True while the pending request is a load-more; it decides whether onSuccess clears records
     * and whether onFailure steps the page back.
     */
    public boolean loadingMore = false;

    /**
     * HistoryAdapter is built on this same list, so rows added or cleared here are what the list
     * shows after RefreshHelper updates it.
     */
    public List<InstructionRecordBean> records = new ArrayList<>();

    public int getColorRes(int resId) {
        return getResources().getColor(resId);
    }

    public String getStringRes(int resId) {
        return getResources().getString(resId);
    }


    @Override
    public void e(View root, int position, int viewType)
    {
    }

    @Override
    public void d(int position) {
    }

    @Override
    public void a(int position) {
    }

    //=======数据加载
    @Override
    public void b() { //下拉刷新
        //数据初始化
        currentPage=1;
        // False makes the next success clear records first, so page 1 replaces the list.
        loadingMore = false;
        loadRecords();
        // After one second recordList.m(true) is called whether or not the request has returned.
        recordList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(null != recordList){
                    recordList.m(true);
                }
            }
        }, 1000);
    }

    @Override
    public void c() { //上拉刷新
        // True makes onSuccess append to records instead of clearing them.
        loadingMore = true;
        // The page number goes up before the request. It is rolled back when the request fails,
        // but not when it returns nothing.
        currentPage++;
        loadRecords();
        // After two seconds recordList.l() is called, independent of the request.
        recordList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(null != recordList){
                    recordList.l();
                }
            }
        }, 2000);
    }

    /**
     * Requests page currentPage of pageSize records for imei, with needCount set, from the
     * configured base URL and history path.
     */
    public final void loadRecords() {
        Map<String,Object> params = new HashMap<>();
        params.put("needCount", "true");
        params.put("imei", imei);
        params.put("pageSize", pageSize+"");
        params.put("currentPage", currentPage+"");
        AppConfig.ConfigProvider config = AppConfig.provider;
        String url = config.getBaseUrl();
        String query = config.getHistoryPath();
        loadingDialog.dismiss();
        httpApi.get(url, query, params, new ResponseCallback() {
            @Override
            public void onSuccess(String protocol, String message) {
                if(!loadingMore){
                    records.clear();
                }
                int dataCount = 0;
                try{
                    String dataPackage = "com.imdream.protocol.business.instruction.InstructionRecordDto";
                    String dataClassName = "InstructionRecord";

                    // Decodes the response into one map per record, named by the given package and
                    // class strings.
                    List<HashMap<String, Object>> mapList = ApiCaller.getDataList(protocol, dataPackage, dataClassName,true);
                    if(null != mapList && mapList.size() > 0){
                        dataCount = mapList.size();
                        for(HashMap<String, Object> dataMap : mapList){
                            InstructionRecordBean dto = new InstructionRecordBean();
                            String logId = (String) dataMap.get("logicId");
                            // Records without a logicId are skipped but still counted, since
                            // dataCount is the size of the map list.
                            if(TextUtils.isEmpty(logId)){
                                continue;
                            }
                            dto.setLogicId(logId);

                            String recordId = (String) dataMap.get("recordId");
                            dto.setRecordId(recordId+"");

                            String insContent = (String) dataMap.get("content");
                            dto.setInstructionContent(insContent);

                            String insName = (String) dataMap.get("instructionName");
                            dto.setInstructionName(insName);

                            String insDesc = (String) dataMap.get("instructionDesc");
                            dto.setInstructionDesc(insDesc);

                            String time = (String) dataMap.get("time");
                            dto.setTime(time);

                            records.add(dto);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                // An empty page, or a parse failure before the count is set, ends the load-more
                // state; RefreshHelper then gets the full records list with this response's row
                // count.
                if(0 == dataCount){
                    loadingMore = false;
                }
                refreshHelper.updateList(records,true,dataCount);
            }

            @Override
            public void onFailure(String message) {
                // Only a failed load-more beyond page 1 steps the page back, so the next load-more
                // asks for the same page again.
                if(loadingMore && currentPage > 1){
                    currentPage--;
                }
            }
        },this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, getColorRes(android.R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        loadingDialog = new LoadingDialogHelper(this);

        AppConfig.ConfigProvider config = AppConfig.provider;
        httpApi = config.getNetworkRequester();

        setContentView(R.layout.activity_query_history);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recordList = (LFRecyclerView) findViewById(R.id.recyclerView);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this,toolbar);
        toolbarHelper.setBackEnabled(true);
        toolbarHelper.setTitle(getStringRes(R.string.instruct_rs10107));

        refreshHelper = new RefreshHelper(this,recordList);

        recordList.setLoadMore(true);
        recordList.setRefresh(true);
        recordList.j();
        recordList.setAutoLoadMore(true);//滑动最后一个自动加载
        // The activity itself handles item clicks, refresh and load-more callbacks and scroll
        // changes.
        recordList.setOnItemClickListener(this);
        recordList.setLFRecyclerViewListener(this);
        recordList.setScrollChangeListener(this);
        recordList.setItemAnimator(new DefaultItemAnimator());//条目的增加删除默认动画


        historyAdapter=new HistoryAdapter(records);
        recordList.setAdapter(historyAdapter);

        // With no imei nothing loads at start.
        imei = getIntent().getStringExtra("imei");
        if(!TextUtils.isEmpty(imei)){
            loadRecords(); //默认加载第一页数据
        }
    }
}
