/*
 * A small View that fills a downward-pointing triangle spanning its full width, with its point at
 * the bottom centre. onMeasure sets the width and height fields that onDraw reads, so drawing
 * depends on a prior measure pass; setColor repaints in a new fill colour.
 */
package com.ww.track.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Triangle extends View {
  public Paint paint;
  public Path path;
  public int width,height;

  public Triangle(Context context) {
    super(context);
    initPaint();
  }

  public int dpToPx(float dp) {
    float scale = getContext().getResources().getDisplayMetrics().density;
    // Rounds to the nearest pixel; example: 16 dp at density 2.0 gives 32.5, which the cast turns
    // into 32.
    return (int) (dp * scale + 0.5f);
  }

  public Triangle(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public Triangle(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  public final void initPaint() {
    path = new Path();
    paint = new Paint();
    paint.setColor(Color.parseColor("#E0E0E0"));
    paint.setStrokeWidth(2);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int x1=0;
    int y1=0;
    int x2=width/2;
    int y2=height;
    path.moveTo(x1,y1);
    path.lineTo(x2,y2);
    path.lineTo(width,0);
    path.close();
    canvas.drawPath(path,paint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    width= MeasureSpec.getSize(widthMeasureSpec);
    height=MeasureSpec.getSize(heightMeasureSpec);
    int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
    // Any mode other than EXACTLY, or an exact size of zero, falls back to 16 dp on that side.
    if (width == 0 || widthSpecMode != MeasureSpec.EXACTLY) {
        width = dpToPx(16);
    }
    if (height == 0 || heightSpecMode != MeasureSpec.EXACTLY) {
        height = dpToPx(16);
    }
    setMeasuredDimension(width,height);
  }

  public void setColor(int color){
    paint.setColor(color);
    invalidate();
  }
}
