/*
 * Carries a list of entries under one result field. The outer class holds the result, the result
 * holds a status code, two JSON-text strings and the list, and each entry holds four strings. Data
 * flows only through setters and getters, with no validation, copying or ordering applied.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class EditResouceTeacher {

    private EditResouceTeacherData Ct_GetEntrepIncubationMentorsInfoResult;

    public void setCt_GetEntrepIncubationMentorsInfoResult(EditResouceTeacherData ct_GetEntrepIncubationMentorsInfoResult) {
        Ct_GetEntrepIncubationMentorsInfoResult = ct_GetEntrepIncubationMentorsInfoResult;
    }

    public EditResouceTeacherData getCt_GetEntrepIncubationMentorsInfoResult() {
        return Ct_GetEntrepIncubationMentorsInfoResult;
    }

    /**
     * Non-static inner class, so a result exists only alongside an outer EditResouceTeacher. The
     * entry class nests one level deeper, so creating an entry directly needs a result instance
     * first, as in result.new EditResouceTeacherDataItem().
     */
    public class EditResouceTeacherData {
        private int iCode;
        private String _strInfoJson;
        private String _strDescJson;

        /**
         * Null until set. The setter stores the caller's list reference as is, so later changes to
         * that list show through the getter.
         */
        private List<EditResouceTeacherDataItem> ctIncubtionMentorsinfo;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void setCtIncubtionMentorsinfo(List<EditResouceTeacherDataItem> ctIncubtionMentorsinfo) {
            this.ctIncubtionMentorsinfo = ctIncubtionMentorsinfo;
        }

        public int getiCode() {
            return iCode;
        }

        public String get_strInfoJson() {
            return _strInfoJson;
        }

        public String get_strDescJson() {
            return _strDescJson;
        }

        public List<EditResouceTeacherDataItem> getCtIncubtionMentorsinfo() {
            return ctIncubtionMentorsinfo;
        }

        /**
         * strIndex is kept as text. Sorting entries by it would compare strings, which puts "10"
         * before "9".
         */
        public class EditResouceTeacherDataItem {
            private String strIndex;
            private String strEntreMentorName;
            private String strEntreMentorImg;
            private String strEntreMentorDesc;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrEntreMentorName(String strEntreMentorName) {
                this.strEntreMentorName = strEntreMentorName;
            }

            public void setStrEntreMentorImg(String strEntreMentorImg) {
                this.strEntreMentorImg = strEntreMentorImg;
            }

            public void setStrEntreMentorDesc(String strEntreMentorDesc) {
                this.strEntreMentorDesc = strEntreMentorDesc;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrEntreMentorName() {
                return strEntreMentorName;
            }

            public String getStrEntreMentorImg() {
                return strEntreMentorImg;
            }

            public String getStrEntreMentorDesc() {
                return strEntreMentorDesc;
            }
        }
    }
}
