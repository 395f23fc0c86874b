/*
 * Builds an Intent that asks the system camera app to capture a photo into a new PNG file under
 * the external storage DCIM/Camera directory. The target file is kept in a shared static field, so
 * whoever handles the capture result can read the photo from it. The CAMERA_CODE values are plain
 * int constants that nothing in this class reads.
 */
package com.quarevio.lbjhinvestment.utils.ToolCameraImage;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class ToolCamera {

	public final static int CAMERA_CODE1 = 1;
	public final static int CAMERA_CODE2 = 2;
	public final static int CAMERA_CODE3 = 3;
	public final static int CAMERA_CODE4 = 4;
	public final static int CAMERA_CODE5 = 5;
	public final static int CAMERA_CODE6 = 6;
	public final static int CAMERA_CODE7 = 7;
	public final static int CAMERA_CODE8 = 8;
	public final static int CAMERA_CODE9 = 9;
	public final static int CAMERA_CODE10 = 10;
	public final static int CAMERA_CODE11 = 11;
	public final static int CAMERA_CODE12 = 12;
	public final static int CAMERA_CODE13 = 13;
	public final static int CAMERA_CODE14 = 14;
	public final static int CAMERA_CODE19 = 19;
	public final static int CAMERA_CODE20 = 20;
	public final static int CAMERA_CODE21 = 21;
	public final static int CAMERA_CODE22 = 22;
	public final static int CAMERA_CODE23 = 23;
	public final static int CAMERA_CODE24 = 24;
	public final static int CAMERA_CODE25 = 25;
	/**
	 * Overwritten by every openCamera call, so only the target of the most recent capture request
	 * is kept.
	 */
	public static File mCurrentPhotoFile;// 照相机拍照得到的图片
	private static File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");

	/**
	 * 
	 * 调用系统相机
	 * 
	 */
	public static Intent openCamera() {

		PHOTO_DIR.mkdirs();// 创建照片的存储目录
		// The name is the current epoch milliseconds plus ".png", so two calls within the same
		// millisecond would point at the same file.
		mCurrentPhotoFile = new File(PHOTO_DIR, System.currentTimeMillis() + ".png");// 给新照的照片文件命名
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The extra tells the camera app where to write the full image, and the file URI built
		// here is the only link to that location.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));// 指定拍摄相机的照片保存路径

		return intent;

	}

}
