/* Plain stand-in for the ERP's instock module (InstockBean): its real work is SQL over the whole
 * ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package instock;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class InstockBean {
    public HashMap getInstockh(String type, String strwhere, int pageCount, int pageIndex) {
        return StandInData.map(InstockBean.class, "getInstockh");
    }

    public HashMap getInstockd(String cid) {
        return StandInData.map(InstockBean.class, "getInstockd");
    }

    public HashMap getOrderDetailsList(String tenantID, String strwhere, String strwhere2,
            int pageCount, int pageIndex, String colid, String strorder, String qrbnam) {
        return StandInData.map(InstockBean.class, "getOrderDetailsList");
    }
}
