/* Plain stand-in for the ERP's codsetf module (CodSetSesFBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package codsetf;

import java.util.HashMap;

import org.dom4j.Document;
import standin.StandInData;

@SuppressWarnings("rawtypes")
public class CodSetSesFBean {
    public HashMap getListForProductPrint(String tenantID, String usr_id, String root,
            String usemark, String helpmark, int pageCount, int pageIndex, String colid,
            String strorder, String usrnam, Document oDoc, String productId, String isAll) {
        return StandInData.map(CodSetSesFBean.class, "getListForProductPrint");
    }

    public HashMap getOneGooToPreview(String tenantID, String cid) {
        return StandInData.map(CodSetSesFBean.class, "getOneGooToPreview");
    }

    public HashMap getGoodPartshPrint(String tenantID, String usr_id) {
        return StandInData.map(CodSetSesFBean.class, "getGoodPartshPrint");
    }

    public HashMap getGoodPartsdPrint(String tenantID, String usr_id, String strwhere) {
        return StandInData.map(CodSetSesFBean.class, "getGoodPartsdPrint");
    }
}
