/* Plain stand-in for the ERP's inspection module (InspectionSesBean): its real work is SQL over
 * the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package inspection;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class InspectionSesBean {
    public HashMap getOneInspectionPrint(String tenantID, String cid) {
        return StandInData.map(InspectionSesBean.class, "getOneInspectionPrint");
    }

    public HashMap getTotalInspectionPrint(String tenantID, String cid) {
        return StandInData.map(InspectionSesBean.class, "getTotalInspectionPrint");
    }

    public HashMap getDetailInspectionPrint(String tenantID, String cid) {
        return StandInData.map(InspectionSesBean.class, "getDetailInspectionPrint");
    }
}
