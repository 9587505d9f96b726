/*
 * Binds the card transfer screen's views onto a CardTransferActivity and later clears them. The
 * constructor looks up each view by id in the source view, stores it in the activity's fields, and
 * wires three clickable views to the activity's moveToAdd handler, keeping its own references to
 * those three so unbind can detach their listeners. unbind must be called at most once, after the
 * constructor; it nulls every bound field and listener.
 */
package com.ww.track.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ww.iopgps.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardTransferActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public CardTransferActivity target;

    /**
     * Views holding click listeners, kept here only so unbind can remove those listeners.
     */
    public View viewCompanyValue;
    public View viewCompanyValueFrom;
    public View viewSave;

    /**
     * Each required lookup fails with an exception that names the field if the layout lacks the
     * id, so the layout and the activity's fields must stay in step.
     */
    public CardTransferActivity_ViewBinding(final CardTransferActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_company_value, "field 'tvCompanyValue' and method 'moveToAdd'");
        target.tvCompanyValue = Utils.castView(view, R.id.tv_company_value, "field 'tvCompanyValue'", TextView.class);
        viewCompanyValue = view;
        // All three clickable views call the same moveToAdd, passing the clicked view so the
        // activity can tell which one was pressed; the debouncing listener drops rapid repeated
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.moveToAdd(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_value_from, "field 'tvCompanyValueFrom' and method 'moveToAdd'");
        target.tvCompanyValueFrom = Utils.castView(view, R.id.tv_company_value_from, "field 'tvCompanyValueFrom'", TextView.class);
        viewCompanyValueFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.moveToAdd(view);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCompanyName'", TextView.class);
        target.ll_mouth = Utils.findRequiredViewAsType(source, R.id.ll_mouth, "field 'll_mouth'", LinearLayout.class);
        target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayout.class);
        target.ll_life = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'll_life'", LinearLayout.class);
        target.tvMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_month_card, "field 'tvMonthCard'", TextView.class);
        target.tvYearCard = Utils.findRequiredViewAsType(source, R.id.tv_year_card, "field 'tvYearCard'", TextView.class);
        target.tvLifeCard = Utils.findRequiredViewAsType(source, R.id.tv_life_card, "field 'tvLifeCard'", TextView.class);
        target.targetMonth = Utils.findRequiredViewAsType(source, R.id.target_month, "field 'targetMonth'", TextView.class);
        target.targetYear = Utils.findRequiredViewAsType(source, R.id.target_year, "field 'targetYear'", TextView.class);
        target.targetLife = Utils.findRequiredViewAsType(source, R.id.target_life, "field 'targetLife'", TextView.class);
        target.targetMonthInput = Utils.findRequiredViewAsType(source, R.id.target_month_input, "field 'targetMonthInput'", EditText.class);
        target.targetYearInput = Utils.findRequiredViewAsType(source, R.id.target_year_input, "field 'targetYearInput'", EditText.class);
        target.targetLifeInput = Utils.findRequiredViewAsType(source, R.id.target_life_input, "field 'targetLifeInput'", EditText.class);
        // The three input layouts are bound as plain View, so any view type under these ids is
        // accepted.
        target.targetMonthInputLayout = Utils.findRequiredView(source, R.id.target_month_input_layout, "field 'targetMonthInputLayout'");
        target.targetYearInputLayout = Utils.findRequiredView(source, R.id.target_year_input_layout, "field 'targetYearInputLayout'");
        target.targetLifeInputLayout = Utils.findRequiredView(source, R.id.target_life_input_layout, "field 'targetLifeInputLayout'");
        // tv_save is bound for its click only; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'moveToAdd'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.moveToAdd(view);
            }
        });
    }

    @Override
    public void unbind() {
        CardTransferActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvCompanyValue = null;
        target.tvCompanyValueFrom = null;
        target.tvCompanyName = null;
        target.ll_mouth = null;
        target.ll_year = null;
        target.ll_life = null;
        target.tvMonthCard = null;
        target.tvYearCard = null;
        target.tvLifeCard = null;
        target.targetMonth = null;
        target.targetYear = null;
        target.targetLife = null;
        target.targetMonthInput = null;
        target.targetYearInput = null;
        target.targetLifeInput = null;
        target.targetMonthInputLayout = null;
        target.targetYearInputLayout = null;
        target.targetLifeInputLayout = null;

        // Each anonymous listener holds the activity, so removing it from its view means the view
        // no longer references the activity after unbinding.
        viewCompanyValue.setOnClickListener(null);
        viewCompanyValue = null;
        viewCompanyValueFrom.setOnClickListener(null);
        viewCompanyValueFrom = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
