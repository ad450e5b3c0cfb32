/* Plain stand-in for the ERP's payment module (PaymentBean): its real work is SQL over the whole
 * ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package payment;

import java.util.HashMap;

import standin.StandInData;

/**
 * Each method ignores all its arguments, including the HashMap filters, and returns
 * StandInData.map under this class and its own method name. Paging values such as pageCount and
 * pageIndex therefore never change the result.
 */
@SuppressWarnings("rawtypes")
public class PaymentBean {
    public HashMap findinstockh(String splnum, String bdate, String edate, String splcontrolflag,
            String opernam, int pageCount, int pageIndex, String helpmark, String compnum,
            String check) {
        return StandInData.map(PaymentBean.class, "findinstockh");
    }

    public HashMap findSupplier(String bdate, String edate, String splcontrolflag, String opernam,
            int pageCount, int pageIndex) {
        return StandInData.map(PaymentBean.class, "findSupplier");
    }

    public HashMap getCheckbookth(HashMap hm) {
        return StandInData.map(PaymentBean.class, "getCheckbookth");
    }

    public HashMap getCheckbookh(String tenantID, String status) {
        return StandInData.map(PaymentBean.class, "getCheckbookh");
    }

    public HashMap getCheckbookXmlh(HashMap hm) {
        return StandInData.map(PaymentBean.class, "getCheckbookXmlh");
    }

    public HashMap getcheckbookd(String status) {
        return StandInData.map(PaymentBean.class, "getcheckbookd");
    }

    public HashMap getfeepayment(String tenantID, String status, String usr_id, String cid) {
        return StandInData.map(PaymentBean.class, "getfeepayment");
    }

    public HashMap getDecCheckbookXmlh(HashMap hm) {
        return StandInData.map(PaymentBean.class, "getDecCheckbookXmlh");
    }

    public HashMap getOneCheckbookhPrint(String billtype, String checknum) {
        return StandInData.map(PaymentBean.class, "getOneCheckbookhPrint");
    }

    public HashMap getOneCheckbookdPrint(String checknum) {
        return StandInData.map(PaymentBean.class, "getOneCheckbookdPrint");
    }

    public HashMap getGatheringmlist(HashMap hm) {
        return StandInData.map(PaymentBean.class, "getGatheringmlist");
    }

    public HashMap getPaymentListDataForExcel(HashMap hm) {
        return StandInData.map(PaymentBean.class, "getPaymentListDataForExcel");
    }

    public HashMap getPaymentListDataByFyForExcel(HashMap hm) {
        return StandInData.map(PaymentBean.class, "getPaymentListDataByFyForExcel");
    }
}
