package ui.holder;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.Utils;

/**
 * Row holder for BaseBeanAdapter: inflates the row layout, keeps itself as the row's tag and
 * binds one item into it.
 */
public abstract class BindingHolder<M> {
    public final View view;

    public BindingHolder(int layoutId) {
        view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
        view.setTag(this);
    }

    public View getView() {
        return view;
    }

    public abstract void bind(M data);
}
