/*
 * Static hook for an optional global ErrorFilter. handle returns true only when a filter is set
 * and its handles method accepts the throwable; otherwise it returns false.
 */
package app.net;

import app.callback.ErrorFilter;

public final class ExceptionReporter {

    /**
     * Null until assigned, and while it is null handle returns false for every throwable.
     */
    public static ErrorFilter reporter;

    /**异常处理*/
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    public static final boolean handle(Throwable th) {
        ErrorFilter errorFilter = reporter;
        if (errorFilter == null || !errorFilter.handles(th)) {
            return false;
        }
        return true;
    }

    public static final void setReporter(ErrorFilter errorFilter) {
        reporter = errorFilter;
    }
}
