/*
 * Keeps every subscription a subclass registers in one lazily created CompositeDisposable and
 * disposes them all when the ViewModel is cleared, so pending requests stop delivering to a
 * finished screen.
 */
package app.recharge;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableViewModel extends AndroidViewModel {

    /**
     * Null until the first addDisposable call and never replaced after disposal.
     */
    public CompositeDisposable disposables;

    public DisposableViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The null check covers a ViewModel that never started a request.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Once onCleared has disposed the container, CompositeDisposable disposes any newly added item
     * at once, so late subscriptions are cancelled immediately.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
