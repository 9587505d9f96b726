/*
 * Declares forward and back page navigation with a Bundle and request code. Impl.toNextPage sets
 * requestCode to 0 when mask i contains 2, then delegates.
 */
package contract;

import android.os.Bundle;

public interface PageNavigator {
    void toNextPage(Bundle bundle, int requestCode);

    void toPreviousPage(Bundle bundle, int requestCode);

    public static final class Impl {
        public static void toNextPage(PageNavigator pageNavigator, Bundle bundle, int requestCode, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    requestCode = 0;
                }
                pageNavigator.toNextPage(bundle, requestCode);
                return;
            }
            // A non-null last argument throws rather than navigating.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toNextPage");
        }
    }
}
