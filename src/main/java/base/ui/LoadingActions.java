/*
 * Each hook takes no arguments and returns nothing, so a host can run the four as a fixed
 * sequence.
 */
package base.ui;

/**
 * The four steps a host runs, in this order, when its view is created (see AppBaseFragment);
 * ViewContract maps the first two onto setupContext and initView.
 */
public interface LoadingActions {
    void showLoading();

    void showError();

    void hideLoading();

    void showEmpty();
}
