/* Plain stand-in for the ERP's factoryquoteprice module (Factoryaskprice): its real work is SQL
 * over the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package factoryquoteprice;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class Factoryaskprice {
    public HashMap getOneFactoryaskpricehPrint(String strwhere) {
        return StandInData.map(Factoryaskprice.class, "getOneFactoryaskpricehPrint");
    }

    public HashMap getOneFactoryaskpricedPrint(String cid, String pictyle) {
        return StandInData.map(Factoryaskprice.class, "getOneFactoryaskpricedPrint");
    }
}
