/* Plain stand-in for the ERP's salecontract module (OrderTrack): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package salecontract;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class OrderTrack {
    public HashMap getOrderTrackLoadForPrint(String tenantID, String usr_id, String modNum,
            String bdate, String edate, String manunum, String contractnum, String trkflag,
            String gesnam, String stanam, String goonum, String goonam, String contractStu,
            String gesnum, String splnum, String splnam, String ordernum, String standard,
            String shipmentnum, String instockflg, String shipdate, int pageCount, int pageIndex) {
        return StandInData.map(OrderTrack.class, "getOrderTrackLoadForPrint");
    }

    public HashMap getOrderTrackLoadForShipPrint(String tenantID, String usr_id, String modNum,
            String bdate, String edate, String contractnum, String manunum, String trkflag,
            String gesnam, String stanam, String goonum, String goonam, String contractStu,
            String shipflg, String gesnum, String splnum, String splnam, String ordernum,
            String standard, String shipmentnum, String instockflg, String shipdate, int pageCount,
            int pageIndex) {
        return StandInData.map(OrderTrack.class, "getOrderTrackLoadForShipPrint");
    }
}
