/*
 * Joins up to three strings with "/" in argument order, skipping empty ones, and returns the fixed
 * text "暂无" when all of them are empty.
 */
package com.quarevio.lbjhinvestment.utils;

public class ToolTypefaceOrder {
    /**
     * Example: ("A", "", "C") gives "A/C", and ("", "", "") gives "暂无". Only "" counts as empty,
     * so " " is kept, and a null argument throws NullPointerException.
     */
    public static String getTypeface(String type1, String type2, String type3) {
        String types;
        if (!type1.isEmpty()) {
            if (!type2.isEmpty()) {
                if (!type3.isEmpty()) {
                    types = type1 + "/" + type2 + "/" + type3;
                }else{
                    types = type1 + "/" + type2;
                }
            } else {
                if (!type3.isEmpty()) {
                    types = type1 + "/" + type3;
                } else {
                    types = type1;
                }
            }
        } else {
            if (!type2.isEmpty()) {
                if (!type3.isEmpty()) {
                    types = type2 + "/" + type3;
                } else {
                    types = type2;
                }
            } else {
                if (!type3.isEmpty()) {
                    types = type3;
                } else {
                    types = "暂无";
                }
            }
        }
        return types;
    }

    /**
     * Example: ("", "B") gives "B", and ("A", "B") gives "A/B".
     */
    public static String getTypeface(String type1, String type2) {
        String types;
        if (!type1.isEmpty()) {
            if (!type2.isEmpty()) {
                types = type1 + "/" + type2;
            } else {
                types = type1;
            }
        } else {
            if (!type2.isEmpty()) {
                types = type2;
            } else {
                types = "暂无";
            }
        }
        return types;
    }

    /**
     * Returns type unchanged unless it is empty.
     */
    public static String getTypeface(String type) {
        String types;
        if (!type.isEmpty()) {
            types = type;
        } else {
            types = "暂无";
        }
        return types;
    }
}
