/*
 * Tracks which view occupies the content's slot in its parent and replaces it in place, reusing
 * that slot's index and layout params. inflate builds views detached, ready for showRoot, and
 * showLoading puts the original content view back.
 */
package state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * StateView over a content view: showRoot puts the given view where the content is, showLoading
 * puts the content back while it loads and shows its data.
 */
public class StateViewImpl implements StateView {

    private final View content;
    /**
     * Starts as the content; after each swap it holds the view now in the slot, whose parent and
     * index the next swap uses.
     */
    private View current;

    public StateViewImpl(View content) {
        this.content = content;
        this.current = content;
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(content.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void showLoading() {
        show(content);
    }

    @Override
    public void showRoot(View root) {
        show(root);
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // Does nothing when the view is already shown or the current view has no parent, for
        // example before the content is attached.
        if (view == current || parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        // Reusing the old params gives the new view the same size and margins as the view it
        // replaces.
        parent.addView(view, index, params);
        current = view;
    }
}
