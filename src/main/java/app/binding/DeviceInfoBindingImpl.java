/*
 * Binds the device info panel and forwards taps on two of its views to a VehicleMapViewModel. The
 * constructor maps seven view slots, wraps this object in two ViewClickListener instances with
 * source ids 1 and 2, and calls invalidateAll. Its dirty bit 0x2 makes the first executeBindings
 * attach the listeners to actionText and actionImage. setHandler, also reached through setVariable
 * with id 3, stores the model, and handleClick looks it up on every tap.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ww.iopgps.R;
import com.ww.track.widget.SpecialTextView;

import ui.click.ViewClickListener;
import app.accounts.ui.VehicleMapViewModel;

public class DeviceInfoBindingImpl extends DeviceInfoBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only slots 3 to 6 come from layout ids. Slots 0 to 2 hold the root, actionText and
        // actionImage, which are the three views whose tags the constructor clears.
        viewsWithIds.put(R.id.setting_layout, 3);
        viewsWithIds.put(R.id.data_sign_time, 4);
        viewsWithIds.put(R.id.data_location_time, 5);
        viewsWithIds.put(R.id.data_device_type, 6);
    }
    /**
     * Each listener calls handleClick with its own source id: 1 for actionText and 2 for
     * actionImage.
     */
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener secondClickListener;// callback impls
    /**
     * Bit 0x1 marks a new handler and bit 0x2 marks a full invalidation. The initial -1 sets every
     * bit.
     */
    public long dirtyFlags = -1;

    public DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SpecialTextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (FlexboxLayout) bindings[3]
            );
        this.actionText.setTag(null);
        this.actionImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.actionClickListener = new ViewClickListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 instead of OR-ing it, so a pending 0x1 is dropped. Nothing is lost,
            // because handleClick reads the handler field directly on each tap.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 3 is the handler variable. Any other id returns false, so the caller knows the
            // value was not taken.
            if (3 == variableId) {
                setHandler((VehicleMapViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(VehicleMapViewModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 3, the same id that setVariable matches, and then schedules a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Example: a tap on actionImage arrives with sourceId 2 and calls
        // handler.onViewClick(view, 5). If the handler is null the tap is ignored, and any other
        // source id falls through the switch.
        switch(sourceId) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                VehicleMapViewModel handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onViewClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                VehicleMapViewModel handler = this.handler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.onViewClick(callbackArg_0, 5);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies the flags and then clears them under the lock, so bits set during the view work
        // wait for the next pass. For example, 0x3 attaches the listeners, while 0x1 alone changes
        // no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionText.setOnClickListener(this.actionClickListener);
            this.actionImage.setOnClickListener(this.secondClickListener);
        }
    }
}
