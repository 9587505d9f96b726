/*
 * Draws a ring chart of up to three consecutive arcs, running clockwise from twelve o'clock, with
 * a grey title and a black number in the middle. One of the three count setters fills titleText,
 * valueText and the two percentage fields, then calls invalidate(), which leads to onDraw turning
 * the percentages into sweep angles. The third arc takes whatever is left of the circle.
 * onSizeChanged builds arcRect and the stroke width that onDraw reads, and onMeasure keeps the
 * view square when only one side is fixed.
 */
package com.ww.track.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ww.iopgps.R;

import java.util.Locale;

public class RingChartView extends View {
    //文字颜色
    public int textColor = Color.BLACK;
    //填充区域颜色
    public int fillColor = Color.WHITE;
    public int secondArcColor = 0xff1DD751;//绿色
    public int thirdArcColor = 0xff3D93FB;//浅蓝
    public int firstArcColor = 0xffFFC841;//黄色

    /**
     * Shares of the ring, in percent, for the first and second arcs; 25 becomes a 90 degree sweep.
     * secondPercent starts at 0, so only two arcs show until a three-way setter runs.
     */
    public float secondPercent;
    public float firstPercent = 50;
    public Paint fillPaint;
    public Paint arcPaint;
    public RectF arcRect;
    public TextPaint textPaint;
    /**
     * Ring thickness in dp. onSizeChanged uses it both as the stroke width and as the inset of
     * arcRect, and onDraw subtracts it again for the inner disc.
     */
    public float strokeDp = 21;
    public int titleTextSizeSp = 13,valueTextSizeSp = 27;
    public String titleText = "-",valueText = "-";

    public RingChartView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 21 dp at density 2.75 gives
     * 57.75 + 0.5 = 58.25, stored as 58.
     */
    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initPaints(){
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(firstArcColor);
        // Outside Chinese locales the title font grows from 13 to 14 sp; the value size is left
        // alone.
        String language = Locale.getDefault().getLanguage();
        if(!"zh".equals(language)){
            titleTextSizeSp=14;
        }
    }

    /**
     * An exact height wins. Otherwise, when the width is exact, the height copies the content
     * width plus vertical padding so the ring stays square, and AT_MOST caps the result. Example:
     * an exact width of 300 with 10 px side padding and an AT_MOST height of 500 with no vertical
     * padding gives min(280, 500) = 280.
     */
    public final int measureHeight(int measureWidthSpec, int measureSpec) {
        int result = 0;
        int minSize = 0;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSizeHeight = MeasureSpec.getSize(measureSpec);
        final int specModeWidth = MeasureSpec.getMode(measureWidthSpec);
        final int widthSize = MeasureSpec.getSize(measureWidthSpec) - getPaddingStart() - getPaddingEnd();
        final int widthSizeHeight = widthSize < 0 ? 0 : widthSize;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSizeHeight;
        } else {
            if (specModeWidth == MeasureSpec.EXACTLY) {
                minSize = widthSizeHeight + getPaddingTop() + getPaddingBottom();
            } else {
                minSize = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
            }
            result = minSize;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(minSize, specSizeHeight);
            }
        }
        return (int) Math.ceil(result);
    }

    /**
     * Mirror of measureHeight with the axes swapped: an exact height makes the width follow the
     * content height plus horizontal padding.
     */
    public final int measureWidth(int measureSpec, int measureHeightSpec) {
        int result = 0;
        int minSize = 0;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSizeWidth = MeasureSpec.getSize(measureSpec);
        final int specModeHeight = MeasureSpec.getMode(measureHeightSpec);
        final int specSizeHeight = MeasureSpec.getSize(measureHeightSpec) - getPaddingTop() - getPaddingBottom();
        final int specSizeHeightActually = specSizeHeight < 0 ? 0 : specSizeHeight;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSizeWidth;
        } else {
            if (specModeHeight == MeasureSpec.EXACTLY) {
                minSize = specSizeHeightActually + getPaddingStart() + getPaddingEnd();
            } else {
                minSize = getSuggestedMinimumWidth() + getPaddingStart() + getPaddingEnd();
            }
            result = minSize;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(minSize, specSizeWidth);
            }
        }
        return (int) Math.ceil(result);
    }


    /**
     * Two-part chart: the first arc is the offline share and the third arc is the rest.
     * secondPercent is not touched here, so it keeps whatever value it already had.
     */
    public void setDeviceCounts(int onlineCount, int offlineCount) {
        titleText = getResources().getString(R.string.total_dev_count_1);
        int total = onlineCount + offlineCount;
        valueText = Integer.toString(total);
        // With no devices at all, the ring is split in half instead of dividing by zero.
        if (onlineCount == 0 && offlineCount == 0) {
            firstPercent = 50;
        } else {
            // Example: 3 online and 1 offline give a total of 4 and firstPercent 25, which is a 90
            // degree first arc.
            firstPercent = offlineCount * 100f / total;
        }
        invalidate();
    }

    /**
     * The number shown is the caller's total, while the arc shares come from the sum of the three
     * counts, so the two can differ. weekCount drives the first arc, threeDayCount the second, and
     * overCount is left to the third.
     */
    public void setOfflineCounts(int overCount, int weekCount, int threeDayCount, int total){
        titleText = getResources().getString(R.string.offline_device_unit);
        int sumTotal = overCount + weekCount + threeDayCount;
        valueText = Integer.toString(total);
        // An empty sum splits the ring into 33, 34 and 33 percent.
        if (sumTotal == 0) {
            firstPercent = 33;
            secondPercent = 34;
        } else {
            firstPercent = weekCount * 100f / sumTotal;
            secondPercent =  threeDayCount * 100f / sumTotal;
        }
        // These colours replace the defaults on this instance for every later draw.
        firstArcColor = 0xffff8a00;//橘色
        thirdArcColor = 0xffffC841;//黄色
        secondArcColor = 0xffff3333;//红色
        invalidate();
    }

    /**
     * Same scheme as setOfflineCounts, but with the current arc colours: threeDayCount is first,
     * noPositionCount second and stopCount the remainder. Here the shown number is the sum itself.
     */
    public void setOnlineCounts(int stopCount, int threeDayCount, int noPositionCount){
        titleText = getResources().getString(R.string.total_online_dev_count);
        int total = stopCount + threeDayCount + noPositionCount;
        valueText = Integer.toString(total);
        if (total == 0) {
            firstPercent = 33;
            secondPercent = 34;
        } else {
            firstPercent = threeDayCount * 100f / total;
            secondPercent =  noPositionCount * 100f / total;
        }
        invalidate();
    }

    public float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the area inside the padding.
        int cx = (getWidth() + getPaddingStart() - getPaddingEnd()) / 2;
        int cy = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        // Radius of the inner disc, one stroke width inside the padded half-size.
        int radius = Math.min(cx - getPaddingStart() - dpToPx(strokeDp), cy - getPaddingTop() - dpToPx(strokeDp));
        fillPaint.setColor(androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.transparent));
        canvas.drawCircle(cx, cy, radius, fillPaint);
        //画弧线1
        float sweepAngle = 0f;
        // A negative first share skips all three arcs, and only the text is drawn.
        if (Float.compare(firstPercent, 0) >= 0) {
            sweepAngle = firstPercent / 100f * 360;
            arcPaint.setColor(firstArcColor);
            canvas.drawArc(arcRect, -90, sweepAngle, false, arcPaint);
            //画弧线2
            float sweepAngle2 = 0f;
            if (secondPercent > 0) {
                arcPaint.setColor(secondArcColor);
                sweepAngle2 = secondPercent / 100f * 360;
                // The second arc starts where the first one ended.
                canvas.drawArc(arcRect, -90 + sweepAngle, sweepAngle2, false, arcPaint);
            }

            //画弧线3
            arcPaint.setColor(thirdArcColor);
            // Remainder of the circle: shares of 25 and 40 give sweeps of 90 and 144 degrees,
            // leaving 126 degrees for the third arc.
            float sweepAngle3 = 360 - sweepAngle - sweepAngle2;
            canvas.drawArc(arcRect, -90 + sweepAngle + sweepAngle2, sweepAngle3, false, arcPaint);
        }
        //画文字
        textPaint.setColor(Color.parseColor("#838A93"));
        textPaint.setTextSize(spToPx(titleTextSizeSp));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // The title wraps at a fixed width of 220 pixels, not scaled by density.
        StaticLayout layout = new StaticLayout(titleText, textPaint, 220, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        canvas.save();
        // Moves the origin to cx and up by the layout height, so the title's last line ends at the
        // vertical centre.
        canvas.translate(cx, cy - layout.getHeight());
        layout.draw(canvas);
        canvas.restore();
        textPaint.setTextSize(spToPx(valueTextSizeSp));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float length = textPaint.measureText(valueText, 0, valueText.length());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        textPaint.setColor(Color.parseColor("#000000"));
        // Centres the number horizontally by half its measured width and puts its baseline one
        // font height below the centre, under the title.
        canvas.drawText(valueText, cx - length / 2, cy + height, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis is measured from both specs, so an exact size on either side can set the
        // other.
        setMeasuredDimension(measureWidth(widthMeasureSpec, heightMeasureSpec), measureHeight(widthMeasureSpec, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int cx = (w + getPaddingStart() - getPaddingEnd()) / 2;
        int cy = (h + getPaddingTop() - getPaddingBottom()) / 2;
        // Radius of the largest circle inside the padding; the arc path is then pulled in by one
        // stroke width. Example: 300 x 300 with no padding and a 58 px stroke gives radius 150 and
        // arcRect from 58 to 242, a path radius of 92. The stroke, centred on that path, covers 63
        // to 121 px from the centre.
        int radius = Math.min(cx - getPaddingStart(), cy - getPaddingTop());
        arcPaint.setStrokeWidth(dpToPx(strokeDp));
        // arcRect is created only here, so onDraw depends on a size change having run first.
        arcRect = new RectF(cx - radius + dpToPx(strokeDp), cy - radius + dpToPx(strokeDp), cx + radius - dpToPx(strokeDp), cy + radius - dpToPx(strokeDp));
    }

    public RingChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RingChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
}
