package com.bigkoo.convenientbanner.holder;

/** Stands in for ConvenientBanner's holder factory: one new holder per page. */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
