/** Stands in for android-pdfview's load listener: called with the document's page count. */
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
