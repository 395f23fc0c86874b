/*
 * Holds the status code and the result string of a scanned code.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 扫码结果: _strInfodata 1解析失败 2项目 3其他
 */
public class MsgJumpModel {

    private int iCode;
    private String _strInfodata;

    /**
     * This getter is spelled getiCode, unlike the getICode of the other models.
     */
    public int getiCode() {
        return iCode;
    }

    public String get_strInfodata() {
        return _strInfodata;
    }
}
