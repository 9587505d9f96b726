/*
 * Generic base tying a view type to a presenter of that view; onCreate only defers to the parent
 * class.
 */
package com.ww.track.fragment;

import android.os.Bundle;

import views.BaseView;

import app.presenter.BasePresenter;

public abstract class VehicleListBaseFragment<V extends BaseView, P extends BasePresenter<V>> extends MBaseFragment<V, P> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
