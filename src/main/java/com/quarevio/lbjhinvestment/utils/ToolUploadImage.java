/*
 * Sends a local image file through Util.ftpUpload to HttpConstant.FTP_URL on port "21" under the
 * file's own name, together with the given uuid and username, and returns the string that call
 * gives back. Both methods do the same thing.
 */
package com.quarevio.lbjhinvestment.utils;

import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.utils.ftp.Util;

import java.io.File;

public class ToolUploadImage {
    public static String uploadImage(String filePath ,String uuid,String username){
        // getName keeps only the last path segment: "/sdcard/a/b.jpg" becomes "b.jpg".
        String fileName = new File(filePath).getName();
        String url = Util.ftpUpload(HttpConstant.FTP_URL, "21", username, "FTP_PASSWORD_PLACEHOLDER", uuid, filePath, fileName);
        return url;
    }

    public static String uploadImagePhone(String filePath ,String uuid,String username){
        String fileName = new File(filePath).getName();
        String url = Util.ftpUpload(HttpConstant.FTP_URL, "21", username, "FTP_PASSWORD_PLACEHOLDER", uuid, filePath, fileName);
        return url;
    }
}
