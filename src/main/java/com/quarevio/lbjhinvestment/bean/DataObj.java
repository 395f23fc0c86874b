/*
 * Serializable holder of public string fields, such as login IP and location and two user ids.
 */
package com.quarevio.lbjhinvestment.bean;

import java.io.Serializable;

//推送
public class DataObj implements Serializable {
    /**
     * A fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 6176019557005154840L;
    public String userobjectId;
    public String loginIp;
    public String loginloc;
    public String touserid; //对哪个好友有作用
    public String fromuserid; //对该用户有作用
    public String _strDescJson;
    public String _strInfoJson;

}
