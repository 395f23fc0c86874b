/*
 * One callback, itemClick, passing a clicked item's position together with an Id string.
 */
package com.quarevio.lbjhinvestment.fragment.message.iml;

/**
 * 适配器item点击事件的接口
 */
public interface OnItemClickInterface {
     void  itemClick(int position,String Id);
}
