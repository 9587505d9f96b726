/*
 * Picks the fragment for a vehicle screen tab: index 0 gives a list fragment and index 1 a map
 * fragment.
 */
package app.common;

import androidx.fragment.app.Fragment;

import com.ww.track.fragment.VehicleListChildIchacheFragment;
import com.ww.tracknew.wkfragement.ItrVehicleMapFragment;
import com.ww.tracknew.wkfragement.VehicleListChildFragmentV3;

import app.personalize.PersonalizeReader;

public class VehicleFragmentFactory {

    public static Fragment createFragment(int current){
        Fragment fragment = null;
        switch (current){
            case 0:
                // The list fragment depends on the personalization reader: an ichacheappType of 1
                // selects the Ichache list, and any other value the V3 list.
                if(PersonalizeReader.Companion.getInstance().getIchacheappType()==1){
                    fragment= new VehicleListChildIchacheFragment();
                }else{
                    fragment= new VehicleListChildFragmentV3();
                }
                break;
            case 1:
                fragment = new ItrVehicleMapFragment();
                break;
        }
        // Indices other than 0 and 1 return null.
        return fragment;
    }

}
