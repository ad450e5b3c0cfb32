/* Plain stand-in for the ERP's enterepknl module (UsrPrmSesEJBBean): its real work is SQL over
 * the whole ERP schema, which is not rebuilt here. Collections empty. */
package enterepknl;

import java.util.ArrayList;
import java.util.Vector;

@SuppressWarnings("rawtypes")
public class UsrPrmSesEJBBean {
    public ArrayList getUsrLstActive(String tenantID) {
        return new ArrayList();
    }

    public Vector getSubPrmGrpOrUsrDtl(String tenantID, String prmnam, Character type) {
        return new Vector();
    }

    public Vector getModprm(String usr_id, String modNum, String tenantID) {
        return new Vector();
    }

    public ArrayList getDeptLst(String tenantID) {
        return new ArrayList();
    }
}
