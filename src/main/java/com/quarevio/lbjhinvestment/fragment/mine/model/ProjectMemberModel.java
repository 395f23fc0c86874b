/*
 * Holds an integer code, two strings and a list of team member entries, each entry carrying five
 * strings. Accessors store and return values as given, without copying or checking them.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ProjectMemberModel {

    private String _strDescJson;
    private int iCode;
    private String _strInfoJson;
    /**
     * Null until setUseprojteamitem is called. The list passed in is kept by reference, so later
     * changes to it show through getUseprojteamitem.
     */
    private List<UseprojteamitemEntity> useprojteamitem;


    public void set_strDescJson(String _strDescJson) {
        this._strDescJson = _strDescJson;
    }

    public void set_strInfoJson(String _strInfoJson) {
        this._strInfoJson = _strInfoJson;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setUseprojteamitem(List<UseprojteamitemEntity> useprojteamitem) {
        this.useprojteamitem = useprojteamitem;
    }

    public String get_strDescJson() {
        return _strDescJson;
    }

    public String get_strInfoJson() {
        return _strInfoJson;
    }

    public int getICode() {
        return iCode;
    }

    public List<UseprojteamitemEntity> getUseprojteamitem() {
        return useprojteamitem;
    }

    /**
     * Static nested class, so it can be created with new UseprojteamitemEntity() without an
     * enclosing ProjectMemberModel, unlike the inner classes in the other models.
     */
    public static class UseprojteamitemEntity {
        private String strTeamDesc;

        /**
         * Kept as a string. Nothing here parses it as a number or orders entries by it.
         */
        private String strTeamIndex;
        private String strTeamName;
        private String strTeamPhoto;
        private String strTeamPost;

        public void setStrTeamDesc(String strTeamDesc) {
            this.strTeamDesc = strTeamDesc;
        }

        public String getStrTeamDesc() {
            return strTeamDesc;
        }

        public void setStrTeamIndex(String strTeamIndex) {
            this.strTeamIndex = strTeamIndex;
        }

        public void setStrTeamName(String strTeamName) {
            this.strTeamName = strTeamName;
        }

        public void setStrTeamPhoto(String strTeamPhoto) {
            this.strTeamPhoto = strTeamPhoto;
        }

        public void setStrTeamPost(String strTeamPost) {
            this.strTeamPost = strTeamPost;
        }

        public String getStrTeamIndex() {
            return strTeamIndex;
        }

        public String getStrTeamName() {
            return strTeamName;
        }

        public String getStrTeamPhoto() {
            return strTeamPhoto;
        }

        public String getStrTeamPost() {
            return strTeamPost;
        }
    }
}
