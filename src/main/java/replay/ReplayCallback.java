/*
 * Collects the hooks of a replay over LatLng2 points and PointInfo2 data: progress, first and last
 * points, virtual points, cancel and errors arrive through methods that do nothing by default.
 * Subclasses must supply the point icons, stay and stop views, map type and screen offset. The
 * class itself tracks only whether replay has started and a mileage flag.
 */
package replay;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;

import app.geo2.LatLng2;
import app.geo2.PointInfo2;

public abstract class ReplayCallback {

    /**
     * firstPoint sets this to true and release clears it, so overrides of either method must call
     * super to keep it correct.
     */
    private boolean isStartedReplaying;
    /**
     * Starts true; only the setter changes it.
     */
    private boolean isTotalMileage = true;

    public final boolean isStartedReplaying() {
        return isStartedReplaying;
    }

    public final void setStartedReplaying(boolean z) {
        this.isStartedReplaying = z;
    }

    public final boolean getTotalMileage() {
        return isTotalMileage;
    }

    public final void setTotalMileage(boolean z) {
        this.isTotalMileage = z;
    }

    public void release() {
        this.isStartedReplaying = false;
    }

    public void replayCancel(int i) {
    }

    public void replayProgress(int i) {
    }

    public void dragToProgress(int i, LatLng2 latLng2, int i2) {
    }

    public void currentReplayPoint(int i, LatLng2 latLng2, LatLng2 latLng22, LatLng2 latLng23) {
    }

    public void currentReplayVirtualPoint(int i, LatLng2 latLng2, LatLng2 latLng22, LatLng2 latLng23, boolean z) {
    }

    public void lastPoint(int i, LatLng2 latLng2) {
    }

    public void errorEnd(int i, String str) {
    }

    public void firstPoint(int i, LatLng2 latLng2) {
        this.isStartedReplaying = true;
    }

    public void virtualPointEnd(int i) {
    }

    public void replayStatus(boolean z) {
    }

    public abstract void showBestInMap();

    /**
     * The default returns no animator, just as getData and getItem below return null.
     */
    public Animator rotate(int i, float f) {
        return null;
    }

    public void cameraCheckCallback(long j, LatLng2 latLng2) {
    }

    public void setData(ArrayList<PointInfo2> arrayList) {
    }

    public ArrayList<PointInfo2> getData() {
        return null;
    }

    public PointInfo2 getItem(int i) {
        return null;
    }

    public abstract int getStartPointResId();

    public abstract int getEndPointResId();

    public abstract int getStayPointResId();

    public abstract int getDeviceIcon();

    public abstract View getStayPointView(int i);

    public abstract View getStopPointViewInfo(PointInfo2 pointInfo2, int i);

    public abstract void setMapType(boolean z);

    public abstract void setScreenPointOffset(Integer[] numArr);

    public abstract Integer[] getScreenPointOffset();
}
