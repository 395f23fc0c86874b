/*
 * Shows a PDF whose URL arrives in the fragment arguments, keeping a local copy under
 * Config.DATA_PDF_PATH so later opens skip the network. doBusiness turns the last path segment of
 * the URL into a file name and either opens the saved .pdf at once or starts DownLoadThread, which
 * writes into a .temp file. The thread reports to mHandler with MSG_UPDATE carrying a percent,
 * MSG_FINISH, or MSG_ERROR. On MSG_FINISH the handler renames .temp to .pdf, loads it into the
 * PDFView and hides the progress overlay. onBackPressed nulls leaf_loading, and every handler
 * branch tests it first, so messages that arrive later do no UI work.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.weight.loading.WaterWaveProgress;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PDFViewFragment extends BaseFragment implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {
    /**
     * Full path of the .pdf that MSG_FINISH opens, set in doBusiness.
     */
    private String openFilePath = "";
    private WaterWaveProgress leaf_loading;
    private RelativeLayout leaf_content;
    /**
     * Download target; it shares its name with openFilePath but ends in .temp, so a partial
     * download never looks like a finished PDF.
     */
    private File tempSaveFile;
    private PDFView pdfview;
    private TextView tv_pager_num;

    public static final String PARAM_PDFURL = "mPdfUrl";
    private String mPdfUrl = "";// 下载连接
    public static final String PARAM_PDFTITLE = "mPdfTitle";
    private String mPdfTitle = "";// 标题
    private TextView tv_load_error;// 加载失败

    public static PDFViewFragment newInstance(String mPdfUrl) {
        Bundle args = new Bundle();
        args.putString(PDFViewFragment.PARAM_PDFURL, mPdfUrl);
        PDFViewFragment fragment = new PDFViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pdfview;
    }

    @Override
    public void initView(View view) {
        getTitleLayout().setVisibility(View.GONE);
        pdfview = (PDFView) view.findViewById(R.id.pdfview);
        leaf_loading = (WaterWaveProgress) view.findViewById(R.id.leaf_loading);
        leaf_loading.setMaxProgress(100);
        leaf_loading.setProgress(0);
        leaf_content = (RelativeLayout) view.findViewById(R.id.leaf_content);
        tv_pager_num = (TextView) view.findViewById(R.id.tv_pager_num);
        tv_load_error = (TextView) view.findViewById(R.id.tv_load_error);
    }

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        // doBusiness reads mPdfUrl, so this must run first.
        mPdfUrl = this.getArguments().getString(PARAM_PDFURL);
    }

    @Override
    public void doBusiness(Context mContext) {
        // For a URL ending in /docs/report.pdf, nameStart points just past the last slash and
        // nameEnd at the dot, so name is report. If the last dot comes before the last slash, as
        // in /v1.2/report, nameEnd is not past nameStart and the whole tail, report, is used.
        int nameStart = mPdfUrl.lastIndexOf("/") + 1;
        int nameEnd = mPdfUrl.lastIndexOf(".");
        String name = mPdfUrl.substring(nameStart, nameEnd > nameStart ? nameEnd : mPdfUrl.length());
        tempSaveFile = new File(Config.DATA_PDF_PATH, name + ".temp");
        openFilePath = Config.DATA_PDF_PATH + name + ".pdf";
        // A saved PDF goes straight to MSG_FINISH. The rename there then finds no .temp file,
        // renameTo just returns false, and the existing .pdf is loaded.
        if (ToolFile.isExsit(openFilePath)) {
            mHandler.sendEmptyMessage(MSG_FINISH);
        } else {
            new DownLoadThread(mPdfUrl).start();
        }
    }

    /**
     * Built with no Looper, so it runs on the thread that creates the fragment. Messages posted
     * from DownLoadThread are handled there, not on the download thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_ERROR:
                    if (null != leaf_loading) {
                        tv_load_error.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_UPDATE:
                    // downloadPercent is autoboxed to an Integer at the obtainMessage call, so the
                    // cast matches.
                    int len = (Integer) msg.obj;
                    if (null != leaf_loading) {
                        leaf_loading.setProgress(len);
                    }
                    break;
                case MSG_FINISH:
                    if (null != leaf_loading) {
                        String name = tempSaveFile.getName();
                        if (name.endsWith(".temp")) {
                            // For report.temp this yields report.pdf in the same directory, which
                            // is the path openFilePath names.
                            tempSaveFile.renameTo(new File(tempSaveFile.getParent() + "/" + name.substring(0, name.indexOf(".temp")) + ".pdf"));
                        }
                        // Checked again after the rename, so a rename that failed shows the error
                        // text instead of loading a missing file.
                        if (ToolFile.isExsit(openFilePath)) {
                            pdfview.fromFile(new File(openFilePath))
                                    .defaultPage(1)
                                    .showMinimap(false)//设置是否启用地图小地图
                                    .enableSwipe(true)// 设置是否允许滑动
                                    .onDraw(PDFViewFragment.this)
                                    .onLoad(PDFViewFragment.this)// call back加载完毕
                                    .onPageChange(PDFViewFragment.this) // call back翻页
                                    .load();
                            // Hides the progress overlay once loading has been started; the page
                            // counter then comes from onPageChanged.
                            leaf_content.setVisibility(View.GONE);
                        } else {
                            tv_load_error.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };
    /**
     * Message codes shared by DownLoadThread and mHandler.
     */
    private static final int MSG_UPDATE = 0; // 更新进度
    private static final int MSG_FINISH = 1; // 下载完成
    private static final int MSG_ERROR = 2;

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows the values the PDFView passes in, e.g. page 3 of 10 gives 3/10.
        tv_pager_num.setText(page + "/" + pageCount);
    }

    @Override
    public boolean onBackPressed() {
        // Frees the PDFView's resources. Clearing leaf_loading makes later download messages skip
        // their UI work.
        pdfview.recycle();
        pdfview = null;
        leaf_loading = null;
        return true;
    }

    class DownLoadThread extends Thread {
        private final static int READ_TIMEOUT = 20000;
        private final static int CONNECTION_TIMEOUT = 10000;

        public DownLoadThread(String donwloadUrl) {
            this.donwloadUrl = donwloadUrl;
        }

        /**
         * Minimum rise in whole percent before another progress message is sent.
         */
        private final int NOTIFICATION_STEP = 1; // 1%更新进度
        int downloadPercent = 0;
        long downloadedSize = 0;
        int totalSize = 0;
        private String donwloadUrl = "";

        @Override
        public void run() {
            HttpURLConnection httpConnection = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                File f = new File(Config.DATA_PDF_PATH);
                if (!f.exists()) {
                    f.mkdirs();
                }
                // The directory is made first, so createNewFile has a place to put the file. A
                // file that still does not exist is thrown into the generic catch, which reports
                // MSG_ERROR.
                if (null != tempSaveFile && !tempSaveFile.exists()) {
                    tempSaveFile.createNewFile();
                }
                if (null == tempSaveFile || !tempSaveFile.exists()) {
                    throw new Exception("创建文件失败");
                }
                URL url = new URL(donwloadUrl);
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
                httpConnection.setConnectTimeout(CONNECTION_TIMEOUT);
                httpConnection.setReadTimeout(READ_TIMEOUT);
                // Response length in bytes; it is the divisor for each percent computed below.
                totalSize = httpConnection.getContentLength();
                // Only 404 is checked here. Other error statuses make getInputStream throw an
                // IOException, which the catch below reports.
                if (httpConnection.getResponseCode() == 404) {
                    mHandler.sendEmptyMessage(MSG_ERROR);
                    throw new Exception("地址未找到");
                }
                is = httpConnection.getInputStream();
                // false truncates any earlier partial .temp, so the file holds only this response.
                fos = new FileOutputStream(tempSaveFile, false);
                byte[] buffer = new byte[4096];
                int readsize = 0;
                while ((readsize = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, readsize);
                    downloadedSize += readsize;
                    // With totalSize 100000, the first 4096-byte chunk enters because
                    // downloadPercent is 0 and sets it to max(1, 4) = 4. At 8192 bytes 8 - 4 > 1,
                    // so it becomes max(5, 8) = 8. A message goes out only when the percent rises
                    // by more than NOTIFICATION_STEP.
                    if (downloadPercent == 0
                            || (int) (downloadedSize * 100 / totalSize) - downloadPercent > NOTIFICATION_STEP) {
                        downloadPercent = Math.max(downloadPercent + NOTIFICATION_STEP, (int) (downloadedSize * 100 / totalSize));
                        Message msg = mHandler.obtainMessage(MSG_UPDATE,
                                downloadPercent);
                        mHandler.sendMessage(msg);
                    }
                }
                // Sent only after read returns end of stream. The rename to .pdf happens on the
                // handler thread.
                mHandler.sendEmptyMessage(MSG_FINISH);
            } catch (MalformedURLException e) {
                mHandler.sendEmptyMessage(MSG_ERROR);
                e.printStackTrace();
            } catch (IOException e) {
                mHandler.sendEmptyMessage(MSG_ERROR);
                e.printStackTrace();
            } catch (Exception e) {
                mHandler.sendEmptyMessage(MSG_ERROR);
                e.printStackTrace();
            } finally {
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            super.run();
        }
    }
}
