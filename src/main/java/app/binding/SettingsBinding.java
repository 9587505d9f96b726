/*
 * Declares sixteen views of a settings screen as final fields, plus a mutable
 * AssociationPushSettingViewModel that a subclass sets through the abstract setViewModel. The
 * views are three MineEditText inputs, six section layouts, two dividers, three SwitchButtons, a
 * label and a CommonWebView, each passed once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ww.appcore.widget.CommonWebView;
import com.ww.track.widget.MineEditText;
import com.ww.track.widget.SwitchButton;

import app.association.AssociationPushSettingViewModel;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Views map to fields by position. The three MineEditText arguments are not adjacent:
     * inputEdit comes first, while input2Edit and input3Edit follow the switches on either side of
     * labelText. Check the order when changing a call.
     */
    public SettingsBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, MineEditText inputEdit,
                              LinearLayout section1Layout,
                              LinearLayout section2Layout, LinearLayout section3Layout,
                              LinearLayout section4Layout, LinearLayout section5Layout,
                              LinearLayout section6Layout, View divider1, View divider2,
                              SwitchButton switch1, SwitchButton switch2,
                              SwitchButton switch3, MineEditText input2Edit,
                              TextView labelText, MineEditText input3Edit,
                              CommonWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.section1Layout = section1Layout;
        this.section2Layout = section2Layout;
        this.section3Layout = section3Layout;
        this.section4Layout = section4Layout;
        this.section5Layout = section5Layout;
        this.section6Layout = section6Layout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.input2Edit = input2Edit;
        this.labelText = labelText;
        this.input3Edit = input3Edit;
        this.webView = webView;
    }

    public final MineEditText inputEdit;

    public final LinearLayout section1Layout;

    public final LinearLayout section2Layout;

    public final LinearLayout section3Layout;

    public final LinearLayout section4Layout;

    public final LinearLayout section5Layout;

    public final LinearLayout section6Layout;

    public final View divider1;

    public final View divider2;

    public final SwitchButton switch1;

    public final SwitchButton switch2;

    public final SwitchButton switch3;

    public final MineEditText input2Edit;

    public final TextView labelText;

    public final MineEditText input3Edit;

    public final CommonWebView webView;

    /**
     * Neither final nor a constructor argument, so it starts null until a subclass or caller
     * assigns it.
     */
    public AssociationPushSettingViewModel viewModel;

    /**
     * Only declared here. Its implementation decides how the new model is stored and whether a
     * rebind is requested.
     */
    public abstract void setViewModel(AssociationPushSettingViewModel viewModel);
}
