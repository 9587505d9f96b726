package com.ww.tracknew.wkactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ww.track.databinding.ActivityDrivingBehaviorScoreBinding;
import com.ww.tracknew.baseviewmodel.activity.ViewInterface;
import com.ww.tracknew.wkactivity.viewmodel.DrivingBehaviorScoreViewModel;

/**
 * Driving-score page (opened from TestNetActivity): holds DrivingBehaviorScoreViewModel and its binding.
 */
public final class DrivingBehaviorScoreActivity extends AppCompatActivity implements ViewInterface<ActivityDrivingBehaviorScoreBinding> {
    private ActivityDrivingBehaviorScoreBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrivingBehaviorScoreViewModel viewModel = new ViewModelProvider(this).get(DrivingBehaviorScoreViewModel.class);
        binding = DataBindingUtil.setContentView(this, viewModel.getLayoutId());
        viewModel.attach(this);
    }

    /** The page draws its chart with script, so the view runs JavaScript. */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public ActivityDrivingBehaviorScoreBinding getBinding() {
        return binding;
    }

    @Override
    public FragmentManager getMFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public AppCompatActivity getMActivity() {
        return this;
    }
}
