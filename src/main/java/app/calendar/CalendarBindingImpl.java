/*
 * Binds the calendar layout's four arrow buttons to month and year scrolling on the supplied
 * calendar view. The constructor maps the inflated views into a nine-slot array, creates four
 * click listeners numbered 1 to 4 and marks everything dirty. executeBindings then attaches those
 * listeners. Each click comes back to _internalCallbackOnClick with its number, and that method
 * reads the current calendarView at click time, so setCalendar can run before or after binding
 * without reattaching anything.
 */
package app.calendar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.datepicklibrary.generated.callback.OnClickListener;
import com.ww.datepicklibrary.BR;
import com.ww.datepicklibrary.R;
import com.ww.datepicklibrary.widget.CalendarView;
import com.ww.datepicklibrary.widget.MineTextSwitcher;

public class CalendarBindingImpl extends CalendarBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps layout ids to slots 5 to 8 of the bindings array; slots 0 to 4 hold the root and the
     * four buttons, read back in the constructor below.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.month,5);
        viewsWithIds.put(R.id.year_text,6);
        viewsWithIds.put(R.id.month_text,7);
        viewsWithIds.put(R.id.recycler_view,8);
    }

    public final LinearLayout rootLayout;

    public final ImageView prevYearButton;

    public final ImageView prevMonthButton;

    public final ImageView nextMonthButton;

    public final ImageView nextYearButton;

    public final View.OnClickListener nextMonthListener;

    public final View.OnClickListener nextYearListener;

    public final View.OnClickListener prevYearListener;

    public final View.OnClickListener prevMonthListener;

    /**
     * Bit 1 means the calendar variable changed and bit 2 means a full rebind; starting at -1 sets
     * every bit, so hasPendingBindings is true before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public CalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 7 is the month text switcher, and slot 6,
        // the year switcher, is passed last.
        super(bindingComponent, root, 0
            , (MineTextSwitcher) bindings[5]
            , (MineTextSwitcher) bindings[7]
            , (RecyclerView) bindings[8]
            , (MineTextSwitcher) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prevYearButton = (ImageView) bindings[1];
        this.prevYearButton.setTag(null);
        this.prevMonthButton = (ImageView) bindings[2];
        this.prevMonthButton.setTag(null);
        this.nextMonthButton = (ImageView) bindings[3];
        this.nextMonthButton.setTag(null);
        this.nextYearButton = (ImageView) bindings[4];
        this.nextYearButton.setTag(null);
        setRootTag(root);

        // Each listener carries the source id that _internalCallbackOnClick switches on: 1
        // previous year, 2 previous month, 3 next month, 4 next year.
        nextMonthListener = new OnClickListener(this, 3);
        nextYearListener = new OnClickListener(this, 4);
        prevYearListener = new OnClickListener(this, 1);
        prevMonthListener = new OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the constructor's initial -1 is replaced with just the
            // full-rebind bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        boolean variableSet = true;
        // Only the calendar variable id is accepted; any other id returns false so the caller
        // knows it was not set here.
        if (BR.a == variable) {
            setCalendar((CalendarView) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCalendar(CalendarView Calendar) {
        // Clicks read this field directly, so the new calendar takes effect on the next click even
        // before the rebind runs.
        this.calendarView = Calendar;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.a);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        boolean calendarJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                // A null calendar makes the click do nothing instead of throwing.
                calendarJavaLangObjectNull = (calendarView) != (null);
                if (calendarJavaLangObjectNull) {
                    calendarView.scrollPreviousYear();
                }
                break;
            }
            case 2: {
                calendarJavaLangObjectNull = (calendarView) != (null);
                if (calendarJavaLangObjectNull) {
                    calendarView.scrollPrevious();
                }
                break;
            }
            case 3: {
                calendarJavaLangObjectNull = (calendarView) != (null);
                if (calendarJavaLangObjectNull) {
                    calendarView.scrollNext();
                }
                break;
            }
            case 4: {
                calendarJavaLangObjectNull = (calendarView) != (null);
                if (calendarJavaLangObjectNull) {
                    calendarView.scrollNextYear();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving during the work
            // below sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only on a full rebind; a calendar-only change needs no view work.
        // Example: after the constructor the flags are 2 and the listeners attach; a later
        // setCalendar leaves the flags at 1 and this block is skipped.
        if ((dirtyFlags & 2) != 0) {
            this.prevYearButton.setOnClickListener(prevYearListener);
            this.prevMonthButton.setOnClickListener(prevMonthListener);
            this.nextMonthButton.setOnClickListener(nextMonthListener);
            this.nextYearButton.setOnClickListener(nextYearListener);
        }
    }
}
