/* Plain stand-in for the ERP's foreignbean module (Cursys): its real work is SQL over the whole
 * ERP schema, which is not rebuilt here. Map methods return the stand-in data of
 * standin.StandInData. */
package foreignbean;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class Cursys {
    public HashMap getCursysList() {
        return StandInData.map(Cursys.class, "getCursysList");
    }
}
