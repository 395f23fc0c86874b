/*
 * Holds an int Code, a date string and a DataObj payload in public fields.
 */
package com.quarevio.lbjhinvestment.bean;

import java.io.Serializable;

public class ResultObj implements Serializable {
    public int Code;
    public String  date;
    public DataObj data;
}
