/*
 * Holds the topic id, the topic text and the sender's name parsed from a message's JSON, with
 * getters only and no status code.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 话题邀请消息(TextMessage内容的json)
 */
public class MsgTopicModel {

    private String strTopicID;
    private String strTopicCmt;
    private String strSendName;

    public String getStrTopicID() {
        return strTopicID;
    }

    public String getStrTopicCmt() {
        return strTopicCmt;
    }

    public String getStrSendName() {
        return strSendName;
    }
}
