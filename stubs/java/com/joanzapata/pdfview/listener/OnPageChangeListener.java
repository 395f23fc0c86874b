/** Stands in for android-pdfview's page listener: page is 1-based. */
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
