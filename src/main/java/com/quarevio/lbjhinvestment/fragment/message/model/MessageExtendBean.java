/*
 * Plain holder with two public fields, a drawable resource id and a label, read by
 * MessageExtendAdapater.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 聊天"+"扩展项: 图标和名称
 */
public class MessageExtendBean {
    public int image;
    public String name;
}
