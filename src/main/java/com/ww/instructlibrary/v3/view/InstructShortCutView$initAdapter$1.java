/*
 * A multi-type adapter for the shortcut list, where each InstructBean's item type picks a row
 * layout from the owning view's LayoutIds, a binding branch and a click route. Type 6 rows hold a
 * nested RecyclerView whose options are served by a child adapter. Types 7 and 9 open the detail
 * screen, and type 8 asks for confirmation and sends the instruction directly. this$0 must be
 * non-null by the time setupAdapter, binding or clicks run, since every layout lookup and action
 * goes through it.
 */
package com.ww.instructlibrary.v3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.recycler.adapter.AppCommonMultiAdapter;
import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructBean;

public final class InstructShortCutView$initAdapter$1 extends AppCommonMultiAdapter<InstructBean> {
    /**
     * The owning view, assigned from outside after construction; every layout lookup, tag lookup
     * and click action goes through it.
     */
    public InstructShortCutView this$0;
    /**
     * The list this adapter attaches itself to in initItemBinders; if it is null,
     * configureRecyclerView skips every step.
     */
    public RecyclerView $childRecyclerView;

    protected InstructShortCutView$initAdapter$1() {
        super(null, null);
    }

    @Override
    public void setupAdapter() {
        super.setupAdapter();
        // Each item type reads LayoutIds afresh, so edits made through setChildLayout beforehand
        // are honoured. Types 7 and 9 share the common layout.
        InstructShortCutView.LayoutIds layoutIds = InstructShortCutView.getLayoutIds(this.this$0);
        if (layoutIds != null) {
            addItemType(6, layoutIds.getListLayoutId());
        }
        InstructShortCutView.LayoutIds layoutIds2 = InstructShortCutView.getLayoutIds(this.this$0);
        if (layoutIds2 != null) {
            addItemType(8, layoutIds2.getClickLayoutId());
        }
        InstructShortCutView.LayoutIds layoutIds3 = InstructShortCutView.getLayoutIds(this.this$0);
        if (layoutIds3 != null) {
            addItemType(7, layoutIds3.getCommonLayoutId());
        }
        InstructShortCutView.LayoutIds layoutIds4 = InstructShortCutView.getLayoutIds(this.this$0);
        if (layoutIds4 != null) {
            addItemType(9, layoutIds4.getCommonLayoutId());
        }
    }

    @Override
    public void initItemBinders(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
        // Gives the list a vertical, non-scrolling layout manager, a default animator, no divider,
        // and this adapter.
        InstructShortCutView.configureRecyclerViewFor(this.this$0, context, this.$childRecyclerView, false, this);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onItemChildClick(View view, int i) {
        // Type 6 rows get no branch here; their options react through the child adapter's
        // onItemClick instead. The bean's own type and the row's item type are forwarded as the
        // two ints the handler receives.
        super.onItemChildClick(view, i);
        InstructBean item = getItem(i);
        if (item != null) {
            switch (item.getItemType()) {
                case 7:
                    InstructShortCutView.openDetailActivityFor(this.this$0, item, item.getType(), 7);
                    return;
                case 8:
                    InstructShortCutView.handleDialogClickFor(this.this$0, item, item.getType(), 8);
                    return;
                case 9:
                    InstructShortCutView.openDetailActivityFor(this.this$0, item, item.getType(), 9);
                    return;
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void bindItem(MineBaseViewHolder mineBaseViewHolder, InstructBean instructBean) {
        mineBaseViewHolder.getPosition();
        // The row layout must contain views carrying the tag strings below. A missing tag or a
        // non-TextView target would throw on the cast or the setText call.
        switch (mineBaseViewHolder.getItemViewType()) {
            case 6:
                View view = mineBaseViewHolder.itemView;
                InstructShortCutView instructShortCutView = this.this$0;
                ((TextView) view.findViewWithTag(InstructShortCutView.getTagString(instructShortCutView, R.string.tag_short_cut_recyclerview_name))).setText(instructBean.getName());
                View findViewWithTag = view.findViewWithTag(InstructShortCutView.getTagString(instructShortCutView, R.string.tag_short_cut_recyclerview_child));
                // Creates a new child adapter on every bind; its constructor attaches it to the
                // nested list, so the return value is not kept.
                InstructShortCutView.createChildAdapterFor(instructShortCutView, (RecyclerView) findViewWithTag, instructBean.getSelectList(), instructBean, 6);
                return;
            case 7:
            case 9:
                View view2 = mineBaseViewHolder.itemView;
                View findViewWithTag2 = view2.findViewWithTag(InstructShortCutView.getTagString(this.this$0, R.string.tag_short_cut_recyclerview_name));
                ((TextView) findViewWithTag2).setText(instructBean.getName());
                // Registers root_view for child clicks, which is what routes a tap on the row into
                // onItemChildClick.
                mineBaseViewHolder.addOnClickListener(R.id.root_view);
                return;
            case 8:
                View view3 = mineBaseViewHolder.itemView;
                View findViewWithTag3 = view3.findViewWithTag(InstructShortCutView.getTagString(this.this$0, R.string.tag_short_cut_recyclerview_name));
                TextView textView = (TextView) findViewWithTag3;
                textView.setText(instructBean.getName());
                mineBaseViewHolder.addOnClickListener(R.id.root_view);
                return;
            default:
                return;
        }
    }
}
