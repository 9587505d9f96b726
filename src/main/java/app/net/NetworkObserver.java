/*
 * Base RxJava observer for network calls that checks connectivity and can show a loading dialog.
 * onSubscribe stores the Disposable. When there is no active network, it shows a toast and
 * disposes the subscription; otherwise, if showLoading is set, it creates and shows a
 * LoadingDialog. onComplete and onError dismiss the dialog and then hand off to ApiObserver.
 * onSubscribe must run before either of them, because disposable is read without a null check.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.ww.appcore.R;

import app.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

public abstract class NetworkObserver<T> extends ApiObserver<T> {
    public Context context;
    public Disposable disposable;
    public LoadingDialog loadingDialog;
    public boolean showLoading;

    public void dismissLoading() {
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null && this.showLoading) {
            loadingDialog2.dismiss();
        }
    }

    /**
     * Only the active network is checked, and having no active network counts as unavailable.
     */
    public boolean isNetworkAvailable(Context context2) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        return activeNetworkInfo.isAvailable();
    }

    @Override
    public void onComplete() {
        if (this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        dismissLoading();
        super.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        if (this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        dismissLoading();
        super.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable2) {
        this.disposable = disposable2;
        if (!isNetworkAvailable(this.context)) {
            Toast.makeText(this.context, this.context.getString(R.string.rs10158), Toast.LENGTH_SHORT).show();
            if (!disposable2.isDisposed()) {
                disposable2.dispose();
                return;
            }
        } else if (this.loadingDialog == null && this.showLoading) {
            LoadingDialog dialog = new LoadingDialog(this.context);
            this.loadingDialog = dialog;
            dialog.setTips("");
            this.loadingDialog.show();
        }
    }

    /**
     * The single-argument constructor turns the loading dialog on.
     */
    public NetworkObserver(Context context2) {
        this(context2, true);
    }

    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public NetworkObserver(Context context2, Boolean bool) {
        this.context = context2;
        this.showLoading = bool.booleanValue();
    }
}
