/* Plain stand-in for the ERP's arrangebill module (OutsideProcessBean): its real work is SQL
 * over the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package arrangebill;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class OutsideProcessBean {
    public HashMap getOneOutProcTskhprint(String cid) {
        return StandInData.map(OutsideProcessBean.class, "getOneOutProcTskhprint");
    }

    public HashMap getOutProcTskprint(String cid) {
        return StandInData.map(OutsideProcessBean.class, "getOutProcTskprint");
    }

    public HashMap getOneDrawOutstockhPrint(String cid, String type) {
        return StandInData.map(OutsideProcessBean.class, "getOneDrawOutstockhPrint");
    }

    public HashMap getOneDrawOutstockdPrint(String cid, String tenantID) {
        return StandInData.map(OutsideProcessBean.class, "getOneDrawOutstockdPrint");
    }

    public HashMap getMachordBomTskprint(HashMap param) {
        return StandInData.map(OutsideProcessBean.class, "getMachordBomTskprint");
    }
}
