/*
 * Uploads one local file to a given FTP server with a new FTPClient on each call. It returns "1"
 * when storeFile succeeds, and "0" when login is refused or the server rejects the store. I/O
 * errors are rethrown as RuntimeException, and the client is disconnected in finally on every
 * path.
 */
package com.quarevio.lbjhinvestment.utils.ftp;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class Util {
   
	
	
	public static String ftpUpload(String baseurl, String port, String username,
			String password,  String remotePath,String fileNamePath, String fileName) {
		String context = "0";
		FTPClient ftpClient = new FTPClient();
		try {
			ftpClient.connect(baseurl, Integer.parseInt(port));
			boolean loginResult = ftpClient.login(username, password);
			int returnCode = ftpClient.getReplyCode();
			// Both the login result and the reply code must be positive, otherwise nothing is
			// uploaded and "0" is returned.
			if (loginResult && FTPReply.isPositiveCompletion(returnCode)) {
				ftpClient.makeDirectory(remotePath);
				ftpClient.changeWorkingDirectory(remotePath);
				ftpClient.setBufferSize(1024);
				ftpClient.setControlEncoding("UTF-8");
				ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
				ftpClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE);
				ftpClient.enterLocalPassiveMode();
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(fileNamePath);
					// fileName is relative to the working directory entered above, while
					// fileNamePath is the full local path to read.
					if (ftpClient.storeFile(fileName, fis)) {
						context = "1";
					}
				} catch (IOException e) {
					e.printStackTrace();
					throw new RuntimeException("FTP客户端出错！", e);
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("FTP客户端出错！", e);
		} finally {
			try {
				ftpClient.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
				// A failed disconnect is thrown as RuntimeException even after a successful
				// upload, so the caller then gets no return value.
				throw new RuntimeException("关闭FTP连接发生异常！", e);
			}
		}
		return context;
	}
}
