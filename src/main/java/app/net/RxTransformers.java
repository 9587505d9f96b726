/*
 * Packs the threading that requests use into reusable transformers: the upstream subscribes on the
 * io scheduler and delivers on the Android main thread. The variants add either an RxLifecycle
 * bind or a loading dialog around the same chain.
 */
package app.net;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;

import app.widget.LoadingDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the requests: subscribe on io, observe on the main thread.
 */
public class RxTransformers {

    /**
     * The context is not read, so every caller gets the same chain.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** As applySchedulers, and the request is dropped when the page is destroyed. */
    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleProvider<?> provider) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<T>bindToLifecycle());
    }

    /** As applySchedulers, with a loading dialog shown while the request runs. */
    public static <T> ObservableTransformer<T, T> withLoading(Context context) {
        return upstream -> {
            // A new dialog is built each time the transformer is applied, so each request has its
            // own. It is shown on subscribe, and doFinally dismisses it after success, error or
            // disposal.
            LoadingDialog dialog = new LoadingDialog(context);
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> dialog.show()).doFinally(dialog::dismiss);
        };
    }
}
