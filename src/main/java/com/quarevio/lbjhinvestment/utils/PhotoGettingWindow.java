/*
 * Bottom-anchored popup offering camera, gallery and cancel buttons, which hands capture to a
 * CatchPhotoManager and passes results back to the caller. The first capture click creates the
 * manager with this window as its PhotoCallBack. The manager's getPhoto callback is forwarded to
 * the PhotoWindowCallBack given to setCallBack. The host Activity must forward onActivityResult
 * here so the manager can receive the camera or gallery result.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevio.lbjhinvestment.R;

public class PhotoGettingWindow extends BaseWindow implements View.OnClickListener, CatchPhotoManager.PhotoCallBack {

    private  CatchPhotoManager mCachePhotoManager;
    private boolean isCut;
    private PhotoWindowCallBack mCallBack;

    public PhotoGettingWindow(Context context, int width, int height) {
        super(context);
        // Inflated and bound here, because the base constructor never calls initView.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.photo_choose_dialog, null);
        initView(mRootView);
        setContentView(mRootView);
    }

    public PhotoGettingWindow(Context context) {
        this(context, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(View anchor) {
        // 设置菜单显示的位置
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void initView(View v) {
        // 点击头像拍照或本地获取
        v.findViewById(R.id.icon_gallery).setOnClickListener(this);
        v.findViewById(R.id.icon_photograph).setOnClickListener(this);
        v.findViewById(R.id.icon_cancel).setOnClickListener(this);
    }

    public void setCallBack(PhotoWindowCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void initData() {
    }


    /**
     * Must be called before a button is clicked, because the flag is read only when the manager is
     * asked to capture.
     */
    public void IsCut(boolean isCut) {
        this.isCut = isCut;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转系统相机
            case R.id.icon_photograph:
                if (mCachePhotoManager == null) {
                    // Created on first use and reused afterwards, so both capture buttons share
                    // one manager.
                    mCachePhotoManager = new CatchPhotoManager(this);
                }
                // mContext is cast to Activity, so the window must be built with an Activity
                // context or this throws ClassCastException.
                mCachePhotoManager.cacheFromCamera((Activity) mContext, isCut);
                dismiss();
                break;
            //选择本地图片
            case R.id.icon_gallery:
                dismiss();
                if (mCachePhotoManager == null) {
                    mCachePhotoManager = new CatchPhotoManager(this);
                }
                mCachePhotoManager.cacheFromAlbum((Activity) mContext, isCut);
                break;
            case R.id.icon_cancel:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void getPhoto(Object ob) {
        // The result is dropped without notice when no callback has been set.
        if (mCallBack!=null) {
            mCallBack.get(ob);
        }
    }

    @Override
    public void cancelPhoto() {
        dismiss();
    }

    // 由Activity.onActivityResult()转发结果
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // If neither capture button was pressed, the manager is still null and the result is
        // ignored.
        if (mCachePhotoManager != null) {
            mCachePhotoManager.onActivityResult(activity,requestCode,resultCode,data);
        }
    }


    public interface PhotoWindowCallBack {
        void get(Object bmp);
    }
}
