/* Plain stand-in for the ERP's trade.baseinfo module (CompInfoBean): its real work is SQL over
 * the whole ERP schema, which is not rebuilt here. Collections empty. */
package trade.baseinfo;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class CompInfoBean {
    public ArrayList getAllCompNum() {
        return new ArrayList();
    }
}
