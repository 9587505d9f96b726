/*
 * The one instance returned by obtain appends a string for each non-null page passed to record:
 * the page's class name and the time in milliseconds, joined by '@'. The list is synchronized, so
 * pages may be recorded from any thread.
 */
package tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the page-tracking recorder that {@code app.tracking.AppTracker} hands its pages to: each
 * recorded page is kept by class name with the time it was seen.
 */
public final class TrackerHolder {

    private static final TrackerHolder INSTANCE = new TrackerHolder();

    private final List<String> records = Collections.synchronizedList(new ArrayList<>());

    private TrackerHolder() {
    }

    public static TrackerHolder obtain() {
        return INSTANCE;
    }

    public void record(Object page) {
        if (page != null) {
            records.add(page.getClass().getName() + "@" + System.currentTimeMillis());
        }
    }
}
