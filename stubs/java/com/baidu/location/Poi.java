package com.baidu.location;

/** Stands in for Baidu location's Poi: a named place near the fix. */
public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
