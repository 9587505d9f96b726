/*
 * Fills in the item_calendar binding by wiring four ImageView buttons to the bound CalendarView.
 * mapBindings collects nine views: the root LinearLayout and four id-less ImageViews at slots 0–4,
 * and the four id views at slots 5–8. Each button gets a numbered click callback, and
 * _internalCallbackOnClick routes that number to one CalendarView scroll method. mDirtyFlags
 * records pending work under a lock: bit 0x2 means listeners still need attaching and bit 0x1
 * means a changed. executeBindings takes and clears those bits before applying them.
 */
package com.ww.datepicklibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ww.datepicklibrary.BR;
import com.ww.datepicklibrary.R;

public class ItemCalendarBindingImpl extends ItemCalendarBinding implements com.ww.datepicklibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings: month is 5,
        // year_text 6, month_text 7 and recycler_view 8. The cast order in the private constructor
        // depends on these slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.month, 5);
        sViewsWithIds.put(R.id.year_text, 6);
        sViewsWithIds.put(R.id.month_text, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ItemCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the number of binding slots, 0 to 8, that mapBindings fills from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ww.datepicklibrary.widget.MineTextSwitcher) bindings[5]
            , (com.ww.datepicklibrary.widget.MineTextSwitcher) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.ww.datepicklibrary.widget.MineTextSwitcher) bindings[6]
            );
        // Slots 0–4 are views without ids, located through their layout tags. Setting each tag to
        // null clears that marker once the view has been captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.ww.datepicklibrary.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass, which is what attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with exactly bit 0x2, so the next
                // executeBindings attaches the four listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, meaning some change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id BR.a is accepted. Any other id returns false and leaves the binding
        // unchanged. A non-CalendarView value for a fails the cast with ClassCastException.
        if (BR.a == variableId) {
            setA((com.ww.datepicklibrary.widget.CalendarView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setA(@Nullable com.ww.datepicklibrary.widget.CalendarView a) {
        this.mA = a;
        synchronized(this) {
            // Sets only bit 0x1. The listeners are not reattached, because each click reads mA at
            // the moment it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.a);
        // Schedules a binding pass after observers have been told that a changed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, since the local field count passed up is 0,
        // so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setA that runs while bindings
            // execute sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ww.datepicklibrary.widget.CalendarView calendarView = mA;
        // Listeners are attached only on a full invalidation. Setting a alone sets bit 0x1 and
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by callback number. 1 goes to scrollPreviousYear, 2 to scrollPrevious, 3 to
        // scrollNext and 4 to scrollNextYear. Each case reads mA at click time and does nothing
        // while it is null.
        switch(sourceId) {
            case 3: {
                // calendarView
                com.ww.datepicklibrary.widget.CalendarView calendarView = mA;
                // calendarView != null
                boolean calendarViewJavaLangObjectNull = false;



                calendarViewJavaLangObjectNull = (calendarView) != (null);
                if (calendarViewJavaLangObjectNull) {



                    calendarView.scrollNext();
                }
                break;
            }
            case 4: {
                // calendarView
                com.ww.datepicklibrary.widget.CalendarView calendarView = mA;
                // calendarView != null
                boolean calendarViewJavaLangObjectNull = false;



                calendarViewJavaLangObjectNull = (calendarView) != (null);
                if (calendarViewJavaLangObjectNull) {



                    calendarView.scrollNextYear();
                }
                break;
            }
            case 1: {
                // calendarView
                com.ww.datepicklibrary.widget.CalendarView calendarView = mA;
                // calendarView != null
                boolean calendarViewJavaLangObjectNull = false;



                calendarViewJavaLangObjectNull = (calendarView) != (null);
                if (calendarViewJavaLangObjectNull) {



                    calendarView.scrollPreviousYear();
                }
                break;
            }
            case 2: {
                // calendarView
                com.ww.datepicklibrary.widget.CalendarView calendarView = mA;
                // calendarView != null
                boolean calendarViewJavaLangObjectNull = false;



                calendarViewJavaLangObjectNull = (calendarView) != (null);
                if (calendarViewJavaLangObjectNull) {



                    calendarView.scrollPrevious();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): a
        flag 1 (0x2L): null
    flag mapping end*/
}
