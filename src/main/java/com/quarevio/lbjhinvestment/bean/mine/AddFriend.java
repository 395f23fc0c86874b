/*
 * Flat holder of five values (two typed as Object, two strings and an int code), set and read
 * through plain accessors that check nothing.
 */
package com.quarevio.lbjhinvestment.bean.mine;

public class AddFriend {
    /**
     * Typed Object, so any value can be stored here, and a reader must check its runtime type and
     * cast it before use.
     */
    private Object _MyNearFrdListInfo;
    private String _strDescJson;
    private String _strInfoJson;
    private Object _strInfodata;
    /**
     * A primitive int, so it reads 0 when never set, and that cannot be told apart from an
     * explicitly stored 0.
     */
    private int iCode;

    public void set_MyNearFrdListInfo( Object _MyNearFrdListInfo )
    {
        this._MyNearFrdListInfo = _MyNearFrdListInfo;
    }
    public void set_strDescJson( String _strDescJson )
    {
        this._strDescJson = _strDescJson;
    }
    public void set_strInfoJson( String _strInfoJson )
    {
        this._strInfoJson = _strInfoJson;
    }
    public void set_strInfodata( Object _strInfodata )
    {
        this._strInfodata = _strInfodata;
    }
    public void setICode( int iCode )
    {
        this.iCode = iCode;
    }
    public Object get_MyNearFrdListInfo()
    {
        return _MyNearFrdListInfo;
    }
    public String get_strDescJson()
    {
        return _strDescJson;
    }
    public String get_strInfoJson()
    {
        return _strInfoJson;
    }
    public Object get_strInfodata()
    {
        return _strInfodata;
    }
    public int getICode()
    {
        return iCode;
    }
}
