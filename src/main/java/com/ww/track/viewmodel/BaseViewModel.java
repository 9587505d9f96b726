/*
 * Collects every Disposable passed to addDisposable in one CompositeDisposable and clears it in
 * onCleared, so the subscriptions end together with the view model.
 */
package com.ww.track.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model whose pending requests are disposed when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear() disposes everything but leaves the container usable, so a Disposable added later
        // is still tracked.
        disposables.clear();
        super.onCleared();
    }
}
