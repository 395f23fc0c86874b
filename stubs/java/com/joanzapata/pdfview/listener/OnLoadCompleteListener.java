package com.joanzapata.pdfview.listener;

/** Stands in for android-pdfview's load listener: called with the document's page count. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
