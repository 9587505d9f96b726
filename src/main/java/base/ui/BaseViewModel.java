/*
 * A host calls attachView with itself once its binding exists. From then on every helper reaches
 * the screen through that contract, so context, loading, navigation and resource lookups need
 * attachView to have run first. Loading is shown and hidden through LoadingHelper under this
 * instance's loadingTag. Paging state lives in one RefreshLayoutHelper: the page getters and
 * setters read and change it, and finishRefresh, finishLoadMore and notifyListChanged hand each
 * loaded page to it. The lifecycle hooks are empty for subclasses to override.
 */
package base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.appcore.utils.loading.LoadingHelper;
import com.ww.iopgps.R;
import com.ww.tracknew.baseviewmodel.resouce.RefreshLayoutHelper;
import com.ww.tracknew.utils.CurrentAppResUtils;

import java.util.List;

/**
 * Base of the view models that a host (ViewModelActivity, ViewModelFragment) creates and attaches:
 * the host's layout and binding, its lifecycle, the loading dialog, paging of a refresh list and
 * navigation.
 */
public abstract class BaseViewModel<V extends ViewContract<?>> extends ViewModel {
    /**
     * Null until attachView sets it; nothing here clears it afterwards.
     */
    private V viewInterface;

    /**
     * Each view model gets its own tag, so LoadingHelper shows and hides loading for this screen only.
     */
    public final String loadingTag = toString();

    /**
     * Each view model has its own helper, so each screen keeps its own page number and page size.
     */
    private final RefreshLayoutHelper pages = new RefreshLayoutHelper();

    private boolean analyticsEnabled;

    /** Set by attachView before bindRootView runs. */
    @NonNull
    public V getViewInterface() {
        return viewInterface;
    }

    /**
     * Called by the host once its binding exists; the layout comes from getLayoutId.
     */
    public void attachView(V view) {
        viewInterface = view;
        // Runs with the host's context before the binding is filled.
        CurrentAppResUtils.init(getContext());
        // The binding holds the view model under variable id 3, as AppViewModel.attach sets it.
        ((ViewDataBinding) view.getBinding()).setVariable(3, this);
        ((ViewDataBinding) view.getBinding()).executePendingBindings();
        // bindRootView comes last, after executePendingBindings, so the subclass finds views
        // already bound to this view model.
        bindRootView(((ViewDataBinding) view.getBinding()).getRoot());
    }

    public abstract int getLayoutId();

    public abstract void bindRootView(View rootView);

    /** The host resumed. */
    public void onPageShow() {
    }

    /** The host stopped. */
    public void onPageHide() {
    }

    /** The host paused. */
    public void onRefreshData() {
    }

    /** The host is destroyed. */
    public void onFirstShow() {
    }

    /** On between the host's resume and pause. */
    public void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }

    public Context getContext() {
        return viewInterface.getViewContext();
    }

    /** Shows the loading dialog if the work takes longer than LoadingHelper's delay. */
    public void showLoading() {
        // showLoading and registerEvents differ only in the LoadingHelper delay they use. Both
        // register under loadingTag, so hideLoading closes either one.
        LoadingHelper.getInstance().showLoading(getContext(), loadingTag);
    }

    /** Shows the loading dialog after the short delay. */
    public void registerEvents() {
        LoadingHelper.getInstance().showLoadingDelayQuickly(getContext(), loadingTag);
    }

    public void hideLoading() {
        LoadingHelper.getInstance().dismissLoading(loadingTag);
    }

    public void unregisterEvents() {
        // unregisterEvents and dismissLoading both do nothing more than hideLoading.
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public String getString2(int id) {
        return getContext().getString(id);
    }

    public int getColor2(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public int getPageNumber() {
        return pages.getPageNo();
    }

    public int getPageSize() {
        return pages.getPageSize();
    }

    /** Sets the page the next request loads; 1 starts the list again. */
    public void showError(int pageNumber) {
        pages.setPageNo(pageNumber);
    }

    public void setPageSize(int pageSize) {
        pages.setPageSize(pageSize);
    }

    public void nextPage() {
        // Steps the page counter on by one, so after page 1 the next request loads page 2.
        pages.setAddPageNo();
    }

    /** Ends the refresh (page 1) or load-more of srl; a short or null page means no more data. */
    public void finishRefresh(List<?> list, SmartRefreshLayout srl) {
        pages.finishRefresh(list, srl);
    }

    public void finishLoadMore(List<?> list, SmartRefreshLayout srl) {
        // This goes to the same finishRefresh as a refresh, which tells the two apart by the page
        // number. A load-more therefore counts as one only after nextPage has moved past page 1.
        pages.finishRefresh(list, srl);
    }

    /** Page 1 replaces oldList, later pages append to it; null leaves it as it is. */
    public <T> void notifyListChanged(List<T> addList, List<T> oldList) {
        pages.adapterProcessData(addList, oldList);
    }

    public void navigateTo(Class<?> cls, boolean finish) {
        navigateTo(cls, finish, null);
    }

    public void navigateTo(Class<?> cls, boolean finish, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        // Extras are added only when a bundle is given; the two-argument navigateTo passes null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
        if (finish) {
            // When finish is true, the host activity is closed right after startActivity is
            // called.
            finishActivity();
        }
    }

    /** Does nothing when the launcher is null. */
    public void startActivityWithLauncher(Class<?> cls, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public void finishActivity() {
        viewInterface.getActivity().finish();
    }

    public void copyToClipboard(String text) {
        ClipboardUtils.copyText(text);
        // Confirms the copy with a short toast built from the copied string resource.
        ToastUtils.showShort(getString2(R.string.copied));
    }
}
