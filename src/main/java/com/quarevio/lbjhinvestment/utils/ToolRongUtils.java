/*
 * Builds chat message contents for text, a local image file and a local voice file. Each carries
 * the sender's UserInfo so receivers can show who sent it.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 融云消息构建: text, image and voice contents carrying the sender's user info.
 */
public class ToolRongUtils {

    public static TextMessage getTextMessage(String text, UserInfo userInfo) {
        TextMessage message = TextMessage.obtain(text);
        message.setUserInfo(userInfo);
        return message;
    }

    public static ImageMessage getImageMessage(Context context, String path, UserInfo userInfo) {
        Uri uri = Uri.fromFile(new File(path));
        // The same file Uri is passed as both of obtain's Uri arguments.
        ImageMessage message = ImageMessage.obtain(uri, uri);
        message.setUserInfo(userInfo);
        return message;
    }

    public static VoiceMessage getVoiceMessage(String path, UserInfo userInfo, int duration) {
        // duration goes into the voice message unchanged.
        VoiceMessage message = VoiceMessage.obtain(Uri.fromFile(new File(path)), duration);
        message.setUserInfo(userInfo);
        return message;
    }
}
