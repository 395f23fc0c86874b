/*
 * Pulls the integer iCode out of a named child object of a JSON response.
 */
package com.quarevio.lbjhinvestment.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析Json
 */
public class ParseNormalJson {

    /*
     *json解析方法（通怕返回code值的接口）
     */
    public static int parseResultJsoniCode(String strRequest, String strobj) {
        // Returned when parsing fails or the child or iCode is missing; {"a":{"iCode":3}} with "a"
        // gives 3.
        int iCode = -110;
        try {
            JSONObject mjson = new JSONObject(strRequest);
            JSONObject jsonmeet = mjson.getJSONObject(strobj);

            iCode = jsonmeet.getInt("iCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return iCode;
    }
}
