/* Plain stand-in for the ERP's shipment module (ShipmentdBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package shipment;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class ShipmentdBean {
    public HashMap getPrintDatath(String strwhere) {
        return StandInData.map(ShipmentdBean.class, "getPrintDatath");
    }

    public HashMap getprintdBom(String cid) {
        return StandInData.map(ShipmentdBean.class, "getprintdBom");
    }

    public HashMap doBusinessaccountPrint(HashMap hm) {
        return StandInData.map(ShipmentdBean.class, "doBusinessaccountPrint");
    }
}
