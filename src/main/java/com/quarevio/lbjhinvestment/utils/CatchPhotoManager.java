/*
 * Starts the camera or the photo picker for a result and turns the returned image into a file path
 * for the PhotoCallBack. The caller passes each onActivityResult through here. With cutting on,
 * the first successful result is sent on to the system crop screen, which writes to a new cache
 * file. The crop's own result then delivers that file's path. isCut and mCropFile carry the state
 * across the two round trips.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.quarevio.lbjhinvestment.investment.utils.Gallery;
import com.quarevio.lbjhinvestment.utils.ToolCameraImage.ToolCamera;

import java.io.File;

/**
 * Gets a photo from the camera or the album, optionally through the system crop screen, and hands
 * its file path to the PhotoCallBack. Results come in through onActivityResult.
 */
public class CatchPhotoManager {

    /**
     * Request codes that mark this manager's results. onActivityResult ignores any other code, so
     * an activity can forward all of its results here.
     */
    private static final int REQUEST_CAMERA = 0x301;
    private static final int REQUEST_ALBUM = 0x302;
    private static final int REQUEST_CROP = 0x303;

    private final PhotoCallBack mCallBack;
    /**
     * Set by each cacheFrom call and read when the result arrives, because the choice has to
     * survive the trip to the other screen.
     */
    private boolean isCut;
    private File mCropFile;

    public interface PhotoCallBack {
        void getPhoto(Object ob);

        void cancelPhoto();
    }

    public CatchPhotoManager(PhotoCallBack callBack) {
        mCallBack = callBack;
    }

    public void cacheFromCamera(Activity activity, boolean isCut) {
        this.isCut = isCut;
        activity.startActivityForResult(ToolCamera.openCamera(), REQUEST_CAMERA);
    }

    public void cacheFromAlbum(Activity activity, boolean isCut) {
        this.isCut = isCut;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mCallBack.cancelPhoto();
            return;
        }
        // Camera results come from ToolCamera's current photo file and crop results from
        // mCropFile. Album results go through Gallery.getPath with the returned Uri, which is null
        // when no Intent came back.
        String path = requestCode == REQUEST_CAMERA ? ToolCamera.mCurrentPhotoFile.getAbsolutePath()
                : requestCode == REQUEST_CROP ? mCropFile.getAbsolutePath()
                : Gallery.getPath(activity, data == null ? null : data.getData());
        if (path == null) {
            mCallBack.cancelPhoto();
        } else if (isCut && requestCode != REQUEST_CROP) {
            mCropFile = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            crop.putExtra("crop", "true");
            crop.putExtra("aspectX", 1);
            crop.putExtra("aspectY", 1);
            crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCropFile));
            activity.startActivityForResult(crop, REQUEST_CROP);
        } else {
            mCallBack.getPhoto(path);
        }
    }
}
