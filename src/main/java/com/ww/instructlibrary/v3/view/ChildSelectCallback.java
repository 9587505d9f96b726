/*
 * When invoked, this callback marks the options equal to the chosen one as checked (1) and every
 * other option unchecked (0). It then redraws the child adapter so the check icons follow the new
 * state.
 */
package com.ww.instructlibrary.v3.view;

import com.ww.instructlibrary.bean.InstructSelectRuleBean;

import app.util.collections.LambdaBase;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public final class ChildSelectCallback extends LambdaBase implements Function1 {
    public final InstructShortCutView$initChildAdapter$1 $adapter;
    public final InstructSelectRuleBean $item;
    public final List<InstructSelectRuleBean> $selectList;

    public ChildSelectCallback(List<InstructSelectRuleBean> list, InstructShortCutView$initChildAdapter$1 adapter, InstructSelectRuleBean instructSelectRuleBean) {
        super(1);
        this.$selectList = list;
        this.$adapter = adapter;
        this.$item = instructSelectRuleBean;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Boolean before delegating, so a null argument would throw. Unit is returned
        // because Function1 must produce a value.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * The flag is ignored: each call rewrites the whole list the same way, whatever was confirmed.
     */
    public final void invoke(boolean z) {
        for (InstructSelectRuleBean instructSelectRuleBean : this.$selectList) {
            instructSelectRuleBean.setChecked(Objects.equals(instructSelectRuleBean, this.$item) ? 1 : 0);
        }
        this.$adapter.notifyDataSetChanged();
    }
}
