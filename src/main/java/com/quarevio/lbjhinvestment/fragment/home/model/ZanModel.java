/*
 * Carries two nested result objects as public fields with no accessors. The two nested classes
 * declare the same four fields yet are separate types, so a value of one cannot be assigned to the
 * other field.
 */
package com.quarevio.lbjhinvestment.fragment.home.model;

import java.io.Serializable;

/**
 * @Package com.quarevio.lbjhinvestment.fragment.home.model
 */
public class ZanModel implements Serializable{

    public CtUserThumbDynamicByCtUserIdResultEntity Ct_UserThumbDynamicByCtUserIdResult;
    public Ct_UserCancelThumbDynamicByCtUserIdResultEntity Ct_UserCancelThumbDynamicByCtUserIdResult;

    public static class CtUserThumbDynamicByCtUserIdResultEntity implements Serializable {
        public String _strInfoJson;
        public String _strInfodata;
        public int iCode;
        public String _strDescJson;
    }

    public static class Ct_UserCancelThumbDynamicByCtUserIdResultEntity implements Serializable {
        public String _strInfoJson;
        public String _strInfodata;
        public int iCode;
        public String _strDescJson;
    }
}
