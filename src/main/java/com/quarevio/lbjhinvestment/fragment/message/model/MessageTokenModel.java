/*
 * Holds the status code and the token string of a token response, exposed through getters only.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 融云token
 */
public class MessageTokenModel {

    private int iCode;
    private String strUserRongToken;

    public int getICode() {
        return iCode;
    }

    public String getStrUserRongToken() {
        return strUserRongToken;
    }
}
