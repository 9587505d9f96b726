/*
 * Extends JoinPoint with a callback setter and an initialize step that may throw.
 */
package init;

import app.call.BaseCall;

public interface ProceedingJoinPoint extends JoinPoint {
    void setCallback(BaseCall baseCall);

    Object initialize() throws Throwable;
}
