/* Plain stand-in for the ERP's shipment module (ShipSesBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package shipment;

import java.util.HashMap;

import standin.StandInData;

/**
 * Every method ignores its arguments and returns StandInData.map under this class and its own
 * method name, so tenantID, paging values and strwhere never filter what comes back. Each print
 * variant has its own key.
 */
@SuppressWarnings("rawtypes")
public class ShipSesBean {
    public HashMap getOneShipmenthPrint(String tenantID, int pageCount, int pageIndex,
            String strwhere) {
        return StandInData.map(ShipSesBean.class, "getOneShipmenthPrint");
    }

    public HashMap getOneShipmenthPrintZX(String tenantID, int pageCount, int pageIndex,
            String strwhere) {
        return StandInData.map(ShipSesBean.class, "getOneShipmenthPrintZX");
    }

    public HashMap getOneBooksapdPrint(String tenantID, String cid) {
        return StandInData.map(ShipSesBean.class, "getOneBooksapdPrint");
    }

    public HashMap getBooksap2Print(String tenantID, String cid) {
        return StandInData.map(ShipSesBean.class, "getBooksap2Print");
    }

    public HashMap getCustomsPrinth(String cid) {
        return StandInData.map(ShipSesBean.class, "getCustomsPrinth");
    }

    public HashMap getOneCustomsdPrint(String cid, String groupnam) {
        return StandInData.map(ShipSesBean.class, "getOneCustomsdPrint");
    }

    public HashMap getOneShipmentdPrint(String cid) {
        return StandInData.map(ShipSesBean.class, "getOneShipmentdPrint");
    }

    public HashMap getOneShipmentdPrintBG(String cid) {
        return StandInData.map(ShipSesBean.class, "getOneShipmentdPrintBG");
    }

    public HashMap getOneShipmentdPrintZX(String cid) {
        return StandInData.map(ShipSesBean.class, "getOneShipmentdPrintZX");
    }

    public HashMap getOneShipmentdPrintDL(String cid) {
        return StandInData.map(ShipSesBean.class, "getOneShipmentdPrintDL");
    }

    public HashMap getOneShipmentdPrintHG(String cid) {
        return StandInData.map(ShipSesBean.class, "getOneShipmentdPrintHG");
    }

    public HashMap getCostFeePrint(String cid) {
        return StandInData.map(ShipSesBean.class, "getCostFeePrint");
    }

    public HashMap getListForShipmenths(HashMap hm) {
        return StandInData.map(ShipSesBean.class, "getListForShipmenths");
    }

    public HashMap getListForShipmenthschjhd(HashMap<String, Object> hm) {
        return StandInData.map(ShipSesBean.class, "getListForShipmenthschjhd");
    }

    public HashMap getShipmentAccountPrint(HashMap hm) {
        return StandInData.map(ShipSesBean.class, "getShipmentAccountPrint");
    }

    public HashMap getShipmentListPrint(HashMap hm) {
        return StandInData.map(ShipSesBean.class, "getShipmentListPrint");
    }
}
