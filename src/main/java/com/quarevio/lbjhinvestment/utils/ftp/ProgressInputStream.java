/*
 * Passes bytes through from the wrapped stream unchanged, while counting them against the file's
 * length. FTP.UploadProgressListener is told each time the whole percentage lands on a new
 * multiple of 5.
 */
package com.quarevio.lbjhinvestment.utils.ftp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps the upload stream of a file and reports the percentage read, in steps of 5, to the
 * listener.
 */
public class ProgressInputStream extends InputStream {

    private final InputStream mInput;
    private final FTP.UploadProgressListener mListener;
    private final File mFile;
    private final long mLength;
    private long mRead;
    /**
     * The last percentage sent. It starts at -1 so that 0 can still be reported once.
     */
    private long mReported = -1;

    public ProgressInputStream(InputStream input, FTP.UploadProgressListener listener, File file) {
        mInput = input;
        mListener = listener;
        mFile = file;
        // The length is read once here and is the denominator for every percentage.
        mLength = file.length();
    }

    @Override
    public int read() throws IOException {
        int b = mInput.read();
        // -1 at the end of the stream is not counted as a byte.
        if (b >= 0) {
            progress(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = mInput.read(buffer, offset, count);
        if (n > 0) {
            progress(n);
        }
        return n;
    }

    private void progress(int n) {
        mRead += n;
        // Integer division truncates: 2,600 of 10,000 bytes is 26 and is not sent, while 3,000
        // gives 30 and is. An empty file counts as 100.
        long percent = mLength > 0 ? mRead * 100 / mLength : 100;
        // Comparing with mReported stops repeat calls while several reads stay on the same
        // percentage.
        if (percent % 5 == 0 && percent != mReported) {
            mReported = percent;
            mListener.onUploadProgress("ftp文件正在上传", percent, mFile);
        }
    }

    @Override
    public int available() throws IOException {
        return mInput.available();
    }

    @Override
    public void close() throws IOException {
        mInput.close();
    }
}
