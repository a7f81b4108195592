// Small stand-in for the BaseRecyclerViewAdapterHelper 2.x class of the same name, which is not
// served by any registry here, with only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A list entry that tells which kind of row it is.
 */
public interface MultiItemEntity {

    /**
     * @return the row kind of this entry
     */
    int getItemType();
}
