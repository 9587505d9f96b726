/*
 * A one-method callback whose type parameter fixes what the progress bar hands over.
 */
package listener;

/**
 * Receives the item of a progress bar that the user picked, e.g. the video time segment at the time
 * the replay's progress bar was dragged to.
 */
public interface ProgressClickDataListener<T> {
    void onClickData(T data);
}
