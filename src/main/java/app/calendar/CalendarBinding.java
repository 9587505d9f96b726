/*
 * Declares the data binding for a calendar layout. It holds the three text switchers and the list
 * view found in the inflated layout. It also holds a calendar view that callers supply through
 * setCalendar after construction. The view fields are fixed by the constructor, and only the
 * calendar reference changes later.
 */
package app.calendar;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ww.datepicklibrary.widget.CalendarView;
import com.ww.datepicklibrary.widget.MineTextSwitcher;

public abstract class CalendarBinding extends ViewDataBinding {

    public CalendarView calendarView;

    public final MineTextSwitcher monthSwitcher;

    public final MineTextSwitcher monthTextSwitcher;

    public final RecyclerView recyclerView;

    public final MineTextSwitcher yearSwitcher;

    public CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              MineTextSwitcher monthSwitcher, MineTextSwitcher monthTextSwitcher, RecyclerView recyclerView, MineTextSwitcher yearSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthSwitcher = monthSwitcher;
        this.monthTextSwitcher = monthTextSwitcher;
        this.recyclerView = recyclerView;
        this.yearSwitcher = yearSwitcher;
    }

    public abstract void setCalendar(CalendarView calendar);
}
