/* Plain stand-in for the ERP's shipment module (Shipmentinform): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package shipment;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class Shipmentinform {
    public HashMap getOneShipinformhPrint(String strwhere) {
        return StandInData.map(Shipmentinform.class, "getOneShipinformhPrint");
    }

    public HashMap getOneShipinformdPrint(String cid) {
        return StandInData.map(Shipmentinform.class, "getOneShipinformdPrint");
    }
}
