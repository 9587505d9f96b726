/*
 * A custom layout that turns a list of InstructBeans into shortcut rows and sends user choices out
 * as instruction maps. setData copies the beans into dataList, and classifyItems then assigns each
 * a subtype (6 for inline options, 7 for the detail screen, 8 for direct confirmation) and
 * collects them in shortCutItems. The two adapter classes read layoutIds and call back into this
 * view through the static ...For helpers. Each action first offers itemRenderInterface the chance
 * to handle it. When the handler is absent or returns false, the view falls back to its own
 * confirmation dialog or to the detail activity.
 */
package com.ww.instructlibrary.v3.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter;
import com.ww.instructlibrary.InstructionOptActivity;
import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructBean;
import com.ww.instructlibrary.bean.InstructRuleBean;
import com.ww.instructlibrary.bean.InstructSelectRuleBean;
import com.ww.instructlibrary.bean.InstructionParameterBean;
import com.ww.instructlibrary.utils.ScrollEnabledLinearLayoutManager;

import kotlin.jvm.functions.Function1;

import app.query.SelectQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import ud.ListUtils2;

import instruct3.InstructHandler;
import instruct3.InstructHttpInterface;

import x4.ListDividerDecoration;

import instruct2.InstructResources;

import z4.InstructUtils;

import z9.TipDialogBuilder;

import a5.JsonUtils;

public class InstructShortCutView extends RelativeLayout {
    /**
     * Created in the constructor and edited in place through setChildLayout; both adapters look
     * the ids up whenever they set up rows.
     */
    public LayoutIds layoutIds;
    /**
     * Holds the beans given to setData; classifyItems reads it, and shortCutItems receives the
     * same bean objects, not copies.
     */
    public final ArrayList<InstructBean> dataList;
    public String imei;
    public InstructHttpInterface instructHttpInterface;
    /**
     * An optional hook that can consume an action or send a built map; while it is null,
     * instructions from setInstruction are dropped.
     */
    public InstructHandler itemRenderInterface;
    public Context mContext;
    public int rootLayoutId;
    public ArrayList<InstructBean> shortCutItems;

    /**
     * The ids cover four row layouts: list for type 6 rows, click for type 8, common for types 7
     * and 9, and childSelect for each option inside a type 6 row.
     */
    public static class LayoutIds {
        public int childSelectLayoutId;
        public int clickLayoutId;
        public int commonLayoutId;
        public int listLayoutId;

        public final int getChildSelectLayoutId() {
            return this.childSelectLayoutId;
        }

        public final int getClickLayoutId() {
            return this.clickLayoutId;
        }

        public final int getListLayoutId() {
            return this.listLayoutId;
        }

        public final int getCommonLayoutId() {
            return this.commonLayoutId;
        }

        public LayoutIds() {
            int i = R.layout.v3_layout_instruct_shortcut_list;
            this.listLayoutId = i;
            this.childSelectLayoutId = R.layout.v3_layout_instruct_shortcut_child_list_select;
            this.clickLayoutId = R.layout.v3_layout_instruct_shortcut_click;
            this.commonLayoutId = R.layout.v3_layout_instruct_shortcut_common;
        }
    }

    private final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(this.mContext);
    }

    public final String getImei() {
        return this.imei;
    }

    public final void setImei(String str) {
        this.imei = str;
    }

    public final InstructHttpInterface getInstructHttpInterface() {
        return this.instructHttpInterface;
    }

    public final void setInstructHttpInterface(InstructHttpInterface instructHttpInterface2) {
        this.instructHttpInterface = instructHttpInterface2;
    }

    public final InstructHandler getItemRenderInterface() {
        return this.itemRenderInterface;
    }

    public final void setItemRenderInterface(InstructHandler instructHandler) {
        this.itemRenderInterface = instructHandler;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }

    public final void setRootLayoutId(int i) {
        this.rootLayoutId = i;
    }

    /**
     * Exposes the live LayoutIds to the caller to modify. The changes apply whenever an adapter
     * next reads the ids, and a null layoutIds makes this throw.
     */
    public final void setChildLayout(Function1<? super LayoutIds, Unit> result) {
        LayoutIds ids = this.layoutIds;
        Objects.requireNonNull(ids);
        result.invoke(ids);
    }

    public InstructShortCutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        this.rootLayoutId = R.layout.v3_layout_instruct_shortcut_root;
        this.imei = "";
        this.dataList = new ArrayList<>();
        // InstructUtils is initialised with the context here, and resolveString later reads
        // strings through InstructUtils. A null context throws immediately.
        InstructUtils.INSTANCE.init(Objects.requireNonNull(this.mContext));
        this.layoutIds = new LayoutIds();
        this.shortCutItems = new ArrayList<>();
    }

    /**
     * A null list keeps the previous data but still reclassifies it. No adapter is notified here.
     */
    public final void setData(List<InstructBean> list) {
        if (list != null) {
            this.dataList.clear();
            this.dataList.addAll(list);
        }
        classifyItems();
    }

    public final void setInstruction(HashMap<String, Object> map) {
        InstructHandler instructHandler = this.itemRenderInterface;
        if (instructHandler != null) {
            instructHandler.sendInstruction(map);
        }
    }

    /**
     * Returns true when the handler consumed the action and false when the fallback dialog was
     * shown, so false does not mean cancelled. The map gains instructionParameterBeans =
     * {beanList: [{value: v}]}, where v is the tapped option's value. For example, options A
     * (value "1") and B (value "2") with B tapped give beanList [{value: "2"}].
     */
    public final boolean showSelectDialog(InstructBean instructBean, InstructSelectRuleBean instructSelectRuleBean, String str, int i, int i2, Function1<? super Boolean, Unit> result) {
        HashMap<String, Object> buildInstructionMap = buildInstructionMap(instructBean);
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        HashMap hashMap2 = new HashMap();
        arrayList.add(hashMap2);
        // If no option equals the tapped one, the inner map stays empty. If several are equal, the
        // last one's value wins.
        for (InstructSelectRuleBean next : instructBean.getSelectList()) {
            if (Objects.equals(next, instructSelectRuleBean)) {
                hashMap2.put("value", next.getValue());
            }
        }
        hashMap.put("beanList", arrayList);
        buildInstructionMap.put("instructionParameterBeans", hashMap);
        Log.e("TAG", "operateSelectDialog:  " + buildInstructionMap);
        InstructHandler instructHandler = this.itemRenderInterface;
        if (!(instructHandler != null && instructHandler.handleCallback(instructBean, i, i2, str, buildInstructionMap, result))) {
            // In the fallback dialog, confirming first invokes result with TRUE and then sends the
            // map; closing without confirming invokes neither.
            new TipDialogBuilder(getContext()).create().setTitle(resolveString(InstructResources.INSTANCE.getRs100331Id())).setMessage(str).setOnConfirmListener(() -> confirmSelectInstruction(result, this, buildInstructionMap)).show();
            return false;
        }
        return true;
    }

    public static final void confirmSelectInstruction(Function1<? super Boolean, Unit> result, InstructShortCutView view, HashMap<String, Object> map) {
        // The callback runs first so the options are rechecked in the list before the instruction
        // goes out.
        result.invoke(Boolean.TRUE);
        view.setInstruction(map);
    }

    /**
     * Follows the same handler-or-dialog pattern as showSelectDialog. The map holds only the three
     * base keys, and the prompt reads "<tips> <name>?". Returns true only when the handler
     * consumed the click.
     */
    public final boolean handleDialogClick(InstructBean instructBean, int i, int i2) {
        HashMap<String, Object> buildInstructionMap = buildInstructionMap(instructBean);
        InstructHandler instructHandler = this.itemRenderInterface;
        if (!(instructHandler != null && instructHandler.handleData(instructBean, i, i2, buildInstructionMap))) {
            TipDialogBuilder builder = new TipDialogBuilder(getContext()).create();
            builder.setTitle(resolveString(InstructResources.INSTANCE.getRs100331Id())).setMessage(resolveString(InstructResources.INSTANCE.getTipsId()) + " " + instructBean.getName() + "?").setOnConfirmListener(() -> confirmInstruction(this, buildInstructionMap)).show();
            return false;
        }
        return true;
    }

    public static final void confirmInstruction(InstructShortCutView view, HashMap<String, Object> map) {
        view.setInstruction(map);
    }

    /**
     * Packs imei and the bean into a Bundle that the handler may use or alter. Without a consuming
     * handler, the bundle starts InstructionOptActivity from the view's context, and the method
     * then returns false.
     */
    public final boolean openDetailActivity(InstructBean instructBean, int i, int i2) {
        Bundle bundle = new Bundle();
        bundle.putString("imei", this.imei);
        bundle.putParcelable("data", instructBean);
        InstructHandler instructHandler = this.itemRenderInterface;
        boolean z = true;
        if (!(instructHandler != null && instructHandler.handleBundle(instructBean, i, i2, bundle))) {
            Intent intent = new Intent(getContext(), InstructionOptActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
            z = false;
        }
        return z;
    }

    /**
     * These three keys form the base of every instruction map. String.valueOf turns a null imei
     * into "null" rather than failing.
     */
    public final HashMap<String, Object> buildInstructionMap(InstructBean instructBean) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("instructionId", "" + instructBean.getInstructionId());
        hashMap.put("imei", String.valueOf(this.imei));
        hashMap.put("platformType", "2");
        return hashMap;
    }

    /**
     * Any exception is caught, including one from a null parse result, so malformed or missing
     * JSON yields an empty mutable list instead of an error.
     */
    public final List<InstructSelectRuleBean> parseSelectList(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            List parseList = JsonUtils.parseList(str, InstructSelectRuleBean.class);
            Objects.requireNonNull(parseList);
            return parseList;
        } catch (Exception e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    public final String resolveString(int i) {
        return InstructUtils.getString(i);
    }

    /**
     * Throws a NullPointerException when mContext or its Resources is null, because the string
     * then stays null.
     */
    public final String getResourceString(int i) {
        Resources resources;
        Context context = this.mContext;
        String str = null;
        if (!(context == null || (resources = context.getResources()) == null)) {
            str = resources.getString(i);
        }
        Objects.requireNonNull(str);
        return str;
    }

    /**
     * Subtype 8 means no parameters (direct confirm), 6 means exactly one select rule (inline
     * options), 7 means anything else (detail screen). shortCutItems is cleared first and then
     * every bean is appended to it.
     */
    public final void classifyItems() {
        this.shortCutItems.clear();
        for (InstructBean next : this.dataList) {
            InstructionParameterBean instructionParameterBeans = next.getInstructionParameterBeans();
            List<InstructRuleBean> list = null;
            if (instructionParameterBeans != null) {
                list = instructionParameterBeans.getBeanList();
            }
            // A bean with no parameter object, or with an empty rule list, needs no input and
            // becomes a direct-confirm item.
            if (next.getInstructionParameterBeans() == null || list == null || list.isEmpty()) {
                next.setSubType(8);
                this.shortCutItems.add(next);
            } else {
                // true only when the list holds exactly one rule and it is of the select type
                java.lang.Iterable iterable = list;
                Iterator it = iterable.iterator();
                boolean found = false;
                boolean singleSelect = false;
                while (true) {
                    if (!it.hasNext()) {
                        singleSelect = found;
                        break;
                    }
                    // The loop stops at the first non-select rule or at a second rule, and only
                    // running off the end sets singleSelect. For example, [select] gives true,
                    // [select, select] breaks on the second rule and gives false, and [text]
                    // breaks at once and gives false.
                    if (!Objects.equals(((InstructRuleBean) it.next()).getType(), SelectQuery.INSTANCE.getSelectValue()) || found) {
                        break;
                    }
                    found = true;
                }
                ArrayList<InstructBean> arrayList = this.shortCutItems;
                if (singleSelect) {
                    InstructRuleBean firstRule = ListUtils2.firstOrNull(list);
                    // The first rule's value is JSON describing the options. It is parsed into the
                    // bean's existing selectList in place, so any holder of that list sees the new
                    // options and loses their previous checked flags.
                    List<InstructSelectRuleBean> parseSelectList = parseSelectList(firstRule == null ? null : firstRule.getValue());
                    next.getSelectList().clear();
                    next.getSelectList().addAll(parseSelectList);
                    next.setSubType(6);
                } else {
                    next.setSubType(7);
                }
                arrayList.add(next);
            }
        }
    }

    /**
     * The static forwarders below let the adapter classes reach this view's members through the
     * instance they hold.
     */
    public static final YFCommonAdapter<InstructSelectRuleBean> createChildAdapterFor(InstructShortCutView instructShortCutView, RecyclerView recyclerView, List<InstructSelectRuleBean> list, InstructBean instructBean, int i) {
        return instructShortCutView.createChildAdapter(recyclerView, list, instructBean, i);
    }

    public static final void configureRecyclerViewFor(InstructShortCutView instructShortCutView, Context context, RecyclerView recyclerView, boolean withDivider, RecyclerView.Adapter<?> adapter) {
        instructShortCutView.configureRecyclerView(context, recyclerView, withDivider, adapter);
    }

    public static final String getSelectDescriptionFor(InstructShortCutView instructShortCutView, InstructSelectRuleBean instructSelectRuleBean, InstructBean instructBean) {
        return instructShortCutView.getSelectDescription(instructSelectRuleBean, instructBean);
    }

    public static final String getTagString(InstructShortCutView instructShortCutView, int i) {
        return instructShortCutView.getResourceString(i);
    }

    public static final LayoutIds getLayoutIds(InstructShortCutView instructShortCutView) {
        return instructShortCutView.layoutIds;
    }

    public static final boolean handleDialogClickFor(InstructShortCutView instructShortCutView, InstructBean instructBean, int i, int i2) {
        return instructShortCutView.handleDialogClick(instructBean, i, i2);
    }

    public static final boolean openDetailActivityFor(InstructShortCutView instructShortCutView, InstructBean instructBean, int i, int i2) {
        return instructShortCutView.openDetailActivity(instructBean, i, i2);
    }

    public static final boolean showSelectDialogFor(InstructShortCutView instructShortCutView, InstructBean instructBean, InstructSelectRuleBean instructSelectRuleBean, String str, int i, int i2, Function1<? super Boolean, Unit> result) {
        return instructShortCutView.showSelectDialog(instructBean, instructSelectRuleBean, str, i, i2, result);
    }

    public final String getSelectDescription(InstructSelectRuleBean instructSelectRuleBean, InstructBean instructBean) {
        String str = null;
        if (instructSelectRuleBean != null) {
            str = instructSelectRuleBean.getDesc();
        }
        if (TextUtils.isEmpty(str)) {
            // Used when the option has no description; for a bean named "Reboot" this yields
            // "<tips text> Reboot?".
            return resolveString(InstructResources.INSTANCE.getTipsId()) + " " + instructBean.getName() + "?";
        }
        return str;
    }

    /**
     * Builds a new adapter on each call. It throws if mContext or layoutIds is null, and the
     * adapter attaches itself to recyclerView as it is constructed.
     */
    public final YFCommonAdapter<InstructSelectRuleBean> createChildAdapter(RecyclerView recyclerView, List<InstructSelectRuleBean> list, InstructBean instructBean, int i) {
        Context context = this.mContext;
        Objects.requireNonNull(context);
        LayoutIds ids = this.layoutIds;
        Objects.requireNonNull(ids);
        return new InstructShortCutView$initChildAdapter$1(list, this, recyclerView, instructBean, i, context, ids.getChildSelectLayoutId());
    }

    /**
     * Orientation 1 is LinearLayoutManager.VERTICAL, and scrolling is turned off on the manager. A
     * null recyclerView leaves everything unconfigured. Each call made with withDivider adds one
     * more decoration, while both adapters pass false.
     */
    public final void configureRecyclerView(Context context, RecyclerView recyclerView, boolean withDivider, RecyclerView.Adapter<?> adapter) {
        ScrollEnabledLinearLayoutManager scrollEnabledLinearLayoutManager = new ScrollEnabledLinearLayoutManager(context);
        scrollEnabledLinearLayoutManager.setScrollEnabled(false);
        scrollEnabledLinearLayoutManager.setOrientation(1);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(scrollEnabledLinearLayoutManager);
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        if (withDivider && recyclerView != null) {
            recyclerView.addItemDecoration(new ListDividerDecoration(context, 1));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
