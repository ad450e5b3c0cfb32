/*
 * Stand-in for jspSmartUpload's File: one uploaded file over a commons-fileupload item.
 */
package com.jspsmart.upload;

import org.apache.commons.fileupload.FileItem;

public class File {
    private final FileItem item;

    File(FileItem item) {
        this.item = item;
    }

    // the extension of the client's file name, without the dot
    public String getFileExt() {
        String name = item.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public long getSize() {
        return item.getSize();
    }

    public void saveAs(String path) throws Exception {
        item.write(new java.io.File(path));
    }
}
