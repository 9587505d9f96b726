/*
 * Single-method callback that reports an integer status with a text message.
 */
package app.common;

public interface LoadListener {
    void onResult(int status, String msg);
}
