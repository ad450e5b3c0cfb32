/*
 * Stand-in for jspSmartUpload's SmartUpload, which no registry serves: a small working replacement
 * over commons-fileupload with only what EntUpload calls. upload() parses the multipart request and
 * throws for a file whose extension is not in the allowed list or whose size passes the maximum.
 */
package com.jspsmart.upload;

import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class SmartUpload {
    private final Set<String> allowedExts = new HashSet<String>();
    private long maxFileSize;
    private HttpServletRequest request;
    private final Files files = new Files();

    // comma-separated extensions without the dot
    public void setAllowedFilesList(String list) {
        for (String ext : list.split(",")) {
            if (!ext.trim().isEmpty()) {
                allowedExts.add(ext.trim().toLowerCase());
            }
        }
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void initialize(ServletConfig config, HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
    }

    public void upload() throws Exception {
        for (FileItem item : new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request)) {
            if (item.isFormField()) {
                continue;
            }
            File file = new File(item);
            if (!allowedExts.isEmpty() && !allowedExts.contains(file.getFileExt().toLowerCase())) {
                throw new SecurityException("file type not allowed: " + file.getFileExt());
            }
            if (maxFileSize > 0 && file.getSize() > maxFileSize) {
                throw new SecurityException("file larger than " + maxFileSize + " bytes");
            }
            files.add(file);
        }
    }

    public Files getFiles() {
        return files;
    }
}
