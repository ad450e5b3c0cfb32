/* Plain stand-in for the ERP's gesman module (GesManSesBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData; collections empty. */
package gesman;

import java.util.HashMap;
import java.util.Vector;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class GesManSesBean {
    public HashMap getOneIdvtrkForPrint(String cid) {
        return StandInData.map(GesManSesBean.class, "getOneIdvtrkForPrint");
    }

    public HashMap getVtrkdById(String tenantID, String cid, String shipmentnum) {
        return StandInData.map(GesManSesBean.class, "getVtrkdById");
    }

    public Vector getAllStfcod(String tenantID) {
        return new Vector();
    }

    public Vector getSaleSByDptcod(String tenantID, String dptcod) {
        return new Vector();
    }

    public HashMap getCustomerDataToExcel(HashMap hm) {
        return StandInData.map(GesManSesBean.class, "getCustomerDataToExcel");
    }
}
