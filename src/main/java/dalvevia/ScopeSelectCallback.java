/*
 * Receives the scope picked in a row's SingleChoiceDialog. Only when it differs from the row's
 * current scope does it store the new scope, clear the row's routes and re-add the row so the
 * editor redraws it.
 */
package dalvevia;

import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean;
import com.ww.tracknew.utils.associationevent.bean.EventTypeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import option.SelectOption;

public final class ScopeSelectCallback extends Lambda implements Function2 {
    public final Ref.ObjectRef<EventTypeBean> beanHolder;
    public final EventTypeEditor editor;

    /**
     * A null result clears the scope. Picking the same scope again changes nothing and keeps the
     * chosen routes.
     */
    public final void onScopeChanged(SelectOption<AssociationCommonKeyValueBean> result, boolean isFromUser) {
        AssociationCommonKeyValueBean selectedValue = null;
        if (result != null) {
            selectedValue = result.getItem();
        }

        AssociationCommonKeyValueBean currentValue = this.beanHolder.element.getScopeBean();
        if (!Intrinsics.areEqual(currentValue, selectedValue)) {
            this.beanHolder.element.setScopeBean(selectedValue);
            // Routes are dropped because the fence picker is sent the scope id as its type once a
            // scope exists.
            this.beanHolder.element.getFenceRouteList().clear();
            this.editor.addItem(this.beanHolder.element);
        }
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        this.onScopeChanged((SelectOption) arg1, ((Boolean) arg2).booleanValue());
        return Unit.INSTANCE;
    }

    public ScopeSelectCallback(Ref.ObjectRef<EventTypeBean> beanHolder, EventTypeEditor editor) {
        super(2);
        this.beanHolder = beanHolder;
        this.editor = editor;
    }
}
