/*
 * Wraps a single UpdateTeacherData, which carries an int iCode and two strings, under one field;
 * the outer getter and setter only pass that object through.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

/**
 * 更新导师信息
 */

public class UpdateTeacher {


    private UpdateTeacherData Ct_UpdateEntrepIncubationMentorsResult;


    public void setCt_UpdateEntrepIncubationMentorsResult(UpdateTeacherData Ct_UpdateEntrepIncubationMentorsResult) {
        this.Ct_UpdateEntrepIncubationMentorsResult = Ct_UpdateEntrepIncubationMentorsResult;
    }


    public UpdateTeacherData getCt_UpdateEntrepIncubationMentorsResult() {
        return Ct_UpdateEntrepIncubationMentorsResult;
    }

    /**
     * Not static, so each instance is tied to an enclosing UpdateTeacher, and plain Java code can
     * create one only through an outer instance, as in outer.new UpdateTeacherData().
     */
    public class UpdateTeacherData {



        private int iCode;


        private String _strInfoJson;


        private String _strDescJson;


        public void setiCode(int iCode) {
            this.iCode = iCode;
        }


        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }


        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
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


    }
}
