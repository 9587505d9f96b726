/*
 * Image view that, when enabled by layout attributes, paints its bitmap as a circle, optionally on
 * a solid ring. init reads the circle and ring flags, the ring color (white by default) and the
 * ring width (4 by default). onMeasure records the measured size and a radius of half the shorter
 * side. onDraw uses those values to build a scaled bitmap shader and draw one or two centred
 * circles. When circle mode is off, or the drawable is not a BitmapDrawable, drawing falls back to
 * the plain ImageView.
 */
package com.ww.appcore.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ww.appcore.R$styleable;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    public Paint imagePaint; //画图片的画笔
    public Paint ringPaint; //画图片环的画笔
    public int ringColor; //环的颜色
    public int ringWidth = 0; //环的宽度
    public float circleRadius; // 圆的半径
    /**
     * Shared by every shader built in createShader, so its scale is overwritten on each draw.
     */
    public Matrix shaderMatrix;
    public float viewHeight;
    public float viewWidth;
    public boolean circleEnabled;
    public boolean ringEnabled;

    /**
     * Runs from both constructors right after super, so the paints and matrix exist before any
     * measure or draw; the TypedArray is recycled once the four attributes are read.
     */
    public final void init(Context context, AttributeSet attrs) {

        //给图片画笔赋值
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        shaderMatrix = new Matrix();

        //圆环画笔初始化
        ringPaint = new Paint();
        ringPaint.setColor(-1);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);


        //自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.CircleImageView);
        circleEnabled = typedArray.getBoolean(R$styleable.CircleImageView_CircleImageView_iscircle, false);
        ringEnabled = typedArray.getBoolean(R$styleable.CircleImageView_CircleImageView_ring, false);
        ringColor = typedArray.getColor(R$styleable.CircleImageView_CircleImageView_ring_color, getResources().getColor(android.R.color.white));
        ringWidth = typedArray.getInteger(R$styleable.CircleImageView_CircleImageView_ring_width, 4);
        typedArray.recycle();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * The drawable must be a BitmapDrawable; onDraw checks this before calling.
     */
    public final BitmapShader createShader(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        //使用Matrix将图片缩放到控件大小
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Each axis is scaled on its own to fill the view, so a 200x100 bitmap in a 100x100 view
        // gets scaleX 0.5 and scaleY 1.0 and its aspect ratio is not kept.
        float scaleX = viewWidth / bitmap.getWidth();
        float scaleY = viewHeight / bitmap.getHeight();
        shaderMatrix.setScale(scaleX, scaleY);
        shader.setLocalMatrix(shaderMatrix);
        return shader;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (!circleEnabled) {
            super.onDraw(canvas);
            return;
        }

        //获取加载的图片
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }

        //获取Bitmap
        imagePaint.setShader(createShader((BitmapDrawable) drawable));
        // The ring is a filled circle at the full radius; the image circle drawn after it is
        // smaller by ringWidth, leaving a band of ringColor showing around it.
        if (ringEnabled) {//画圆环
            ringPaint.setColor(ringColor);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, ringPaint);
        } else {
            // Clears the field itself, not a local, so the image circle uses the full radius on
            // this and every later draw.
            ringWidth = 0;
        }
        //画圆
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius - ringWidth, imagePaint);//减去环的宽度

    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is read only after super.onMeasure has set it; onDraw relies on these values,
        // so drawing always uses the latest measure pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // For a 120x80 view the radius is 40 about the centre 60,40; with a ring width of 4 the
        // image circle gets radius 36.
        circleRadius = Math.min(viewWidth, viewHeight) / 2;
    }
}
