/* Plain stand-in for the ERP's enterepusr module (EntUsrSesBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. String methods null. */
package enterepusr;

import java.util.List;

@SuppressWarnings("rawtypes")
public class EntUsrSesBean {
    public String getDptCltMag(String tenantID, String usrnam) {
        return null;
    }

    public String getStfcode(String dptcod, List usrLst) {
        return null;
    }

    public String getStfnam(String dptcod, List usrLst) {
        return null;
    }

    public String getUserIDByStfnum(String tenantID, String stfnum) {
        return null;
    }
}
