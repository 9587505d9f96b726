/*
 * Both callbacks default to doing nothing, so an implementer overrides only the outcome it cares
 * about.
 */
package contract;

/**
 * Answer of a {@link NetworkRequester} call: the response text and message, or the failure message.
 */
public interface ResponseCallback {
    default void onSuccess(String protocol, String message) {
    }

    default void onFailure(String message) {
    }
}
