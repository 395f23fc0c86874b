/*
 * Opens the Umeng share board with a fixed list of platforms, then builds and sends a share to
 * whichever platform the user taps. showShareBoard resolves the title and target URL into static
 * fields and rebuilds the static image before it opens the board. The board's click callback reads
 * those fields at tap time and hands them to checkAction, which picks media and a result callback
 * per platform. SINA is verified through OAuth before it shares. CustomUMShareListener is used
 * when the caller supplies no callback. Because this state is static, a newer showShareBoard call
 * changes what an earlier board still on screen will share.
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

public class UMShareUtil {

    /**
     * Stays null until showShareBoard runs, so checkAction expects showShareBoard to have been
     * called first for the branches that attach it.
     */
    private static UMImage image; // 分享的图片
    // 分享的音乐内容
    private static UMusic music = new UMusic(""); // 音频地址
    // 分享的视频内容
    private static final UMVideo video = new UMVideo(""); // 视频地址
    //是否需要 跳转的连接 地址
    private static final String DEFAULT_TARGET_URL = "http://203.0.113.10:9011/download/app.apk";
    /**
     * Holds the link of the next share; every showShareBoard call overwrites it.
     */
    private static String mTargetUrl = DEFAULT_TARGET_URL;

    //标题
    private static final String DEFAULT_TITLE = "来自拉帮结伙的分享";
    /**
     * Holds the title of the next share; every showShareBoard call overwrites it.
     */
    private static String mTitle = DEFAULT_TITLE;

    //分享面板显示的平台
    private static final SHARE_MEDIA[]  displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE};
    private static final SHARE_MEDIA[]   displaylist_LBJH = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ,SHARE_MEDIA.SMS};
    /***
     * 显示分享的面板
     */

    public static void showShareBoard(final Activity activity,final Context context,final String title,final String withText,final String targetUrl,
                                       final UMShareListener umShareListener ){
        // A null or empty argument restores the initial default; the same holds for the title
        // below.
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
        // Rebuilt from the bundled icon on every call, so any image a caller set earlier is
        // replaced.
        image = new UMImage(activity, R.drawable.icon); // 分享的图片
        music.setThumb(new UMImage(context,R.drawable.icon));

        // The text and media set here belong to the board itself; each platform's share is built
        // anew in checkAction.
        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withText("拉帮结伙")
                .withMedia(new UMImage(context,R.drawable.icon))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // mTargetUrl and mTitle are the static fields read when the user taps, not
                        // copies taken when the board opened.
                        checkAction(activity, context, withText, umShareListener, snsPlatform,mTargetUrl,mTitle);
                    }
                }).open();
    }

    /**默认的分享结果回调*/
    public static class CustomUMShareListener implements UMShareListener{
        /**
         * Used only for toasts, which are shown through ToolToast rather than through this
         * context.
         */
        private Context context;
        public CustomUMShareListener(Context context){
            this.context = context;
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A platform missing from the chain below, such as SMS, keeps the empty name, so the
            // toast reads "分享到成功".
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
            ToolToast.showShort("分享到" + msg + "成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToolToast.showShort("分享失败");
        }

        /**
         * Cancelling a share shows no message.
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    /***
     * 核实分享的情况进行分享
     */
    public static void checkAction(final Activity activity,final Context context,final String withText,final UMShareListener umShareListener,SnsPlatform snsPlatform,String mTargetUrl,String mTitle
    ){
        // When the caller passes null, a CustomUMShareListener built from context reports the
        // result.
        final UMShareListener mUmShareListener ;
        if(umShareListener!=null){
            mUmShareListener = umShareListener;
        }else if(umShareListener == null){
            mUmShareListener = new CustomUMShareListener(context);
        }else{
            mUmShareListener = umShareListener;
        }
        // A null or empty withText falls back to the fixed default text.
        String text = withText;
        //分享的内容
        if(withText == null || TextUtils.isEmpty(withText)){
            text = "拉帮结伙";
        }
        // Dispatches on the tapped platform; a platform matching none of these branches shares
        // nothing.
        if (snsPlatform.mPlatform.equals(SHARE_MEDIA.WEIXIN)) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mUmShareListener)
                    .withText(text).withMedia(image).withTitle(mTitle).withTargetUrl(mTargetUrl)
                    .share();
        } else if (snsPlatform.mPlatform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            new ShareAction(activity)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(mUmShareListener).withText(text)
                    .withMedia(image).withTargetUrl(mTargetUrl).withTitle(mTitle)
                    .share();
        } else if (snsPlatform.mPlatform.equals(SHARE_MEDIA.SINA)) {
            // SINA needs an OAuth check first, and the share is sent only from onComplete.
            final SHARE_MEDIA platform = SHARE_MEDIA.SINA;
            final UMShareAPI mShareAPI = UMShareAPI.get(context);
            final UMShareListener listener = mUmShareListener;
            mShareAPI.doOauthVerify(activity, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // Recomputes the default text from withText rather than using text, shares the
                    // static video, and omits the title and link.
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).setCallback(listener)
                            .withText(withText==null||TextUtils.isEmpty(withText)?"拉帮结伙":withText)
                            .withMedia(video).share();

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // The verification failed, so no share is attempted.
                    Toast.makeText(context, "账号验证失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Toast.makeText(context, "已取消操作", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (snsPlatform.mPlatform.equals(SHARE_MEDIA.QQ)) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(mUmShareListener)
                    .withText(text).withMedia(image).withTitle(mTitle).withTargetUrl(mTargetUrl)
                    .share();
        } else if (snsPlatform.mPlatform.equals(SHARE_MEDIA.QZONE)) {

            new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(mUmShareListener).withText(text)
                    .withTitle(mTitle).withTargetUrl(mTargetUrl).withMedia(image)
                    .share();
        }else if(snsPlatform.mPlatform.equals(SHARE_MEDIA.SMS)){
            // Sends only the text, with no callback, so no result toast follows an SMS share.
            new ShareAction(activity).setPlatform(SHARE_MEDIA.SMS)
                    .withText(text)
                    .share();
        }
    }
}
