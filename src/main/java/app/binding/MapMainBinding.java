/*
 * Binds a map screen whose lower panel is built from three included child bindings that share one
 * VehicleMapViewModel. setPresenter stores it and flags a pass, and executeBindings hands it to
 * every child before running each child's own bindings. invalidateAll and hasPendingBindings also
 * reach each child. Two buttons call moveSelection on the presenter with a step of -1 or +1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.click.ViewClickListener;
import com.ww.iopgps.R;
import app.accounts.ui.VehicleMapViewModel;

public class MapMainBinding extends BaseControlPanelBinding implements ViewClickListener.ClickCallback{
    
    public static final IncludedLayouts sIncludes;
    
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Declares the three included layouts nested in the view at slot 3 and placed at slots 4,
        // 5 and 6. The constructor casts those slots to PersonInfoBinding, DeviceInfoBinding and
        // DeviceDetailBinding.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(3
                , new String[] {"iter_deviceinfo_operate", "iter_deviceinfo_common_info", "iter_deviceinfo_base_info"}
                , new int[] {4, 5, 6}
                , new int[] {R.layout.iter_deviceinfo_operate, R.layout.iter_deviceinfo_common_info, R.layout.iter_deviceinfo_base_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_map, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.fence, 9);
        sViewsWithIds.put(R.id.poi_btn, 10);
        sViewsWithIds.put(R.id.layout_btn, 11);
        sViewsWithIds.put(R.id.lk, 12);
        sViewsWithIds.put(R.id.wx, 13);
        sViewsWithIds.put(R.id.pop, 14);
        sViewsWithIds.put(R.id.street, 15);
        sViewsWithIds.put(R.id.location, 16);
        sViewsWithIds.put(R.id.bottom_sheet, 17);
        sViewsWithIds.put(R.id.line_1, 18);
        sViewsWithIds.put(R.id.line_2, 19);
    }
    
    public final android.view.View.OnClickListener onClickLocate;
    
    public final android.view.View.OnClickListener onClickZoom;
    
    public final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 to 0x4 for the child slots handled in onFieldChange, 0x8 presenter, 0x10 full
     * rebind. It starts at -1 so the binding reads as pending until invalidateAll sets 0x10.
     */
    public long dirtyFlags = -1L;
    
    public MapMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    
    public MapMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up matches the three slot cases in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[17]
                , (ImageButton) bindings[9]
                , (ImageButton) bindings[1]
                , (DeviceDetailBinding) bindings[6]
                , (LinearLayout) bindings[11]
                , (DeviceInfoBinding) bindings[5]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (PersonInfoBinding) bindings[4]
                , (View) bindings[18]
                , (View) bindings[19]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[15]
                , (ImageButton) bindings[13]);
        this.locateButton.setTag(null);
        setContainedBinding(this.baseInfo);
        setContainedBinding(this.commonInfo);
        this.mapLayout.setTag(null);
        setContainedBinding(this.operateInfo);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.zoomButton.setTag(null);
        setRootTag(root);
        // listeners
        onClickLocate = new ViewClickListener(this, 1);
        onClickZoom = new ViewClickListener(this, 2);
        // This must come after the children are assigned, since invalidateAll calls invalidateAll
        // on each of them.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks in executeBindings, so a full rebind attaches the listeners
            // and pushes the presenter; the children keep their own dirty state and are
            // invalidated separately.
            dirtyFlags = 16;
        }
        operateInfo.invalidateAll();
        commonInfo.invalidateAll();
        baseInfo.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, because this binding's executeBindings is what
        // runs the children's bindings.
        if (operateInfo.hasPendingBindings()) {
            return true;
        }
        if (commonInfo.hasPendingBindings()) {
            return true;
        }
        if (baseInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // Read once so both children setters and the clicks handled in this pass see one
        // presenter; if none is set, null is handed to the children.
        final VehicleMapViewModel viewModel = mPresenter;
        if ((dirtyFlags & 0x10L) != 0) {
            this.locateButton.setOnClickListener(onClickLocate);
            this.zoomButton.setOnClickListener(onClickZoom);
        }
        // 0x18 is the presenter bit 0x8 plus the full-rebind bit 0x10. A pass triggered only by a
        // child change (0x1 to 0x4) skips this and just runs the children below.
        if ((dirtyFlags & 0x18L) != 0) {
            this.baseInfo.setDevice(viewModel);
            this.commonInfo.setHandler(viewModel);
            this.operateInfo.setHandler(viewModel);
        }
        // Runs after the setters above, so each child binds with the presenter just handed to it.
        ViewDataBinding.executeBindingsOn(operateInfo);
        ViewDataBinding.executeBindingsOn(commonInfo);
        ViewDataBinding.executeBindingsOn(baseInfo);
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are cast to PersonInfoBinding, DeviceDetailBinding and
        // DeviceInfoBinding; fieldId 0 on each sets bit 0x1, 0x2 or 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeFieldFirst((PersonInfoBinding) object, fieldId);
            case 1:
                return onChangeFieldSecond((DeviceDetailBinding) object, fieldId);
            case 2:
                return onChangeFieldThird((DeviceInfoBinding) object, fieldId);
        }
        return false;
    }
    
    public final boolean onChangeFieldFirst(PersonInfoBinding operate, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    
    public final boolean onChangeFieldSecond(DeviceDetailBinding common, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    
    public final boolean onChangeFieldThird(DeviceInfoBinding base, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((VehicleMapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setPresenter(VehicleMapViewModel Presenter) {
        // Bit 0x8 makes the next pass hand this presenter to all three children.
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public final void handleClick(int sourceId, android.view.View listener) {
        // Source 1 is the locate button and moves the selection by -1, source 2 the zoom button
        // and moves it by +1. With no presenter, the tap does nothing.
        switch (sourceId) {
            case 1:
                final VehicleMapViewModel presenter = mPresenter;
                boolean presenterNull = (presenter != null);
                if (presenterNull) {
                    presenter.moveSelection(listener, -1);
                }
                break;
            case 2:
                final VehicleMapViewModel presenter1 = mPresenter;
                boolean presenterNull1 = (presenter1 != null);
                if (presenterNull1) {
                    presenter1.moveSelection(listener, 1);
                }
                break;
        }
    }
    
}
