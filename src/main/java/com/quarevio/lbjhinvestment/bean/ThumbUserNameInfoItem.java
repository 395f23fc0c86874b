/*
 * Holds a user name and a user id. The class is Serializable, and because its fields are public,
 * they can be read or written directly as well as through the accessors.
 */
package com.quarevio.lbjhinvestment.bean;

import java.io.Serializable;

public class ThumbUserNameInfoItem implements Serializable {
    public String _strCtUserName;//创客用户名字
    public String _strCtUserId;//创客用户标识

    public String get_strCtUserName() {
        return _strCtUserName;
    }

    public void set_strCtUserName(String _strCtUserName) {
        this._strCtUserName = _strCtUserName;
    }

    public String get_strCtUserId() {
        return _strCtUserId;
    }

    public void set_strCtUserId(String _strCtUserId) {
        this._strCtUserId = _strCtUserId;
    }


}
