package seldaRen;

import com.aspose.cells.SaveFormat;
import com.aspose.cells.Workbook;

/**
 * 通过Aspose.Cells把Excel转为PDF，须先取得版权
 */
public class Excel2Pdf {

    public static void excel2pdf(String xlsPath, String pdfPath) throws Exception {
        if (!SeldaRenAction.getLicense()) {
            return;
        }
        Workbook wb = new Workbook(xlsPath);
        wb.save(pdfPath, SaveFormat.PDF);
    }
}
