/* Plain stand-in for the ERP's payment module (FeepaymentBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package payment;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class FeepaymentBean {
    public HashMap getOneFeepayByPrint(String tenantID, String cid) {
        return StandInData.map(FeepaymentBean.class, "getOneFeepayByPrint");
    }

    public HashMap getFeepaydByPrint(String tenantID, String cid) {
        return StandInData.map(FeepaymentBean.class, "getFeepaydByPrint");
    }
}
