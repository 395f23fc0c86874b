package com.quarevio.lbjhinvestment.fragment.message.model;

/**
 * 邀请入群的好友列表, 与视频邀请的好友列表同一结构
 */
public class InvFriendModel extends com.quarevio.lbjhinvestment.investment.videopro.InvFriendModel {
}
