/*
 * An adapter for the options inside a type 6 shortcut row, where each InstructSelectRuleBean shows
 * its key, an optional description and a check icon. Tapping an option builds a prompt and opens
 * the select dialog through the owning view. The ChildSelectCallback passed along rechecks the
 * tapped option in $selectList and redraws this adapter when it is invoked.
 */
package com.ww.instructlibrary.v3.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevel.utilslibrary.MineBaseViewHolder;
import com.ixbevel.utilslibrary.recycler.adapter.YFCommonAdapter;
import com.ww.instructlibrary.R;
import com.ww.instructlibrary.bean.InstructBean;
import com.ww.instructlibrary.bean.InstructSelectRuleBean;

import java.util.List;

public final class InstructShortCutView$initChildAdapter$1 extends YFCommonAdapter<InstructSelectRuleBean> {
    public final InstructBean $bean;
    public final RecyclerView $recyclerView;
    public final List<InstructSelectRuleBean> $selectList;
    public final int $type;
    public final InstructShortCutView this$0;

    /**
     * i is the parent row's item type (6 from bindItem) and becomes $type. i2 is the option row
     * layout, which goes to the base constructor together with the list.
     */
    public InstructShortCutView$initChildAdapter$1(List<InstructSelectRuleBean> list, InstructShortCutView instructShortCutView, RecyclerView recyclerView, InstructBean instructBean, int i, Context context, int i2) {
        super(context, i2, list);
        this.$selectList = list;
        this.this$0 = instructShortCutView;
        this.$recyclerView = recyclerView;
        this.$bean = instructBean;
        this.$type = i;
        // Done here, not in setupItemBinders: the base constructor calls that before these fields are set.
        InstructShortCutView.configureRecyclerViewFor(this.this$0, context, this.$recyclerView, false, this);
    }

    @Override
    public void setupItemBinders(Context context, RecyclerView.Adapter<MineBaseViewHolder> adapter) {
        // Runs from the base constructor, so it must not rely on the fields above.
        isUseEmpty(false);
    }

    @Override
    public void onChildClick(View view, int i) {
        super.onChildClick(view, i);
    }

    @Override
    public void onItemClick(View view, int i) {
        super.onItemClick(view, i);
        InstructSelectRuleBean instructSelectRuleBean = getItem(i);
        if (instructSelectRuleBean != null) {
            // The prompt is the option's own description or a generic fallback. The row type and
            // the bean's subtype travel to the handler, and the callback shares this adapter's
            // list so the check state is updated on the same objects.
            InstructShortCutView.showSelectDialogFor(this.this$0, this.$bean, instructSelectRuleBean, InstructShortCutView.getSelectDescriptionFor(this.this$0, instructSelectRuleBean, this.$bean), this.$type, this.$bean.getSubType(), new ChildSelectCallback(this.$selectList, this, instructSelectRuleBean));
        }
    }

    @Override
    public void convertItem(MineBaseViewHolder mineBaseViewHolder, InstructSelectRuleBean instructSelectRuleBean) {
        View view = mineBaseViewHolder.itemView;
        InstructShortCutView instructShortCutView = this.this$0;
        View findViewWithTag = view.findViewWithTag(InstructShortCutView.getTagString(instructShortCutView, R.string.tag_short_cut_recyclerview_name));
        ((TextView) findViewWithTag).setText(instructSelectRuleBean.getKey());
        View view2 = mineBaseViewHolder.itemView;
        InstructShortCutView instructShortCutView2 = this.this$0;
        View findViewWithTag2 = view2.findViewWithTag(InstructShortCutView.getTagString(instructShortCutView2, R.string.tag_short_cut_recyclerview_icon));
        View view3 = mineBaseViewHolder.itemView;
        InstructShortCutView instructShortCutView3 = this.this$0;
        TextView findViewWithTag3 = (TextView) view3.findViewWithTag(InstructShortCutView.getTagString(instructShortCutView3, R.string.tag_short_cut_recyclerview_msg));
        findViewWithTag3.setText(instructSelectRuleBean.getDesc());
        // 0 and 8 are View.VISIBLE and View.GONE. The icon shows only when checked equals 1, and
        // the description shows only when it is non-null and non-empty.
        findViewWithTag2.setVisibility(instructSelectRuleBean.getChecked() == 1 ? 0 : 8);
        findViewWithTag3.setVisibility(!(instructSelectRuleBean.getDesc() == null || instructSelectRuleBean.getDesc().length() == 0) ? 0 : 8);
    }
}
