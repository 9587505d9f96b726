/*
 * Text-change adapter given to ViewUtils.addTextChangeCallback. It stores each new text of a row's
 * format field into that row's bean through the shared holder.
 */
package dalvevia;

import com.ww.tracknew.utils.associationevent.bean.EventTypeBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FormatInputCallback extends Lambda implements Function1 {
    public final Ref.ObjectRef<EventTypeBean> beanHolder;

    public final void onFormatChanged(String formatText) {
        this.beanHolder.element.setFormat(formatText);
    }

    /**
     * Casts the argument to String and returns Unit to satisfy Function1.
     */
    @Override
    public Object invoke(Object arg) {
        this.onFormatChanged((String) arg);
        return Unit.INSTANCE;
    }

    public FormatInputCallback(Ref.ObjectRef<EventTypeBean> beanHolder) {
        super(1);
        this.beanHolder = beanHolder;
    }
}
