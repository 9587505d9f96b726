/*
 * Holds the views of a server information screen as twenty-two public final fields fixed by the
 * constructor. They include label and content text views for email, limit and expiry date, content
 * views in their own layouts for customer and device model, a device input, an OK button, a
 * toolbar, and ConstraintLayout guidelines and barriers. The guidelines and barriers only position
 * the other views and show no content. Subclasses supply every view in constructor parameter
 * order.
 */
package app.binding;

import android.view.View;

public abstract class ServerInfoBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView btnServerInformation;
    public final android.widget.TextView customerContent;
    public final android.widget.LinearLayout customerLayout;
    public final android.widget.TextView deviceModelContent;
    public final android.widget.LinearLayout deviceModelLayout;
    public final android.widget.TextView emailContent;
    public final android.widget.TextView emailLabel;
    public final androidx.constraintlayout.widget.Barrier emailLineBarrier;
    public final androidx.constraintlayout.widget.Guideline endLineGuide;
    public final android.widget.TextView expireDateContent;
    public final android.widget.TextView expireDateLabel;
    public final android.widget.TextView infoTitle;
    public final com.ww.track.widget.QuicklyAddDeviceEditTextView inputDevice;
    public final android.widget.TextView limitContent;
    public final android.widget.TextView limitLabel;
    public final androidx.constraintlayout.widget.Barrier limitLineBarrier;
    public final android.widget.TextView okButton;
    public final androidx.constraintlayout.widget.Barrier rightLineBarrier;
    public final androidx.constraintlayout.widget.Guideline startLineGuide;
    public final androidx.constraintlayout.widget.Barrier titleLineBarrier;
    public final androidx.constraintlayout.widget.Guideline topLineGuide;
    public final android.view.View toolbar;
    /**
     * Parameters follow field order except for toolbar, which sits between limitLineBarrier and
     * okButton. A subclass must place its toolbar view there, and every argument's type must
     * match, or the call does not compile.
     */
    public ServerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnServerInformation
        , android.widget.TextView customerContent
        , android.widget.LinearLayout customerLayout
        , android.widget.TextView deviceModelContent
        , android.widget.LinearLayout deviceModelLayout
        , android.widget.TextView emailContent
        , android.widget.TextView emailLabel
        , androidx.constraintlayout.widget.Barrier emailLineBarrier
        , androidx.constraintlayout.widget.Guideline endLineGuide
        , android.widget.TextView expireDateContent
        , android.widget.TextView expireDateLabel
        , android.widget.TextView infoTitle
        , com.ww.track.widget.QuicklyAddDeviceEditTextView inputDevice
        , android.widget.TextView limitContent
        , android.widget.TextView limitLabel
        , androidx.constraintlayout.widget.Barrier limitLineBarrier
        , android.view.View toolbar
        , android.widget.TextView okButton
        , androidx.constraintlayout.widget.Barrier rightLineBarrier
        , androidx.constraintlayout.widget.Guideline startLineGuide
        , androidx.constraintlayout.widget.Barrier titleLineBarrier
        , androidx.constraintlayout.widget.Guideline topLineGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnServerInformation = btnServerInformation;
        this.customerContent = customerContent;
        this.customerLayout = customerLayout;
        this.deviceModelContent = deviceModelContent;
        this.deviceModelLayout = deviceModelLayout;
        this.emailContent = emailContent;
        this.emailLabel = emailLabel;
        this.emailLineBarrier = emailLineBarrier;
        this.endLineGuide = endLineGuide;
        this.expireDateContent = expireDateContent;
        this.expireDateLabel = expireDateLabel;
        this.infoTitle = infoTitle;
        // inputDevice is typed as the app's QuicklyAddDeviceEditTextView widget, so the subclass
        // must cast its view to that class.
        this.inputDevice = inputDevice;
        this.limitContent = limitContent;
        this.limitLabel = limitLabel;
        this.limitLineBarrier = limitLineBarrier;
        this.okButton = okButton;
        this.rightLineBarrier = rightLineBarrier;
        this.startLineGuide = startLineGuide;
        this.titleLineBarrier = titleLineBarrier;
        this.topLineGuide = topLineGuide;
        // toolbar is assigned last even though it is the seventeenth view argument; the order of
        // assignment has no effect, because every field is set before the constructor returns.
        this.toolbar = toolbar;
    }

}
