/*
 * Lets a view model reach its host without knowing whether it is an activity or a fragment.
 * getBinding is typed by T, and BaseViewModel casts it to ViewDataBinding. The LoadingActions
 * defaults send showLoading and showError on to setupContext and initView.
 */
package base.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * What a host (ViewModelActivity, ViewModelFragment) gives its view model: the binding, the
 * screen's Context, activity and fragment manager, and the setup and lifecycle hooks.
 */
public interface ViewContract<T> extends LoadingActions {
    T getBinding();

    Context getViewContext();

    Context getContext();

    FragmentActivity getActivity();

    AppCompatActivity getHostActivity();

    FragmentManager getViewFragmentManager();

    Fragment getFragment();

    void setupContext();

    void initView();

    void onFirstShow();

    void onRefreshData();

    @Override
    default void showLoading() {
        setupContext();
    }

    @Override
    default void showError() {
        initView();
    }

    /**
     * hideLoading and showEmpty are empty defaults, so only the first two steps of the sequence do
     * any work unless a host overrides them.
     */
    @Override
    default void hideLoading() {
    }

    @Override
    default void showEmpty() {
    }
}
