/*
 * Passes each candidate point that ZXing reports during decoding straight to the scan view that
 * was given at construction.
 */
package app.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.welrodor.zxing.view.ScanView;

/**
 * 将识别过程中发现的可能结果点转发给扫描视图
 */
public final class ScanPointForwarder implements ResultPointCallback {
    public final ScanView scanView;

    public ScanPointForwarder(ScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        scanView.addPossibleResultPoint(point);
    }
}
