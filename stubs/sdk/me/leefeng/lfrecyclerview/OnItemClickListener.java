// Stand-in for LFRecyclerView (not the real library): item tap callbacks.
package me.leefeng.lfrecyclerview;

public interface OnItemClickListener {
    void onClick(int position);

    void onLongClick(int position);
}
