/*
 * Models a two-level tree. The top holds a status code, two JSON-text strings, an untyped Object
 * field and a list of child groups. Each group holds its own text, an index and a list of leaf
 * entries that carry the same two string fields. Everything is reached through setters and
 * getters, and no depth, order or uniqueness of strIndex is enforced.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

import java.util.List;

public class EntrepreneurModel {

    /**
     * Typed as Object, so its shape is not fixed here; callers must test the runtime type before
     * casting.
     */
    private Object UserBackOfEntrepItem;
    private int iCode;
    /**
     * Unlike most sibling models, these two fields carry no leading underscore, which gives them
     * the accessor names getStrDescJson and getStrInfoJson.
     */
    private String strDescJson;
    private String strInfoJson;
    private List<UserChildEntrepItemEntity> UserChildEntrepItem;

    public void setUserBackOfEntrepItem(Object UserBackOfEntrepItem) {
        this.UserBackOfEntrepItem = UserBackOfEntrepItem;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setStrDescJson(String strDescJson) {
        this.strDescJson = strDescJson;
    }

    public void setStrInfoJson(String strInfoJson) {
        this.strInfoJson = strInfoJson;
    }

    public void setUserChildEntrepItem(List<UserChildEntrepItemEntity> UserChildEntrepItem) {
        this.UserChildEntrepItem = UserChildEntrepItem;
    }

    public Object getUserBackOfEntrepItem() {
        return UserBackOfEntrepItem;
    }

    public int getICode() {
        return iCode;
    }

    public String getStrDescJson() {
        return strDescJson;
    }

    public String getStrInfoJson() {
        return strInfoJson;
    }

    public List<UserChildEntrepItemEntity> getUserChildEntrepItem() {
        return UserChildEntrepItem;
    }

    public static class UserChildEntrepItemEntity {

        private String strEntrepObj;
        private String strIndex;
        /**
         * Reaching a leaf takes two list lookups, e.g.
         * getUserChildEntrepItem().get(0).get_userentrepitem().get(1). Either list may be null,
         * and an index past its size throws IndexOutOfBoundsException.
         */
        private List<UserentrepitemEntity> _userentrepitem;

        public void setStrEntrepObj(String strEntrepObj) {
            this.strEntrepObj = strEntrepObj;
        }

        public void setStrIndex(String strIndex) {
            this.strIndex = strIndex;
        }

        public void set_userentrepitem(List<UserentrepitemEntity> _userentrepitem) {
            this._userentrepitem = _userentrepitem;
        }

        public String getStrEntrepObj() {
            return strEntrepObj;
        }

        public String getStrIndex() {
            return strIndex;
        }

        public List<UserentrepitemEntity> get_userentrepitem() {
            return _userentrepitem;
        }

        public static class UserentrepitemEntity {

            private String strEntrepObj;
            private String strIndex;

            public void setStrEntrepObj(String strEntrepObj) {
                this.strEntrepObj = strEntrepObj;
            }

            public void setStrIndex(String strIndex) {
                this.strIndex = strIndex;
            }

            public String getStrEntrepObj() {
                return strEntrepObj;
            }

            public String getStrIndex() {
                return strIndex;
            }
        }
    }
}
