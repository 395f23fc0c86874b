/*
 * Response model for group invitation notices: a status code and a list of entries, each naming a
 * group and carrying a join flag.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import java.util.List;

/**
 * 群通知(入群邀请)
 */
public class GroupNotfiy {

    private int iCode;
    /**
     * Nothing here substitutes an empty list, so callers check for null before iterating.
     */
    private List<CtmsgroupnotificalaryEntity> ctmsgroupnotificalary;

    public int getICode() {
        return iCode;
    }

    public List<CtmsgroupnotificalaryEntity> getCtmsgroupnotificalary() {
        return ctmsgroupnotificalary;
    }

    public static class CtmsgroupnotificalaryEntity {
        /**
         * Identifies the notice itself, separately from strGroupId.
         */
        private String strGroupNoticeIndex;
        private String strGroupId;
        private String strGroupName;
        /**
         * "1"=已同意, 其他=待处理
         */
        private String strJoinFlag;

        public String getStrGroupNoticeIndex() {
            return strGroupNoticeIndex;
        }

        public String getStrGroupId() {
            return strGroupId;
        }

        public String getStrGroupName() {
            return strGroupName;
        }

        /**
         * The flag is a string, so it is compared with "1" using equals, not as a number.
         */
        public String getStrJoinFlag() {
            return strJoinFlag;
        }
    }
}
