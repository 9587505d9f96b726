package eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    /**
     * Forwards to the default EventBus; this helper adds no behaviour or queuing of its
     * own.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static <T> void postMessage(EventMessage<T> event) {
        EventBus.getDefault().post(event);
    }

    public static void removeSticky(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

}
