/*
 * Public-field record of meeting, room and video values; videoState defaults to 0 and every String
 * to null.
 */
package com.quarevio.lbjhinvestment.investment.model;

public class VideoMettingModel {
    public String crMeetId;
    public String roomSno;
    public String roomPw;
    public String talkGroupID;
    public String videoName;
    public String videoID;
    public String headImg;
    public int videoState;
    public String createrType;
}
