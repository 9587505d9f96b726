/*
 * Abstract binding with no views of its own and one MapChooseDialog variable. setMapChooseDialog
 * is left for subclasses to implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ww.tracknew.utils.map.MapChooseDialog;

public abstract class MapChooseDialogBinding extends ViewDataBinding {

    // variables
    public MapChooseDialog mMapChooseDialog;

    public MapChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMapChooseDialog(MapChooseDialog MapChooseDialog);
}
