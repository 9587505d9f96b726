/*
 * Maps a tab position to a new fragment: position 0 gives one of two vehicle list fragments,
 * chosen by the personalization app type, and position 1 gives the map fragment.
 */
package com.ww.track.utils;

import androidx.fragment.app.Fragment;

import com.ww.track.fragment.VehicleListChildFragment;
import com.ww.track.fragment.VehicleListChildIchacheFragment;
import com.ww.track.utils.personalutils.PersonalizeUtils;
import com.ww.tracknew.wkfragement.ItrVehicleMapFragment;

public class VehicleListFragmentFactory {
    public static Fragment createFragment(int position) {
        Fragment fragment =null;
        // Any other position falls through the switch and returns null.
        switch (position) {
            case 0:
                if(PersonalizeUtils.Companion.getInstance().getIchacheAppType()==1){
                    fragment = new VehicleListChildIchacheFragment();
                }else {
                    fragment = new VehicleListChildFragment();
                }

                break;
            case 1:
                fragment = new ItrVehicleMapFragment();
                break;
        }

        return fragment;
    }
}
