/* Plain stand-in for the ERP's page-size settings (common.PageControl), which are not rebuilt
 * here. The constructor does nothing; getDefaultPageNum returns 0. */
package common;

public class PageControl {
    public PageControl(String asp_cod) {
    }

    public int getDefaultPageNum(String asp_cod, String usr_id) {
        return 0;
    }
}
