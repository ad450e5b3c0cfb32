/* Plain stand-in for the ERP's document module (DocumentSesBean): its real work is SQL over the
 * whole ERP schema, which is not rebuilt here. String methods null; void methods nothing. */
package document;

public class DocumentSesBean {
    public void savDocInfNewFil(String strUrl, String cid, String docnum, String docnam,
            String filetype, String usrid, String remark, String billtype, String kind) {
    }

    public String getFileName(String tenantID, String docnum) {
        return null;
    }
}
