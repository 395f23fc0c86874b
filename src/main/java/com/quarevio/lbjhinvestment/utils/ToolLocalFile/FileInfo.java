package com.quarevio.lbjhinvestment.utils.ToolLocalFile;

/**
 * A local file found by ToolSearchFile: name, path and type.
 */
public class FileInfo {

    private String name;
    private String path;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }
}
