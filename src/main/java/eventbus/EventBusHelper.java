package eventbus;

import bus.EventHub;

public class EventBusHelper {
    /**
     * Forwards to the shared EventHub instance; this helper adds no behaviour or queuing of its
     * own.
     */
    public static void post(Object event) {
        EventHub.getInstance().post(event);
    }

    public static <T> void postMessage(EventMessage<T> event) {
        EventHub.getInstance().postMessage(event);
    }

    public static void removeSticky(Object event) {
        EventHub.getInstance().removeSticky(event);
    }

}
