// Stand-in for AndroidPdfViewer (com.github.barteksc, not served here): only the members the app calls; pages are drawn with Android's PdfRenderer.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
