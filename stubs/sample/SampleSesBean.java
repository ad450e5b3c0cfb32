/* Plain stand-in for the ERP's sample module (SampleSesBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package sample;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class SampleSesBean {
    public HashMap getSamplesByPrint(String tenantID, String strwhere, String usr_id, String cid) {
        return StandInData.map(SampleSesBean.class, "getSamplesByPrint");
    }
}
