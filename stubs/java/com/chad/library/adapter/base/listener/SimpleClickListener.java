// Small stand-in for the BaseRecyclerViewAdapterHelper 2.x class of the same name, which is not
// served by any registry here, with only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Watches a RecyclerView's touch events and reports taps and long presses on data rows of a
 * BaseQuickAdapter. It never intercepts, so rows and scrolling behave as without it.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    /** Created on the first event, with the RecyclerView's context. */
    private GestureDetector gestureDetector;

    /** The RecyclerView whose events were seen last. */
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return report(event, false);
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    report(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Finds the row under the event and, if it is a data row, calls onItemClick or
     * onItemLongClick with the row's index in the data list.
     *
     * @return whether a row was reported
     */
    private boolean report(MotionEvent event, boolean longPress) {
        RecyclerView rv = recyclerView;
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        View child = rv.findChildViewUnder(event.getX(), event.getY());
        if (child == null) {
            return false;
        }
        int adapterPosition = rv.getChildAdapterPosition(child);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int position = adapterPosition - adapter.getHeaderLayoutCount();
        // Header, footer and empty rows fall outside the data range.
        if (position < 0 || position >= adapter.getData().size()) {
            return false;
        }
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onItemClick(adapter, child, position);
        }
        return true;
    }

    /** Single tap on a data row. */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    /** Long press on a data row. */
    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    /** Never called by this stand-in. */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /** Never called by this stand-in. */
    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
