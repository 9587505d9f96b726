/*
 * Hosts a view model and its data binding, forwarding the fragment's lifecycle and outside
 * requests to it. onCreateView gets the view model scoped to this fragment, inflates the layout id
 * it supplies, then passes the fragment to attach, so the ViewInterface getters expose binding,
 * context, activity and child fragment manager. The public methods delegate only once the view
 * model exists.
 */
package com.ww.tracknew.wkfragement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ww.appcore.bean.DeviceDetailBean;
import com.ww.track.databinding.IterFragmentVehicleMapBinding;
import com.ww.tracknew.baseviewmodel.activity.ViewInterface;
import com.ww.tracknew.wkfragement.viewmodel.IterFragmentVehicleViewModel;

/**
 * 地图 (page 1 of the vehicle tab): holds IterFragmentVehicleViewModel and its binding.
 */
public class ItrVehicleMapFragment extends Fragment implements ViewInterface<IterFragmentVehicleMapBinding> {
    private IterFragmentVehicleViewModel viewModel;
    private IterFragmentVehicleMapBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(IterFragmentVehicleViewModel.class);
        // Inflated before attach, so getBinding already returns the binding when attach runs.
        binding = DataBindingUtil.inflate(inflater, viewModel.getLayoutId(), container, false);
        viewModel.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onDestroyView() {
        viewModel.onDestroy();
        super.onDestroyView();
    }

    /**
     * viewModel stays null until onCreateView runs; calls made before then are dropped.
     */
    public void refreshAccount(String accountId) {
        if (viewModel != null) viewModel.changeAccountId(accountId);
    }

    public DeviceDetailBean getSelectedDevice() {
        // Returns null if the view has not been created yet.
        return viewModel == null ? null : viewModel.getCurrentImeiName();
    }

    public void locateDevice(String imei) {
        if (viewModel != null) viewModel.showDeviceByImei(imei, false, true);
    }

    @Override
    public IterFragmentVehicleMapBinding getBinding() {
        return binding;
    }

    @Override
    public FragmentManager getMFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Context getMContext() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return requireContext();
    }

    @Override
    public AppCompatActivity getMActivity() {
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        return (AppCompatActivity) requireActivity();
    }
}
