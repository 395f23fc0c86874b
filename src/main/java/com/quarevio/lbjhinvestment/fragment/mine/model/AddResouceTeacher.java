/*
 * Wraps one AddResouceTeacherData holding _strDescJson, _strInfoJson, _strInfodata and iCode,
 * accessed only through plain setters and getters.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class AddResouceTeacher {
    private AddResouceTeacherData Ct_AddEntrepIncubationMentorsResult;

    public void setCt_AddEntrepIncubationMentorsResult(AddResouceTeacherData ct_AddEntrepIncubationMentorsResult) {
        Ct_AddEntrepIncubationMentorsResult = ct_AddEntrepIncubationMentorsResult;
    }

    public AddResouceTeacherData getCt_AddEntrepIncubationMentorsResult() {
        return Ct_AddEntrepIncubationMentorsResult;
    }

    /**
     * A non-static inner class, so creating it requires an AddResouceTeacher instance, as in
     * outer.new AddResouceTeacherData().
     */
    public class AddResouceTeacherData {
        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Declared as String here, whereas _strInfodata in AddAchtiveResult and
         * ActivityExamineModel is an Object that accepts any value; values stored here must
         * already be text.
         */
        private String _strInfodata;
        private int iCode;

        public void setiCode(int iCode) {
            this.iCode = iCode;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfodata(String _strInfodata) {
            this._strInfodata = _strInfodata;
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

        public String get_strInfodata() {
            return _strInfodata;
        }
    }
}
