package seldaRen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static seldaRen.JobsTest.DOCS;
import static seldaRen.JobsTest.name;
import static seldaRen.JobsTest.text;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;

/** The rules of SeldaRen that the print jobs rest on. */
class SeldaRenTest {

    @Test
    void createWorkbookMapsTheTemplatesNamesAndValues() throws Exception {
        Workbook t = JobsTest.template("Sheet1", "data");
        String[] names = { "ex_1", "qty20", "qty40", "qty40h", "qty45h", "remarkh", "markh", "price_hh", "shipdate", "deliverydate", "amount" };
        for (int i = 0; i < names.length; i++) {
            name(t, names[i], "Sheet1!$" + (char) ('A' + i) + "$1");
        }
        name(t, "ex_2", "data!$A$1");
        name(t, "itemdate", "data!$B$1");
        name(t, "cost", "data!$C$1");
        JobsTest.save(t, "7400");
        Map<String, String> head = new HashMap<String, String>();
        String[] keys = { "ex1", "20qty", "40qty", "40hqty", "45hqty", "remark", "mark", "price" };
        for (int i = 0; i < keys.length; i++) {
            head.put(keys[i], "v" + i);
        }
        head.put("shipdate", "2026-12-01 10:00:00");
        head.put("deliverydate", "2026-12-01 10:00:00");
        head.put("amount", "0E-8");
        Map<String, String> row = new HashMap<String, String>();
        row.put("ex2", "x");
        row.put("itemdate", "2026-12-02 08:00:00");
        row.put("cost", "0E-8");
        List<Map<String, String>> detail = new ArrayList<Map<String, String>>();
        detail.add(row);

        Workbook wb = SeldaRen.createWorkbook(head, detail, "7400/7400.xls");
        Sheet sheet1 = wb.getSheet("Sheet1");
        for (int i = 0; i < keys.length; i++) {
            assertEquals("v" + i, text(sheet1, 0, i), names[i]);
        }
        assertEquals("2026-12-01", text(sheet1, 0, 8), "a date is cut to ten characters");
        assertEquals("2026-12-01 10:00:00", text(sheet1, 0, 9), "but not the delivery date");
        assertEquals("0", text(sheet1, 0, 10));
        Sheet data = wb.getSheet("data");
        assertEquals("x", text(data, 1, 0));
        assertEquals("2026-12-02", text(data, 1, 1));
        assertEquals("0", text(data, 1, 2));
    }

    @Test
    void theTprofitqueFReportTakesItsTitlesFromTheFirstSheet() throws Exception {
        Workbook t = JobsTest.template("Sheet1", "data");
        String[][] rows = { { "contract", "goods", "contract" }, { "C1", "G1" }, { "C1", "G2" } };
        for (int r = 0; r < rows.length; r++) {
            Row row = t.getSheet("Sheet1").createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                row.createCell(c).setCellValue(rows[r][c]);
            }
        }
        JobsTest.save(t, "7401");

        String path = SeldaRen.createExcel(new HashMap<String, String>(), new ArrayList<Map<String, String>>(),
                new ExcelCondition("7401", "TprofitqueF", "7401.xls"));
        Sheet sheet = JobsTest.book(Files.readAllBytes(Path.of(path))).getSheetAt(0);
        assertEquals("goods", text(sheet, 0, 1));
        assertEquals("A2:A3", sheet.getMergedRegion(0).formatAsString());
    }

    @Test
    void dataNamesSortFromTheirFirstP() {
        assertEquals(List.of("bp1", "xp2", "ap3"), sorted("xp2", "ap3", "bp1"));
        assertEquals(List.of("goonum", "qty"), sorted("qty", "goonum"));
    }

    @Test
    void aPathOutsideTheDocumentFolderIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> SeldaRen.readMod(new ExcelCondition("../y")));
        assertFalse(Files.exists(DOCS.resolve("../y")));
    }

    static List<String> sorted(String... names) {
        List<SeldaRen.MyExcelName> list = new ArrayList<SeldaRen.MyExcelName>();
        for (String name : names) {
            list.add(new SeldaRen.MyExcelName(name));
        }
        Collections.sort(list);
        List<String> result = new ArrayList<String>();
        for (SeldaRen.MyExcelName name : list) {
            result.add(name.name);
        }
        return result;
    }
}
