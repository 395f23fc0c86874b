/** Stands in for ConvenientBanner's holder factory: one new holder per page. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
