/* Plain stand-in for the ERP's manufacture module (ManuSesBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package manufacture;

import java.util.HashMap;

import standin.StandInData;

/**
 * Every method ignores its arguments and returns StandInData.map for this class under its own
 * method name, so each call gives the same result whatever is passed. Both getPrintDatatd
 * overloads use one key, so productID changes nothing.
 */
@SuppressWarnings("rawtypes")
public class ManuSesBean {
    public HashMap getPrintDatath(String cid, String usr_id, String tenantID) {
        return StandInData.map(ManuSesBean.class, "getPrintDatath");
    }

    public HashMap getPrintDatath1(String cid) {
        return StandInData.map(ManuSesBean.class, "getPrintDatath1");
    }

    public HashMap getPrintDatatd(String cid, String usr_id, String tenantID) {
        return StandInData.map(ManuSesBean.class, "getPrintDatatd");
    }

    public HashMap getPrintDatatd(String cid, String productID, String usr_id, String tenantID) {
        return StandInData.map(ManuSesBean.class, "getPrintDatatd");
    }

    public HashMap getGroupPrintDatatd(String cid, String usr_id, String tenantID) {
        return StandInData.map(ManuSesBean.class, "getGroupPrintDatatd");
    }

    public HashMap getPrintDatacln(String cid, String usr_id, String tenantID) {
        return StandInData.map(ManuSesBean.class, "getPrintDatacln");
    }

    public HashMap getprintdBom(String cid, String usr_id, String tenantID) {
        return StandInData.map(ManuSesBean.class, "getprintdBom");
    }

    public HashMap getListManuExcel(String tenantID, String usr_id, String usrnam, String opernum,
            String modNum, String bdate, String edate, String splnam, String splnum,
            String helpmark, String stat, String contractnum, String exenum, int pageCount,
            int pageIndex, String colid, String strorder, String datetype, String helpmarkd,
            String followman) {
        return StandInData.map(ManuSesBean.class, "getListManuExcel");
    }

    public HashMap getOrderDetailsList(String tenantID, String strwhere, int pageCount,
            int pageIndex, String colnameKey, String ordSql) {
        return StandInData.map(ManuSesBean.class, "getOrderDetailsList");
    }

    public HashMap getPurchaseDetailsList(String tenantID, String manunum, String bdate,
            String edate, String contractnum, String splnum, String stfnum, String opernum,
            String usrnam, String usr_id, String strorder, String colid, int pageCount,
            int pageIndex) {
        return StandInData.map(ManuSesBean.class, "getPurchaseDetailsList");
    }

    public HashMap getManuData(HashMap<String, Object> hm) {
        return StandInData.map(ManuSesBean.class, "getManuData");
    }

    public HashMap getOneListPurchaseCPrint(HashMap hm) {
        return StandInData.map(ManuSesBean.class, "getOneListPurchaseCPrint");
    }

    public HashMap getProductSchDetail(HashMap hm) {
        return StandInData.map(ManuSesBean.class, "getProductSchDetail");
    }
}
