/*
 * Plain holder for a comment-list reply: a list of TopicDetail.TakeTopic entries, two JSON text
 * fields and an integer code, each with a getter and a setter.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import java.util.List;

public class TakeTopics {

    /**
     * Stays null until set, so readers must check it before iterating.
     */
    private List<TopicDetail.TakeTopic> _ctentreptopiccmtary;
    private String _strDescJson;
    private String _strInfoJson;
    private int iCode;

    public String get_strDescJson() {
        return _strDescJson;
    }

    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public List<TopicDetail.TakeTopic> get_ctentreptopiccmtary() {
        return _ctentreptopiccmtary;
    }

    public void set_ctentreptopiccmtary(List<TopicDetail.TakeTopic> _ctentreptopiccmtary) {
        this._ctentreptopiccmtary = _ctentreptopiccmtary;
    }
}
