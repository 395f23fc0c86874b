/*
 * Wraps the library PDF viewer in a FrameLayout with a loading overlay on top and opens a PDF
 * given by URL. loadPdf derives a file name from the URL. If that name already exists as a .pdf
 * under Config.DATA_PDF_PATH, the file opens at once; otherwise DownLoadThread streams the URL
 * into a .temp file in that folder. The thread reports progress, completion and errors through the
 * caller's Handler, where the .temp file is renamed to .pdf, the viewer is loaded and the overlay
 * is hidden, or the error text is shown. Page changes update the counter text as page/count.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.weight.loading.WaterWaveProgress;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pdf打开的封装
 */
public class PDFView extends FrameLayout implements OnDrawListener,
		OnLoadCompleteListener, OnPageChangeListener {

	private com.joanzapata.pdfview.PDFView pdfview;
	private WaterWaveProgress leaf_loading;
	private RelativeLayout leaf_content;
	private TextView tv_pager_num;
	private File tempSaveFile;
	private OnLoadPdfLisenter onLoadPdfLisenter;
	private TextView tv_load_error;
	private String openFilePath = "";
	private Handler handler;

	public PDFView(Context context) {
		super(context);
		initView(context);
	}

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public PDFView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}

	private void initView(Context context) {
		this.setBackgroundColor(getResources().getColor(R.color.white));
		View viewLoading = View.inflate(context, R.layout.pdf_loading_view,
				null);
		View viewPDF = View.inflate(context, R.layout.pdf_view_now, null);
		// The PDF view is added first and the loading overlay second, so the overlay is drawn on
		// top until it is hidden.
		PDFView.this.addView(viewPDF);
		PDFView.this.addView(viewLoading);
		pdfview = (com.joanzapata.pdfview.PDFView) viewPDF
				.findViewById(R.id.pdfview);
		tv_pager_num = (TextView) viewPDF.findViewById(R.id.tv_pager_num);
		leaf_loading = (WaterWaveProgress) viewLoading
				.findViewById(R.id.leaf_loading);
		// The progress scale runs from 0 to 100 to match the percentages computed in
		// DownLoadThread.
		leaf_loading.setMaxProgress(100);
		leaf_loading.setProgress(0);
		leaf_content = (RelativeLayout) viewLoading
				.findViewById(R.id.leaf_content);
		tv_load_error = (TextView) viewLoading.findViewById(R.id.tv_load_error);
	}

	/**
	 * Read timeout of 20 seconds and connect timeout of 10 seconds, both in milliseconds as
	 * HttpURLConnection expects.
	 */
	private static final int READ_TIMEOUT = 20 * 1000;
	private static final int CONNECTION_TIMEOUT = 10 * 1000;

	public void setOnLoadPdfLisenter(OnLoadPdfLisenter onLoadPdfLisenter) {
		this.onLoadPdfLisenter = onLoadPdfLisenter;
	}

	public void loadPdf(String mPdfUrl, Handler handler) {
		// The handler must run on the UI thread, because every runnable posted to it touches
		// views.
		this.handler = handler;
		// setOnLoadPdfLisenter must be called before loadPdf; the listener is used without null
		// checks on the handler thread.
		if (onLoadPdfLisenter == null) {
			throw new NullPointerException("ERROR!!!请设置onLoadPdfLisenter");
		}
		// The name is the text between the last '/' and the last '.', e.g. ".../docs/plan.pdf"
		// gives "plan", or the whole last segment when it has no '.'.
		int nameStart = mPdfUrl.lastIndexOf("/") + 1;
		int nameEnd = mPdfUrl.lastIndexOf(".");
		String name = mPdfUrl.substring(nameStart, nameEnd > nameStart ? nameEnd : mPdfUrl.length());
		tempSaveFile = new File(Config.DATA_PDF_PATH, name + ".temp");
		openFilePath = Config.DATA_PDF_PATH + name + ".pdf";
		// A cached .pdf skips the download and opens directly on the handler thread.
		if (ToolFile.isExsit(openFilePath)) {
			onLoadPdfLisenter.onLoadFinish();
			handler.post(new Runnable() {
				@Override
				public void run() {
					String name = tempSaveFile.getName();
					if (name.endsWith(".temp")) {
						// renameTo returns false and changes nothing when no .temp file is left
						// over.
						tempSaveFile.renameTo(new File(tempSaveFile.getParent()
								+ "/" + name.substring(0, name.indexOf(".temp"))
								+ ".pdf"));
					}
					// The renamed file must land exactly on openFilePath for this check to pass;
					// that holds when Config.DATA_PDF_PATH ends with a separator, since
					// openFilePath is built by plain string concatenation.
					if (ToolFile.isExsit(openFilePath)) {
						pdfview.fromFile(new File(openFilePath))
								.defaultPage(1).showMinimap(false)
								.enableSwipe(true).onDraw(PDFView.this)
								.onLoad(PDFView.this).onPageChange(PDFView.this)
								.load();
						// Hiding the overlay reveals the PDF view underneath it.
						leaf_content.setVisibility(View.GONE);
					} else {
						tv_load_error.setVisibility(View.VISIBLE);
					}

				}
			});
		} else {
			new DownLoadThread(mPdfUrl).start();
		}
	}

	public void recyclePdf() {
		// Delegates to the inner library viewer's recycle so its loaded pages can be released.
		pdfview.recycle();
	}

	/**
	 * 下载Pdf文件线程
	 */
	class DownLoadThread extends Thread {

		/**
		 * The minimum change in percent that triggers a progress post; a post happens only when
		 * the new percent exceeds the last one by more than this step.
		 */
		private final int NOTIFICATION_STEP = 1;
		int downloadPercent = 0;
		long downloadedSize = 0;
		/**
		 * Taken from the Content-Length header of the response.
		 */
		int totalSize = 0;

		private String donwloadUrl = "";

		public DownLoadThread(String donwloadUrl) {
			this.donwloadUrl = donwloadUrl;
		}

		@Override
		public void run() {
			HttpURLConnection httpConnection = null;
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				File dir = new File(Config.DATA_PDF_PATH);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				if (tempSaveFile != null && !tempSaveFile.exists()) {
					tempSaveFile.createNewFile();
				}
				if (tempSaveFile == null || !tempSaveFile.exists()) {
					throw new Exception("创建文件失败");
				}
				URL url = new URL(donwloadUrl);
				httpConnection = (HttpURLConnection) url.openConnection();
				httpConnection.setRequestProperty("User-Agent",
						"PacificHttpClient");
				httpConnection.setConnectTimeout(CONNECTION_TIMEOUT);
				httpConnection.setReadTimeout(READ_TIMEOUT);
				totalSize = httpConnection.getContentLength();
				// Only 404 gets its own message; other error statuses make getInputStream throw
				// IOException, which the same catch reports.
				if (httpConnection.getResponseCode() == 404) {
					throw new Exception("地址未找到");
				}
				inputStream = httpConnection.getInputStream();
				// Opened with append set to false, so a partial .temp file left by an earlier
				// failed download is overwritten from the start.
				outputStream = new FileOutputStream(tempSaveFile, false);
				byte buffer[] = new byte[4096];
				int readsize = 0;
				while ((readsize = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, readsize);
					downloadedSize += readsize;
					// update progress bar
					if (downloadPercent == 0
							|| (int) (downloadedSize * 100 / totalSize)
									- downloadPercent > NOTIFICATION_STEP) {
						downloadPercent = Math.max(downloadPercent + NOTIFICATION_STEP,
								(int) (downloadedSize * 100 / totalSize));
						handler.post(new Runnable() {
							@Override
							public void run() {
								// downloadPercent is read when the runnable runs, so the UI shows
								// the latest value at that time, not the value when the post was
								// made.
								onLoadPdfLisenter.onLoadProgress(downloadPercent);
								leaf_loading.setProgress(downloadPercent);
								leaf_loading.setProgress(downloadPercent);
							}
						});
					}
				}
				// Renaming and loading happen on the handler thread after the streams have been
				// read to the end; the streams are closed in finally.
				handler.post(new Runnable() {
					@Override
					public void run() {
						onLoadPdfLisenter.onLoadFinish();
						String name = tempSaveFile.getName();
						if (name.endsWith(".temp")) {
							tempSaveFile.renameTo(new File(tempSaveFile
									.getParent()
									+ "/"
									+ name.substring(0, name.indexOf(".temp"))
									+ ".pdf"));
						}
						if (ToolFile.isExsit(openFilePath)) {
							pdfview.fromFile(new File(openFilePath))
									.defaultPage(1).showMinimap(false)
									.enableSwipe(true).onDraw(PDFView.this)
									.onLoad(PDFView.this)
									.onPageChange(PDFView.this).load();
							leaf_content.setVisibility(View.GONE);
						} else {
							tv_load_error.setVisibility(View.VISIBLE);
						}

					}
				});
			} catch (Exception e) {
				// Any failure, including file creation, a 404 or a network error, lands here; the
				// partial .temp file stays on disk until the next download overwrites it.
				handler.post(new Runnable() {
					@Override
					public void run() {
						onLoadPdfLisenter.onLoadError();
						tv_load_error.setVisibility(View.VISIBLE);
					}
				});
				e.printStackTrace();
			} finally {
				if (httpConnection != null) {
					httpConnection.disconnect();
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			super.run();
		}

	}

	public interface OnLoadPdfLisenter {
		void onLoadProgress(int percent);

		void onLoadFinish();

		void onLoadError();
	}

	@Override
	public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight,
			int displayedPage) {

	}

	@Override
	public void loadComplete(int nbPages) {

	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		// Shows the current page and the total as reported by the viewer, for example "3/12".
		tv_pager_num.setText(page + "/" + pageCount);
	}

}
