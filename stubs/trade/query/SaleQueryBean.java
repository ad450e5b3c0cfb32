/* Plain stand-in for the ERP's trade.query module (SaleQueryBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package trade.query;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class SaleQueryBean {
    public HashMap getSaleGathering(HashMap hm) {
        return StandInData.map(SaleQueryBean.class, "getSaleGathering");
    }
}
