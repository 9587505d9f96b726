/*
 * Picker over items of type T. onSelect returns the picker itself so that registration can be
 * chained, and setSelected marks days given as SelectableDate.
 */
package app.player.view;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.calendar2.SelectableDate;

import kotlin.Unit;

public interface WeekPicker<T> {

    WeekPicker<T> onSelect(Function1<? super T, Unit> callback);

    void add(T it, boolean z, boolean change);

    void setSelected(List<SelectableDate> days);

    ArrayList<T> getItems();

}
