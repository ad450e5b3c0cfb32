/*
 * Saves one file from a multipart request into a directory and stamps the matching document
 * template row in the database. upload parses the request with SmartUpload, limited to the allowed
 * extensions and 8 MB, and creates the directory when absent. It names the file from defaultName
 * or the current time, keeps the file inside the directory, then updates the row keyed by
 * defaultName with the time and doT. upReport writes no file and only updates that row, adding a
 * trimmed URL. Each call opens its own "usr" connection, returns false on any exception and
 * disconnects in finally.
 */
package seldaRen;

import com.jspsmart.upload.Files;
import com.jspsmart.upload.SmartUpload;

import common.db.DBManipulation1;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EntUpload
{
    private ServletConfig config;
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String doT;
    
    /**
     * Keeps the servlet config, request and response that upload later hands to
     * SmartUpload.initialize.
     */
    public EntUpload(final ServletConfig config, final HttpServletRequest request, final HttpServletResponse response, final String doT)
    {
        this.config = config;
        this.request = request;
        this.response = response;
        this.doT = doT;
    }
    
    // Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null
    private static String escapeSql(final String value)
    {
        return value == null ? null : value.replace("'", "''");
    }
    
    public boolean upload(String fileUrl, final String allowext, final String defaultName, final String doT)
    {
        DBManipulation1 dbManipulation1 = null;
        final Timestamp oprTim = new Timestamp(System.currentTimeMillis());
        String strSql = "";
        // Adds a trailing slash so that appending the file name gives a path inside the directory,
        // e.g. "docs" plus "T01.doc" becomes "docs/T01.doc".
        fileUrl = (fileUrl.endsWith("/") ? fileUrl : (fileUrl + "/"));
        try
        {
            dbManipulation1 = new DBManipulation1("usr");
            System.out.println(this.request.getCharacterEncoding());
            final SmartUpload smartUpload = new SmartUpload();
            smartUpload.setAllowedFilesList(allowext);
            // 8 MB upload limit
            final int maxSize = 8388608;
            smartUpload.setMaxFileSize(maxSize);
            // initialize must run before upload(), which parses the request body and applies the
            // extension and size limits set above.
            smartUpload.initialize(this.config, this.request, this.response);
            smartUpload.upload();
            final File directory = new File(fileUrl);
            if (!directory.exists())
            {
                directory.mkdirs();
            }
            final Files files = smartUpload.getFiles();
            // Only the first uploaded file is used; any further files in the request are ignored.
            final com.jspsmart.upload.File uploadedFile = files.getFile(0);
            final String fileExt = uploadedFile.getFileExt();
            String fileTrueName = "";
            // A blank or null defaultName falls back to the millisecond clock, e.g.
            // "<millis>.doc"; otherwise "T01" with extension "doc" gives "T01.doc".
            if (defaultName == null || "".equals(defaultName.trim()))
            {
                final Calendar calendar = Calendar.getInstance();
                fileTrueName = calendar.getTimeInMillis() + "." + fileExt;
            }
            else
            {
                fileTrueName = defaultName + "." + fileExt;
            }
            final String finalPath = fileUrl + fileTrueName;
            // The trailing separator stops a sibling such as "docs2" from passing the prefix test
            // against "docs".
            String basePath = directory.getCanonicalPath();
            if (!basePath.endsWith(File.separator))
            {
                basePath = basePath + File.separator;
            }
            // A name whose ".." segments resolve outside the directory throws here, so nothing is
            // saved and upload returns false.
            if (!new File(directory, fileTrueName).getCanonicalPath().startsWith(basePath))
            {
                throw new IOException("Invalid file name: " + fileTrueName);
            }
            // If the size exceeds the limit, the file is not saved but the row below is still
            // updated.
            if (uploadedFile.getSize() <= maxSize)
            {
                uploadedFile.saveAs(finalPath);
            }
            // A null defaultName concatenates as the text null, so the row matched is the one with
            // c_documentnum equal to 'null'.
            strSql = "update DBA.tbt_docmenttemplet set c_moddate='" + oprTim + "',c_modtype='" + escapeSql(doT) + "' where c_documentnum='" + escapeSql(defaultName) + "'";
            dbManipulation1.execUpdate(strSql);
        }
        catch (Exception ex)
        {
            System.out.println("Exception in EntFileUpload->upload:" + ex.getMessage());
            ex.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                dbManipulation1.disConnect();
            }
            catch (Exception ex2)
            {}
        }
        return true;
    }
    
    public boolean upReport(String url, final String defaultName, final String doT)
    {
        DBManipulation1 dbManipulation1 = null;
        final Timestamp oprTim = new Timestamp(System.currentTimeMillis());
        String strSql = "";
        try
        {
            dbManipulation1 = new DBManipulation1("usr");
            // A null url is stored as an empty string, and any other value loses its surrounding
            // whitespace.
            if (url == null)
            {
                url = "";
            }
            else
            {
                url = url.trim();
            }
            strSql = "update DBA.tbt_docmenttemplet set c_moddate='" + oprTim + "',c_modtype='" + escapeSql(doT) + "',c_url='" + escapeSql(url) + "'" + " where c_documentnum='" + escapeSql(defaultName) + "'";
            dbManipulation1.execUpdate(strSql);
        }
        catch (Exception ex)
        {
            System.out.println("Exception in EntFileUpload->upReport:" + ex.getMessage());
            ex.printStackTrace();
            return false;
        }
        finally
        {
            try
            {
                dbManipulation1.disConnect();
            }
            catch (Exception ex2)
            {}
        }
        return true;
    }
}
