/** Stands in for ConvenientBanner's page click listener: position is the item's index in the list. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
