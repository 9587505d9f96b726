/*
 * Relays each ValueAnimator frame of one move step to ReplayHelper.dispatchAnimationUpdate, along
 * with the values fixed when the step began: the step index, its start and target points, the
 * callback and the owner object. Because these are final fields, every frame of one animation
 * stays tied to the same step.
 */
package map.route;

import android.animation.ValueAnimator;

import app.util.collections.t_2;
import app.util.collections.w_2;

import app.geo2.LatLng2;

public final class MoveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReplayHelper helper;
    public final int index;
    public final LatLng2 start;
    public final LatLng2 target;
    public final t_2 currentMoveCallback;
    public final w_2 lifecycleOwner;

    public MoveAnimatorListener(w_2 lifecycleOwner, ReplayHelper helper, int index, LatLng2 start, LatLng2 target, t_2 currentMoveCallback) {
        this.lifecycleOwner = lifecycleOwner;
        this.helper = helper;
        this.index = index;
        this.start = start;
        this.target = target;
        this.currentMoveCallback = currentMoveCallback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ReplayHelper.dispatchAnimationUpdate(this.lifecycleOwner, this.helper, this.index, this.start, this.target, this.currentMoveCallback, valueAnimator);
    }
}
