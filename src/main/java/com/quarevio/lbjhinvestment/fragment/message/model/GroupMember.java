/*
 * Response model for a group's members: a status code and one entity holding the group owner, the
 * member list and a member count. The nested UserInfoEntity mixes server fields, readable only
 * through getters, with public fields that carry display state.
 */
package com.quarevio.lbjhinvestment.fragment.message.model;

import java.util.List;

/**
 * 群成员: 群主和成员
 */
public class GroupMember {

    private int iCode;
    private CtmsgrouptalkpropEntity ctmsgrouptalkprop;

    public int getICode() {
        return iCode;
    }

    public CtmsgrouptalkpropEntity getCtmsgrouptalkprop() {
        return ctmsgrouptalkprop;
    }

    public static class CtmsgrouptalkpropEntity {
        /**
         * The owner is held apart from the member list.
         */
        private UserInfoEntity ctgroupmgrinfo;
        private List<UserInfoEntity> ctgroupinfoary;
        /**
         * 成员数(不含群主)
         */
        private String strGroupMemberNum;

        public UserInfoEntity getCtgroupmgrinfo() {
            return ctgroupmgrinfo;
        }

        public List<UserInfoEntity> getCtgroupinfoary() {
            return ctgroupinfoary;
        }

        /**
         * The count arrives as a string, so it must be parsed before any arithmetic or comparison.
         */
        public String getStrGroupMemberNum() {
            return strGroupMemberNum;
        }

        /**
         * One person. The private fields have only getters and nothing in this class sets them,
         * while the public fields below can be written from outside.
         */
        public static class UserInfoEntity {
            private String strCtUserId;
            private String strCtUserName;
            private String strCtUserPhoto;
            //界面状态: 选中; 非成员的"+"/"-"按钮及其图标和类型(1加 2减)
            public boolean isSelect;
            public boolean isNotUser;
            public int img;
            public int type;

            public String getStrCtUserId() {
                return strCtUserId;
            }

            public String getStrCtUserName() {
                return strCtUserName;
            }

            public String getStrCtUserPhoto() {
                return strCtUserPhoto;
            }
        }
    }
}
