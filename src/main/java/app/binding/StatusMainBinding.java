/*
 * Binds the status screen layout, which has no binding expressions, and passes its views to
 * SwitchSettingsBinding. These are a toolbar, a device info view, a refresh layout, a switch, a
 * tips text, a status label and five label and content text pairs. mapBindings fills an 18-slot
 * array: slots 2 to 17 come from the id table, while the outer and inner layouts in slots 0 and 1
 * have no entry and are found by their binding tags. The only state is dirtyFlags: invalidateAll
 * sets it to 1 and schedules a rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ww.track.widget.SwitchButton;

public class StatusMainBinding extends SwitchSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout innerLayout;
    public final LinearLayout mainLayout;
    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ww.iopgps.R.id.m_toolbar, 2);
        sViewsWithIds.put(com.ww.iopgps.R.id.item_device_info_v2, 3);
        sViewsWithIds.put(com.ww.iopgps.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.ww.iopgps.R.id.tips, 5);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_status, 6);
        sViewsWithIds.put(com.ww.iopgps.R.id.switch_realtime_status, 7);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_main_title, 8);
        sViewsWithIds.put(com.ww.iopgps.R.id.content_main_title, 9);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_sub_title, 10);
        sViewsWithIds.put(com.ww.iopgps.R.id.content_sub_title, 11);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_travel, 12);
        sViewsWithIds.put(com.ww.iopgps.R.id.content_travel, 13);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_sensor, 14);
        sViewsWithIds.put(com.ww.iopgps.R.id.content_sensor, 15);
        sViewsWithIds.put(com.ww.iopgps.R.id.label_bottom_title, 16);
        sViewsWithIds.put(com.ww.iopgps.R.id.content_bottom_title, 17);
    }


    public StatusMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public StatusMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The first is slot 17, the
        // bottom title content, and the switch, slot 7, is second to last. Most arguments are
        // TextViews, so a misplaced index still compiles and binds the wrong text view.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[17],
                (TextView) bindings[9],
                (TextView) bindings[15],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (View) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[8],
                (TextView) bindings[14],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (View) bindings[2],
                (SmartRefreshLayout) bindings[4],
                (SwitchButton) bindings[7],
                (TextView) bindings[5]
        );
        this.mainLayout = (LinearLayout) bindings[0];
        // Clears the binding markers on the two tag-resolved layouts. setRootTag then records this
        // binding on the root so it can be found from the view.
        this.mainLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        return true;
    }
}
