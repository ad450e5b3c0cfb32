/* Plain stand-in for the ERP's enterepknl module (OptSesEJBBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. String methods null. */
package enterepknl;

public class OptSesEJBBean {
    public String getOptVal(String tenantID, String optnam) {
        return null;
    }

    public String getOptUsrSet(String tenantID, String usr_id, String optnam) {
        return null;
    }
}
