/*
 * WebView that applies a fixed set of settings on creation, reports page loading through an
 * optional progress bar and callback, and can mask its corners. Every constructor calls
 * initWebView. It sets a transparent background, turns on JavaScript, DOM storage, database
 * storage and zoom without on-screen controls, disables the cache, and installs chrome and view
 * clients. Those clients drive the progress bar and pass 0 to loadCallback when a page starts, 100
 * when it finishes and -1 on an error. With a nonzero radius, onDraw erases what lies outside a
 * top-rounded rectangle over the visible area, sized from onSizeChanged.
 */
package com.ww.appcore.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ww.appcore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommonWebView extends WebView {
    public Paint overlayPaint;
    public int radius;
    public int viewWidth;
    public int viewHeight;
    /**
     * Both this and loadCallback are null-checked inside the clients, so they may be set at any
     * time after construction or left unset.
     */
    public ProgressBar progressBar;
    public Function1<? super Integer, Unit> loadCallback;

    public CommonWebView(Context context) {
        super(context);
        this.initWebView(this);
    }

    public final void setLoadCallback(Function1<? super Integer, Unit> loadCallback) {
        this.loadCallback = loadCallback;
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initWebView(this);
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }


    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initWebView(this);
    }

    /**
     * CLEAR mode turns every pixel the filled shape covers transparent, which is how onDraw cuts
     * away the corners; onDraw builds a fresh paint on each call.
     */
    public final Paint createMaskPaint() {
        Paint result = new Paint();
        result.setStyle(Paint.Style.FILL);
        result.setAntiAlias(true);
        result.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return result;
    }

    public final void initPaint() {
        overlayPaint = new Paint(1);
        overlayPaint.setColor(-1);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void initWebView(WebView webview) {
        initPaint();
        webview.setBackgroundResource(R.color.trans);
        webview.setBackgroundColor(getResources().getColor(R.color.trans));
        // In the layout editor only the paint and background are prepared; settings and clients
        // are skipped.
        if (this.isInEditMode()) {
            return;
        }
        WebSettings webSettings = webview.getSettings();
        // LOAD_NO_CACHE makes every load go to the network rather than to the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content modes exist only from API 21; compatibility mode lets a secure page
            // load some insecure content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setWebChromeClient((new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert text in a native dialog that back can't dismiss, then confirms
                // the JsResult at once so the page script does not wait for the button; returning
                // true tells WebView the alert was handled.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                AlertDialog.Builder messageBuilder = builder.setMessage(message);
                Context context = CommonWebView.this.getContext();
                // A null listener means the button only dismisses the dialog.
                messageBuilder.setPositiveButton(context != null ? context.getString(R.string.instruct_confirm) : null, (android.content.DialogInterface.OnClickListener)null );
                builder.setCancelable(false);
                builder.create().show();
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebView reports progress from 0 to 100; with no bar attached the value is
                // dropped.
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        }));
        webview.setWebViewClient((new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null)
                    progressBar.setVisibility(GONE);
                if (loadCallback != null)
                    loadCallback.invoke(100);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null)
                    progressBar.setVisibility(VISIBLE);
                if (loadCallback != null)
                    loadCallback.invoke(0);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also fires for failing subresources, so -1 does not by itself mean
                // the whole page failed.
                super.onReceivedError(view, request, error);
                if (loadCallback != null)
                    loadCallback.invoke(-1);
                Log.e("TAG", "onReceivedError: ======================= ");
            }
        }));
    }

    @SuppressLint("JavascriptInterface")
    public final void addJsInterface(Object any, String name) {
        // Exposes the object to page scripts under the given name; the binding applies from the
        // next page load.
        addJavascriptInterface(any, name);
    }


    @SuppressLint("JavascriptInterface")
    public final void setJavascriptInterface(Object obj) {
        // Same as addJsInterface with the fixed name android, so scripts reach the object as
        // window.android.
        super.addJavascriptInterface(obj, "android");
    }

    public final void setBg(int res) {
        super.setBackgroundResource(res);
    }

    public final void setRadius(int radius) {
        // invalidate forces a redraw so the new radius is masked at once; 0 turns masking off.
        this.radius = radius;
        this.invalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius == 0) {
            return;
        }

        Path mPath = new Path();
        // Inverse winding fills everything outside the shapes added below, so the CLEAR paint
        // erases only the area outside them.
        mPath.setFillType(Path.FillType.INVERSE_WINDING);
        // The WebView canvas is in content coordinates, so adding the scroll offsets keeps the
        // mask over the visible viewport while the page scrolls.
        RectF rect = new RectF((float) this.getScrollX(), (float) this.getScrollY(), (float) (this.getScrollX() + viewWidth), (float) (this.getScrollY() + viewHeight));
        mPath.addRoundRect(rect, (float) radius, (float) radius, Path.Direction.CW);
        // Two rectangles, each half the width and radius tall, cover the bottom edge, so the
        // bottom corners stay square and only the top two are rounded; at 400x600 with radius 20
        // and no scroll they span 0 to 200 and 200 to 400 across, 580 to 600 down.
        RectF rectBottomLeft = new RectF((float) this.getScrollX(), (float) (this.getScrollY() + viewHeight) - (float) radius, (float) (this.getScrollX() + this.viewWidth / 2), (float) (this.getScrollY() + this.viewHeight));
        RectF rectBottomRight = new RectF((float) (this.getScrollX() + this.viewWidth / 2), (float) (this.getScrollY() + viewHeight) - (float) radius, (float) (this.getScrollX() + viewWidth), (float) (this.getScrollY() + viewHeight));
        mPath.addRect(rectBottomLeft, Path.Direction.CW);
        mPath.addRect(rectBottomRight, Path.Direction.CW);
        canvas.drawPath(mPath, this.createMaskPaint());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first size change these are 0, which makes the mask rectangles empty.
        viewHeight = h;
        viewWidth = w;
    }


}
