/*
 * Wraps one FTPClient in a lazily created shared instance to upload, download with resume, and
 * delete files on the server at HttpConstant.FTP_URL, port 21. Each public operation runs in the
 * same order: openConnect logs in as the given user, the work runs, then closeConnect logs out and
 * disconnects. Progress is reported as fixed text messages through one listener interface per
 * operation, called synchronously on the caller's thread. All operations share one client and
 * connection with no locking around them, so they must run one at a time.
 */
package com.quarevio.lbjhinvestment.utils.ftp;

import com.quarevio.lbjhinvestment.config.HttpConstant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPClientConfig;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class FTP {
	private static FTP instance = null;
    /**
     * One client is reused for every connect and disconnect cycle of the shared instance.
     */
    private FTPClient ftpClient = new FTPClient();

    /**
     * Creation is checked again inside the lock, so concurrent first callers still build only one
     * instance.
     */
    public static FTP getInstance() {
		if (instance == null) {
			synchronized(FTP.class) {
				if (instance == null) {
					instance = new FTP();
				}
			}
		}
		return instance;
	}
    
    /**
     * 上传单个文件
     * @param singleFile 上传文件
     * @param remotePath 上传后服务器路径
     * @param userName 用户名
     * @param listener 监听
     * @throws IOException
     */
    public void uploadSingleFile(File singleFile, String remotePath, String userName, UploadProgressListener listener) throws IOException {
        // If connecting or entering remotePath fails, this throws before any file is sent, and no
        // per-file message is reported.
        uploadBeforeOperate(remotePath, userName, listener);
        boolean flag = uploadingSingle(singleFile, listener);
        if (flag) {
        	// The size argument is 0 in these summary messages and carries no byte count.
        	listener.onUploadProgress("ftp文件上传成功", 0, singleFile);
        } else {
        	listener.onUploadProgress("ftp文件上传失败", 0, singleFile);
        }
        uploadAfterOperate(listener);
    }

    /**
     * 上传多个文件
     * @param fileList 上传文件集合
     * @param remotePath 上传后服务器路径
     * @param userName 用户名
     * @param listener 监听
     * @throws IOException
     */
    public void uploadMultiFile(List<File> fileList, String remotePath, String userName, UploadProgressListener listener) throws IOException {
        uploadBeforeOperate(remotePath, userName, listener);
        // Files are stored one after another into the same remote directory over a single login,
        // and a false store result is reported before moving to the next file.
        for (File singleFile : fileList) {
            boolean flag = uploadingSingle(singleFile, listener);
            if (flag) {
            	listener.onUploadProgress("ftp文件上传成功", 0, singleFile);
            } else {
            	listener.onUploadProgress("ftp文件上传失败", 0, singleFile);
            }
        }
        uploadAfterOperate(listener);
    }

    /**
     * 具体上传实现方法
     * @param singleFile 文件
     * @param listener 监听
     * @return 是否上传成功
     * @throws IOException
     */
    private boolean uploadingSingle(File singleFile, UploadProgressListener listener) throws IOException {
        boolean flag;
        // The local stream is opened before the try, so a missing local file throws before any
        // store is attempted.
        BufferedInputStream buffIn = new BufferedInputStream(new FileInputStream(singleFile));
        try {
            ProgressInputStream progressInput = new ProgressInputStream(buffIn, listener, singleFile);
            // Only the file name is sent, so the remote file lands in the working directory that
            // uploadBeforeOperate changed into.
            flag = ftpClient.storeFile(singleFile.getName(), progressInput);
        } finally {
            buffIn.close();
        }
        return flag;
    }

    /**
     * 执行ftp上传文件前，连接和设置
     * @param remotePath 上传后服务器路径
     * @param username 用户名
     * @param listener 监听
     * @throws IOException
     */
    private void uploadBeforeOperate(String remotePath, String username, UploadProgressListener listener) throws IOException {
        // 打开FTP服务  // 2. // 设置编码UTF-8 // 3. // 设置文件类型:二进制
        try {
            openConnect(username);
            listener.onUploadProgress("ftp连接成功", 0, null);
        } catch (IOException e1) {
            e1.printStackTrace();
            listener.onUploadProgress("ftp连接失败", 0, null);
            // The error is reported to the listener and then rethrown, so the public caller also
            // sees it.
            throw e1;
        }
       ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);
       // The result of makeDirectory is not used because the directory may already exist, and
       // changeWorkingDirectory below is the check that matters.
       ftpClient.makeDirectory(remotePath);
       if (!ftpClient.changeWorkingDirectory(remotePath)) {
           // The connection is closed before throwing, so a bad remotePath does not leave a login
           // open.
           closeConnect();
           throw new IOException("change directory fail: " + remotePath);
       }
    }

    /**
     * 执行ftp文件上传后，断开连接和其他操作
     *
     * @param listener
     * @throws IOException
     */
    private void uploadAfterOperate(UploadProgressListener listener) throws IOException {
        // 4. // 关闭FTP服务
        closeConnect();
        listener.onUploadProgress("ftp断开连接", 0, null);
    }

    /**
     * FTP文件下载，支持断点续传，下载百分比汇报
     *
     * @param serverPath
     *            远程文件路径;
     * @param localPath
     *            本地文件路径;
     * @param fileName
     *            下载文件名称
     * @param userName
     *            用户名称
     * @param listener
     *            监听;
     * @throws Exception
     */
    public void downloadSingleFile(String serverPath, String localPath, String fileName, String userName, DownLoadProgressListener listener)
            throws Exception {
        try {
            openConnect(userName);
            listener.onDownLoadProgress("ftp连接成功", 0, null);
        } catch (IOException e1) {
            e1.printStackTrace();
            listener.onDownLoadProgress("ftp连接失败", 0, null);
            return;
        }
        // An empty listing is treated as a missing remote file, and otherwise the first entry's
        // size is taken as the remote size.
        FTPFile[] fs = ftpClient.listFiles(serverPath);
        if (fs.length == 0) {
        	listener.onDownLoadProgress("ftp上文件不存在", 0, null);
        	closeConnect();
        } else {
            File mkFile = new File(localPath);
            if (!mkFile.exists()) {
                mkFile.mkdirs();
            }
            
            // The two parts are joined directly, so localPath must end with a separator:
            // "/sdcard/dl/" plus "a.pdf" works, but "/sdcard/dl" would give "/sdcard/dla.pdf".
            String localNewFile = localPath + fileName;
            
            long lRemoteSize = fs[0].getSize();
            File f = new File(localNewFile);
            long localSize = 0;
            if (f.exists()) {
                localSize = f.length();
                // A shorter local file is resumed from its length, while one that is as large or
                // larger is deleted and fetched from 0. For example, with a 10000-byte remote file
                // and a 4000-byte local file, the download restarts at offset 4000.
                if (localSize >= lRemoteSize) {
                    File file = new File(localNewFile);
                    file.delete();
                    localSize = 0;
                }
            }
            
            // 进度
            long processStep = lRemoteSize / 100;
            // processStep is one percent of the remote size, and files under 100 bytes give a step
            // of 0, so they report no progress. For a 10000-byte file the step is 100, and after
            // the first 1024-byte read the percent is 10, which is reported because it is a
            // multiple of 5. Percents that are not multiples of 5 are skipped.
            long process = 0;
            long currentSize = localSize;
            // 开始准备下载文件
            OutputStream out = null;
            InputStream input = null;
            boolean transferred = false;
            try {
                // Append mode makes the resumed bytes follow the part already on disk.
                out = new FileOutputStream(f, true);
                // The restart offset must be set before retrieveFileStream so the server starts
                // sending from that byte.
                ftpClient.setRestartOffset(localSize);
                input = ftpClient.retrieveFileStream(serverPath);
                byte[] b = new byte[1024];
                int length = 0;
                while ((length = input.read(b)) != -1) {
                    out.write(b, 0, length);
                    currentSize = currentSize + length;
                    if (processStep > 0 && currentSize / processStep != process) {
                        process = currentSize / processStep;
                        if (process % 5 == 0) {
                        	listener.onDownLoadProgress("ftp文件正在下载", process, null);
                        }
                    }
                }
                out.flush();
                transferred = true;
            } finally {
                if (out != null) {
                    out.close();
                }
                if (input != null) {
                    input.close();
                }
                // On an exception the connection is closed before it propagates, and on success it
                // stays open for completePendingCommand.
                if (!transferred) {
                    closeConnect();
                }
            }
            // 此方法是来确保流处理完毕，如果没有此方法，可能会造成现程序死掉
            if (ftpClient.completePendingCommand()) {
            	// completePendingCommand reads the server's final reply for the transfer after the
            	// data stream is closed, and only a positive reply hands the local file to the
            	// listener.
            	listener.onDownLoadProgress("ftp文件下载成功", 0, new File(localNewFile));
            } else {
            	listener.onDownLoadProgress("ftp文件下载失败", 0, null);
            }
            // 下载完成之后断开连接
            closeConnect();
            listener.onDownLoadProgress("ftp断开连接", 0, null);
        }
    }

    /**
     * FTP文件删除
     *
     * @param serverPath
     *            删除文件路径
     * @param userName
     *            用户名称
     * @param listener
     *            监听
     * @throws Exception
     */
    public void deleteSingleFile(String serverPath, String userName,
            DeleteFileProgressListener listener) throws Exception {
        try {
            openConnect(userName);
            listener.onDeleteProgress("ftp连接成功");
        } catch (IOException e1) {
            e1.printStackTrace();
            listener.onDeleteProgress("ftp连接失败");
            return;
        }
        // The file's existence is checked the same way as in download: an empty listing means
        // nothing to delete.
        FTPFile[] fs = ftpClient.listFiles(serverPath);
        if (fs.length == 0) {
            listener.onDeleteProgress("ftp上文件不存在");
            closeConnect();
        } else {
            // Success and failure are both reported, and the connection is closed in either case.
            boolean flag = ftpClient.deleteFile(serverPath);
            if (flag) {
                listener.onDeleteProgress("ftp文件删除成功");
            } else {
            	listener.onDeleteProgress("ftp文件删除失败");
            }
            // 删除操作结束
            // 关闭FTP服务
            closeConnect();
            listener.onDeleteProgress("ftp断开连接");
        }
    }

    /**
     * The file argument is null for connection-level messages and set for per-file results.
     */
    public interface UploadProgressListener {
        void onUploadProgress(String currentStep, long uploadSize, File file);
    }

    public interface DownLoadProgressListener {
        /**
         * downProcess carries the integer percent computed during download, and it is 0 in every
         * other message.
         */
        void onDownLoadProgress(String currentStep, long downProcess, File file);
    }
    
    public interface DeleteFileProgressListener {
        void onDeleteProgress(String currentStep);
    }

    /**
     * 打开连接
     * @param userName 用户名
     */
    public void openConnect(String userName) throws IOException {
        // 中文转码
        ftpClient.setControlEncoding("UTF-8");
        // FTP连接
        ftpClient.connect(HttpConstant.FTP_URL, Integer.parseInt("21"));
        //服务器响应代码
        int reply = ftpClient.getReplyCode();
        // 判断登录是否连接成功
        if (!FTPReply.isPositiveCompletion(reply)) {
            // The socket is dropped before throwing, so a rejected connect leaves no open control
            // connection.
            ftpClient.disconnect();
            throw new IOException("connect fail: " + reply);
        }

        // The boolean result of login is not used, and the reply code read next decides success.
        ftpClient.login(userName, "<ftp-password>");
        reply = ftpClient.getReplyCode();
        // 判断是否登陆成功
        if (!FTPReply.isPositiveCompletion(reply)) {
            ftpClient.disconnect();
            throw new IOException("connect fail: " + reply);
        }

        // 按服务器系统类型配置客户端
        FTPClientConfig ftpClientConfig = new FTPClientConfig(ftpClient.getSystemType().split(" ")[0]);
        // The configuration is built from the first word of the system-type reply, for example
        // "UNIX" from "UNIX Type: L8", which guides how later listFiles replies are parsed.
        ftpClientConfig.setServerLanguageCode("zh");
        ftpClient.configure(ftpClientConfig);
        // Passive mode makes the client open each data connection, and it takes effect for the
        // listings and transfers that follow.
        ftpClient.enterLocalPassiveMode();
        // Binary type keeps file bytes unchanged in both directions.
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
    }

    /**
     * 关闭连接
     * @throws IOException
     */
    public void closeConnect() throws IOException {
        // logout runs before disconnect, so an IOException from logout propagates and disconnect
        // is not reached.
        if (ftpClient != null) {
            ftpClient.logout();
            ftpClient.disconnect();
        }
    }
}
