/*
 * Holds sixteen views of an edit form as public final fields, assigned once in the constructor and
 * unchanged for the life of the binding. A subclass maps the layout and passes each view in
 * constructor parameter order, which here matches the order of the field declarations. It also
 * passes the binding component, the root view and the observed-field count, all of which go to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class EditFormBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.EditText firstEdit;
    public final android.widget.EditText secondEdit;
    public final android.widget.EditText thirdEdit;
    public final android.widget.ImageView imageIcon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.EditText fourthEdit;
    public final android.widget.TextView labelText;
    public final android.widget.EditText fifthEdit;
    public final android.view.View divider;
    public final android.widget.TextView hintText;
    public final android.widget.EditText sixthEdit;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView footerText;
    public final android.widget.LinearLayout footerLayout;
    /**
     * Every view argument is stored as given, with no null check. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass will track, and it reaches the
     * superclass before any view field is set. Adding a view means changing the field, the
     * parameter list, the assignment and every subclass call together.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText firstEdit
        , android.widget.EditText secondEdit
        , android.widget.EditText thirdEdit
        , android.widget.ImageView imageIcon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout contentLayout
        , android.widget.EditText fourthEdit
        , android.widget.TextView labelText
        , android.widget.EditText fifthEdit
        , android.view.View divider
        , android.widget.TextView hintText
        , android.widget.EditText sixthEdit
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView footerText
        , android.widget.LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.fourthEdit = fourthEdit;
        this.labelText = labelText;
        this.fifthEdit = fifthEdit;
        this.divider = divider;
        this.hintText = hintText;
        this.sixthEdit = sixthEdit;
        this.refreshLayout = refreshLayout;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

}
