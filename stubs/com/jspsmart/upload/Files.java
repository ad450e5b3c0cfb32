/*
 * Stand-in for jspSmartUpload's Files: the uploaded files in the order they came.
 */
package com.jspsmart.upload;

import java.util.ArrayList;
import java.util.List;

public class Files {
    private final List<File> files = new ArrayList<File>();

    void add(File file) {
        files.add(file);
    }

    public File getFile(int index) {
        return files.get(index);
    }
}
