package com.joanzapata.pdfview.listener;

/** Stands in for android-pdfview's page listener: page is 1-based. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
