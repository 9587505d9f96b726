/*
 * Holds the view that a presenter reports to. setView attaches it, and detachView clears it so
 * later callbacks see null.
 */
package app.presenter;

import views.BaseView;

//mvp-presenter基类
public abstract class BasePresenter<V extends BaseView> {

    public V view;

    public void setView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
