/*
 * Moves the float window by the finger's offset from where the touch began, added to the window
 * position recorded at that moment. A touch becomes a drag only after it strays more than 10
 * pixels on either axis. If it never does, lifting the finger counts as a click on the content.
 * getTouchView snaps the window horizontally to the nearer screen edge and keeps its height.
 */
package floatwindow;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.Pair;

/**
 * Drags the float window with the finger; a touch that barely moves is a click on the content.
 */
public final class DragTouchListener extends FloatWindowTouchListener {
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (getFloatWindow() == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Pair<Integer, Integer> position = getFloatWindow().getPosition();
                startX = position.getFirst();
                startY = position.getSecond();
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-based, so the offset stays correct while the view
                // itself moves; e.g. down at x 100 and now at x 115 gives dx 15, which passes the
                // threshold.
                int dx = (int) (event.getRawX() - downX), dy = (int) (event.getRawY() - downY);
                // Once set, moved stays true for the rest of the gesture, so returning within 10
                // pixels still drags.
                moved = moved || Math.abs(dx) > 10 || Math.abs(dy) > 10;
                if (moved) {
                    updatePosition(startX + dx, startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap that stayed within the threshold is passed on as a content click with the
                // touched view.
                if (!moved) {
                    getFloatWindow().onContentClick(v);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The content is hidden: the window moves to the nearer side edge.
     */
    @Override
    public void getTouchView() {
        if (getFloatWindow() == null) {
            return;
        }
        Pair<Integer, Integer> position = getFloatWindow().getPosition();
        // E.g. screen width 1080 and x 400: 400 is below 540, so x becomes 0, while x 600 goes to
        // 1080.
        int x = position.getFirst() < ScreenUtils.getScreenWidth() / 2 ? 0 : ScreenUtils.getScreenWidth();
        updatePosition(x, position.getSecond());
    }
}
