/* Plain stand-in for the ERP's shipment module (Gathering): its real work is SQL over the whole
 * ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package shipment;

import java.util.HashMap;

import standin.StandInData;

/**
 * Every method ignores its arguments and returns StandInData.map under this class and its own
 * method name. getSalecontracth here is keyed by Gathering.class, not by SaleConSesBean.class.
 */
@SuppressWarnings("rawtypes")
public class Gathering {
    public HashMap getSettlementTotal(HashMap hm) {
        return StandInData.map(Gathering.class, "getSettlementTotal");
    }

    public HashMap getSettlementDetailed(HashMap hm) {
        return StandInData.map(Gathering.class, "getSettlementDetailed");
    }

    public HashMap gatheringListF(HashMap hm) {
        return StandInData.map(Gathering.class, "gatheringListF");
    }

    public HashMap getShipmentStatisticPrint(HashMap hm) {
        return StandInData.map(Gathering.class, "getShipmentStatisticPrint");
    }

    public HashMap gatheringList(HashMap hm) {
        return StandInData.map(Gathering.class, "gatheringList");
    }

    public HashMap getheringBySoeList(HashMap hm) {
        return StandInData.map(Gathering.class, "getheringBySoeList");
    }

    public HashMap getShipmentBySoeList(HashMap hm) {
        return StandInData.map(Gathering.class, "getShipmentBySoeList");
    }

    public HashMap getShipmentBySoeList1(HashMap hm) {
        return StandInData.map(Gathering.class, "getShipmentBySoeList1");
    }

    public HashMap getTradeGainByProduct(HashMap hm) {
        return StandInData.map(Gathering.class, "getTradeGainByProduct");
    }

    public HashMap getSalecontracth(int pageCount, int pageIndex, String strwhere, String orderb) {
        return StandInData.map(Gathering.class, "getSalecontracth");
    }

    public HashMap getShipmenth(int pageCount, int pageIndex, String strwhere, String orderb) {
        return StandInData.map(Gathering.class, "getShipmenth");
    }

    public HashMap getTradeGainByCategoryPrint(HashMap hm) {
        return StandInData.map(Gathering.class, "getTradeGainByCategoryPrint");
    }

    public HashMap getContractStatementPrint(HashMap hm) {
        return StandInData.map(Gathering.class, "getContractStatementPrint");
    }

    public HashMap getSinkPrint(HashMap hm) {
        return StandInData.map(Gathering.class, "getSinkPrint");
    }
}
