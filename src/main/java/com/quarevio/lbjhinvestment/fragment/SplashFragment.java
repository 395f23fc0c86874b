/*
 * Shows a splash screen that fades in, displays the app version and then sends the user to the
 * main screen when a "UID" preference is stored, or to the login screen when it is not. On view
 * creation it asks the server for splash ads. A failed call, a nonzero code, a missing or empty
 * list, or a first ad whose image is not yet cached all post message 1 to mHandler two seconds
 * later, which calls intoApp. A cached image is shown, with GIFs drawn by GifDrawable, and a
 * countdown of adTimes seconds then calls intoApp, while an uncached image is downloaded for a
 * later launch. When a UID is stored, a location request also reports the push client id,
 * coordinates and device details to the server.
 */
package com.quarevio.lbjhinvestment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.config.Config;
import com.quarevio.lbjhinvestment.investment.LoginOnActivity;
import com.quarevio.lbjhinvestment.investment.model.SplashADModel;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolFile;
import com.quarevio.lbjhinvestment.utils.ToolLocation;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.igexin.sdk.PushManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 启动动画的fragment
 */
public class SplashFragment extends BaseFragment {

    /**
     * newInstance hands back this same instance while it is non-null; onDestroy clears it so the
     * next call builds a fresh fragment.
     */
    private static SplashFragment fragment;
    /**
     * Seconds left on the ad countdown, parsed from the first ad item and decremented on the
     * countdown's worker thread.
     */
    private int adTimes = 0;
    private TextView tv_version, tv_return_time;
    private ImageView iv_splashimg;
    private FrameLayout ll_root;

    /**广告页面*/
    private GifImageView ad_gif_gifview;
    /**
     * Hold the ad image so onDestroy can release it; loadImage sets the GIF one or the plain one
     * depending on the file extension.
     */
    private GifDrawable drawableGif = null;
    private Drawable drawable = null;

    /**
     * Each call replaces the arguments with a new empty Bundle, reused instance or not.
     */
    public static SplashFragment newInstance() {
        Bundle args = new Bundle();
        if (fragment == null) {
            fragment = new SplashFragment();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A Handler made with no looper argument is bound to the creating thread's looper; message 1
     * means leave the splash, other values are ignored, and the countdown's posted runnables also
     * run here.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    intoApp();
                    break;
            }
        }
    };

    /** 百度定位回调接口 */
    private ToolLocation.InterfaceBDLocation locationCallBack = new ToolLocation.InterfaceBDLocation() {

        @Override
        public void onLocationSuccess(BDLocation location) {
            // The push client id is sent with the coordinates; a null location sends empty
            // strings, so the login location becomes just ",".
            String cid = PushManager.getInstance().getClientid(MApplication.gainContext());
            if (location != null) {
                getuiInfo(cid, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
                ToolLocation.stopLocation();
            } else {
                getuiInfo(cid, "", "");
            }
            // Clearing the field drops this fragment's reference to the callback after its first
            // result.
            locationCallBack = null;
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.fragment_update;
    }

    @Override
    public void initView(View view) {
        // Views must be found before getSplashAd starts, because its callbacks later write to
        // tv_return_time and ad_gif_gifview.
        ll_root=(FrameLayout) view.findViewById(R.id.ll_root);
        tv_version = (TextView) view.findViewById(R.id.tv_version);
        tv_return_time =(TextView) view.findViewById(R.id.tv_return_time);
        iv_splashimg=(ImageView) view.findViewById(R.id.iv_splashimg);
        ad_gif_gifview=(GifImageView) view.findViewById(R.id.ad_gif_gifview);
        //启动界面-广告
        getSplashAd();
    }

    @Override
    public void doBusiness(Context mContext) {
        //显示版本号
        try {
            PackageManager manager = mContext.getPackageManager();
            // Only versionName is read; on NameNotFoundException the version text keeps its layout
            // value.
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS); // 获取包应用程序信息
            String version = info.versionName; //获得版本名称
            tv_version.setText("版本:"+version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //渐变
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        // The 2000 ms fade matches the 2000 ms fallback delay used before leaving the splash.
        anim.setDuration(2000);
        ll_root.startAnimation(anim);
        // Location is requested only for a stored user id, so the report in getuiInfo is sent only
        // for known users.
        if (SPrefUtils.contains(MApplication.gainContext(), "UID")) {
            ToolLocation.requestLocation(locationCallBack, true);
        }
    }

    /**
     * 跳转app主页面
     */
    private void intoApp() {
        // The delayed message and the countdown thread can both fire after the fragment has left
        // its activity; this check makes those late calls do nothing.
        if (getActivity() == null) {
            return;
        }

        // 如果已经登录，进入主界面
        if (SPrefUtils.contains(MApplication.gainContext(), "UID")) {
            // finish() removes the splash so Back cannot return to it; openPage 2 tells
            // MainActivity which page to open.
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("openPage", 2);
            getActivity().startActivity(intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), LoginOnActivity.class);//进入登录界面
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }


    // 上传个推信息
    public void getuiInfo(final String cid, String longitude, final String latitude) {

        // All values travel in the query string; the map with one empty key and value is what is
        // sent as the form body. The IP is the Wi-Fi address when Wi-Fi is connected, otherwise
        // the mobile one. Errors are ignored and the reply is only logged.
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Lg_UserSubAuxInfoV1?strCtUserId=" + SPrefUtils.get(MApplication.gainContext(), "UID", "")
                        + "&strMobType=" + "Android"
                        + "&strMobSn=" + ToolSysEnv.IMEI
                        + "&strGtSn=" + cid
                        + "&strUserLoginloc=" + longitude + "," + latitude
                        + "&strUserLoginIp=" + (ToolNetwork.isWIFIConnected(getContext()) ? ToolNetwork.getLocalWifiIpAddress(getContext()) : ToolNetwork.getLocalGprsIpAddress())
                        + "&strUserAppVer=" + ToolSysEnv.getVersionName())
                .params(map)
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String data) {
                        ToolLog.d("", data);
                    }
                });

        // Logs the same query text without the host; IP and version are looked up again for it.
        ToolLog.d("个推---Splash>", new StringBuilder().append("?strCtUserId=")
                .append(SPrefUtils.get(MApplication.gainContext(), "UID", ""))
                .append("&strMobType=")
                .append("Android")
                .append("&strMobSn=")
                .append(ToolSysEnv.IMEI)
                .append("&strGtSn=")
                .append(cid)
                .append("&strUserLoginloc=")
                .append(longitude)
                .append(",")
                .append(latitude)
                .append("&strUserLoginIp=")
                .append(ToolNetwork.isWIFIConnected(getContext()) ? ToolNetwork.getLocalWifiIpAddress(getContext()) : ToolNetwork.getLocalGprsIpAddress())
                .append("&strUserAppVer=")
                .append(ToolSysEnv.getVersionName()).toString());
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every case, reporting the back press as handled to the caller.
        return true;
    }


    /**
     * 得到广告的接口
     */
    private void getSplashAd() {
        Map<String, String> param = new HashMap<>();
        param.put("", "");
        // Asks for ads of type 1, parsed into SplashADModel; only the first item of the list is
        // used.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Gg_GetAllEntrepAdPages?strAdType=1")
                .params(param)
                .post(new ResultCallback<SplashADModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        //出错直接跳转
                        mHandler.sendEmptyMessageDelayed(1, 2000);
                    }

                    @Override
                    public void onResponse(SplashADModel response) {
                        // The null check comes first so size() below is never called on a null
                        // list.
                        if(response.get_ctserachaditemary()==null||response.getICode()!=0){
                            //出错直接跳转
                            mHandler.sendEmptyMessageDelayed(1, 2000);
                        }else{
                            //没数据直接跳转
                            if (response.get_ctserachaditemary().size() == 0){
                                mHandler.sendEmptyMessageDelayed(1, 2000);
                            }else{
                            // Example: a timestamp field of "5" gives adTimes 5, so the countdown
                            // shows 5S to 1S and leaves about five seconds later; non-numeric text
                            // makes parseInt throw NumberFormatException.
                            adTimes=Integer.parseInt(response.get_ctserachaditemary().get(0).getCt_ResTimeStamp());

                            String imageUrl=response.get_ctserachaditemary().get(0).getCt_ResImage();
                            // The cache file name is the text after the last slash, e.g.
                            // "images/a1.gif" gives "a1.gif", looked up under
                            // Config.IMG_DOWNLOAD_PATH.
                            String imgName=imageUrl.substring(imageUrl.lastIndexOf("/")+1,imageUrl.length());
                            //判断本地是否有
                            if(ToolFile.isExsit(Config.IMG_DOWNLOAD_PATH+imgName)){
                                //如果有直接加载
                                loadImage(imgName);
                            }else{
                                //先加载图片
                                loadImg(response.get_ctserachaditemary().get(0).getCt_ResImage(),imgName);
                                //本地没有广告图片直接跳转
                                mHandler.sendEmptyMessageDelayed(1, 2000);
                            }
                        }
                    }}
                });
    }

    /**
     * 倒计时
     */
    private void returnTime(){
        // Each call starts one worker thread that posts the current value to the label, sleeps one
        // second, decrements and either calls returnTime again or posts intoApp. Example: adTimes
        // 3 shows 3S, 2S, 1S and leaves after about three seconds; a start of 0 shows 0S and
        // leaves after one second. Label updates go through mHandler because views are touched on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //显示时间
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_return_time.setText(adTimes + "S");
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                adTimes--;
                if(adTimes > 0){
                    //如果时间大于0递归调用
                    returnTime();
                }else{
                    //跳转
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            intoApp();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * 图片加载
     * */
    private void loadImg(String imgUrl,final String imgName){
        // Failures are ignored: no file is written, so the next launch finds no cache and tries
        // the download again, and the fallback jump was already scheduled by getSplashAd.
        AsyncHttpClient httpClient=new AsyncHttpClient();
        httpClient.get(imgUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The extension is the lowercased text after the last dot, so "AD.GIF" counts as
                // gif; GIF bytes are written unchanged so the animation survives.
                if ("gif".equals(imgName.substring(imgName.lastIndexOf(".")+1,imgName.length()).toLowerCase())) {
                    FileOutputStream out = null;
                    try {
                        File file = new File(Config.IMG_DOWNLOAD_PATH + imgName);
                        // Creates the cache folder on the first download.
                        file.getParentFile().mkdirs();
                        out = new FileOutputStream(file);
                        out.write(responseBody);
                    } catch (IOException e1) {
                        // A partial file is deleted so ToolFile.isExsit never reports a broken
                        // image on the next launch.
                        ToolFile.deleteFile(new File(Config.IMG_DOWNLOAD_PATH + imgName));
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    return;
                }

                // Other formats are decoded to a Bitmap and saved by ToolFile.saveAsJPEG under the
                // same name; the bitmap is recycled once saving finishes and the file is deleted
                // if saving reports an error.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length);
                try {
                    ToolFile.saveAsJPEG(bitmap, Config.IMG_DOWNLOAD_PATH + imgName, new ToolFile.IsFinishSaveImg() {
                        @Override
                        public void isFinish() {
                            bitmap.recycle();
                        }

                        @Override
                        public void isError() {
                            ToolFile.deleteFile(new File(Config.IMG_DOWNLOAD_PATH + imgName));
                        }
                    });
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * 加载本地广告图(支持Gif)
     *
     */
    private void loadImage(String imgName) {
        // If the GifDrawable constructor throws, drawableGif keeps its previous value, null on
        // first use, and that value becomes the background.
        boolean isGif = false;
        //如果是Gif使用GifDrawable来处理
        if("gif".equals(imgName.substring(imgName.lastIndexOf(".")+1,imgName.length()).toLowerCase())) {
            isGif = true;
            try {
                drawableGif = new GifDrawable(Config.IMG_DOWNLOAD_PATH + imgName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            drawable=Drawable.createFromPath(Config.IMG_DOWNLOAD_PATH + imgName);
        }
        if (isGif) {
            // The image is set as the view's background, so it follows the view's bounds.
            ad_gif_gifview.setBackgroundDrawable(drawableGif);
        } else {
            ad_gif_gifview.setBackgroundDrawable(drawable);
        }
        //显示时间
        tv_return_time.setVisibility(View.VISIBLE);
        //启动递归调用控制时间
        returnTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and runnable, including a queued message 1; a
        // countdown thread already running can still post later, which intoApp's activity check
        // covers.
        mHandler.removeCallbacksAndMessages(null);
        //回收Drawable
        drawable = null;
        if (drawableGif != null) {
            // Recycling frees the GIF's frame buffers at once instead of waiting for garbage
            // collection.
            drawableGif.recycle();
            drawableGif = null;
        }
        if (fragment != null) {
            fragment = null;
        }
    }
}
