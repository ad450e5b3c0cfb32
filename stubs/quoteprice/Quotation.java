/* Plain stand-in for the ERP's quoteprice module (Quotation): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package quoteprice;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class Quotation {
    public HashMap getOneQuotationhPrint(String strwhere) {
        return StandInData.map(Quotation.class, "getOneQuotationhPrint");
    }

    public HashMap getOneQuotationdPrint(String cid, String pictyle) {
        return StandInData.map(Quotation.class, "getOneQuotationdPrint");
    }

    public HashMap getOneQuotationdBomPrint(String cid, String pictyle) {
        return StandInData.map(Quotation.class, "getOneQuotationdBomPrint");
    }

    public HashMap getQuotationdBomAosifOnePrint(String cid, String pictyle) {
        return StandInData.map(Quotation.class, "getQuotationdBomAosifOnePrint");
    }

    public HashMap getManyQuotationdPrint(String cid, String pictyle) {
        return StandInData.map(Quotation.class, "getManyQuotationdPrint");
    }
}
