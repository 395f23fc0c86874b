/*
 * Holds a nested response shape as public fields: an outer object wraps one result entity carrying
 * an integer code, two JSON strings and a further entity of four version, comment, ads and MD5
 * strings, with no behavior of its own.
 */
package com.quarevio.lbjhinvestment.fragment.update;

public class UpdateBean {

    public CtRomoteAppIsUpdateResultEntity Ct_RomoteAppIsUpdateResult;

    public static class CtRomoteAppIsUpdateResultEntity {

        public CtUserAppUpdateInfoEntity _ctUserAppUpdateInfo;
        public String _strDescJson;
        public String _strInfoJson;
        public int iCode;

        public static class CtUserAppUpdateInfoEntity {
            public String strCurrentAppVer;
            public String strUpdateAppCmt;
            public String strCurrentNetAds;
            public String strCtAppMd5;
        }
    }
}
