/* Plain stand-in for the ERP's stockmanager module (StockManagerBean): its real work is SQL over
 * the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package stockmanager;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class StockManagerBean {
    public HashMap stockqryprint(String wahnum, String goonum, String goonam, String limit,
            String disqty, int pageCount, int pageIndex, String strorder, String colid,
            String splnam, String clsnum, String clsnam, String vtopRadio, String vremark,
            String type, String prUIDs, String ckArr, String searchCust) {
        return StandInData.map(StockManagerBean.class, "stockqryprint");
    }
}
