package app.instance;

/** Callback SdkBootstrap holds for the push and statistics SDKs; it declares nothing yet. */
public interface PushCallback {
}
