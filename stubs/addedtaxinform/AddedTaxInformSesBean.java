/* Plain stand-in for the ERP's addedtaxinform module (AddedTaxInformSesBean): its real work is
 * SQL over the whole ERP schema, which is not rebuilt here. Map methods return the stand-in data
 * of standin.StandInData. */
package addedtaxinform;

import java.util.HashMap;

import standin.StandInData;

@SuppressWarnings("rawtypes")
public class AddedTaxInformSesBean {
    public HashMap getOneAddedtaxinformhPrint(String cid) {
        return StandInData.map(AddedTaxInformSesBean.class, "getOneAddedtaxinformhPrint");
    }

    public HashMap getOneAddedtaxinformdPrint(String cid) {
        return StandInData.map(AddedTaxInformSesBean.class, "getOneAddedtaxinformdPrint");
    }

    public HashMap getAddedtaxinforminvoicedPrint(String cid) {
        return StandInData.map(AddedTaxInformSesBean.class, "getAddedtaxinforminvoicedPrint");
    }

    public HashMap getOneNewAddedtaxinformshipmentd(HashMap hm) {
        return StandInData.map(AddedTaxInformSesBean.class, "getOneNewAddedtaxinformshipmentd");
    }
}
