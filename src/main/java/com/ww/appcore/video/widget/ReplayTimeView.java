/*
 * Draws a time ruler for video playback that can be dragged sideways and pinch-zoomed. Recorded
 * segments appear as colored bars at 80% of the height, with HH:mm-labeled major ticks, minor
 * ticks and a fixed vertical line marking the selected time. Drags change scrollOffset and pinches
 * change zoomScale; both feed updateWindow, which turns selectedTime, zoom and scroll into the
 * windowStart/windowEnd range. drawTimeline and selectSegmentAt map that range to pixels through
 * milliseconds per pixel. On release the drag is folded into selectedTime and reported after a 500
 * ms quiet period, while a tap reports the segment under the finger instead. Position updates from
 * outside are ignored while a gesture or that report is pending.
 */
package com.ww.appcore.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ww.appcore.net.callback.OnHttpResultListener;

import com.ww.appcore.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import app.video.widget.VideoTimeBean;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

public final class ReplayTimeView extends View {
    /**
     * Span in milliseconds at zoomScale 1 (1,800,000 ms, 30 minutes); updateWindow sets the
     * visible span to zoomScale times this.
     */
    private final double scaleBaseMillis;
    /**
     * Upper and lower limits for the visible span enforced by the pinch handler: 18,000,000 ms (5
     * hours) and 360,000 ms (6 minutes), which clamp zoomScale to between 0.2 and 10.
     */
    private final double maxSpanMillis;
    private final double minSpanMillis;
    /**
     * Visible span in milliseconds; the call to updateWindow from onMeasure replaces the
     * constructor value with zoomScale * scaleBaseMillis.
     */
    private double timeOffset;
    private double zoomScale;
    /**
     * Pixels dragged since the last release, positive when the finger moves right; updateWindow
     * turns it into a time shift, and release folds it into selectedTime and resets it.
     */
    private float scrollOffset;
    private float lastTouchX;
    /**
     * True during a pinch or while a second pointer is down, so moves are not applied as
     * scrolling.
     */
    private boolean isScaling;

    /**
     * Epoch milliseconds under the center line when scrollOffset is zero.
     */
    private double selectedTime;
    private ScaleGestureDetector scaleDetector;
    private int viewWidth;
    private int viewHeight;
    private float rulerHeight;
    private Paint mPaint;
    private Paint mTextPaint;
    private Paint middleLinePaint;
    private Paint progressPaint;
    /**
     * The window cannot be dragged past this time toward the future; it starts at construction
     * time.
     */
    private long maxTimeLimit;
    private int bgColor;
    private int gapColor;
    private int middleColor;
    private int textColor;
    private Bitmap iconBitmap;
    private Rect iconBounds;
    private Bitmap tempBitmap1;
    private Bitmap tempBitmap2;
    /**
     * Bars that are drawn and hit-tested by taps; highlightSegments are drawn over them and are
     * filled only by mergeSegments.
     */
    private ArrayList<VideoTimeBean> segments = new ArrayList<>();
    private ArrayList<VideoTimeBean> highlightSegments = new ArrayList<>();
    private Handler timeHandler;
    /**
     * Set from touch-down until the delayed report runs, or until a release that leaves the center
     * unchanged; while set, setCurrentSelectTimeMoveTo does nothing.
     */
    private boolean isSeeking;
    /**
     * Remains true only if no move or second pointer occurs between down and up, so the release
     * counts as a tap.
     */
    private boolean isTapPending;
    /**
     * Center time captured at release and delivered by timeHandler once the delay has passed.
     */
    private long pendingSelectTime;
    private float mTextHalfWidth;
    /**
     * Visible range in epoch milliseconds, mapped to x = 0 and x = viewWidth; only updateWindow
     * recomputes it.
     */
    private double windowStart;
    private double windowEnd;
    /**
     * Spacing of the labeled major ticks, set to 600,000 ms (10 minutes) in the constructor.
     */
    private long tickIntervalMillis;
    private OnHttpResultListener<Long> selectedTimeListener;
    private OnHttpResultListener<VideoTimeBean> dataClickListener;
    private OnHttpResultListener<Long> dayChangeListener;

    public ReplayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.minSpanMillis = 360000.0;
        this.maxSpanMillis = 1.8E7d;
        this.timeOffset = 5400000.0;
        this.scaleBaseMillis = 1800000.0;
        this.rulerHeight = 40.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.mPaint = new Paint(1);
        this.mTextPaint = new Paint(1);
        this.middleLinePaint = new Paint(1);
        this.progressPaint = new Paint(1);
        this.maxTimeLimit = System.currentTimeMillis();
        this.bgColor = Color.parseColor("#FAFAFA");
        this.gapColor = Color.parseColor("#c4c4c4");
        this.middleColor = Color.parseColor("#000000");
        this.textColor = Color.parseColor("#FF2C2C2E");
        // Message 0 is the delayed report after a release: on the main thread it ends the seeking
        // state and passes pendingSelectTime to the selected-time listener.
        this.timeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ReplayTimeView.this.isSeeking = false;
                OnHttpResultListener<Long> listener = ReplayTimeView.this.selectedTimeListener;
                if (listener != null) {
                    listener.onResult(ReplayTimeView.this.pendingSelectTime);
                }

            }
        };
        // Styled attributes override the default colors, and the TypedArray must be recycled once
        // read.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReplayTimeView);
            this.bgColor = array.getColor(R.styleable.ReplayTimeView_bgColor, this.bgColor);
            this.gapColor = array.getColor(R.styleable.ReplayTimeView_gapColor, this.gapColor);
            this.middleColor = array.getColor(R.styleable.ReplayTimeView_middleColor, this.middleColor);
            this.textColor = array.getColor(R.styleable.ReplayTimeView_textColor, this.textColor);
            array.recycle();
        }

        this.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.replay_icon_ww_red_alarm);
        Bitmap bitmap = this.iconBitmap;
        if (bitmap != null) {
            this.iconBounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        this.mPaint.setColor(this.gapColor);
        this.mPaint.setStrokeWidth(SizeUtils.dp2px(1.0F));
        this.mTextPaint.setTextSize(SizeUtils.sp2px(12.0F));
        this.mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        this.mTextPaint.setColor(this.textColor);
        this.mTextHalfWidth = this.mTextPaint.measureText("00:00") * (float) 0.5D;
        this.middleLinePaint.setColor(this.middleColor);
        this.middleLinePaint.setStrokeWidth(SizeUtils.dp2px(2.0F));
        this.progressPaint.setColor(Color.parseColor("#FF979797"));
        this.progressPaint.setStrokeWidth(SizeUtils.dp2px(7.0F));
        // Replaces the 40.0f set above; major ticks are this tall, minor ticks are half of it, and
        // the labels sit just below.
        this.rulerHeight = SizeUtils.dp2px(7.0F);
        this.setBackgroundColor(this.bgColor);
        this.initScaleDetector(this.getContext());
        this.tickIntervalMillis = 600000L;
        this.zoomScale = 1.0D;
        // Starts centered on the current time; maxTimeLimit is also now, so updateWindow stops a
        // drag toward the future right there.
        this.selectedTime = (double) System.currentTimeMillis() * 1.0D;
    }

    /**
     * Milliseconds per pixel, the visible span divided by the view width. Example: 1,800,000 ms
     * across 1080 px gives about 1,666.7 ms per pixel. Before measurement viewWidth is 0, and the
     * double division yields Infinity rather than throwing.
     */
    public final double getCurrentMills2Px() {
        double offset = this.getCurrentTimeOffset() * 1.0D;
        return offset / (double) this.viewWidth;
    }

    /**
     * Converts half the width to milliseconds and adds windowStart. The window spans exactly
     * timeOffset milliseconds, so this equals getCurrentSelectTimeV2 apart from truncation to
     * long.
     */
    public final long getCurrentSelectTime() {
        double halfWidth = this.viewWidth / 2.0F;
        double millsPerPx = this.getCurrentMills2Px();

        return (long) (halfWidth * millsPerPx + this.windowStart);
    }

    /**
     * Midpoint of the current window; release reads it to find where the drag left the center
     * line.
     */
    public final double getCurrentSelectTimeV2() {
        double span = this.windowEnd - this.windowStart;
        return this.windowStart + span / 2.0D;
    }

    public final double getCurrentTimeOffset() {
        return this.timeOffset;
    }

    public final Paint getMPaint() {
        return this.mPaint;
    }

    public final float getMTextHalfWidth() {
        return this.mTextHalfWidth;
    }

    public final Paint getMTextPaint() {
        return this.mTextPaint;
    }

    public final Paint getMiddleLinePaint() {
        return this.middleLinePaint;
    }

    public final Paint getProgressMainPaint() {
        return this.progressPaint;
    }

    // Recomputes the visible time window around the selected time; scrolling past the limit snaps to it.
    public final void updateWindow() {
        double now = this.selectedTime;
        this.timeOffset = this.zoomScale * this.scaleBaseMillis;
        double half = this.timeOffset / (double) 2;
        double center = (this.windowEnd + this.windowStart) / (double) 2;
        double maxTime = (double) this.maxTimeLimit * 1.0D;

        // Takes the normal branch when dragging right (toward the past), or while both
        // selectedTime and the previous window's center lie before maxTimeLimit. Otherwise a
        // leftward drag at or past the limit resets scrollOffset and centers the window on
        // maxTimeLimit.
        if (this.scrollOffset >= 0.0F || now < maxTime && center < maxTime) {
            double offsetM = (double) this.scrollOffset;
            double millsPerPx = this.getCurrentMills2Px();
            // A rightward drag moves the window earlier. Example: 100 px at 1,666.7 ms per pixel
            // gives offsetM = -166,666 ms, truncated to whole milliseconds.
            offsetM = (long) (offsetM * millsPerPx * (double) -1);
            this.windowStart = now - half + offsetM;
            this.windowEnd = now + half + offsetM;
        } else {
            this.scrollOffset = 0.0F;
            this.windowStart = maxTime - half;
            this.windowEnd = maxTime + half;
        }

        // Only requests a redraw; onDraw reads the new window.
        this.invalidate();
    }

    public final void selectSegmentAt(float x, float y) {
        double perPx = this.getCurrentMills2Px();
        for (VideoTimeBean segment : this.segments) {
            double edgeMillis = (double) segment.getStartTime() * 1.0D;
            // Same visibility test as drawTimeline: the start is inside the window, the end is
            // inside it, or the segment covers the whole window; any other segment is skipped.
            if (this.windowStart > edgeMillis || edgeMillis > this.windowEnd) {
                edgeMillis = (double) segment.getEndTime() * 1.0D;
                if (this.windowStart > edgeMillis || edgeMillis > this.windowEnd) {
                    if (segment.getStartTime() > this.windowStart || segment.getEndTime() < this.windowEnd) {
                        continue;
                    }
                }
            }

            boolean isInViewB = false;
            // Pixel positions are relative to windowStart and may be negative or beyond viewWidth
            // for bars cut off at an edge; the hit range includes both ends.
            float startX = (float) (((double) segment.getStartTime() - this.windowStart) / perPx);
            if ((double) startX <= (double) x) {
                float endX = (float) (((double) segment.getEndTime() - this.windowStart) / perPx);
                isInViewB = !((double) x > (double) endX);
            }

            if (isInViewB) {
                OnHttpResultListener<VideoTimeBean> listener = this.dataClickListener;
                if (listener != null) {
                    listener.onResult(segment);
                }
                // Stops at the first hit, so where segments overlap only the earlier one in list
                // order is reported.
                break;
            }
        }

    }

    @SuppressLint({"SimpleDateFormat"})
    public final void drawTimeline(Canvas canvas) {
        // The first tick is windowStart rounded down, so it can lie left of the screen. The loop
        // runs to one interval past windowEnd so that a tick at the right edge is included.
        long alignTime = this.alignToInterval((long) this.windowStart);
        ArrayList timeList = new ArrayList<>();

        while ((double) alignTime < (double) this.tickIntervalMillis + this.windowEnd) {
            timeList.add(alignTime);
            alignTime += this.tickIntervalMillis;
        }

        float centerX = (this.viewWidth - this.middleLinePaint.getStrokeWidth()) / 2.0F;
        // The center line begins 3dp below the label baseline, so it does not cross the tick
        // labels.
        float rulerCenterY = this.rulerHeight + this.mTextPaint.getTextSize() + SizeUtils.dp2px(3.0F);
        double perPx = this.getCurrentMills2Px();
        // All segment bars share one horizontal line at 80% of the view height, drawn with the 7dp
        // progress stroke.
        float progressY = this.getHeight() * 80.0F / 100.0F;
        Iterator segmentIterator = this.segments.iterator();

        VideoTimeBean seg;
        while (segmentIterator.hasNext()) {
            seg = (VideoTimeBean) segmentIterator.next();
            double startMillis = (double) seg.getStartTime() * 1.0D;
            boolean visible;
            if (this.windowStart <= startMillis && startMillis <= this.windowEnd) {
                visible = true;
            } else {
                double endMillis = (double) seg.getEndTime() * 1.0D;
                visible = this.windowStart <= endMillis && endMillis <= this.windowEnd
                        || seg.getStartTime() <= this.windowStart && seg.getEndTime() >= this.windowEnd;
            }

            if (visible) {
                float startX = (float) (((double) seg.getStartTime() - this.windowStart) / perPx);
                float endX = (float) (((double) seg.getEndTime() - this.windowStart) / perPx);
                int type = seg.getType();
                // Type 3 and type 2 each get their own color; every other type gets the default
                // color.
                if (type != 3) {
                    if (type != 2) {
                        this.progressPaint.setColor(Color.parseColor("#979797"));
                    } else {
                        this.progressPaint.setColor(Color.parseColor("#0084FF"));
                    }
                } else {
                    this.progressPaint.setColor(Color.parseColor("#E02020"));
                }

                canvas.drawLine(startX, progressY, endX, progressY, this.progressPaint);
                // Only type 3 segments get the icon, centered horizontally over the bar and placed
                // above it; the null check skips the icon after the bitmap was released on detach.
                ReplayTimeView replayTimeView = seg.getType() == 3 && this.iconBitmap != null ? this : null;
                if (replayTimeView != null) {
                    Bitmap icon = this.iconBitmap;
                    float iconTop = progressY - this.progressPaint.getStrokeWidth() - icon.getHeight();
                    float iconLeft = (startX + endX - icon.getWidth()) / 2;
                    canvas.drawBitmap(icon, iconLeft, iconTop, (Paint) null);
                }
            }
        }

        // Highlights are drawn after the regular bars with the same stroke, so they cover those
        // bars where they overlap.
        segmentIterator = this.highlightSegments.iterator();

        while (segmentIterator.hasNext()) {
            seg = (VideoTimeBean) segmentIterator.next();
            double startMillis = (double) seg.getStartTime() * 1.0D;
            boolean visible;
            if (this.windowStart <= startMillis && startMillis <= this.windowEnd) {
                visible = true;
            } else {
                double endMillis = (double) seg.getEndTime() * 1.0D;
                visible = this.windowStart <= endMillis && endMillis <= this.windowEnd
                        || seg.getStartTime() <= this.windowStart && seg.getEndTime() >= this.windowEnd;
            }

            if (visible) {
                double startXNew = ((double) seg.getStartTime() - this.windowStart) / perPx;
                double endXNew = ((double) seg.getEndTime() - this.windowStart) / perPx;
                // The shared paint's color is reset for each bar, so after a draw it holds
                // whichever color was set last.
                this.progressPaint.setColor(Color.parseColor("#FFFEC96D"));
                canvas.drawLine((float) startXNew, progressY, (float) endXNew, progressY, this.progressPaint);
            }
        }

        int index = 0;
        Iterator tickIterator = timeList.iterator();

        while (tickIterator.hasNext()) {
            Object item = tickIterator.next();
            // The counter exists only for the overflow check: throwIndexOverflow runs if it wraps
            // past Integer.MAX_VALUE.
            int current = index++;
            if (current >= 0) {
                long tickTime = ((Number) item).longValue();
                double tickMillis = (double) tickTime;
                float startX = (float) ((tickMillis - this.windowStart) / perPx) - this.mPaint.getStrokeWidth() / (float) 2;
                canvas.drawLine(startX, 0.0F, startX, this.rulerHeight, this.mPaint);
                // Each major tick also gets minor ticks at 5-minute steps after it.
                this.drawSubTicks(canvas, tickTime, perPx, 5);
                // Formats with HH:mm in the default time zone and centers the text on the tick at
                // baseline rulerHeight plus the text size.
                String label = TimeUtils.millis2String(tickTime, new SimpleDateFormat("HH:mm"));
                canvas.drawText(label, startX - this.mTextPaint.measureText(label) / (float) 2, this.rulerHeight + this.mTextPaint.getTextSize(), this.mTextPaint);
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }

        canvas.drawLine(centerX, rulerCenterY, centerX, (float) this.viewHeight * 1.0F, this.middleLinePaint);
    }

    // Draws the short ticks between two major ticks, one every intervalMin minutes within 30 minutes.
    public final void drawSubTicks(Canvas canvas, long tickTime, double perPx, int intervalMin) {
        // With intervalMin 5, subCount is 6, so ticks go at 5, 10, 15, 20 and 25 minutes after
        // tickTime, half the height of a major tick. An intervalMin above 15 draws nothing, and 0
        // throws ArithmeticException from the integer division.
        int subCount = 30 / intervalMin;
        int lastIndex = subCount - 1;
        if (lastIndex <= 0) {
            return;
        }
        for (int i = 1; i <= lastIndex; i++) {
            // The int product is widened only when tickTime is added; with 5 minutes and i up to 5
            // it stays at 1,500,000.
            double subTickTime = (double) (intervalMin * 60 * 1000 * i + tickTime);
            float subX = (float) ((subTickTime - this.windowStart) / perPx) - this.mPaint.getStrokeWidth() / (float) 2;
            canvas.drawLine(subX, 0.0F, subX, this.rulerHeight / (float) 2, this.mPaint);
        }
    }

    // Rounds a timestamp down to the tick interval in local (raw offset) time.
    public final long alignToInterval(long timeMillis) {
        // Example with a zero offset: 1,000,000 ms and a 600,000 ms interval give 600,000. Any
        // offset that is a multiple of the interval gives the same result as plain flooring.
        long interval = this.tickIntervalMillis;
        long offset = TimeZone.getDefault().getRawOffset();
        long localTime = timeMillis - offset;
        long alignedLocal = localTime / interval * interval;
        return alignedLocal + offset;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.iconBitmap == null) {
            this.iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.replay_icon_ww_red_alarm);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Recycled bitmaps cannot be drawn again, so the icon is decoded again when the view is
        // re-attached.
        super.onDetachedFromWindow();
        Bitmap icon = this.iconBitmap;
        if (icon != null) {
            icon.recycle();
        }
        this.iconBitmap = null;

        // Drops a pending delayed report so the selected-time listener is not called after detach.
        this.timeHandler.removeCallbacksAndMessages((Object) null);
        Bitmap bitmap = this.tempBitmap1;
        if (bitmap != null) {
            bitmap.recycle();
        }

        bitmap = this.tempBitmap2;
        if (bitmap != null) {
            bitmap.recycle();
        }

        this.tempBitmap1 = null;
        this.tempBitmap2 = null;
        // Segments are cleared, so setSegments has to be called again after re-attaching for bars
        // to show.
        this.segments.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A failure while drawing is printed and the rest of that frame is skipped rather than
        // crashing the app.
        try {
            this.drawTimeline(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes regardless of measure mode, then recomputes the window because
        // milliseconds per pixel depend on the width.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        this.viewWidth = size;
        size = MeasureSpec.getSize(heightMeasureSpec);
        this.viewHeight = size;
        this.setMeasuredDimension(this.viewWidth, size);
        this.updateWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int index = event.getActionIndex();
        event.getPointerId(index);
        // The scale detector sees every event first, so its onScaleBegin can set isScaling before
        // the switch handles the same move.
        ScaleGestureDetector detector = this.scaleDetector;
        if (detector != null) {
            detector.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any pending delayed report; the release schedules a fresh
                // one.
                this.timeHandler.removeMessages(0);
                this.lastTouchX = x;
                this.isSeeking = true;
                this.isTapPending = true;
                this.isScaling = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts as a tap only if no move or second pointer came in between, and
                // only ACTION_UP selects a segment.
                if (this.isTapPending) {
                    this.isTapPending = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        this.selectSegmentAt(event.getX(), event.getY());
                    }
                }

                // The window still includes the drag, so its midpoint is the new center. Storing
                // that midpoint in selectedTime while scrollOffset is zero keeps the window where
                // the drag left it on the next updateWindow.
                this.scrollOffset = 0.0F;
                double newCenter = this.getCurrentSelectTimeV2();
                // Only a changed center is reported, 500 ms after release; a touch within that
                // time cancels the report, and isSeeking stays true until it fires.
                if (!(newCenter == this.selectedTime)) {
                    this.pendingSelectTime = (long) newCenter;
                    this.timeHandler.removeMessages(0);
                    this.timeHandler.sendEmptyMessageDelayed(0, 500L);
                } else {
                    this.isSeeking = false;
                }

                this.setCurrentSelectTime(newCenter);
                break;
            case MotionEvent.ACTION_MOVE:
                this.isTapPending = false;
                if (!this.isScaling) {
                    // Example: a finger moving from x 300 to x 350 adds 50 px, which updateWindow
                    // turns into an earlier window.
                    float dx = x - this.lastTouchX;
                    this.scrollOffset += dx;
                    this.lastTouchX = x;
                    this.updateWindow();
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
            default:
                break;
            // A second finger starts a pinch.
            case MotionEvent.ACTION_POINTER_DOWN:
                this.timeHandler.removeMessages(0);
                this.isScaling = true;
                this.isSeeking = true;
                this.isTapPending = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.isScaling = false;
                // Continues the drag from a remaining pointer's x, so the next move does not jump
                // by the distance between the fingers.
                index = index == 0 ? 1 : 0;
                this.lastTouchX = event.getX(index);
                this.isTapPending = false;
        }

        // Consumes every event so later moves and the release reach this view.
        return true;
    }

    public final void initScaleDetector(Context context) {
        ScaleGestureDetector detector = this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float x = detector.getScaleFactor();
                ReplayTimeView view = ReplayTimeView.this;
                // Dividing by the factor means spreading the fingers (factor above 1) shrinks the
                // span. Example: zoomScale 1 with factor 2 becomes 0.5, a 900,000 ms span.
                view.zoomScale = view.zoomScale / (double) x;
                double span = view.scaleBaseMillis * view.zoomScale;
                // Keep the visible span between the minimum and maximum.
                if (span <= view.minSpanMillis) {
                    // Clamping puts zoomScale at 0.2 for the minimum span and at 10 for the
                    // maximum.
                    view.zoomScale = view.minSpanMillis / view.scaleBaseMillis;
                } else if (span >= view.maxSpanMillis) {
                    view.zoomScale = view.maxSpanMillis / view.scaleBaseMillis;
                }

                view.updateWindow();
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Cleared only by the next down or pointer-up, so moves made during the gesture do
                // not scroll.
                ReplayTimeView.this.isScaling = true;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
        // Also enables zooming by double-tapping and dragging with one finger.
        detector.setQuickScaleEnabled(true);
    }

    /**
     * Compares whole-day numbers after adding the raw zone offset, which ignores daylight saving.
     * Example with offset 0: 86,399,999 and 86,400,000 ms fall on days 0 and 1, so they are on
     * different days.
     */
    public final boolean isSameDay(long time1, long time2) {
        long offset = TimeZone.getDefault().getRawOffset();
        long dayMillis = 24 * 60 * 60 * 1000L;

        long day1 = (time1 + offset) / dayMillis;
        long day2 = (time2 + offset) / dayMillis;

        return day1 == day2;
    }

    // Sorts by type and start time and joins adjacent segments of the same type; non-zero types are also kept as highlights.
    public final List<VideoTimeBean> mergeSegments(List<VideoTimeBean> list) {
        if (list.isEmpty()) {
            // Empty input returns an empty list and leaves highlightSegments untouched.
            return CollectionsKt.emptyList();
        } else {
            // Sorting by type first groups each type together. Merging needs an exact end == start
            // match: type 1 segments [0,100] and [100,250] become [0,250], but a 1 ms gap keeps
            // them apart.
            List sortSegments = CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(new Function1[]{TypeSelector.instance, StartTimeSelector.instance}));
            List mergedList = new ArrayList();
            VideoTimeBean current = (VideoTimeBean) CollectionsKt.first(sortSegments);
            int i = 1;

            for (int size = sortSegments.size(); i < size; ++i) {
                VideoTimeBean next = (VideoTimeBean) sortSegments.get(i);
                if (current.getType() == next.getType() && current.getEndTime() == next.getStartTime()) {
                    // Builds a new bean rather than modifying current, so this method leaves the
                    // input beans unchanged.
                    current = new VideoTimeBean(current.getStartTime(), next.getEndTime(), current.getType());
                } else {
                    mergedList.add(current);
                    current = next;
                }

                // Segments of non-zero type are also gathered into highlightSegments, which
                // setSegments clears beforehand.
                if (current.getType() != 0) {
                    this.highlightSegments.add(current);
                }
            }

            // The last run is never added inside the loop, so it is appended here.
            mergedList.add(current);
            Log.e("TAG", "合并数据源，原本长度=" + sortSegments.size() + ", 合并后长度=" + mergedList.size() + ", 合并后数据=" + CollectionsKt.joinToString((Iterable) mergedList, ", ", "", "", -1, "...", (Function1) ToStringMapper.instance));
            return mergedList;
        }
    }

    public final void setSegments(List<VideoTimeBean> list, boolean isMerge) {
        // Both lists are cleared first because mergeSegments appends to highlightSegments; a null
        // list leaves the ruler empty.
        this.segments.clear();
        this.highlightSegments.clear();
        if (list != null) {
            if (isMerge) {
                this.segments.addAll(this.mergeSegments(list));
            } else {
                // Without merging, highlightSegments stays empty.
                this.segments.addAll(list);
            }
        }

        this.invalidate();
    }

    public final void setCurrentSelectTime(double time) {
        long previousTime = (long) this.selectedTime;
        long newTime = (long) time;
        // Notifies the day listener when isSameDay puts the new time on a different day; this
        // method neither moves the window nor redraws.
        if (!this.isSameDay(newTime, previousTime)) {
            OnHttpResultListener<Long> listener = this.dayChangeListener;
            if (listener != null) {
                listener.onResult(newTime);
            }
        }

        this.selectedTime = time;
    }

    public final void setCurrentSelectTimeMoveTo(long time) {
        // Ignored while the user is touching or the 500 ms report is pending, so playback progress
        // does not pull the ruler out from under the finger.
        if (this.isSeeking) {
            Log.e("TAG", "setCurrentSelectTimeMoveTo: 进度操作中，不可变动");
        } else {
            this.setCurrentSelectTime((double) time * 1.0D);
            this.scrollOffset = 0.0F;
            this.updateWindow();
        }
    }

    public final void setDataClickListener(OnHttpResultListener<VideoTimeBean> callback) {
        this.dataClickListener = callback;
    }

    public final void setMPaint(Paint paint) {
        this.mPaint = paint;
    }

    public final void setMTextHalfWidth(float halfWidth) {
        this.mTextHalfWidth = halfWidth;
    }

    public final void setMTextPaint(Paint paint) {
        this.mTextPaint = paint;
    }

    public final void setMaxTimeLimit(long time) {
        // Only redraws; the new limit takes effect on the next updateWindow call from a drag,
        // pinch or move-to.
        this.maxTimeLimit = time;
        this.invalidate();
    }

    public final void setMiddleLinePaint(Paint paint) {
        this.middleLinePaint = paint;
    }

    public final void setProgressMainPaint(Paint paint) {
        this.progressPaint = paint;
    }

    public final void setVideoDayChangeListener(OnHttpResultListener<Long> callback) {
        this.dayChangeListener = callback;
    }

    public final void setVideoSelectedTimeMillsListener(OnHttpResultListener<Long> callback) {
        this.selectedTimeListener = callback;
    }
}
