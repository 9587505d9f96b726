/*
 * Turns an RxJava Observer into two callbacks for subclasses. Every emitted item goes straight to
 * onSuccess. Every error reaches onFailure with the text that ExceptionMessages.messageFor gives,
 * after a refused session may first have logged the app out. Subscription and completion do
 * nothing.
 */
package app.net;

import com.blankj.utilcode.util.ActivityUtils;
import com.ww.tracknew.utils.AppActions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;
import util.PreferenceHelper;

/**
 * Observer of one request: the body goes to onSuccess, an error to onFailure with its message.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // A session the server refuses (401, or the codes ForceLogoutInterceptor gives a forced
        // logout and a password change) ends the login the app holds: back to Login.
        if (e instanceof HttpException && PreferenceHelper.getInstance().getInt("isLogin") != -1) {
            int code = ((HttpException) e).code();
            // Any other HTTP code, and every non-HTTP error, skips the logout. The onFailure call
            // below still runs after a logout.
            if (code == 401 || code == 4011 || code == 4012) {
                AppActions.logoutFromActivity(ActivityUtils.getTopActivity());
            }
        }
        onFailure(ExceptionMessages.messageFor(e));
    }

    @Override
    public void onComplete() {
    }
}
