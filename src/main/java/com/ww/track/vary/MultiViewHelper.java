/*
 * Builds one multi-state panel, made of an icon, a message and an action button, inside a
 * StateView and switches it between loading, empty and message states. The constructor inflates
 * the panel through the StateView and binds its three views, so the show methods can be called
 * right after construction.
 */
package com.ww.track.vary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ww.iopgps.R;

import state.StateView;
import state.StateViewImpl;

/**
 * 多状态控制
 */

public class MultiViewHelper {

    @BindView(R.id.img)
    public ImageView imgIv;//图标

    @BindView(R.id.msg)
    public TextView msgTv;//文字

    @BindView(R.id.opt_btn)
    public TextView optBtn;//按钮


    public StateView stateView;

    public View rootView;//布局根视图
    public Context context;


    /**
     * Context is assigned after the delegated constructor returns; built with the other
     * constructor, context is taken from the inflated root view.
     */
    public MultiViewHelper(Context context, View view) {
        this(new StateViewImpl(view));
        this.context = context;
    }

    public MultiViewHelper(StateView stateView) {
        this.stateView = stateView;
        rootView = stateView.inflate(R.layout.layout_multiple_view);
        context = rootView.getContext();
        // Binding must follow the inflate, because the three views are looked up inside rootView.
        ButterKnife.bind(this, rootView);
    }


    public void showLoading() {
        stateView.showLoading();
    }


    public void showEmptyState() {
        // Both show methods hide the button and set the no-message image; they differ only in the
        // text, here a fixed string resource.
        msgTv.setVisibility(View.VISIBLE);
        optBtn.setVisibility(View.GONE);
        msgTv.setText(context.getResources().getString(R.string.rs10103));
        imgIv.setImageResource(R.drawable.img_no_msg);
        stateView.showRoot(rootView);
    }

    public void showMessage(String meg) {
        msgTv.setVisibility(View.VISIBLE);
        msgTv.setText(meg);
        optBtn.setVisibility(View.GONE);
        imgIv.setImageResource(R.drawable.img_no_msg);
        stateView.showRoot(rootView);
    }

}
