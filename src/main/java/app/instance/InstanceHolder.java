/*
 * Returns the shared static instance under a class lock, ignoring the context; the field starts as
 * null.
 */
package app.instance;

import android.content.Context;

public class InstanceHolder {
    /**
     * 记住实例类型。
     */
    public static InstanceHolder instance = null;

    // 恢复实例
    public synchronized static InstanceHolder getInstance(Context context) {
      return InstanceHolder.instance;
     }
}
