/*
 * Shows a paged history of instruction records in a vertical list and builds the request
 * parameters for loading them. The constructor inflates the layout and finds the RecyclerView, but
 * the adapter exists only after initView, which builds it around dataList and attaches it to the
 * list. Callers build a request with buildRefreshParams or buildLoadMoreParams, then pass the
 * results to setData or appendData. Both update dataList, recompute hasMoreData and notify the
 * adapter. Taps on a row's value views reach the caller through itemClickListener together with
 * the tapped record.
 */
package com.ww.instructlibrary.v3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructionRecordBean;
import com.ww.instructlibrary.utils.recyclerview.InstructCommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import instruct2.InstructResources;

import com.ww.instructbaselibrary.interfaces.InstructHttpInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import language.InstructUtils;

import com.blankj.utilcode.util.TimeUtils;

public class InstructHistoryView extends RelativeLayout {

    /**
     * Layout resource for each row; setItemId only has an effect before initView, because the
     * adapter reads it once when it is created.
     */
    public int itemId;

    /**
     * Receives the tapped child view and the record at its position; while it is null, taps are
     * ignored.
     */
    public Function2<? super View, ? super InstructionRecordBean, Unit> itemClickListener;


    public InstructHttpInterface instructHttpInterface;

    public String imei;
    public boolean hasMoreData;
    public int defaultNoDataIcon;
    /**
     * Rows per request, and also the threshold for hasMoreData, so a page of exactly pageSize rows
     * counts as possibly having more.
     */
    public int pageSize = 10;
    /**
     * One-based page index; a refresh resets it to 1 and each load-more pre-increments it.
     */
    public int currentPage = 1;

    /**
     * The adapter is given this same list object, so setData and appendData change it in place
     * rather than replacing it.
     */
    public ArrayList<InstructionRecordBean> dataList = new ArrayList<>();
    public int emptyLayoutId;

    public RecyclerView recyclerView;

    public InstructCommonAdapter<InstructionRecordBean> adapter;

    public InstructHistoryView(Context context, AttributeSet attr) {
        super(context, attr);
        itemId = (R.layout.v3_layout_history_item);
        View view = LayoutInflater.from(context).inflate(R.layout.v3_item_instruct_his_view, this, false);
        addView(view);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.setupViews();

        this.defaultNoDataIcon = R.drawable.img_no_msg;
        this.emptyLayoutId = -1;

    }

    /**
     * Static accessors let the anonymous adapter read this view's fields at call time, so a
     * listener set after initView is still seen.
     */
    public static final RecyclerView getRecyclerView(InstructHistoryView $this) {
        return $this.recyclerView;
    }

    public static final Function2 getItemClickListener(InstructHistoryView $this) {
        return $this.itemClickListener;
    }

    public static final String getLanguageText(InstructHistoryView $this, int contentId) {
        return $this.getLabel(contentId);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void appendData(List<InstructionRecordBean> dataList) {
        // Re-enables the empty view that setupAdapter turned off, so an empty result now shows it.
        if (adapter != null) adapter.isUseEmpty(true);

        // With pageSize 10, a page of 10 sets hasMoreData true and a page of 7 sets it false; a
        // null page adds nothing and ends paging.
        if (dataList != null) {
            // A full page means more data may follow
            this.hasMoreData = dataList.size() >= pageSize;
            this.dataList.addAll(dataList);
        } else {
            hasMoreData = false;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setData(List<InstructionRecordBean> dataList) {
        if (adapter != null) adapter.isUseEmpty(true);

        // Cleared first, so a null list leaves the view empty with no further pages.
        hasMoreData = false;
        this.dataList.clear();
        if (dataList != null) {
            this.hasMoreData = dataList.size() >= pageSize;
            this.dataList.addAll(dataList);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public final void checkImei() {
        // Only logs an error; callers carry on and build the parameters regardless.
        if (TextUtils.isEmpty(imei)) Log.e("TAG_INSTRUCT", "查询历史，设备号不能为空");
    }

    public final String getLabel(int contentId) {
        return InstructUtils.getString("LanguageInstructConst", contentId);
    }

    public final InstructHttpInterface getInstructHttpInterface() {
        return this.instructHttpInterface;
    }

    public final void initRecyclerView() {
        Context context = getContext();
        int itemId = this.itemId;
        List<InstructionRecordBean> dataList = this.dataList;
        // setupAdapter runs inside this constructor call and reads recyclerView, which the view's
        // constructor has already set; the list is attached before this assignment completes.
        this.adapter = new InstructCommonAdapter<InstructionRecordBean>(context, itemId, dataList) {
            @Override
            public void setupAdapter(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
                bindRecyclerView(InstructHistoryView.getRecyclerView(InstructHistoryView.this));
                // Replaces the isUseEmpty(true) set earlier in the base constructor, keeping the
                // empty view hidden until setData or appendData first runs.
                this.isUseEmpty(false);
            }

            @Override
            public void onItemChildClicked(View view, int position) {
                super.onItemChildClicked(view, position);
                Function2 function2 = InstructHistoryView.getItemClickListener(InstructHistoryView.this);
                // getItem resolves the tapped position to its record; only the child ids
                // registered in convertItem trigger this.
                if (null != function2) function2.invoke(view, this.getItem(position));

            }

            @Override
            public void convertItem(MineBaseViewHolder holder, InstructionRecordBean instructionBean) {
                holder.setText(R.id.name, instructionBean.getInstructionName());
                holder.setText(R.id.imei, instructionBean.getImei());
                holder.setText(R.id.time, TimeUtils.millis2String(instructionBean.getSendTime()));
                holder.setText(R.id.send, instructionBean.senderRiskAccount);
                holder.setText(R.id.status, this.getStatusText(instructionBean.getStatus()));
                holder.setText(R.id.style, instructionBean.getRequest());
                int textViewId = R.id.response_msg;
                // A null or empty response shows as blank text.
                CharSequence text = TextUtils.isEmpty(instructionBean.getResponse()) ? "" : instructionBean.getResponse();
                holder.setText(textViewId, text);
                holder.setText(R.id.name_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10109Id()));
                holder.setText(R.id.imei_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getImeiId()));
                holder.setText(R.id.time_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10110Id()));
                holder.setText(R.id.send_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10111Id()));
                holder.setText(R.id.status_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10116Id()));
                holder.setText(R.id.style_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10117Id()));
                holder.setText(R.id.response_msg_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10118Id()));
                holder.setText(R.id.response_time_label, InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10119Id()));
                textViewId = R.id.response_time;
                // A response time of zero or less shows blank instead of a formatted date.
                text = instructionBean.getResponseTime() > 0L ? TimeUtils.millis2String(instructionBean.getResponseTime()) : "";
                holder.setText(textViewId, text);
                // Registers these child ids so that taps on them go through onItemChildClicked to
                // itemClickListener; the label views are not registered.
                holder.addOnClickListener(new int[]{R.id.response_time, R.id.response_msg, R.id.style, R.id.status, R.id.send, R.id.time, R.id.imei, R.id.name});
            }

            public final String getStatusText(int status) {
                String text;
                // Any status other than -1, 0 or 1 keeps this default, which is the same text as
                // status 0.
                text = InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10120Id());
                switch(status) {
                    case -1:
                        text = InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10122Id());
                        break;
                    case 0:
                        text = InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10120Id());
                        break;
                    case 1:
                        text = InstructHistoryView.getLanguageText(InstructHistoryView.this, InstructResources.INSTANCE.getRs10121Id());
                }

                return text;
            }
        };

    }

    public boolean hasMore() {
        return hasMoreData;
    }

    public void setItemClickListener(Function2<? super View, ? super InstructionRecordBean, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HashMap<String, Object> buildLoadMoreParams() {
        this.checkImei();
        HashMap params = new HashMap();
        params.put("needCount", "true");
        // String.valueOf turns a null imei into the text "null" instead of throwing.
        params.put("imei", String.valueOf(this.imei));
        params.put("pageSize", this.pageSize + "");
        // Because of the pre-increment, the first load-more after a refresh asks for page 2, then
        // page 3, and so on; the counter advances when the parameters are built, not when data
        // arrives.
        params.put("currentPage", ++this.currentPage + "");
        return params;
    }

    public HashMap<String, Object> buildRefreshParams() {
        this.checkImei();
        // Reset before the map is built, so the request always asks for the first page.
        this.currentPage = 1;
        HashMap params = new HashMap();
        params.put("needCount", "true");
        params.put("imei", String.valueOf(this.imei));
        params.put("pageSize", this.pageSize + "");
        params.put("currentPage", this.currentPage + "");
        return params;
    }

    /**
     * Must be called by the owner after construction; until then adapter is null, and setData,
     * appendData and the empty-layout setters only update fields.
     */
    public final void initView() {
        this.initRecyclerView();
        this.setupListeners();
    }

    public final void setDefaultNoDataIcon(int noDataIcon) {
        this.defaultNoDataIcon = noDataIcon;
    }

    public final void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        // Takes effect only when the adapter already exists and the id is not -1.
        if (this.emptyLayoutId != -1 && adapter != null) {
            this.adapter.setEmptyViewLayout(emptyLayoutId);
        }

    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public final void setInstructHttpInterface(InstructHttpInterface instructHttpInterface) {
        this.instructHttpInterface = instructHttpInterface;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final void setNoDataLayoutId(int noDataLayoutId) {
        // Unlike setEmptyLayoutId, the id is not stored; it is applied only if the adapter already
        // exists.
        if (this.adapter != null) this.adapter.setEmptyViewLayout(noDataLayoutId);
    }

    public final void setupViews() {
    }

    public final void setupListeners() {
    }


}
