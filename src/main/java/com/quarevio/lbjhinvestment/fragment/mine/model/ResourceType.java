/*
 * Holds a type-list result: one outer wrapper containing a static nested entity with a status
 * code, two text fields and a list of index/name entries. All nested classes are static, so each
 * can be constructed directly without an enclosing instance. Values are only stored and returned,
 * with no checks or copies.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ResourceType {
    private CtGetEntrepResSpeciesResultEntity Ct_GetEntrepResSpeciesResult;

    public void setCt_GetEntrepResSpeciesResult(CtGetEntrepResSpeciesResultEntity Ct_GetEntrepResSpeciesResult) {
        this.Ct_GetEntrepResSpeciesResult = Ct_GetEntrepResSpeciesResult;
    }

    public CtGetEntrepResSpeciesResultEntity getCt_GetEntrepResSpeciesResult() {
        return Ct_GetEntrepResSpeciesResult;
    }

    public static class CtGetEntrepResSpeciesResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        private int iCode;
        /**
         * Null until set, and returned as the same list reference, so edits made through the
         * getter change this object.
         */
        private List<CtentrprestypeitemEntity> ctentrprestypeitem;

        public void set_strDescJson(String _strDescJson) {
            this._strDescJson = _strDescJson;
        }

        public void set_strInfoJson(String _strInfoJson) {
            this._strInfoJson = _strInfoJson;
        }

        public void setICode(int iCode) {
            this.iCode = iCode;
        }

        public void setCtentrprestypeitem(List<CtentrprestypeitemEntity> ctentrprestypeitem) {
            this.ctentrprestypeitem = ctentrprestypeitem;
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

        public List<CtentrprestypeitemEntity> getCtentrprestypeitem() {
            return ctentrprestypeitem;
        }

        /**
         * Each entry pairs a string index with a name string. The index is text, so numeric
         * comparison requires parsing it first.
         */
        public static  class CtentrprestypeitemEntity {

            private String strIndex;
            private String strEntrpSpName;

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public void setStrEntrpSpName(String strEntrpSpName) {
                this.strEntrpSpName = strEntrpSpName;
            }

            public String getStrIndex() {
                return strIndex;
            }

            public String getStrEntrpSpName() {
                return strEntrpSpName;
            }
        }
    }
}
