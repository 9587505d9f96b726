/*
 * Hosts a device instruction panel: it inflates a layout holding five instruction sections, each
 * with a RecyclerView, and fills them from a list of InstructBean split by instruction type. The
 * constructor inflates the default layout, binds its views into ViewRefs and builds one
 * YFCommonAdapter per section over the view's five shared lists. setData later appends filtered
 * items to those lists, shows or hides each section and refreshes every adapter. Item rendering
 * and clicks are first offered to the optional InstructHandler; when it declines, handleItemClick
 * routes by type to a confirm dialog, InstructionOptActivity or the handler's check callback.
 */
package com.ww.instructlibrary.v3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter;
import com.ww.instructlibrary.InstructionOptActivity;
import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructBean;
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager;

import host.InstructLayoutHost;

import kotlin.jvm.functions.Function1;

import instruct.InstructList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import com.ww.instructbaselibrary.interfaces.InstructHttpInterface;
import instruct3.InstructHandler;

import androidx.recyclerview.widget.DividerItemDecoration;

import language.InstructUtils;

import dialog.AlertDialog2;

/**
 * 指令view
 */
public class InstructView extends RelativeLayout implements InstructLayoutHost {

    /**
     * Read by getLayoutInflater and by initAdapter, which passes it through
     * Objects.requireNonNull, so setting it to null makes the next adapter creation throw.
     */
    public Context mContext;
    /**
     * Starts as "" and is copied into request params, the activity bundle and the history
     * callback, so calls made before setImei carry an empty IMEI.
     */
    public String imei;
    public InstructHttpInterface instructHttpInterface;
    /**
     * Optional hook; when null, every rendering, click, dialog and launch step falls back to the
     * default path in this class.
     */
    public InstructHandler itemRenderInterface;

    // 数据集合
    public final ArrayList<InstructBean> customerInstructions = new ArrayList<>();
    /**
     * These lists are the same objects handed to initAdapter as adapter data; this class only
     * appends to them, in setData.
     */
    public final ArrayList<InstructBean> queryInstructions = new ArrayList<>();
    public final ArrayList<InstructBean> quickInstructions = new ArrayList<>();
    public final ArrayList<InstructBean> controlInstructions = new ArrayList<>();
    public final ArrayList<InstructBean> settingInstructions = new ArrayList<>();

    public int layoutId;
    /**
     * Read only when an adapter is created, so setItemLayoutId must run before inflateLayout or
     * setRootLayoutIdSameViewId for a new item layout to take effect.
     */
    public int itemLayoutId;
    public ViewRefs viewRefs;// 当前类的布局
    /**
     * setData uses it to split the incoming beans by type; if it were null, setData would do
     * nothing.
     */
    public InstructList instructProcessor;// 数据分类列表


    /**
     * mContext and both layout ids are assigned before inflateDefaultLayout because inflation
     * reads mContext and layoutId and adapter creation reads itemLayoutId; InstructUtils is
     * initialised first so later getInstructLabel calls can resolve strings.
     */
    public InstructView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutId = R.layout.v3_instruct_view_instructions;
        itemLayoutId = R.layout.v3_instruct_layout_instruction_item;
        imei = "";
        this.mContext = context;
        InstructUtils.INSTANCE.init(context);
        instructProcessor = new InstructList();

        // 初始化布局
        inflateDefaultLayout();

        // inflateDefaultLayout has already run initAdapters through inflateLayout, so this builds
        // a second set of adapters over the same five lists.
        initAdapters(
                viewRefs != null ? viewRefs.getQuickInstructionRv() : null,
                viewRefs != null ? viewRefs.getSettingInstructionRv() : null,
                viewRefs != null ? viewRefs.getQueryInstructionRv() : null,
                viewRefs != null ? viewRefs.getControlInstructionRv() : null,
                viewRefs != null ? viewRefs.getCustomerInstructionRv() : null
        );
    }

    /**
     * Replaces the whole content with a fresh inflation of layoutId, rebinds ViewRefs, lets the
     * caller adjust the references, then rebuilds every section adapter and the history click
     * listener.
     */
    @Override
    public void inflateLayout(int layoutId, Function1<? super ViewRefs, Unit> initCallback) {
        this.layoutId = layoutId;
        // Inflating with attach set to false and adding the result by hand lets removeAllViews
        // clear the previous layout without removing the new root.
        View root = getLayoutInflater().inflate(this.layoutId, this, false);
        removeAllViews();
        addView(root);

        viewRefs = new ViewRefs();
        // Binding against this view rather than the inflated root still finds the ids, because the
        // root is now this view's only child.
        viewRefs.bindViews(this);

        // The callback runs before the RecyclerViews are read, so it can replace the public
        // RecyclerView fields and the adapters will attach to its choices.
        if (initCallback != null) {
            initCallback.invoke(viewRefs);
        }

        // 找到这几个RV
        RecyclerView quickRv = viewRefs != null ? viewRefs.getQuickInstructionRv() : null;
        RecyclerView settingRv = viewRefs != null ? viewRefs.getSettingInstructionRv() : null;
        RecyclerView queryRv = viewRefs != null ? viewRefs.getQueryInstructionRv() : null;
        RecyclerView controlRv = viewRefs != null ? viewRefs.getControlInstructionRv() : null;
        RecyclerView customerRv = viewRefs != null ? viewRefs.getCustomerInstructionRv() : null;

        // Each inflation builds new adapters over the existing lists, so items added earlier by
        // setData remain visible in the new layout.
        initAdapters(quickRv, settingRv, queryRv, controlRv, customerRv);

        bindHistoryListener();
    }

    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    /**
     * Holds the section containers and RecyclerViews found by id in the current layout; any id the
     * layout lacks leaves its field null, and every caller tolerates that.
     */
    public static class ViewRefs {
        public View rootView;

        public View quickInstructionView;
        public View controlInstructionView;
        public View queryInstructionView;
        public View settingInstructionView;
        public View customerInstructionView;

        public RecyclerView quickInstructionRv;
        public RecyclerView settingInstructionRv;
        public RecyclerView queryInstructionRv;
        public RecyclerView controlInstructionRv;
        public RecyclerView customerInstructionRv;

        /**
         * With a null root every field ends up null, so all sections are skipped later.
         */
        public final void bindViews(View root) {
            this.rootView = root;
            quickInstructionView = root != null ? root.findViewById(R.id.quick_instruction) : null;
            controlInstructionView = root != null ? root.findViewById(R.id.control_instruction) : null;
            queryInstructionView = root != null ? root.findViewById(R.id.query_instruction) : null;
            settingInstructionView = root != null ? root.findViewById(R.id.setting_instruction) : null;
            customerInstructionView = root != null ? root.findViewById(R.id.customer_instruction) : null;

            quickInstructionRv = root != null ? root.findViewById(R.id.quick_instruction_rv) : null;
            settingInstructionRv = root != null ? root.findViewById(R.id.setting_instruction_rv) : null;
            queryInstructionRv = root != null ? root.findViewById(R.id.query_instruction_rv) : null;
            controlInstructionRv = root != null ? root.findViewById(R.id.control_instruction_rv) : null;
            customerInstructionRv = root != null ? root.findViewById(R.id.customer_instruction_rv) : null;
        }


        /**
         * The cast is unchecked: choosing the wrong T makes the ClassCastException surface at the
         * caller's assignment, not here.
         */
        @SuppressWarnings("unchecked")
        public final <T extends View> T findView(int id) {
            return rootView != null ? (T) rootView.findViewById(id) : null;
        }

        public final View getControlInstructionView() {
            return controlInstructionView;
        }

        public final View getCustomerInstructionView() {
            return customerInstructionView;
        }

        public final View getQueryInstructionView() {
            return queryInstructionView;
        }

        public final View getQuickInstructionView() {
            return quickInstructionView;
        }

        public final View getSettingInstructionView() {
            return settingInstructionView;
        }

        public final RecyclerView getControlInstructionRv() {
            return controlInstructionRv;
        }

        public final RecyclerView getCustomerInstructionRv() {
            return customerInstructionRv;
        }

        public final RecyclerView getQueryInstructionRv() {
            return queryInstructionRv;
        }

        public final RecyclerView getQuickInstructionRv() {
            return quickInstructionRv;
        }

        public final RecyclerView getSettingInstructionRv() {
            return settingInstructionRv;
        }
    }
    // ===================== 公共方法区 =====================


    public final HashMap<String, Object> buildInstructParams(InstructBean item) {
        // String concatenation turns a null IMEI into the text "null" and the id into its decimal
        // form; the platform type is always the fixed "2".
        HashMap<String, Object> map = new HashMap<>();
        map.put("instructionId", item.getInstructionId() + "");
        map.put("imei", imei + "");
        map.put("platformType", "2");
        return map;
    }

    /**
     * 获取IMEI
     */
    public final String getImei() {
        return imei;
    }

    /**
     * 获取网络接口
     */
    public final InstructHttpInterface getInstructHttpInterface() {
        return instructHttpInterface;
    }

    /**
     * 获取样式接口
     */
    public final InstructHandler getItemRenderInterface() {
        return itemRenderInterface;
    }

    /**
     * 获取上下文
     */
    public final Context getMContext() {
        return mContext;
    }

    /**
     * 根据资源ID获取字符串
     *
     * @param nameRes 字符串资源ID
     * @return 字符串
     */
    public final String getInstructLabel(int nameRes) {
        return InstructUtils.getString(nameRes);
    }

    /**
     * 根据指令列表的有无，设置 View 的可见性
     */
    public final void toggleVisibility(ArrayList<InstructBean> instructs, View guideView) {
        // instructs must not be null; a null guideView skips the visibility change, but an empty
        // list still returns early.
        if (instructs.isEmpty()) {
            // 列表为空则隐藏整个区域
            if (guideView != null) guideView.setVisibility(View.GONE);
            return;
        }

        // 列表不为空则显示整个区域
        if (guideView != null) guideView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏历史指令入口
     */
    public void hideHistory() {
        // Safe to call before or after any inflation; if the current layout has no layout_history
        // view nothing happens.
        View v = viewRefs != null ? viewRefs.findView(R.id.layout_history) : null;
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    // ===================== 核心：创建指令区列表项 Adapter 区 =====================

    public final YFCommonAdapter<InstructBean> initAdapter(
            final RecyclerView recyclerView,
            final ArrayList<InstructBean> datas,
            final int instructionType
    ) {
        // 创建 YFCommonAdapter 适配器
        return new YFCommonAdapter<InstructBean>(Objects.requireNonNull(mContext), itemLayoutId, datas) {

            /**
             * 配置 RecyclerView 并挂上适配器
             */
            @Override
            public void setupItemBinders(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
                // The only setAdapter call in this class is inside setupRecyclerView, reached from
                // here, so initAdapters relies on this hook to attach each adapter; the returned
                // adapter itself is discarded.
                isUseEmpty(false);
                // Passing false means no divider decoration is added to instruction lists.
                setupRecyclerView(context, recyclerView, false, this);
            }

            /**
             * 子控件点击回调
             */
            @Override
            public void onChildClick(View view, int position) {
                super.onChildClick(view, position);
            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // getItem may return null, so clicks on a position without a bean are ignored.
                InstructBean instructBean = getItem(position);
                if (instructBean != null) {
                    // A true result from handleSimple means the handler consumed the click and the
                    // default routing is skipped.
                    boolean handled = getItemRenderInterface() != null
                            && getItemRenderInterface().handleSimple(instructBean, instructionType);
                    if (!handled) {
                        handleItemClick(instructBean, instructionType);
                    }
                }
            }

            /**
             * 列表数据填入 holder
             */
            @Override
            public void convertItem(MineBaseViewHolder holder, final InstructBean item) {
                // Same pattern for rendering: only when the handler returns false does the default
                // binder set the title.
                boolean handled = getItemRenderInterface() != null
                        && getItemRenderInterface().handleViewHolder(holder, item, instructionType);
                if (!handled) {
                    InstructView.this.bindViewHolder(holder, item, instructionType);
                }
            }
        };
    }

    /**
     * Routes a click by section type; codes 7 and 8 are passed through unchanged to the handler
     * hooks, 7 with the activity path and 8 with the dialog path.
     */
    public final void handleItemClick(InstructBean instructBean, int instructionType) {
        switch (instructionType) {
            case 2:
                // Type 2 always opens the operation page, whether or not the item has parameters.
                startInstructionActivity(instructBean, instructionType, 7);
                break;
            case 1:
                // Only null counts as having no parameters: for type 1 or 4, null shows the
                // confirm dialog, while an empty list still opens the activity.
                if (instructBean.getInstructionParameterBeans() == null) {
                    showConfirmDialog(instructBean, instructionType, 8);
                } else {
                    startInstructionActivity(instructBean, instructionType, 7);
                }
                break;
            case 3:
                showConfirmDialog(instructBean, instructionType, 8);
                break;
            case 4:
                if (instructBean.getInstructionParameterBeans() == null) {
                    showConfirmDialog(instructBean, instructionType, 8);
                } else {
                    startInstructionActivity(instructBean, instructionType, 7);
                }
                break;
            // Type 0 never falls back to a default action; without a handler the click does
            // nothing, and unknown types are ignored.
            case 0:
                InstructHandler handler = this.itemRenderInterface;
                if (handler != null) {
                    handler.handleCheck(instructBean, instructionType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新所有 Adapter
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyAllAdapters() {
        // Before the first inflation nothing is refreshed; afterwards each section is refreshed
        // only when both its RecyclerView and an attached adapter exist.
        if (viewRefs == null) return;

        RecyclerView rvControl = viewRefs.getControlInstructionRv();
        if (rvControl != null) {
            RecyclerView.Adapter adapter = rvControl.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        RecyclerView rvQuery = viewRefs.getQueryInstructionRv();
        if (rvQuery != null) {
            RecyclerView.Adapter adapter = rvQuery.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        RecyclerView rvSetting = viewRefs.getSettingInstructionRv();
        if (rvSetting != null) {
            RecyclerView.Adapter adapter = rvSetting.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        RecyclerView rvQuick = viewRefs.getQuickInstructionRv();
        if (rvQuick != null) {
            RecyclerView.Adapter adapter = rvQuick.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        RecyclerView rvCustomer = viewRefs.getCustomerInstructionRv();
        if (rvCustomer != null) {
            RecyclerView.Adapter adapter = rvCustomer.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 确认后发送指令
    public final void showConfirmDialog(InstructBean item, int instructionType, int code) {
        // The params are built before the handler sees them, so handleData can inspect or modify
        // the same map the dialog would send.
        HashMap<String, Object> params = buildInstructParams(item);
        // If handleData returns true, neither the dialog nor the send happens.
        boolean handled = this.itemRenderInterface != null
                && this.itemRenderInterface.handleData(item, instructionType, code, params);
        if (!handled) {
            HashMap<String, Object> finalParams = params;
            // The message is the localised confirmation text, a space, the item name and a
            // question mark; confirming forwards the params to setInstruction, which only reaches
            // handleSettings when a handler is set.
            new AlertDialog2(getContext())
                    .build()
                    .setTitle(getInstructLabel(R.string.instruct_tips))
                    .setMessage(getInstructLabel(R.string.instruct_sure) + " " + item.getName() + "?")
                    .setRightListener(() -> setInstruction(finalParams))
                    .show();
        }
    }

    // ===================== 抽出来的“绑定区” =====================

    // ---------- 普通数据填充 ----------
    public void setData(List<InstructBean> instructBeans) {
        // Each call appends to the existing lists without clearing them, so passing the same beans
        // twice shows every item twice.
        if (instructProcessor != null) {
            InstructList result = instructProcessor.setInstructs(instructBeans);
            if (result != null) {
                // Type mapping used throughout: 0 control, 1 customer, 2 quick, 3 query, 4
                // setting, matching the numbers passed to initAdapter.
                customerInstructions.addAll(result.filterByType(1));
                queryInstructions.addAll(result.filterByType(3));
                quickInstructions.addAll(result.filterByType(2));
                controlInstructions.addAll(result.filterByType(0));
                settingInstructions.addAll(result.filterByType(4));

                // 根据指令列表是否有数据展示对应view
                toggleVisibility(controlInstructions, viewRefs != null ? viewRefs.getQuickInstructionView() : null);
                // Each list decides the visibility of the container listed beside it, and that
                // pairing follows the same layout-to-list pairing used in initAdapters; for
                // example, an empty customerInstructions hides the setting_instruction container.
                toggleVisibility(customerInstructions, viewRefs != null ? viewRefs.getSettingInstructionView() : null);
                toggleVisibility(queryInstructions, viewRefs != null ? viewRefs.getQueryInstructionView() : null);
                toggleVisibility(quickInstructions, viewRefs != null ? viewRefs.getControlInstructionView() : null);
                toggleVisibility(settingInstructions, viewRefs != null ? viewRefs.getCustomerInstructionView() : null);
                // Refresh comes after all five lists are filled, so each adapter rebinds once with
                // the complete data.
                notifyAllAdapters();
            }
        }
    }


    /**
     * 设置IMEI
     *
     * @param imei 当前设备的IMEI
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public final void setInstructHttpInterface(InstructHttpInterface httpInterface) {
        instructHttpInterface = httpInterface;
    }

    /**
     * 交给自定义handle下发指令
     */
    public final void setInstruction(HashMap<String, Object> map) {
        // Without a handler the parameters are dropped and nothing is sent.
        InstructHandler handler = this.itemRenderInterface;
        if (handler != null) {
            handler.handleSettings(map);
        }
    }

    /**
     * 设置布局样式
     *
     * @param itemLayoutId 布局样式id
     */
    public void setItemLayoutId(int itemLayoutId) {
        // Existing adapters keep the old item layout until the next inflation builds new ones.
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * 自定义handle
     */
    public final void setItemRenderInterface(InstructHandler itemRenderInterface) {
        this.itemRenderInterface = itemRenderInterface;
    }

    /**
     * 设置上下文
     *
     * @param context 上下文
     */
    public final void setMContext(Context context) {
        this.mContext = context;
    }

    /**
     * 设置布局layoutId <p>
     * 此方法需要注意View的ID必须和InstructView的保持一致
     */
    public final void setRootLayoutIdSameViewId(int layoutId) {
        // The new layout should reuse the same view ids; any section whose id is missing gets a
        // null reference and no adapter.
        inflateLayout(layoutId, null);
    }

    /**
     * 启动指令操作页
     */
    public final void startInstructionActivity(InstructBean item, int instructionType, int code) {
        Bundle bundle = new Bundle();
        // The bean is stored as a Parcelable under "data" beside the IMEI, so
        // InstructionOptActivity or a handler can read both keys.
        bundle.putString("imei", imei);
        bundle.putParcelable("data", item);
        // handleBundle may add extras and still return false, in which case the default launch
        // carries those additions.
        boolean handled = this.itemRenderInterface != null
                && this.itemRenderInterface.handleBundle(item, instructionType, code, bundle);
        if (!handled) {
            // Uses the view's own context rather than mContext to start the activity.
            Intent intent = new Intent(getContext(), InstructionOptActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    // ===================== 内部工具方法区 =====================

    public final void bindViewHolder(MineBaseViewHolder holder, InstructBean item, int instructionType) {
        // Default rendering shows only the item name in title_tv.
        holder.setText(R.id.title_tv, item.getName());

    }

    public final void inflateDefaultLayout() {
        // Uses whatever layoutId currently holds; in the constructor that is the library's default
        // instructions layout.
        inflateLayout(layoutId, null);
    }

    /**
     * 查看历史指令
     */
    private void onHistoryClick(View v) {
        // The history entry is reported through the handler's onError callback with the current
        // IMEI; with no handler the click does nothing.
        if (itemRenderInterface != null) {
            itemRenderInterface.onError(getImei());
        }
    }

    public final void bindHistoryListener() {
        View historyView = viewRefs != null ? viewRefs.findView(R.id.layout_history) : null;
        if (historyView != null) {
            // Rebound after each inflation because the previous history view is removed with the
            // old layout.
            historyView.setOnClickListener(this::onHistoryClick);
        }
    }

    /**
     * 初始化所有指令区域的 Adapter
     */
    public final void initAdapters(RecyclerView quickRv,
                              RecyclerView settingRv,
                              RecyclerView queryRv,
                              RecyclerView controlRv,
                              RecyclerView customerRv) {
        // Each call pairs one RecyclerView with one list and its type; for example, the view bound
        // from control_instruction_rv shows quickInstructions with type 2, and
        // quick_instruction_rv shows controlInstructions with type 0.
        initAdapter(controlRv, quickInstructions, 2);
        initAdapter(queryRv, queryInstructions, 3);
        initAdapter(quickRv, controlInstructions, 0);
        initAdapter(settingRv, customerInstructions, 1);
        initAdapter(customerRv, settingInstructions, 4);
    }

    /**
     * 通用的 RecyclerView 初始化逻辑
     */
    public final void setupRecyclerView(Context context,
                                   RecyclerView recyclerView,
                                   boolean withDivider,
                                   RecyclerView.Adapter<?> adapter) {
        // A layout manager is created even for a null RecyclerView; every later step is skipped in
        // that case, so the section simply stays empty.
        ScrollEnabledLinearLayoutManager manager = new ScrollEnabledLinearLayoutManager(context);
        // Scrolling inside the list is turned off on this manager.
        manager.setScrollEnabled(false);
        manager.setOrientation(RecyclerView.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(manager);
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        // Decorations accumulate, so calling this twice with true on the same RecyclerView would
        // add two dividers.
        if (withDivider && recyclerView != null) {
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            );
        }

        if (recyclerView != null) {
            // The adapter is attached last, after the layout manager and animator are in place.
            recyclerView.setAdapter(adapter);
        }
    }
}
