package seldaRen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 不用模板，直接用POI生成Excel：表头每项一行（名称、值），然后明细的列名一行，每条明细一行
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ExcelPoiManager {

    public static String CreateExcel(ExcelCondition ec, Map head, List detail) throws Exception {
        Workbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("data");
        int rowIndex = 0;
        for (Object key : head.keySet()) {
            Row row = sheet.createRow(rowIndex++);
            row.createCell(0).setCellValue(String.valueOf(key));
            row.createCell(1).setCellValue(text(head.get(key)));
        }
        if (!detail.isEmpty()) {
            List columns = new ArrayList(((Map) detail.get(0)).keySet());
            Row titles = sheet.createRow(rowIndex++);
            for (int j = 0; j < columns.size(); j++) {
                titles.createCell(j).setCellValue(String.valueOf(columns.get(j)));
            }
            for (Object info : detail) {
                Row row = sheet.createRow(rowIndex++);
                for (int j = 0; j < columns.size(); j++) {
                    row.createCell(j).setCellValue(text(((Map) info).get(columns.get(j))));
                }
            }
        }
        // 与SeldaRen.createExcel相同的保存位置：文档目录/单据号/配置类别/文件名
        String fileUrl = SeldaRen.docFile(ec.getFileNum() + "/" + ec.getCid() + "/" + ec.getFileName());
        new File(fileUrl).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(fileUrl)) {
            wb.write(out);
        }
        return fileUrl;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
