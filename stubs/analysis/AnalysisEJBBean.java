/* Plain stand-in for the ERP's analysis module (AnalysisEJBBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package analysis;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class AnalysisEJBBean {
    public HashMap getSalecontractStatForDATA(HashMap params) {
        return StandInData.map(AnalysisEJBBean.class, "getSalecontractStatForDATA");
    }
}
