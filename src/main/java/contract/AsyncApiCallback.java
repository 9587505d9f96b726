package contract;

/**
 * Callback of {@link ApiCaller#callApiAsync}.
 */
public interface AsyncApiCallback {
}
