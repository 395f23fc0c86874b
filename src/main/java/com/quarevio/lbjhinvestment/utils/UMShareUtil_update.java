/*
 * Shares through the Umeng board like UMShareUtil, except that the caller picks the kind of
 * content with a type constant and supplies shareResource as the source of the video, music or
 * image. showShareBoard resolves the title and link into static fields, rebuilds the default image
 * and opens the board. When a platform is tapped, checkAction resolves the callback, title and
 * link, and for the chosen type replaces the matching static media field. It then sends one share
 * that passes the tapped platform straight through, or, for SINA, shares only after OAuth
 * succeeds. Text, media, title and link are static and carry over between calls.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Map;

public class UMShareUtil_update {
    //分享文本
    public static final int SHARE_TEXT = 0X101;
    //分享视频
    public static final int SHARE_VIDEO = 0X102;
    //分享音乐
    public static final int SHARE_MUSIC = 0X103;
    //分享图片
    public static final int SHARE_IMG = 0X104;


    /**
     * Set to the bundled icon by showShareBoard; only a SHARE_IMG call replaces it, and text
     * shares attach it too.
     */
    private  static UMImage image; // 分享的图片
    // 分享的音乐内容
    private static UMusic music = new UMusic(""); // 音频地址
    // 分享的视频内容
    private static UMVideo video = new UMVideo(""); // 视频地址

    //是否需要 跳转的连接 地址
    private static final String DEFAULT_TARGET_URL = "http://203.0.113.10:9011/download/app.apk";
    /**
     * Link for the next share; showShareBoard sets it and checkAction sets it again.
     */
    private static String mTargetUrl = DEFAULT_TARGET_URL;

    //标题
    private static final String DEFAULT_TITLE = "来自拉帮结伙的分享";
    /**
     * Title for the next share; showShareBoard sets it and checkAction sets it again.
     */
    private static String mTitle = DEFAULT_TITLE;

    //分享的文字内容
    private static String mWithText = "拉帮结伙";


    //分享面板显示的平台
    private static final SHARE_MEDIA[]  displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE};
    private static final SHARE_MEDIA[]   displaylist_LBJH = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ,SHARE_MEDIA.SMS};
    /***
     * 显示分享的面板
     */

    public static void showShareBoard(final int type,final Activity activity,final Context context, String title, final String withText,
                                      String targetUrl,final String shareResource,final UMShareListener umShareListener ){
        // A null or empty argument restores the initial default.
        if(targetUrl != null&&!TextUtils.isEmpty(targetUrl)){
            mTargetUrl = targetUrl;
        }else{
            mTargetUrl = DEFAULT_TARGET_URL;
        }
        if(title != null&&!TextUtils.isEmpty(title)){
            mTitle = title;
        }else{
            mTitle = DEFAULT_TITLE;
        }
        // Resets the image to the icon on each call, so a custom image from an earlier SHARE_IMG
        // call is not reused.
        image = new UMImage(activity, R.drawable.icon); // 分享的图片
        music.setThumb(new UMImage(context,R.drawable.icon));

        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withText("拉帮结伙")
                .withMedia(new UMImage(context,R.drawable.icon))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // mTitle and mTargetUrl are read at tap time and passed in, and
                        // checkAction stores them again after applying its own defaults.
                        checkAction(type, activity, context, mTitle, withText, mTargetUrl,shareResource ,umShareListener, snsPlatform);
                    }
                }).open();
    }

    /***
     * 核实分享的情况进行分享
     */
    public static void checkAction(final int type ,final Activity activity,final Context context,String title,String withText,String targetUrl,final String shareResource
                                     ,final UMShareListener umShareListener,SnsPlatform snsPlatform){
        final UMShareListener mUmShareListener ;
        // A null callback is replaced by a CustomUMShareListener, which shows toasts.
        if(umShareListener!=null){
            mUmShareListener = umShareListener;
        }else{
            mUmShareListener = new CustomUMShareListener(context);
        }
        // A null or empty title or URL shares the initial default.
        mTitle = TextUtils.isEmpty(title)?DEFAULT_TITLE:title;
        mTargetUrl = TextUtils.isEmpty(targetUrl)?DEFAULT_TARGET_URL:targetUrl;
        //分享的内容
        switch (type){
            // Text is replaced only when non-empty. For example, a call with "A" followed by a
            // call with "" still shares "A", because mWithText is static and starts at the
            // default.
            case SHARE_TEXT:
                if(withText != null&&!TextUtils.isEmpty(withText)){
                    mWithText = withText;
                }
                break;
            case SHARE_VIDEO:
                // The video and music cases replace the static field with whatever shareResource
                // holds, without checking it.
                video = new UMVideo(shareResource);
                break;
            case SHARE_MUSIC:
                music = new UMusic(shareResource);
                break;
            case SHARE_IMG:
                // Only null selects the bundled app_icon; any other value is passed to UMImage as
                // the image source.
                if(shareResource==null){
                    image = new UMImage(activity,R.drawable.app_icon);
                }else{
                    image = new UMImage(activity,shareResource);
                }
                break;
        }
        // Every platform except SINA shares through its own mPlatform, so a platform added to
        // displaylist needs no new branch here. A type outside the four constants matches no case
        // in the switch below and shares nothing.
        if (!snsPlatform.mPlatform.equals(SHARE_MEDIA.SINA)) {
            switch (type){
                case SHARE_TEXT:
                    // Text shares still attach the current image, which is the icon unless a
                    // SHARE_IMG call replaced it.
                    new ShareAction(activity).setPlatform(snsPlatform.mPlatform).setCallback(mUmShareListener)
                            .withText(mWithText).withMedia(image).withTitle(mTitle).withTargetUrl(mTargetUrl)
                            .share();
                    break;
                case SHARE_VIDEO:
                    new ShareAction(activity).setPlatform(snsPlatform.mPlatform).setCallback(mUmShareListener)
                            .withText(mWithText).withMedia(video).withTitle(mTitle).withTargetUrl(mTargetUrl)
                            .share();
                    break;
                case SHARE_MUSIC:
                    new ShareAction(activity).setPlatform(snsPlatform.mPlatform).setCallback(mUmShareListener)
                            .withText(mWithText).withMedia(music).withTitle(mTitle).withTargetUrl(mTargetUrl)
                            .share();
                    break;
                case SHARE_IMG:
                    new ShareAction(activity).setPlatform(snsPlatform.mPlatform).setCallback(mUmShareListener)
                            .withText(mWithText).withMedia(image).withTitle(mTitle).withTargetUrl(mTargetUrl)
                            .share();
                    break;
            }

        } else {
            // SINA is verified through OAuth first, and the share is sent only from onComplete,
            // without a title or link.
            final SHARE_MEDIA platform = SHARE_MEDIA.SINA;
            UMShareAPI mShareAPI = UMShareAPI.get(context);
            final UMShareListener listener = mUmShareListener;
            mShareAPI.doOauthVerify(activity, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                     // After verification, only the text, video and music types share; for any
                     // other type the verification completes with no share.
                     switch (type){
                         case SHARE_TEXT:
                             new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(listener)
                                     .withText(mWithText)
                                     .withMedia(image).share();
                             break;
                         case SHARE_VIDEO:
                             new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(listener)
                                     .withText(mWithText)
                                     .withMedia(video).share();
                             break;
                         case SHARE_MUSIC:
                             new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(listener)
                                     .withText(mWithText)
                                     .withMedia(music).share();

                             break;
                     }

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // The verification failed, so no share is attempted and the callback is not
                    // called.
                    Toast.makeText(context, "账号验证失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Toast.makeText(context, "已取消操作", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**默认的分享结果回调*/
    public static class CustomUMShareListener implements UMShareListener{
        private Context context;
        public CustomUMShareListener(Context context){
            this.context = context;
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // For a platform not named below, such as SMS, msg stays empty and the toast reads
            // "分享到成功".
            String msg ="";
            if(share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                msg = "微信朋友圈";
            }else if(share_media.equals(SHARE_MEDIA.WEIXIN)){
                msg = "微信";
            }else if(share_media.equals(SHARE_MEDIA.QZONE)){
                msg = "QQ空间";
            }else if(share_media.equals(SHARE_MEDIA.QQ)){
                msg = "QQ";
            }else if(share_media.equals(SHARE_MEDIA.SINA)){
                msg = "新浪微博";
            }
            ToolToast.showShort("分享到"+msg+"成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
               // One generic message is shown for every platform; the throwable is not shown.
               ToolToast.showShort("分享失败");
        }

        /**
         * Cancelling a share shows no message.
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

}
