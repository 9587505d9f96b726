package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ww.instructlibrary.v3.view.InstructSendView;

/**
 * Binding for the instruct send page. Holds the views that were given
 * an id in the layout.
 */
public abstract class InstructSendBinding extends androidx.databinding.ViewDataBinding
{
   /**
    * Final references set once by the constructor; callers read these views directly, not through
    * lookups.
    */
   public final InstructSendView instructSendView;
   public final View             divider;
   public final LinearLayout     contentLayout;

    /**
     * Constructor
     *
     * @param bindingCompanion : data binding component
     * @param view : root view of the layout
     */
    public InstructSendBinding(Object bindingCompanion, View view, int etalonId, InstructSendView instructSendView,
                               View divider, LinearLayout contentLayout)
    {
        // The base class must be built before the view fields are stored.
        super(bindingCompanion, view, etalonId);
        this.instructSendView = instructSendView;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }
}
