/*
 * Serializable holder of a code, two strings and a list of _ctdynamicitemary entries. Each entry
 * has string fields for user, project and counts, plus lists of images, thumb users and comment
 * items.
 */
package com.quarevio.lbjhinvestment.bean;

import java.io.Serializable;
import java.util.List;

//推送到首页的动态数据
public class HomeDymic implements Serializable {

    public String _strDescJson;
    public String _strInfoJson;
    public int iCode;
    public List<_ctdynamicitemary> _ctdynamicitemary;


    /**
     * These are inner, non-static classes, so serializing one also writes its enclosing object
     * through the hidden outer reference. Every enclosing class must therefore stay Serializable.
     */
    public class _ctdynamicitemary implements Serializable {

        public String _strUserDynamicId;
        public String _strUserName;
        public String _strUserPhoto;
        public String _strUserRule;
        public String _strUserCompany;
        public String _strUserCurrentPost;
        public String _strUserLoc;
        public String _strDynamicLab;
        public String _strDynamicContent;
        public String _strUserJumpLink;
        public List<_strDynamicImage> _strDynamicImage;
        public String _strProjId;
        public String _strMainProjName;
        public String _strUserPreview;
        public String _strUserPushId;
        /**
         * The comment, forward and thumb counts are strings and must be parsed before any
         * arithmetic.
         */
        public String _strUserCommentNum;
        public String _strUserForwardNum;
        public String _strUserThumbNum;
        public boolean _bIsThumbStatus;  //false  未赞，true已赞
        public String _strUserGoodAry;
        public int _iDynamicType;
        public String _strUserPushTime;
        public String _strMainProjImage;
        public List<_strThumbUserInfo> _strThumbUserInfo;
        public boolean strUserCertificStatus;

        public List<DynamiccommentinfoItem> dynamiccommentinfoItem;

        public class _strThumbUserInfo implements Serializable {
            public String _strCtUserName;
            public String _strCtUserPhoto;
            public String _strCtUserId;
        }

        public class _strDynamicImage implements Serializable {
            public String _strDynamicImageId;
            public String _strDynamicImageAds;

        }

        public class DynamiccommentinfoItem implements Serializable {
            public String strCtDisFlag;
            public String strCtToUser;
            public String strCtFromUser;
            public String strCtDisCommen;

        }
    }
}
