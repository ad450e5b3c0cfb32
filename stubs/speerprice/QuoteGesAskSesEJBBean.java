/* Plain stand-in for the ERP's speerprice module (QuoteGesAskSesEJBBean): its real work is SQL
 * over the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package speerprice;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class QuoteGesAskSesEJBBean {
    public HashMap getOneQuotateGesAskhPrint(String cid) {
        return StandInData.map(QuoteGesAskSesEJBBean.class, "getOneQuotateGesAskhPrint");
    }

    public HashMap getOneQuotateGesAskdPrint(String cid) {
        return StandInData.map(QuoteGesAskSesEJBBean.class, "getOneQuotateGesAskdPrint");
    }
}
