/*
 * Shows the roadshow slides as a PDF, or a placeholder image when there is no slide address. The
 * address can arrive before or after the views are built. setPdfUrl stores it and returns early
 * while pdf_view is null, and doBusiness replays the stored value once the views exist.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.weight.PDFView;

/**
 * 路演PDF
 */
public class VideoRoomPDFFragment extends BaseFragment {
    private PDFView pdf_view;
    private ImageView iv_nothing;
    /**
     * Null means no address has arrived yet; an empty string means the meeting has no slides.
     */
    private String pdfUrl;

    @Override
    public int bindLayout() {
        return R.layout.fragment_videoroom_pdf;
    }

    @Override
    public void initView(View view) {
        pdf_view = (PDFView) view.findViewById(R.id.pdf_view);
        iv_nothing = (ImageView) view.findViewById(R.id.iv_nothing);
        // All three load callbacks are empty, so progress, completion and errors change nothing on
        // screen.
        pdf_view.setOnLoadPdfLisenter(new PDFView.OnLoadPdfLisenter() {

            @Override
            public void onLoadProgress(int progress) {
            }

            @Override
            public void onLoadFinish() {
            }

            @Override
            public void onLoadError() {
            }

        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Skipped while null, so the placeholder is not shown before the details request answers.
        if (pdfUrl != null) setPdfUrl(pdfUrl);
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
        if (pdf_view == null) return;
        if (TextUtils.isEmpty(pdfUrl)) {
            iv_nothing.setVisibility(View.VISIBLE);
        } else {
            iv_nothing.setVisibility(View.GONE);
            pdf_view.loadPdf(pdfUrl, new Handler());
        }
    }
}
