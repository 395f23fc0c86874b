package com.quarevio.lbjhinvestment.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of a string's UTF-8 bytes.
 */
public class Base64Coder {

    public static String encodeString(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
