/*
 * Downloads the PDF named by the intent's URL into a temporary file under Config.DATA_PDF_PATH,
 * renames it to .pdf and shows it in a PDFView, skipping the download when that .pdf already
 * exists. initParms must run before doBusiness, which uses mPdfUrl to derive tempSaveFile and
 * openFilePath and then either posts MSG_FINISH or starts DownLoadThread. The thread reports to
 * mHandler, which runs on the main thread and updates the wave progress, opens the document or
 * shows the error text. After onBackPressed clears leaf_loading, mHandler ignores messages that
 * arrive late.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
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

/**
 * 查看pdf
 */
public class PDFViewActivity extends BaseActivity implements OnDrawListener,
        OnLoadCompleteListener, OnPageChangeListener {
    private PDFView pdfview;
    private WaterWaveProgress leaf_loading;
    private TextView tv_load_error, tv_pager_num;
    private RelativeLayout leaf_content;
    /**
     * 文档在本地的路径
     */
    private String openFilePath = "";

    /**
     * Message codes sent by DownLoadThread and doBusiness to mHandler; the progress message
     * carries the percentage as an Integer in msg.obj.
     */
    private static final int MSG_UPDATE = 0;
    private static final int MSG_FINISH = 1;
    private static final int MSG_ERROR = 2;
    /**
     * 毫秒
     */
    private static final int CONNECTION_TIMEOUT = 10 * 1000;
    /**
     * Read timeout in milliseconds, applied to each read on the response stream.
     */
    private static final int READ_TIMEOUT = 20 * 1000;

    private String mPdfUrl = "";
    private String mPdfTitle = "";
    private File tempSaveFile;
    /**
     * Intent extra keys a caller must set; a missing URL makes initParms show a toast and finish.
     */
    public static final String PARAM_PDFURL = "mPdfUrl";
    public static final String PARAM_PDFTITLE = "mPdfTitle";

    @Override
    public int bindLayout() {
        return R.layout.activity_pdfview;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        setTitle(mPdfTitle);
        SystemStatesBarUtils.setTopViewHeightColor(this, findViewById(R.id.view_topview), 0);

        pdfview = (PDFView) findViewById(R.id.pdfview);
        leaf_loading = (WaterWaveProgress) findViewById(R.id.leaf_loading);
        leaf_loading.setMaxProgress(100);
        leaf_loading.setProgress(0);
        leaf_content = (RelativeLayout) findViewById(R.id.leaf_content);
        tv_pager_num = (TextView) findViewById(R.id.tv_pager_num);
        tv_load_error = (TextView) findViewById(R.id.tv_load_error);

    }

    @Override
    protected void initParms() {
        mPdfUrl = this.getIntent().getStringExtra(PARAM_PDFURL);
        mPdfTitle = this.getIntent().getStringExtra(PARAM_PDFTITLE);
        if (mPdfUrl == null) {
            Toast.makeText(getContext(), "附件获取异常", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        //文件名
        int nameStart = mPdfUrl.lastIndexOf("/") + 1;
        int nameEnd = mPdfUrl.lastIndexOf(".");
        String filePath = mPdfUrl.substring(nameStart, nameEnd > nameStart ? nameEnd : mPdfUrl.length());
        //设置下载的文件为临时文件名
        tempSaveFile = new File(Config.DATA_PDF_PATH, filePath + ".temp");
        // Built by plain concatenation, so it names the same file as the renamed temp file only
        // when DATA_PDF_PATH ends with a separator.
        openFilePath = Config.DATA_PDF_PATH + filePath + ".pdf";
        if (ToolFile.isExsit(openFilePath)) {
            // A saved copy goes straight to the open step; the rename attempt there fails quietly
            // because no temp file was written.
            mHandler.sendEmptyMessage(MSG_FINISH);
        } else {
            DownLoadThread downLoadThread = new DownLoadThread(mPdfUrl);
            downLoadThread.start();
        }

    }

    /**
     * 在ui线程中更新进度条，下载完成后打开文档
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    // Percentage from 0 to 100 computed in DownLoadThread.
                    int len = (Integer) msg.obj;
                    if (leaf_loading != null) {
                        leaf_loading.setProgress(len);
                    }
                    break;

                case MSG_FINISH:
                    // Null only after onBackPressed, so a finish message arriving after the
                    // PDFView was recycled does nothing.
                    if (leaf_loading != null) {
                        /* ---------------规范文件名------- */
                        File file = tempSaveFile;
                        if(file.getName().endsWith(".temp")){
                            // Turns "report.temp" into "report.pdf" in the same folder; the return
                            // value is ignored and the existence check below decides whether
                            // opening goes ahead.
                            file.renameTo(new File(file.getParent() + "/"
                                    + file.getName().substring(0, file.getName().indexOf(".temp")) + ".pdf"));
                        }
                        if (ToolFile.isExsit(openFilePath)) {
                            pdfview.fromFile(new File(openFilePath))
                                    .defaultPage(1)
                                    .showMinimap(false)
                                    .enableSwipe(true)
                                    .onDraw(PDFViewActivity.this)
                                    .onLoad(PDFViewActivity.this)
                                    .onPageChange(PDFViewActivity.this)
                                    .load();
                            // Hides the loading overlay once the viewer has been started.
                            leaf_content.setVisibility(View.GONE);
                        } else {
                            tv_load_error.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case MSG_ERROR:
                    if (leaf_loading != null) {
                        // Shown for a missing URL address, a 404, a failed file creation or any
                        // I/O failure during download.
                        tv_load_error.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight,
                             int displayedPage) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Shows the position as, e.g., "3/12".
        tv_pager_num.setText(page + "/" + pageCount);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //回收Pdfview
        pdfview.recycle();
        // Clearing these after recycle lets mHandler's leaf_loading checks drop any later messages
        // from a running download.
        pdfview = null;
        leaf_loading = null;
        this.finish();
    }

    class DownLoadThread extends Thread {
        /**
         * 每一次通知 progress增值1
         */
        private final int NOTIFICATION_STEP = 1;
        /**
         * Last percentage posted to mHandler; zero until the first update is sent.
         */
        int downloadPercent = 0;
        long downloadedSize = 0;

        /**
         * 文件的总大小
         */
        int totalSize = 0;

        private String donwloadUrl = "";

        public DownLoadThread(String url) {
            donwloadUrl = url;
        }

        @Override
        public void run() {
            HttpURLConnection httpConnection = null;
            InputStream input = null;
            FileOutputStream out = null;
            try {
                //如果pdf文件夹不存在就创建
                File saveDir = new File(Config.DATA_PDF_PATH);
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // 临时文件不存在则创建
                if ((null != tempSaveFile) && (!tempSaveFile.exists())) {
                    tempSaveFile.createNewFile();
                }
                // 判断文件路径是否存在
                if (null == tempSaveFile || !tempSaveFile.exists()) {
                    throw new Exception("创建文件失败");
                }
                // 统一资源
                URL url = new URL(donwloadUrl);
                // http的连接类
                httpConnection = (HttpURLConnection) url.openConnection();
                httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
                // 设置连接主机超时
                httpConnection.setConnectTimeout(CONNECTION_TIMEOUT);
                // 设置从输入流获取数据超时
                httpConnection.setReadTimeout(READ_TIMEOUT);
                // 文件的总大小
                totalSize = httpConnection.getContentLength();
                // 地址不存在
                if (httpConnection.getResponseCode() == 404) {
                    mHandler.sendEmptyMessage(MSG_ERROR);
                    throw new Exception("地址未找到");
                }
                // 输入流
                input = httpConnection.getInputStream();
                // false truncates any partial temp file left by an earlier attempt.
                out = new FileOutputStream(tempSaveFile, false);
                byte[] buffer = new byte[4096];

                int readsize = 0;
                while ((readsize = input.read(buffer)) > 0) {
                    out.write(buffer, 0, readsize);
                    downloadedSize += readsize;

                    // 更新进度条
                    if (downloadPercent == 0
                            || (int) (downloadedSize * 100 / totalSize)
                            - downloadPercent > NOTIFICATION_STEP) {
                        // max keeps the value rising by at least one step, so a first chunk that
                        // rounds to 0 percent still moves downloadPercent to 1 and stops every
                        // later chunk from posting.
                        downloadPercent = Math.max(downloadPercent + NOTIFICATION_STEP,
                                (int) (downloadedSize * 100 / totalSize));

                        Message msg = mHandler
                                .obtainMessage(MSG_UPDATE, downloadPercent);
                        mHandler.sendMessage(msg);
                    }
                }

                // 下载完成
                Message msg = mHandler.obtainMessage(MSG_FINISH);
                mHandler.sendMessage(msg);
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
                // Runs on success and failure alike so the connection and both streams are
                // released.
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            super.run();
        }
    }
}
