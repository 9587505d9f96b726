/*
 * Connects MineFragment to its inflated layout. The constructor looks up the head image, the name
 * text and both menu lists by id, assigns them to the fragment's fields, and wires the quit button
 * to quitLogin. unbind reverses all of this and works once; a second call throws.
 */
package com.ww.track.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.iopgps.R;
import com.ww.track.widget.NiceImageView;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View quitButton;

    public MineFragment_ViewBinding(final MineFragment fragment, View source) {
        target = fragment;

        fragment.userName = Utils.findRequiredViewAsType(source, R.id.mine_user_acc_tv, "field 'userName'", TextView.class);
        fragment.userHead = Utils.findRequiredViewAsType(source, R.id.mine_user_head_iv, "field 'userHead'", NiceImageView.class);
        fragment.groupList1 = Utils.findRequiredViewAsType(source, R.id.list_group1, "field 'groupList1'", ListView.class);
        fragment.groupList2 = Utils.findRequiredViewAsType(source, R.id.list_group2, "field 'groupList2'", ListView.class);

        quitButton = Utils.findRequiredView(source, R.id.quit_btn, "method 'quitLogin'");
        // Clicks go through Butter Knife's debouncing listener, which ignores a repeat click
        // arriving too soon after the first.
        quitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.quitLogin();
            }
        });
    }

    @Override
    public void unbind() {
        final MineFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields so that a repeated unbind hits the null check above.
        target = null;

        fragment.userName = null;
        fragment.userHead = null;
        fragment.groupList1 = null;
        fragment.groupList2 = null;

        quitButton.setOnClickListener(null);
        quitButton = null;
    }
}
