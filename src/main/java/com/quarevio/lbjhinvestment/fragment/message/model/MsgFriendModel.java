/*
 * Response model for nearby users: a status code and a list of entries. Each entry holds an id, a
 * name, a signature text, a phone number and a distance, all as strings exposed through getters
 * only.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import java.util.List;

/**
 * 附近的人
 */
public class MsgFriendModel {

    private int iCode;
    /**
     * The field keeps its leading underscore, matching the getter name get_ctUserLbsFriendItem.
     */
    private List<CtUserLbsFriendItemEntity> _ctUserLbsFriendItem;

    public int getICode() {
        return iCode;
    }

    public List<CtUserLbsFriendItemEntity> get_ctUserLbsFriendItem() {
        return _ctUserLbsFriendItem;
    }

    public static class CtUserLbsFriendItemEntity {
        private String strUserId;
        private String strUserName;
        private String strUserSig;
        private String strUserPhone;
        /**
         * 距离(米)
         */
        private String strDistance;

        public String getStrUserId() {
            return strUserId;
        }

        public String getStrUserName() {
            return strUserName;
        }

        public String getStrUserSig() {
            return strUserSig;
        }

        public String getStrUserPhone() {
            return strUserPhone;
        }

        /**
         * The distance is a string, so sorting or comparing entries by it needs parsing first.
         */
        public String getStrDistance() {
            return strDistance;
        }
    }
}
