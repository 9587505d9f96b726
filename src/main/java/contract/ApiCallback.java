package contract;

/**
 * Callback of {@link ApiCaller#callApi}.
 */
public interface ApiCallback {
}
