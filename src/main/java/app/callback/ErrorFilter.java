/*
 * Callback contract that decides whether the implementer handles a given throwable.
 */
package app.callback;

public interface ErrorFilter {
    boolean handles(Throwable throwable);
}
