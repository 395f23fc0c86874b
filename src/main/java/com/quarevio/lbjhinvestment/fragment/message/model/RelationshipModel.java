/*
 * Carries only a status code; callers decide from its value whether the relationship exists.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 好友/群组关系: iCode 1=存在
 */
public class RelationshipModel {

    private int iCode;

    public int getICode() {
        return iCode;
    }
}
