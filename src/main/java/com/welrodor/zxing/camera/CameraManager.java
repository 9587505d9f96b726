/*
 * Keeps one shared queue of decoded texts and at most one waiting result request, and hands out
 * one text per request through an Android Handler. A text is delivered only when preview is on, a
 * request is waiting and a text is queued. Whichever of offer or requestResult completes that
 * condition triggers the delivery. Every method synchronizes on the single instance, so offers and
 * requests may come from different threads.
 */
package com.welrodor.zxing.camera;

import android.os.Handler;

import java.util.ArrayDeque;

/**
 * Stand-in for the camera and its decoder (a device; no camera here): it hands the decoded texts
 * given to it through offer(...) to the scan screen that asks for the next result, one per request.
 * The torch state is kept only.
 */
public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private final ArrayDeque<String> decoded = new ArrayDeque<>();
    /**
     * Holds at most one request; a new requestResult replaces an older one.
     */
    private Handler pendingHandler;
    private int pendingWhat;
    private boolean previewing;
    private boolean torchOn;

    public static CameraManager get() {
        return INSTANCE;
    }

    /** A code in front of the camera, as the decoder reads it. */
    public synchronized void offer(String text) {
        decoded.add(text);
        deliver();
    }

    public synchronized void startPreview() {
        previewing = true;
    }

    public synchronized void stopPreview() {
        previewing = false;
        // Drops a waiting request but keeps queued texts for the next preview and request.
        pendingHandler = null;
    }

    /** The next decoded text goes to handler as message what (obj = the text). */
    public synchronized void requestResult(Handler handler, int what) {
        pendingHandler = handler;
        pendingWhat = what;
        deliver();
    }

    public synchronized void setTorch(boolean on) {
        torchOn = on;
    }

    public synchronized boolean isTorchOn() {
        return torchOn;
    }

    /**
     * Called only from synchronized methods, so it takes no lock of its own. The request is
     * cleared before sending, so each request gets one text and the caller must ask again for the
     * next.
     */
    private void deliver() {
        if (previewing && pendingHandler != null && !decoded.isEmpty()) {
            Handler handler = pendingHandler;
            pendingHandler = null;
            handler.obtainMessage(pendingWhat, decoded.poll()).sendToTarget();
        }
    }
}
