/*
 * Generic over the content type, so the same callback can deliver text or any other value once
 * input pauses.
 */
package callback;

/** Receives the text of an input once typing has paused. */
public interface DelayTextChangeCallback<T> {
    void onTextChanged(T content);
}
