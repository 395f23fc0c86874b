/**
 * Stand-in for the IM SDK's message payload base, written from the app's calls: a type tag
 * (the object name the app switches on) and the sender's user info.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
    final String objectName;
    private UserInfo userInfo;

    protected MessageContent(String objectName) {
        this.objectName = objectName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
