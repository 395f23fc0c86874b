/*
 * Holds a list of comment items plus the usual code and text fields. It uses public fields only,
 * with no accessors, so any name-based mapper binds directly to these field names.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.util.List;

public class CommonModel {

    public String _strDescJson;
    public int iCode;
    public String _strInfoJson;
    /**
     * Stays null when the reply lacks this key, so callers must check it before iterating.
     */
    public List<DynamiccommentItemEntity> _dynamiccommentItem;

    public static class DynamiccommentItemEntity {

        public String strCtPostName;
        public String strCtUserPhoto;
        public String strCtCommentId;
        public String strCtUserRule;
        public String strCtToUserName;
        public String strCtFromUserId;
        public String strUserThumbNum;
        public String strCtFromToName;
        public String strFromUserLoc;
        public String strCtDisComment;
        public String strCtToUserId;
        public String strCtDynamicFlag;
        /**
         * This is the only boolean among the item's fields.
         */
        public boolean bIsThumbStatus;
        /**
         * Despite the b prefix this is a String, so the reply's value is kept as text.
         */
        public String bIsCertificalFlag;
        public String strUserRpTime;
    }
}
