/*
 * Holds a type-list result with the same shape as ResourceType: a wrapper around a static entity
 * carrying a status code, two text fields and a list of index/name entries, but stored under the
 * field Ct_GetEntrepSpanceResourTypeResult. Its nested classes share names with those in
 * ResourceType yet are separate types. An instance of one therefore cannot be assigned to the
 * other; it has to be copied field by field.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class ResourceTypeNew {
    /**
     * Null until the setter runs, since nothing creates a default entity.
     */
    private CtGetEntrepResSpeciesResultEntity Ct_GetEntrepSpanceResourTypeResult;

    public void setCt_GetEntrepSpanceResourTypeResult(CtGetEntrepResSpeciesResultEntity ct_GetEntrepSpanceResourTypeResult) {
        this.Ct_GetEntrepSpanceResourTypeResult = ct_GetEntrepSpanceResourTypeResult;
    }

    public CtGetEntrepResSpeciesResultEntity getCt_GetEntrepSpanceResourTypeResult() {
        return Ct_GetEntrepSpanceResourTypeResult;
    }

    public static class CtGetEntrepResSpeciesResultEntity {

        private String _strDescJson;
        private String _strInfoJson;
        /**
         * Reads 0 when never set.
         */
        private int iCode;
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
         * Static, so entries can be made with new
         * ResourceTypeNew.CtGetEntrepResSpeciesResultEntity.CtentrprestypeitemEntity()
         * independently of any list.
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
