/* Plain stand-in for the ERP's salecontract module (SaleConSesBean): its real work is SQL over
 * the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData; String methods null. */
package salecontract;

import java.util.HashMap;

import standin.StandInData;

/**
 * The map methods ignore their arguments and return StandInData.map, keyed by this class and their
 * own method name. getSalecontracthWhere returns null whatever hm holds.
 */
@SuppressWarnings("rawtypes")
public class SaleConSesBean {
    public HashMap getPrintDatath(String cid, String usr_id) {
        return StandInData.map(SaleConSesBean.class, "getPrintDatath");
    }

    public HashMap getPrintDatatd(HashMap hm) {
        return StandInData.map(SaleConSesBean.class, "getPrintDatatd");
    }

    public HashMap getPrintDatatdGroup(HashMap hm) {
        return StandInData.map(SaleConSesBean.class, "getPrintDatatdGroup");
    }

    public HashMap getprintdBom(String cid) {
        return StandInData.map(SaleConSesBean.class, "getprintdBom");
    }

    public HashMap getPreviewAccessoriesList(String cid) {
        return StandInData.map(SaleConSesBean.class, "getPreviewAccessoriesList");
    }

    public HashMap getPrintDatacln(String cid, String groupnam) {
        return StandInData.map(SaleConSesBean.class, "getPrintDatacln");
    }

    public String getSalecontracthWhere(HashMap hm) {
        return null;
    }

    public HashMap getSalecontracth(String listKey, int pageCount, int pageIndex, String strwhere,
            String strorder, String tenantID, String usr_id) {
        return StandInData.map(SaleConSesBean.class, "getSalecontracth");
    }

    public HashMap getSalecontractStatForPrint(HashMap hm) {
        return StandInData.map(SaleConSesBean.class, "getSalecontractStatForPrint");
    }

    public HashMap getConDetailByGes(HashMap hm) {
        return StandInData.map(SaleConSesBean.class, "getConDetailByGes");
    }

    public HashMap searchOrderShipPrint(HashMap hm) {
        return StandInData.map(SaleConSesBean.class, "searchOrderShipPrint");
    }

    public HashMap getGrossprofitList(HashMap hm) {
        return StandInData.map(SaleConSesBean.class, "getGrossprofitList");
    }

    public HashMap getOneBlankcontrolPrint(String cid) {
        return StandInData.map(SaleConSesBean.class, "getOneBlankcontrolPrint");
    }

    public HashMap getBlankcontrolList(String cid, String tenantID) {
        return StandInData.map(SaleConSesBean.class, "getBlankcontrolList");
    }

    public HashMap getOneShipmentPrint(String cid) {
        return StandInData.map(SaleConSesBean.class, "getOneShipmentPrint");
    }
}
