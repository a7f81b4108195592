// Small stand-in for the BaseRecyclerViewAdapterHelper 2.x class of the same name, which is not
// served by any registry here, with only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Click listener that only cares about single taps on data rows.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Called on a single tap on a data row; position is the index in the data list.
     */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
