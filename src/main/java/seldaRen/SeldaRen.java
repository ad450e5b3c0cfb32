/*
 * Fills spreadsheet templates kept under a document folder with header and detail values through
 * Apache POI named ranges, writes each result to a per-record subfolder, and can then merge cells,
 * embed pictures, or open the output in Excel to re-save it or export it to PDF. Every path is
 * built from entsoftpath and docpath, which the static block loads from xy.properties, and is
 * passed through inDocBase before use. The createExcel* methods share one flow: create the cid
 * folder, fall back to readExcel when the template is missing, fill it with a createWorkbook*
 * method, add merged regions, and write. readSheets sets the static titel and merge fields that
 * createMergedExcel then reads, so the first createExcel overload runs the two in that order
 * inside a lock on the class.
 */
package seldaRen;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import common.utils.Utils;

import enterbean.RandomGUID;

import enterepknl.OptSesEJBBean;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFPicture;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellReference;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class SeldaRen {
    /**
     * Resolved once, at class load, against the JVM working directory, so the properties file is
     * found only when the process starts in the folder that holds it.
     */
    private static String parampath = System.getProperty("user.dir") + File.separator + "xy.properties";
    /**
     * Kept after the static block has run so that noImg can still read jbosspath from it when a
     * placeholder picture is needed.
     */
    private static Properties prop = new Properties();
    /**
     * Default base, replaced in the static block by a non-empty entsoftpath property; it is joined
     * to docpath by plain string concatenation, so a configured value must end with a separator.
     */
    private static String entsoftpath = "D:/";// 数据中心基路径
    /**
     * Relative to entsoftpath and ends with a slash, so fileNum and cid folders can be appended
     * directly.
     */
    private static final String docpath = "Entsoft/enterdoc.war/EntDocument/";// 文件基路径
    /**
     * Static initializers run in source order, so this is first built from the default base; the
     * static block rebuilds it after entsoftpath is read. Image paths taken from cell values are
     * appended to it.
     */
    private static String baseUrl = entsoftpath + "Entsoft";// 图片基路径

    /**
     * Column titles from row 0 of the first sheet of the file that readSheets read last; shared
     * static state that createExcel reads right after readSheets.
     */
    private static String[] titel;
    /**
     * Text of the last header cell of the first sheet read by readSheets: a comma-separated list
     * of column titles whose equal values createMergedExcel merges vertically.
     */
    private static String merge;

    static {
        // When the properties file is missing or unreadable, the exception is only printed and the
        // defaults for entsoftpath and baseUrl stay in effect.
        InputStream is = null;
        try {
            is = new FileInputStream(parampath);
            prop.load(is);
            // 从配置文件取得地址
            String entsoftpathtemp = prop.getProperty("entsoftpath");
            // A missing or empty property falls back to the same default as the field initializer.
            entsoftpathtemp = (entsoftpathtemp == null || "".equals(entsoftpathtemp)) ? "D:/" : entsoftpathtemp;
            entsoftpath = entsoftpathtemp;
            // Must be recomputed here because the initializer at the field already ran with the
            // old entsoftpath.
            baseUrl = entsoftpath + "Entsoft";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Canonicalizes both the document base and the candidate, resolving ".." segments, and rejects
     * any target not strictly inside the base; the base folder itself fails because the prefix
     * includes a trailing separator. The caller's string is returned unchanged, not the canonical
     * form. Example: a fileNum of "../x" makes the target resolve beside EntDocument and raises
     * IllegalArgumentException.
     */
    private static String inDocBase(String path) {
        try {
            String base = new File(entsoftpath + docpath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (!target.startsWith(base + File.separator)) {
                throw new IllegalArgumentException("path outside document folder: " + path);
            }
        } catch (IOException e) {
            // getCanonicalPath can fail with IOException; it is rethrown unchecked so every caller
            // sees one exception type for a path that cannot be checked.
            throw new IllegalArgumentException(e);
        }
        return path;
    }

    // 文档目录下的路径，不得超出文档目录
    static String docFile(String path) {
        // Joins a path relative to the document folder and checks it, throwing
        // IllegalArgumentException when it resolves outside.
        return inDocBase(entsoftpath + docpath + path);
    }

    /**
     * Manual run with fixed values; it only makes sure the template for fileNum "111" exists.
     */
    public static void main(String[] args) {
        ExcelCondition ec = new ExcelCondition("111", "111001", "mod.xls");
        readMod(ec);
    }

    /**
     * Returns the per-fileNum template path fileNum/fileNum.xls and creates a blank workbook there
     * when none exists. Write failures are only logged, so the returned path may point to a file
     * that was never created.
     */
    public static String readMod(ExcelCondition ec) {
        String fileNum = ec.getFileNum();
        // Example: fileNum "111" gives entsoftpath +
        // "Entsoft/enterdoc.war/EntDocument/111/111.xls".
        String fileUrl = inDocBase(entsoftpath + docpath + fileNum + "/" + fileNum + ".xls");
        OutputStream os = null;
        try {
            File mod = new File(fileUrl);
            if (!mod.exists()) {
                // FileOutputStream does not create parent folders, so the fileNum folder is made
                // first.
                mod.getParentFile().mkdirs();
                os = new FileOutputStream(fileUrl);
                Workbook wb = new HSSFWorkbook();
                wb.createSheet("Sheet1");
                // The sheet name "data" matters: createWorkbook treats names on a sheet called
                // "data" as detail columns repeated per row.
                wb.createSheet("data");
                wb.write(os);
            }
        } catch (Exception e) {
            System.out.println("exception in SeldaRen->readMod:" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (os != null)
                    os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returned even when creation failed, so callers cannot tell the two cases apart from the
        // result.
        return fileUrl;
    }


    /**
     * Prefers an already generated output under fileNum/cid/fileName; when that is missing it
     * returns the fileNum template path instead, creating a blank template if needed.
     */
    public static String readExcel(ExcelCondition ec) {
        String fileNum = ec.getFileNum();
        String cid = ec.getCid();
        String fileName = ec.getFileName();
        // Example: fileNum "111", cid "111001", fileName "mod.xls" give
        // .../EntDocument/111/111001/mod.xls.
        String fileUrl = inDocBase(entsoftpath + docpath + fileNum + "/" + cid + "/" + fileName);
        File mod = new File(fileUrl);
        if (mod.exists()) {
            return fileUrl;
        } else {
            fileUrl = readMod(ec);
        }
        return fileUrl;//读取路径
    }

    /**
     * Reads the template fileNum/fileName, fills it from head and detail, and writes it to
     * fileNum/cid/fileName. If the template is missing nothing is written and readExcel's path is
     * returned. Exceptions are logged and rethrown.
     */
    public static String createExcel(Map head, List detail, ExcelCondition ec) throws Exception {
        String cid = ec.getCid();
        String fnum = ec.getFileNum();
        String fileName = ec.getFileName();
        // Relative template path; createWorkbook prepends the base itself.
        String fileUrl = fnum + "/" + fileName;
        // Ends with a slash so the file name can be appended after the folder has been created.
        String newFileUrl = inDocBase(entsoftpath + docpath + fnum + "/" + cid + "/");
        //判断目录是否存在，若不纯在就新建
        File fileDir = new File(newFileUrl);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Checked a second time because fileName could itself contain segments that leave the
        // folder.
        newFileUrl = inDocBase(newFileUrl + fileName);
        File file = new File(inDocBase(entsoftpath + docpath + fileUrl));
        // Without a template there is nothing to fill, so an earlier output or the fileNum
        // template path is returned instead.
        if(!file.exists()){
            return readExcel(ec);
        }
        OutputStream out = null;
        try {
            // Opening the stream here creates or truncates the output file before the template is
            // filled.
            out = new FileOutputStream(newFileUrl);
            Workbook wb = createWorkbook(head, detail, fileUrl);
            wb.write(out);
        } catch (Exception e) {
            System.out.println("exception in SeldaRen->createExcel:" + e.getMessage());
            throw e;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {

            }
        }
        // Outputs whose path contains "TprofitqueF" are read back and rewritten with merged cells.
        // The class lock pairs the readSheets call that sets titel and merge with the
        // createMergedExcel call that reads them, so no concurrent caller can replace those fields
        // in between; readSheets locks the same monitor, and the lock is reentrant.
        if (newFileUrl.contains("TprofitqueF")){
            synchronized (SeldaRen.class) {
                File excelFile = new File(newFileUrl);
                // Only the first sheet's rows are used, and readSheets also fills titel and merge
                // from that sheet's header row.
                List<List<Map<String,String>>> sheets = readSheets(excelFile);//读取文件内容,默认所有数据在首个Sheet中
                List<Map<String,String>> list = sheets.get(0);
                // Example: a header end cell holding "a,b" gives mergeColumns {"a","b"}.
                String[] split = merge.split(",");
                // Replaces the file just written with a new single-sheet workbook holding only the
                // first sheet's titles and rows, so template formatting and other sheets are not
                // carried over.
                createMergedExcel(titel,list,split,newFileUrl);
            }
        }
        return newFileUrl;
    }


    /**
     * Same fill and write as the overload above, then merges or styles rows on the "data" sheet.
     * The merge parameter hides the static merge field. Two layouts are accepted: a flat list of
     * (row, span) values, or three lists of row numbers for blue, red and type rows.
     */
    public static String createExcel(Map head, List detail, ExcelCondition ec, List merge) throws Exception {
        String cid = ec.getCid();
        String fnum = ec.getFileNum();
        String fileName = ec.getFileName();
        String fileUrl = fnum + "/" + fileName;
        String newFileUrl = inDocBase(entsoftpath + docpath + fnum + "/" + cid + "/");
        //判断目录是否存在，若不纯在就新建
        File fileDir = new File(newFileUrl);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        newFileUrl = inDocBase(newFileUrl + fileName);
        File file = new File(inDocBase(entsoftpath + docpath + fileUrl));
        if(!file.exists()){
            return readExcel(ec);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFileUrl);
            HSSFWorkbook wb = (HSSFWorkbook) createWorkbook(head, detail, fileUrl);
            HSSFSheet sheet = wb.getSheet("data");
            // The flat layout is used only when detail has rows and the first element is a String;
            // in every other case, including an empty merge list, the else branch expects merge to
            // hold the three row lists.
            if (merge.size() > 0 && detail.size() > 0 && merge.get(0) instanceof String) {
                // Values are read in pairs, so the list must have even length. Example: ["3","2"]
                // merges rows 3 and 4 separately in each of columns 0 to 31.
                for (int i = 0; i < merge.size(); i += 2) {
                    int row = Integer.parseInt(String.valueOf(merge.get(i)));
                    int span = Integer.parseInt(String.valueOf(merge.get(i + 1)));
                    for (int j = 0; j < 32; j++) {
                        // row + span - 1 is the last row of the block; a span of 1 yields a
                        // one-cell region.
                        CellRangeAddress region = new CellRangeAddress(row, (row + span - 1), j, j);
                        sheet.addMergedRegion(region);
                    }
                }
            } else {
                HSSFCellStyle setFirstcell = null;
                setFirstcell = wb.createCellStyle();
                // Each of the four styles is created once per workbook and shared by every cell it
                // is applied to, since the .xls format caps the number of cell styles.
                setFirstcell = getFirstCellStyle(wb);
                HSSFCellStyle setBorder = null;
                setBorder = wb.createCellStyle();
                setBorder = getBlueCellStyle(wb);
                HSSFCellStyle setred = null;
                setred = wb.createCellStyle();
                setred = getRedCellStyle(wb);
                HSSFCellStyle setTt = null;
                setTt = wb.createCellStyle();
                setTt = getTTCellStyle(wb);
                // Entries are parsed through String.valueOf, so Integer or String row numbers both
                // work.
                ArrayList blue = (ArrayList) merge.get(0);
                ArrayList red = (ArrayList) merge.get(1);
                List typeRows = (ArrayList) merge.get(2);
                for (int i = 0; i < blue.size(); i++) {
                    int rowd = Integer.parseInt(String.valueOf(blue.get(i)));
                    // The row and its cells must already exist, which holds only for rows that
                    // createWorkbook filled; getRow returns null for any other row.
                    HSSFCell cell = sheet.getRow(rowd).getCell(0);
                    cell.setCellStyle(setBorder);
                    // Blue rows show their first cell across columns 0 to 3.
                    CellRangeAddress region = new CellRangeAddress(rowd, rowd, 0, 3);
                    sheet.addMergedRegion(region);
                }
                for (int i = 0; i < red.size(); i++) {
                    int rowd = Integer.parseInt(String.valueOf(red.get(i)));
                    // Red rows restyle columns 0 to 15, and all sixteen cells must exist.
                    for (int j = 0; j < 16; j++) {
                        HSSFCell cell = sheet.getRow(rowd).getCell(j);
                        cell.setCellStyle(setred);
                    }
                }
                for (int i = 0; i < typeRows.size(); i++) {
                    int rowd = Integer.parseInt(String.valueOf(typeRows.get(i)));
                    for (int j = 0; j < 16; j++) {
                        // Even columns start two-column regions: 0-1, 2-3, up to 14-15, so each
                        // type row gets eight merges with the style set on each left cell.
                        if (j % 2 == 0) {
                            CellRangeAddress region = new CellRangeAddress(rowd, rowd, j, j + 1);
                            sheet.addMergedRegion(region);
                            HSSFCell cell = sheet.getRow(rowd).getCell(j);
                            cell.setCellStyle(setTt);
                        }

                    }
                }
                // In this branch row 1 of "data" is always styled and merged across columns 0 to
                // 9, whatever the lists hold.
                HSSFCell cell = sheet.getRow(1).getCell(0);
                cell.setCellStyle(setFirstcell);
                CellRangeAddress region = new CellRangeAddress(1, 1, 0, 9);
                sheet.addMergedRegion(region);
            }
            // Written only after all regions are added; the output stream was opened before the
            // workbook was built.
            wb.write(out);
        } catch (Exception e) {
            System.out.println("exception in SeldaRen->createExcel:" + e.getMessage());
            throw e;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {

            }
        }
        return newFileUrl;
    }


    /**
     * Centred, wrapped, thin-bordered style with a bold 16-point sky-blue font; each call adds a
     * new style and font to the workbook.
     */
    public static HSSFCellStyle getBlueCellStyle(HSSFWorkbook wb) {
        HSSFCellStyle setBorder = wb.createCellStyle();
        setBorder.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        setBorderStyle(setBorder);
        setBorder.setWrapText(true);
        HSSFFont font = wb.createFont();
        font.setColor(IndexedColors.SKY_BLUE.getIndex());
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        font.setFontHeightInPoints((short) 16);
        setBorder.setFont(font);
        return setBorder;
    }

    /**
     * Like the blue style but keeps the default font colour.
     */
    public static HSSFCellStyle getFirstCellStyle(HSSFWorkbook wb) {
        HSSFCellStyle setBorder = wb.createCellStyle();
        setBorder.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        setBorder.setWrapText(true);
        setBorderStyle(setBorder);
        HSSFFont font = wb.createFont();
        font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        font.setFontHeightInPoints((short) 16);
        setBorder.setFont(font);
        return setBorder;
    }

    /**
     * Centred, wrapped, bordered style with a red 12-point font in the named typeface.
     */
    public static HSSFCellStyle getRedCellStyle(HSSFWorkbook wb) {
        HSSFCellStyle setBorder = wb.createCellStyle();
        setBorder.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        setBorder.setWrapText(true);
        setBorderStyle(setBorder);
        HSSFFont font = wb.createFont();
        font.setColor(IndexedColors.RED.getIndex());
        font.setFontName("宋体");
        font.setFontHeightInPoints((short) 12);
        setBorder.setFont(font);
        return setBorder;
    }

    /**
     * Adds vertical centring to the 12-point bordered style used for the merged pairs in type
     * rows.
     */
    public static HSSFCellStyle getTTCellStyle(HSSFWorkbook wb) {
        HSSFCellStyle setBorder = wb.createCellStyle();
        setBorder.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
        setBorder.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        setBorder.setWrapText(true);
        setBorderStyle(setBorder);
        HSSFFont font = wb.createFont();
        font.setFontName("宋体");
        font.setFontHeightInPoints((short) 12);
        setBorder.setFont(font);
        return setBorder;
    }

    /**
     * Changes the given style in place, setting a thin line on all four edges.
     */
    public static void setBorderStyle(HSSFCellStyle style) {
        style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
        style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
        style.setBorderTop(HSSFCellStyle.BORDER_THIN);
        style.setBorderRight(HSSFCellStyle.BORDER_THIN);
    }


    /**
     * Fills the template like createExcel, then merges blocks described by a flat list of
     * quadruples (row, span, firstCol, lastCol) on "data". Example: ["2","3","0","1"] merges rows
     * 2 to 4 across columns 0 and 1. The list length must be a multiple of four.
     */
    public static String createExcelByCategory(Map head, List detail, ExcelCondition ec, List merge) throws Exception {
        String cid = ec.getCid();
        String fnum = ec.getFileNum();
        String fileName = ec.getFileName();
        String fileUrl = fnum + "/" + fileName;
        String newFileUrl = inDocBase(entsoftpath + docpath + fnum + "/" + cid + "/");
        //判断目录是否存在，若不纯在就新建
        File fileDir = new File(newFileUrl);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        newFileUrl = inDocBase(newFileUrl + fileName);
        File file = new File(inDocBase(entsoftpath + docpath + fileUrl));
        if(!file.exists()){
            return readExcel(ec);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFileUrl);
            Workbook wb =  createWorkbook(head, detail, fileUrl);
            Sheet sheet = wb.getSheet("data");
            // Nothing is merged when either list is empty; the filled workbook is still written.
            if (merge.size() > 0 && detail.size() > 0) {
                for (int i = 0; i < merge.size(); i += 4) {
                    int row = Integer.parseInt(String.valueOf(merge.get(i)));
                    int span = Integer.parseInt(String.valueOf(merge.get(i + 1)));
                    int firstCol = Integer.parseInt(String.valueOf(merge.get(i +2)));
                    int lastCol = Integer.parseInt(String.valueOf(merge.get(i + 3)));
                    CellRangeAddress region = new CellRangeAddress(row, (row + span - 1), firstCol, lastCol);
                    sheet.addMergedRegion(region);
                }
            }
            wb.write(out);
        } catch (Exception e) {
            // The log label names createExcel, so failures from this method show under that name.
            System.out.println("exception in SeldaRen->createExcel:" + e.getMessage());
            throw e;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {

            }
        }
        return newFileUrl;
    }

    /**
     * Reads every sheet into a list of row maps keyed by the header titles in row 0. Row 0's last
     * cell is not a title but the merge-column list. As side effects, the first sheet sets the
     * static merge and titel fields; the class lock keeps two reads from mixing them.
     */
    public static synchronized List<List<Map<String,String>>> readSheets(File filepath) throws Exception {
        // A missing file is only reported here; the FileInputStream below then throws
        // FileNotFoundException, which reaches the caller.
        if (!filepath.exists()) {
            System.out.println("文件不存在！");
        }
        String filename = filepath.toString();
        // Text after the last dot, matched case-sensitively; any other extension, such as "XLS",
        // leaves workbook null, so the sheet count call fails with NullPointerException.
        String fileType = filename.substring(filename.lastIndexOf(".") + 1, filename.length());
        InputStream is = null;
        Workbook workbook = null;
        try {
            is = new FileInputStream(filepath);
            /**判断文件类型，是xls还是xlsx*/
            if (fileType.equals("xls")) {
                workbook = new HSSFWorkbook(is);        //excle2003
            } else if (fileType.equals("xlsx")) {
                workbook = new XSSFWorkbook(is);        //excle2007或2010
            } else {
                System.out.println("文件名错误!");
            }
            List<List<Map<String,String>>> result=new ArrayList<List<Map<String,String>>>();
            int sheetSize = workbook.getNumberOfSheets();//读取文件中Sheet的个数
            for (int i=0;i<sheetSize;i++){
                Sheet sheet = workbook.getSheetAt(i);//根据文件中Sheet的个数循环取出Sheet
                List<Map<String,String>> sheetList = new ArrayList<Map<String, String>>();//创建每个Sheet的数据集合
                List<String> titles = new ArrayList<String>();
                // getLastRowNum is zero-based, so one is added to get a count; absent rows come
                // back null and are skipped.
                int rowSize = sheet.getLastRowNum()+1;//获取每个Sheet中的行数
                for (int j=0;j<rowSize;j++){
                    Row row = sheet.getRow(j);//根据行数循环获取行
                    if (row != null) {
                        // getLastCellNum is one past the last cell index. Example: header cells in
                        // columns 0 to 3 give cellSize 4, titles from columns 0 to 2, and the
                        // merge list from column 3.
                        int cellSize = row.getLastCellNum();
                        if (j == 0) {
                            //获取标题，末列为合并列配置
                            for (int k = 0; k < cellSize - 1; k++) {
                                // Header cells must be contiguous; a blank header cell is null and
                                // toString on it throws.
                                Cell cell = row.getCell(k);
                                titles.add(cell.toString());
                            }
                            // Later sheets' header end cells are read into nothing, so only the
                            // first sheet's merge list is kept.
                            if (i == 0) merge = row.getCell(cellSize - 1).toString();
                        } else {
                            Map<String, String> rowMap = new HashMap<String, String>();//创建每行数据的Map
                            //获取内容
                            for (int k = 0; k < titles.size(); k++) {
                                Cell cell = row.getCell(k);//根据列数循环获取每个值
                                String key = titles.get(k);
                                String value = null;
                                if (cell != null) {
                                    // Numeric cells are cut to int, so 12.7 becomes "12", and date
                                    // cells, being numeric, become their serial number.
                                    if (row.getCell(k).getCellType() == Cell.CELL_TYPE_NUMERIC) {//判断是否为数值类型
                                        value = (int) row.getCell(k).getNumericCellValue() + "";//转化为字符串
                                    } else {
                                        value = cell.toString();
                                    }
                                }
                                // When two titles are equal, the later column's value replaces the
                                // earlier one in the map.
                                rowMap.put(key, value);//k 列，name 为键，数据为值，装入map
                            }
                            sheetList.add(rowMap);//一行数据装入list中
                        }
                    }
                }
                result.add(sheetList);//一个Sheet的数据装入list中
                // Set after the first sheet is complete, so titel matches the first sheet's column
                // order.
                if (i == 0) titel = titles.toArray(new String[titles.size()]);
            }
            return  result;//返回所有Sheet的数据集，这所有的数据的集合
        }catch (FileNotFoundException e) {
            // Other exceptions pass out through the throws clause; in every case the finally block
            // closes the stream.
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }


    /**
     * Builds a new single-sheet workbook with a header row and one row per map, then merges
     * vertical runs of equal values in the columns named in mergeColumns. Each column keeps a
     * PoiModel: content is the value of the open run, rowIndex its first row, and oldContent the
     * run value before the current row. Returns the absolute output path, or null when headers is
     * empty; write errors are only printed. mergeColumns must be non-empty, since column models
     * are created only inside its loop.
     */
    public static String createMergedExcel(String[] headers, List<Map<String,String>> dataset,
                                      String[] mergeColumns, String path) {
        // 1.判断是否有数据列头
        if (headers.length == 0) return null;
        // 2.声明poi内存工作表，并建立内存表页
        Workbook workbook = new HSSFWorkbook();
        Sheet sheet = null;
        try {
            sheet = workbook.createSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 3.生成一个数据列头行
        Row row0 = sheet.createRow(0);
        Cell cell = null;
        // 4.遍历数据列头并赋值
        for (int i = 0; i < headers.length; i++) {
            cell = row0.createCell(i, HSSFCell.CELL_TYPE_STRING);
            cell.setCellValue(headers[i]);
        }
        // 5.定义poi模型集合对象
        List<PoiModel> poiModels = new ArrayList<PoiModel>();
        PoiModel poiModel = null;
        // 6.定义合并单元格对象
        CellRangeAddress cra = null;
        // 7.遍历数据集合
        Row row = null;
        String value = "";// 当前单元格信息值
        String old = "";// 上一单元格信息值
        // Row 0 holds the headers, so data starts at row 1; index also serves as the one-based row
        // count for the last-row check.
        int index = 1;// 数据行
        for (Map<String,String> map: dataset) {
            // 8.创建数据行
            row = sheet.createRow(index);
            // 11.遍历数据列头为当前行赋值并填充“合并单元格”所需的模型数据
            for (int i = 0; i < headers.length; i++) {
                old = "";
                // Models exist only from the second row on; old captures the open run value before
                // this row changes it.
                if (index > 1) old = poiModels.get(i) == null ? "" : poiModels.get(i).getContent();
                value = map.get(headers[i]);
                for (int j = 0; j < mergeColumns.length; j++) {
                    poiModel = null;
                    // On the first row one model per column is made and the loop leaves at once,
                    // so no merge check runs.
                    if (index == 1) {
                        poiModel = new PoiModel();
                        poiModel.setOldContent(value);
                        poiModel.setContent(value);
                        poiModel.setRowIndex(1);
                        poiModel.setCellIndex(i);
                        poiModels.add(poiModel);
                        old = value;
                        break;
                    }
                    poiModel = poiModels.get(i);
                    int rowStartIndex = poiModel.getRowIndex();
                    int rowEndIndex = index -1;
                    int cellIndex = poiModel.getCellIndex();
                    String content = poiModel.getContent();
                    // For i > 0, column 0 has already been handled in this row, so its oldContent
                    // is column 0's run value before this row and preValue is its value now; the
                    // two differ exactly when column 0 changed at this row.
                    String preOldContent = poiModels.get(0).getOldContent();
                    String preValue = map.get(headers[0]);
                    Boolean isHeaderEquals = mergeColumns[j].equals(headers[i]); 
                    if (i == 0 && isHeaderEquals && !content.equals(value)) {
                        // 12.合并行
                        if (rowStartIndex != rowEndIndex) {
                            //结束行===开始行===索引为cellIndex的列
                            cra = new CellRangeAddress(rowStartIndex, rowEndIndex, cellIndex, cellIndex);
                            //合并单元格
                            sheet.addMergedRegion(cra);
                        }
                        // Column 0 run ends when its value changes; the finished run is merged
                        // when longer than one row. Example: A, A, B in rows 1 to 3 merge rows 1
                        // and 2 when B arrives, and a new run starts at row 3.
                        poiModel.setContent(value);
                        poiModel.setRowIndex(index);
                        poiModel.setCellIndex(i);
                    } else if (i > 0 && isHeaderEquals
                            && (!content.equals(value)
                                || (content.equals(value) && !preOldContent.equals(preValue)))) {
                        // 12.合并行
                        if (rowStartIndex != rowEndIndex) {
                            //结束行===开始行===索引为cellIndex的列
                            cra = new CellRangeAddress(rowStartIndex, rowEndIndex, cellIndex, cellIndex);
                            //合并单元格
                            sheet.addMergedRegion(cra);
                        }
                        // Other columns also end their run when column 0 changes, even if their
                        // own value repeats. Example: rows (A,x), (B,x) keep the two x cells
                        // apart.
                        poiModels.get(i).setContent(value);
                        poiModels.get(i).setRowIndex(index);
                        poiModels.get(i).setCellIndex(i);
                    }
                    // On the last row a run that still matches is closed here including this row,
                    // because no later row will trigger the merge; a run that started on this same
                    // row gives a one-row region.
                    if (isHeaderEquals && index == dataset.size()) {
                        if (i == 0 && content.equals(value)) {
                            // 12.合并行
                            cra = new CellRangeAddress(rowStartIndex, index, cellIndex, cellIndex);
                            //合并单元格
                            sheet.addMergedRegion(cra);
                        } else if (i > 0 && content.equals(value) && preOldContent.equals(preValue)) {
                            // Example: x, x in rows 2 and 3 of a three-row set, with column 0
                            // unchanged, merge rows 2 to 3 at this point.
                            cra = new CellRangeAddress(rowStartIndex, index, cellIndex, cellIndex);
                            sheet.addMergedRegion(cra);
                        }
                    }
                }
                // 8.创建数据单元格
                Cell cell1 = row.createCell(i, HSSFCell.CELL_TYPE_STRING);
                // 9.为当前数据单元格赋值
                cell1.setCellValue(value);
                // 10.讲当前数据值设置为老数据值
                poiModels.get(i).setOldContent(old);
            }
            index ++;
        }
        String localPath = null;
        FileOutputStream out = null;
        File tempFile=null;
        try{
            // 13.得到输出文件的绝对路径
            tempFile = new File(path);
            // A relative path is resolved against the JVM working directory, and that absolute
            // form is both written and returned.
            localPath = tempFile.getAbsolutePath();
            out = new FileOutputStream(localPath);
            workbook.write(out);
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            try {
                if (out != null) {
                    // Flushed before closing so buffered bytes reach the file.
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return localPath;
    }
    
    
    /**
     * Fills the template and writes it like createExcel, but the sheet named "boom" is filled from
     * detailb too. cid "STANDARDFILE" selects the variant that inserts detailb rows into "Sheet1".
     * Exceptions are only logged, and the output path is returned either way.
     */
    public static String createExcelBoom(Map head, List detail, ExcelCondition ec,List detailb) {
        String cid = ec.getCid();
        String fnum = ec.getFileNum();
        String fileName = ec.getFileName();
        String fileUrl = fnum + "/" + fileName;
        String newFileUrl = inDocBase(entsoftpath + docpath + fnum + "/" + cid + "/");
        //判断目录是否存在，若不纯在就新建
        File fileDir = new File(newFileUrl);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        newFileUrl = inDocBase(newFileUrl + fileName);
        File file = new File(inDocBase(entsoftpath + docpath + fileUrl));
        if(!file.exists()){
            return readExcel(ec);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFileUrl);
            if(cid.equals("STANDARDFILE")){
            	Workbook wb = createWorkbookByStandardCard(head, detail, fileUrl,detailb);
            	wb.write(out);
            }else{
            Workbook wb = createWorkbookBoom(head, detail, fileUrl,detailb);
            wb.write(out);
            }
        } catch (Exception e) {
            System.out.println("exception in SeldaRen->createExcel:" + e.getMessage());
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {

            }
        }
        return newFileUrl;
    }
    
    
    
    /**
     * Opens the template through WorkbookFactory and fills every workbook-level name. Names on
     * sheets other than "data" are header fields taken from head at their own cell; names on
     * "data" are columns, and detail row i goes i + 1 rows below the named cell. Values ending in
     * an image extension are embedded as pictures. Any failure is wrapped in RuntimeException; the
     * stream is closed and the workbook returned in memory.
     */
    public static Workbook createWorkbook(Map head, List detail, String fileUrl) {
        InputStream fin = null;
        Workbook wb = null;
        try {
            fin = new FileInputStream(entsoftpath + docpath + fileUrl);
            wb = WorkbookFactory.create(fin);
            int nameCount = wb.getNumberOfNames();
            for (int i = 0; i < nameCount; i++) {
                String name = wb.getNameAt(i).getNameName();
                String exname = name;
                // Template names are mapped to head keys. Example: "ex_price" becomes "exprice"
                // and "qty20" becomes "20qty".
                if (exname.trim().startsWith("ex_"))
                    exname = exname.replace("ex_", "ex");
                else if ("qty45h".equals(exname.trim()))
                    exname = "45hqty";
                else if ("qty20".equals(exname.trim()))
                    exname = "20qty";
                else if ("qty40".equals(exname.trim()))
                    exname = "40qty";
                else if ("qty40h".equals(exname.trim()))
                    exname = "40hqty";
                else if ("remarkh".equals(exname.trim()))
                    exname = "remark";
                else if("markh".equals(exname.trim()))
                    exname = "mark";
                // Strips everything from "_hh" on, so several names can read one key. Example:
                // "ex_x_hh" becomes "exx_hh" and then "exx".
                if (exname.trim().indexOf("_hh") > -1)
                    exname = exname.substring(0, exname.trim().indexOf("_hh"));
                String sheetName = "";
                // Names that cannot be resolved to a sheet are skipped.
                try {
                    sheetName = wb.getNameAt(i).getSheetName();
                } catch (Exception e) {
                    continue;
                }
                // "data" names are left for the detail pass below.
                if((!"data".equals(sheetName))){
                	// With head null, header cells keep the template's text.
                	if (head != null) {
                			boolean flag = head.containsKey(exname);
                			if (flag) {
                				// Values are converted with toString, so non-String head values
                				// are accepted and null becomes "".
                				String value = head.get(exname) == null ? "" : head.get(exname).toString();
                				// Image detection uses the lower-cased extension. The value is a
                				// web path: "/enterdoc/" is rewritten to "/enterdoc.war/" and
                				// appended to baseUrl. Example: "/enterdoc/EntDocument/a.png"
                				// becomes entsoftpath + "Entsoft/enterdoc.war/EntDocument/a.png".
                				if (value != null && !"".equals(value)
                						&& (value.toLowerCase().endsWith(".jpg")
                								|| value.toLowerCase().endsWith(".jpeg")
                								|| value.toLowerCase().endsWith(".gif")
                								|| value.toLowerCase().endsWith(".bmp") || value
                								.toLowerCase().endsWith(".png"))) {
                					value = value.replace("/enterdoc/", "/enterdoc.war/");
                					String imgUrl = baseUrl + value;
                					// A path that does not exist on disk gets the placeholder
                					// picture instead.
                					if (new File(imgUrl).exists())
                						insertImg(wb, name, imgUrl, 0);
                					else
                						noImg(wb, name, 0);
                				} else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
                					noImg(wb, name, 0);
                				} else {
                					Cell cell = null;
                					try {
                						// Names whose cell cannot be located are skipped without
                						// writing.
                						cell = getCellByCellName(wb, name, 0);
                					} catch (Exception e) {
                						continue;
                					}
                					// Names containing "date" keep the first ten characters, so
                					// "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; only this header
                					// pass exempts "deliverydate".
                					if(name.contains("date")&&value.length()>=10&&!name.equals("deliverydate"))
                						value = value.substring(0, 10);
                					if (cell != null && value != null && !"".equals(value)) {
                						// "0E-8" is how BigDecimal prints zero at scale 8, so it
                						// is written as "0".
                						if ("0E-8".equals(value.trim()))
                							value = "0";
                						 // The fees cell gets a new style with wrapping only,
                						 // replacing the template's style on that cell.
                						 if(exname.equals("fees")){
             			                	//处理该列中信息不能全部 显示问题
             			                	CellStyle cs =wb.createCellStyle();
             			                    cs.setWrapText(true);
             			                    cell.setCellStyle(cs);
             			                }
                						// Everything is written as text, so numbers become string
                						// cells.
                						cell.setCellValue(value);
                					} else
                						cell.setCellValue(" ");
                				}
                			} else {
                				// A name with no key in head is blanked so the template's
                				// placeholder text does not remain.
                				Cell cell = null;
                				try {
                					cell = getCellByCellName(wb, name, 0);
                				} catch (Exception e) {
                					continue;
                				}
                				// getCellByCellName creates missing rows and cells, so the cell is
                				// non-null here.
                				cell.setCellValue(" ");
                			}
                		}
                }
            }

            // Detail pass: each "data" name is a column whose first value goes one row below the
            // named cell.
            if (detail != null) {
                List<MyExcelName> detailnames = new ArrayList<MyExcelName>();
                for (int i = 0; i < nameCount; i++) {
                    Name name = wb.getNameAt(i);
                    try {
                        boolean isdata = name.getSheetName().equals("data");
                        if (isdata) {
                            MyExcelName cName = new MyExcelName(name.getNameName());
                            detailnames.add(cName);
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                // Sorted with MyExcelName's order before any row is written.
                Collections.sort(detailnames);
                // With no detail rows, the first row under each name is blanked or given the
                // placeholder.
                if (detail.size() == 0) {
                    for (int j = 0; j < detailnames.size(); j++) {
                        String name = detailnames.get(j).name;
                        Cell cell = null;
                        try {
                            cell = getCellByCellName(wb, name, 1);
                        } catch (Exception e) {
                            continue;
                        }

                        if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img"))
                        	noImg(wb, name, 1);
                        else
                        cell.setCellValue(" ");
                    }
                } else {
                    // Example: a name at data!B2 (row index 1) puts detail 0 in row 2 and detail 1
                    // in row 3.
                    for (int i = 0; i < detail.size(); i++) {
                        Map detailinfo = (Map) detail.get(i);
                        for (int j = 0; j < detailnames.size(); j++) {
                            String name = detailnames.get(j).name;
                            String exname = name;
                            if (exname.trim().startsWith("ex_"))
                                exname = exname.replace("ex_", "ex");
                            else if ("qty45h".equals(exname.trim()))
                                exname = "45hqty";
                            else if ("qty20".equals(exname.trim()))
                                exname = "20qty";
                            else if ("qty40".equals(exname.trim()))
                                exname = "40qty";
                            else if ("qty40h".equals(exname.trim()))
                                exname = "40hqty";
                            boolean flag = detailinfo.containsKey(exname);
                            if (flag) {
                                // Detail maps must hold String values; another type fails the cast
                                // and the whole call becomes a RuntimeException.
                                String value = (String) detailinfo.get(exname);
                                if (value != null
                                        && !"".equals(value)
                                        && (value.toLowerCase().endsWith(".jpg")
                                        || value.toLowerCase().endsWith(".jpeg")
                                        || value.toLowerCase().endsWith(".gif")
                                        || value.toLowerCase().endsWith(".bmp") || value
                                        .toLowerCase().endsWith(".png"))) {
                                    // Same path rewrite as the header pass.
                                    value = value.replace("/enterdoc/", "/enterdoc.war/");
                                    String imgUrl = baseUrl + value;
                                    if (new File(imgUrl).exists())
                                        insertImg(wb, name, imgUrl, i + 1);
                                    else
                                        noImg(wb, name, i + 1);
                                } else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
                                	noImg(wb, name, i + 1);
                                }else {
                                    Cell cell = null;
                                    try {
                                        cell = getCellByCellName(wb, name, i + 1);
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    // Unlike the header pass, every detail name containing "date"
                                    // is cut to ten characters.
                                    if(name.contains("date")&&value!=null&&value.length()>=10)
              							value = value.substring(0, 10);
                                    if (cell != null && value != null && !"".equals(value)){
                                        if("0E-8".equals(value.trim())){
                                            value="0";
                                        }
                                        cell.setCellValue(value);
                                    }else
                                        cell.setCellValue(" ");
                                }
                            } else {
                                Cell cell = null;
                                try {
                                    cell = getCellByCellName(wb, name, i + 1);
                                } catch (Exception e) {
                                    continue;
                                }
                                cell.setCellValue(" ");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Rethrown so createExcel's callers see the failure, unlike the Boom and StandardCard
            // variants that only log.
            System.out.println("exception in SeldaRen->createWorkbook:" + e.getMessage());
            throw new RuntimeException(e);
        } finally {
            try {
                if (fin != null)
                    fin.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return wb;
    }


    /**
     *
     * 填充模板，包括data页明细和boom页零部件明细
     */
    public static Workbook createWorkbookBoom(Map head, List detail, String fileUrl,List detailb) {
        // Same header and "data" passes as createWorkbook with three differences: header values
        // are cast to String, there is no "_hh" stripping or fees styling, and names on "boom" are
        // skipped in the header pass but filled from detailb afterwards. Errors are only logged;
        // wb stays null if the template could not be opened.
        InputStream fin = null;
        Workbook wb = null;
        try {
            fin = new FileInputStream(entsoftpath + docpath + fileUrl);
            wb = WorkbookFactory.create(fin);
            int nameCount = wb.getNumberOfNames();
            for (int i = 0; i < nameCount; i++) {
                String name = wb.getNameAt(i).getNameName();
                String exname = name;
                if (exname.trim().startsWith("ex_"))
                    exname = exname.replace("ex_", "ex");
                else if ("qty45h".equals(exname.trim()))
                    exname = "45hqty";
                else if ("qty20".equals(exname.trim()))
                    exname = "20qty";
                else if ("qty40".equals(exname.trim()))
                    exname = "40qty";
                else if ("qty40h".equals(exname.trim()))
                    exname = "40hqty";
                else if ("remarkh".equals(exname.trim()))
                    exname = "remark";
                else if("markh".equals(exname.trim()))
                    exname = "mark";
                    String sheetName = "";
                    try {
                        sheetName = wb.getNameAt(i).getSheetName();
                    } catch (Exception e) {
                        continue;
                    }
                // Both detail sheets are left for their own passes.
                if((!"data".equals(sheetName))&&(!"boom".equals(sheetName))){
                	if (head != null) {
                		boolean flag = head.containsKey(exname);
                		if (flag) {
                			// A non-String head value throws here; the exception reaches the outer
                			// catch and stops the fill.
                			String value = (String) head.get(exname);
                			if (value != null && !"".equals(value)
                					&& (value.toLowerCase().endsWith(".jpg")
                							|| value.toLowerCase().endsWith(".jpeg")
                							|| value.toLowerCase().endsWith(".gif")
                							|| value.toLowerCase().endsWith(".bmp") || value
                							.toLowerCase().endsWith(".png"))) {
                				value = value.replace("/enterdoc/", "/enterdoc.war/");
                				String imgUrl = baseUrl + value;
                				if (new File(imgUrl).exists())
                					insertImg(wb, name, imgUrl, 0);
                				else
                					noImg(wb, name, 0);
                			} else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
                				noImg(wb, name, 0);
                			} else {
                				Cell cell = null;
                				try {
                					cell = getCellByCellName(wb, name, 0);
                				} catch (Exception e) {
                					continue;
                				}
                				if(name.contains("date")&&value!=null&&value.length()>=10&&!name.equals("deliverydate"))
                					value = value.substring(0, 10);
                				if (cell != null && value != null && !"".equals(value)) {
                					if ("0E-8".equals(value.trim()))
                						value = "0";
                					cell.setCellValue(value);
                				} else
                					cell.setCellValue(" ");
                			}
                		} else {
                			Cell cell = null;
                			try {
                				cell = getCellByCellName(wb, name, 0);
                			} catch (Exception e) {
                				continue;
                			}
                			cell.setCellValue(" ");
                		}
                	}
                }
            }
            // Identical to createWorkbook's "data" pass.
            if (detail != null) {
                List<MyExcelName> detailnames = new ArrayList<MyExcelName>();
                for (int i = 0; i < nameCount; i++) {
                    Name name = wb.getNameAt(i);
                    try {
                        boolean isdata = name.getSheetName().equals("data");
                        if (isdata) {
                            MyExcelName cName = new MyExcelName(name.getNameName());
                            detailnames.add(cName);
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                Collections.sort(detailnames);
                if (detail.size() == 0) {
                    for (int j = 0; j < detailnames.size(); j++) {
                        String name = detailnames.get(j).name;
                        Cell cell = null;
                        try {
                            cell = getCellByCellName(wb, name, 1);
                        } catch (Exception e) {
                            continue;
                        }

                        if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img"))
                        	noImg(wb, name, 1);
                        else
                        cell.setCellValue(" ");
                    }
                } else {
                    for (int i = 0; i < detail.size(); i++) {
                        Map detailinfo = (Map) detail.get(i);
                        for (int j = 0; j < detailnames.size(); j++) {
                            String name = detailnames.get(j).name;
                            String exname = name;
                            if (exname.trim().startsWith("ex_"))
                                exname = exname.replace("ex_", "ex");
                            else if ("qty45h".equals(exname.trim()))
                                exname = "45hqty";
                            else if ("qty20".equals(exname.trim()))
                                exname = "20qty";
                            else if ("qty40".equals(exname.trim()))
                                exname = "40qty";
                            else if ("qty40h".equals(exname.trim()))
                                exname = "40hqty";
                            boolean flag = detailinfo.containsKey(exname);
                            if (flag) {
                                String value = (String) detailinfo.get(exname);
                                if (value != null
                                        && !"".equals(value)
                                        && (value.toLowerCase().endsWith(".jpg")
                                        || value.toLowerCase().endsWith(".jpeg")
                                        || value.toLowerCase().endsWith(".gif")
                                        || value.toLowerCase().endsWith(".bmp") || value
                                        .toLowerCase().endsWith(".png"))) {
                                    value = value.replace("/enterdoc/", "/enterdoc.war/");
                                    String imgUrl = baseUrl + value;
                                    if (new File(imgUrl).exists())
                                        insertImg(wb, name, imgUrl, i + 1);
                                    else
                                        noImg(wb, name, i + 1);
                                } else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
                                	noImg(wb, name, i + 1);
                                }else {
                                    Cell cell = null;
                                    try {
                                        cell = getCellByCellName(wb, name, i + 1);
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    if(name.contains("date")&&value!=null&&value.length()>=10)
           							value = value.substring(0, 10);
                                    if (cell != null && value != null && !"".equals(value)){
                                        if("0E-8".equals(value.trim())){
                                            value="0";
                                        }
                                        cell.setCellValue(value);
                                    }else
                                        cell.setCellValue(" ");
                                }
                            } else {
                                Cell cell = null;
                                try {
                                    cell = getCellByCellName(wb, name, i + 1);
                                } catch (Exception e) {
                                    continue;
                                }
                                cell.setCellValue(" ");
                            }
                        }
                    }
                }
            }
            // Names on "boom" are filled from detailb the same way "data" names are filled from
            // detail.
            if(detailb!=null){
            	List<MyExcelName> detailnames = new ArrayList<MyExcelName>();
            	for (int i = 0; i < nameCount; i++) {
            		Name name = wb.getNameAt(i);
            		try {
            			boolean isdata = name.getSheetName().equals("boom");
            			if (isdata) {
            				MyExcelName cName = new MyExcelName(name.getNameName());
            				detailnames.add(cName);
            			}
            		} catch (Exception e) {
            			continue;
            		}
            	}
            	Collections.sort(detailnames);
            	if (detailb.size() == 0) {
            		for (int j = 0; j < detailnames.size(); j++) {
            			String name = detailnames.get(j).name;
            			Cell cell = null;
            			try {
            				cell = getCellByCellName(wb, name, 1);
            			} catch (Exception e) {
            				continue;
            			}

            			if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img"))
                        	noImg(wb, name, 1);
                        else
            			cell.setCellValue(" ");
            		}
            	} else {
            		for (int i = 0; i < detailb.size(); i++) {
            			Map detailinfo = (Map) detailb.get(i);
            			for (int j = 0; j < detailnames.size(); j++) {
            				String name = detailnames.get(j).name;
            				String exname = name;
            				// A ".b" suffix is dropped before the lookup, since workbook names
            				// must be unique but "boom" columns reuse the detail keys. Example:
            				// "qty20.b" becomes "qty20", then "20qty".
            				if(exname.endsWith(".b"))
            				   exname = exname.substring(0,exname.lastIndexOf(".b"));
            				if (exname.trim().startsWith("ex_"))
            					exname = exname.replace("ex_", "ex");
            				else if ("qty45h".equals(exname.trim()))
            					exname = "45hqty";
            				else if ("qty20".equals(exname.trim()))
            					exname = "20qty";
            				else if ("qty40".equals(exname.trim()))
            					exname = "40qty";
            				else if ("qty40h".equals(exname.trim()))
            					exname = "40hqty";
            				boolean flag = detailinfo.containsKey(exname);
            				if (flag) {
            					String value = (String) detailinfo.get(exname);
            					if (value != null
            							&& !"".equals(value)
            							&& (value.toLowerCase().endsWith(".jpg")
            									|| value.toLowerCase().endsWith(".jpeg")
            									|| value.toLowerCase().endsWith(".gif")
            									|| value.toLowerCase().endsWith(".bmp") || value
            									.toLowerCase().endsWith(".png"))) {
            						value = value.replace("/enterdoc/", "/enterdoc.war/");
            						String imgUrl = baseUrl + value;
            						if (new File(imgUrl).exists())
            							insertImg(wb, name, imgUrl, i + 1);
            						else
            							noImg(wb, name, i + 1);
            					} else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
            						noImg(wb, name, i + 1);
            					}else {
            						Cell cell = null;
            						try {
            							cell = getCellByCellName(wb, name, i + 1);
            						} catch (Exception e) {
            							continue;
            						}
            						if(name.contains("date")&&value!=null&&value.length()>=10)
               							value = value.substring(0, 10);
            						if (cell != null && value != null && !"".equals(value)){
            							if("0E-8".equals(value.trim())){
            								value="0";
            							}
            							cell.setCellValue(value);
            						}else
            							cell.setCellValue(" ");
            					}
            				} else {
            					Cell cell = null;
            					try {
            						cell = getCellByCellName(wb, name, i + 1);
            					} catch (Exception e) {
            						continue;
            					}
            					cell.setCellValue(" ");
            				}
            			}
            		}
            	}
            }
        } catch (Exception e) {
            // The error is logged and wb returned, possibly only partly filled or null.
            System.out.println("exception in SeldaRen->createWorkbook:" + e.getMessage());
        } finally {
            try {
                if (fin != null)
                    fin.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return wb;
    }
    
    /**
    *
    * 新增N行零部件信息
    */
   public static Workbook createWorkbookByStandardCard(Map head, List detail, String fileUrl,List detailb) {
       // Fills header and "data" names like createWorkbookBoom, then treats detailb as a list of
       // seven-value lists, each inserted as a new bordered row in "Sheet1" starting at row 12.
       // Errors are only logged.
       InputStream fin = null;
       Workbook wb = null;
       String value="";
       String name="";
       try {
           fin = new FileInputStream(entsoftpath + docpath + fileUrl);
           wb = WorkbookFactory.create(fin);
           int nameCount = wb.getNumberOfNames();
           for (int i = 0; i < nameCount; i++) {
        	   name = wb.getNameAt(i).getNameName();
               String exname = name;
               if (exname.trim().startsWith("ex_"))
                   exname = exname.replace("ex_", "ex");
               else if ("qty45h".equals(exname.trim()))
                   exname = "45hqty";
               else if ("qty20".equals(exname.trim()))
                   exname = "20qty";
               else if ("qty40".equals(exname.trim()))
                   exname = "40qty";
               else if ("qty40h".equals(exname.trim()))
                   exname = "40hqty";
               else if ("remarkh".equals(exname.trim()))
                   exname = "remark";
               else if("markh".equals(exname.trim()))
                   exname = "mark";
                   String sheetName = "";
                   try {
                       sheetName = wb.getNameAt(i).getSheetName();
                   } catch (Exception e) {
                       continue;
                   }
               if((!"data".equals(sheetName))&&(!"boom".equals(sheetName))){
               	if (head != null) {
               		boolean flag = head.containsKey(exname);
               		if (flag) {
               			 value = (String) head.get(exname);
               			if (value != null && !"".equals(value)
               					&& (value.toLowerCase().endsWith(".jpg")
               							|| value.toLowerCase().endsWith(".jpeg")
               							|| value.toLowerCase().endsWith(".gif")
               							|| value.toLowerCase().endsWith(".bmp") || value
               							.toLowerCase().endsWith(".png"))) {
               				value = value.replace("/enterdoc/", "/enterdoc.war/");
               				String imgUrl = baseUrl + value;
               				if (new File(imgUrl).exists())
               					insertImg(wb, name, imgUrl, 0);
               				else
               					noImg(wb, name, 0);
               			} else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
               				noImg(wb, name, 0);
               			} else {
               				Cell cell = null;
               				try {
               					cell = getCellByCellName(wb, name, 0);
               				} catch (Exception e) {
               					continue;
               				}
               				if(name.contains("date")&&value!=null&&value.length()>=10&&!name.equals("deliverydate"))
               					value = value.substring(0, 10);
               				if (cell != null && value != null && !"".equals(value)) {
               					if ("0E-8".equals(value.trim()))
               						value = "0";
               					cell.setCellValue(value);
               				} else
               					cell.setCellValue(" ");
               			}
               		} else {
               			Cell cell = null;
               			try {
               				cell = getCellByCellName(wb, name, 0);
               			} catch (Exception e) {
               				continue;
               			}
               			cell.setCellValue(" ");
               		}
               	}
               }
           }
           if (detail != null) {
               List<MyExcelName> detailnames = new ArrayList<MyExcelName>();
               for (int i = 0; i < nameCount; i++) {
                   Name name1 = wb.getNameAt(i);
                   try {
                       boolean isdata = name1.getSheetName().equals("data");
                       if (isdata) {
                           MyExcelName cName = new MyExcelName(name1.getNameName());
                           detailnames.add(cName);
                       }
                   } catch (Exception e) {
                       continue;
                   }
               }
               Collections.sort(detailnames);
               if (detail.size() == 0) {
                   for (int j = 0; j < detailnames.size(); j++) {
                       name = detailnames.get(j).name;
                       Cell cell = null;
                       try {
                           cell = getCellByCellName(wb, name, 1);
                       } catch (Exception e) {
                           continue;
                       }

                       if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img"))
                       	noImg(wb, name, 1);
                       else
                       cell.setCellValue(" ");
                   }
               } else {
                   for (int i = 0; i < detail.size(); i++) {
                       Map detailinfo = (Map) detail.get(i);
                       for (int j = 0; j < detailnames.size(); j++) {
                           name = detailnames.get(j).name;
                           String exname = name;
                           if (exname.trim().startsWith("ex_"))
                               exname = exname.replace("ex_", "ex");
                           else if ("qty45h".equals(exname.trim()))
                               exname = "45hqty";
                           else if ("qty20".equals(exname.trim()))
                               exname = "20qty";
                           else if ("qty40".equals(exname.trim()))
                               exname = "40qty";
                           else if ("qty40h".equals(exname.trim()))
                               exname = "40hqty";
                           boolean flag = detailinfo.containsKey(exname);
                           if (flag) {
                                value = (String) detailinfo.get(exname);
                               if (value != null
                                       && !"".equals(value)
                                       && (value.toLowerCase().endsWith(".jpg")
                                       || value.toLowerCase().endsWith(".jpeg")
                                       || value.toLowerCase().endsWith(".gif")
                                       || value.toLowerCase().endsWith(".bmp") || value
                                       .toLowerCase().endsWith(".png"))) {
                                   value = value.replace("/enterdoc/", "/enterdoc.war/");
                                   String imgUrl = baseUrl + value;
                                   if (new File(imgUrl).exists())
                                       insertImg(wb, name, imgUrl, i + 1);
                                   else
                                       noImg(wb, name, i + 1);
                               } else if(name.toLowerCase().contains("pic")||name.toLowerCase().endsWith("img")){
                               	noImg(wb, name, i + 1);
                               }else {
                                   Cell cell = null;
                                   try {
                                       cell = getCellByCellName(wb, name, i + 1);
                                   } catch (Exception e) {
                                       continue;
                                   }
                                   if(name.contains("date")&&value!=null&&value.length()>=10)
             							value = value.substring(0, 10);
                                   if (cell != null && value != null && !"".equals(value)){
                                       if("0E-8".equals(value.trim())){
                                           value="0";
                                       }
                                       cell.setCellValue(value);
                                   }else
                                       cell.setCellValue(" ");
                               }
                           } else {
                               Cell cell = null;
                               try {
                                   cell = getCellByCellName(wb, name, i + 1);
                               } catch (Exception e) {
                                   continue;
                               }
                               cell.setCellValue(" ");
                           }
                       }
                   }
               }
           }
           // Each item becomes a row at 12 + i; the rows below move down by one per item.
           if(detailb!=null){
           	Cell cell =null;
           	Sheet sheet=wb.getSheet("Sheet1");
           	// A single border-only style is shared by every inserted cell, replacing the style
           	// copied from the row above.
           	CellStyle ce = wb.createCellStyle();//只设置边框
           	ce.setBorderBottom(HSSFCellStyle.BORDER_THIN);
           	ce.setBorderLeft(HSSFCellStyle.BORDER_THIN);
           	ce.setBorderTop(HSSFCellStyle.BORDER_THIN);
           	ce.setBorderRight(HSSFCellStyle.BORDER_THIN);
           	for(int i=0;i<detailb.size();i++){
           		// Styles come from row 11 for the first item and then from the row inserted just
           		// before. Example: two items land in rows 12 and 13, and the old row 12 moves to
           		// 14.
           		insertRow(sheet,12+i,18);
           		Row row = sheet.getRow(12+i);
           		// insertRow made columns 0 to 17, so getCell never returns null here.
           		for (int j = 0; j < 16; j++) {
           			cell = row.getCell(j);
           			cell.setCellStyle(ce);
           		}
           		// Each item must be a list of at least seven Strings.
           		ArrayList list = (ArrayList) detailb.get(i);
           		// 明细各项依次写入的列
           		int[] cell_index={0,1,4,5,6,10,13};
           		for(int k=0;k<cell_index.length;k++){
           			// list[0] to list[6] go to columns 0, 1, 4, 5, 6, 10 and 13.
           			int index=cell_index[k];
           			 cell = row.getCell(index);
           			 cell.setCellValue((String) list.get(k));
           		}
           		
           		 // The merges 1-3, 6-9, 10-12 and 13-17 begin at the columns that received values;
           		 // columns 0, 4 and 5 stay single.
           		 CellRangeAddress cr = new CellRangeAddress(12+i, 12+i, 1, 3);
           		 sheet.addMergedRegion(cr);
           		 CellRangeAddress cr1 = new CellRangeAddress(12+i, 12+i, 6, 9);
           		 sheet.addMergedRegion(cr1);
           		 CellRangeAddress cr2 = new CellRangeAddress(12+i, 12+i, 10, 12);
           		 sheet.addMergedRegion(cr2);
           		 CellRangeAddress cr3 = new CellRangeAddress(12+i, 12+i, 13, 17);
           		 sheet.addMergedRegion(cr3);
           	}
        }
       } catch (Exception e) {
           // The failure is logged under the createWorkbook label and wb is returned as far as it
           // was filled.
           System.out.println("exception in SeldaRen->createWorkbook:" + e.getMessage());
       } finally {
           try {
               if (fin != null)
                   fin.close();
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       return wb;
   }

    /**
     * Moves every row from startRow to the end down by one, keeping row heights, then makes an
     * empty row at startRow that copies the row style and, when a row style exists, the height,
     * plus the style of each of the first cellnum cells from the row above. The row above must
     * exist with all cellnum cells, and the sheet must be HSSF.
     */
    private static void insertRow(Sheet sheet, int startRow,int cellnum){
        sheet.shiftRows(startRow, sheet.getLastRowNum(), 1, true,false);
        HSSFRow sourceRow =  (HSSFRow) sheet.getRow(startRow-1);
        HSSFCellStyle rowStyle = sourceRow.getRowStyle();
        HSSFRow newRow = (HSSFRow) sheet.createRow(startRow);
        if(rowStyle!=null){
            newRow.setRowStyle(rowStyle);
            newRow.setHeight(sourceRow.getHeight());
        }
        for(int i=0;i<cellnum;i++){
            HSSFCell sourceCell = sourceRow.getCell(i);
            HSSFCell newCell = newRow.createCell(i);
            HSSFCellStyle cellStyle = sourceCell.getCellStyle();
            if(cellStyle!=null)
                newCell.setCellStyle(cellStyle);
        }
    }


    /**
     * Resolves a single-cell name such as "data!$B$2" to sheet "data", row 1, column 1, moves down
     * by rowOffset, and creates the row and cell when absent, so a successful call never returns
     * null. An unknown name or sheet throws.
     */
    public static Cell getCellByCellName(Workbook wb, String cellName, int rowOffset) throws Exception {
        Cell cell = null;
        try {
            Name name = wb.getName(cellName);

            String formula = name.getRefersToFormula();
            CellReference xcf = new CellReference(formula);
            String sheetName = xcf.getSheetName();
            Sheet sheet = wb.getSheet(sheetName);
            // Example: "data!$B$2" with rowOffset 3 addresses row 4, column 1.
            int rowid = xcf.getRow() + rowOffset;
            int colid = xcf.getCol();
            Row row = sheet.getRow(rowid);
            if (row == null)
                row = sheet.createRow(rowid);
            cell = row.getCell(colid);
            if (cell == null)
                cell = row.createCell(colid);
        } catch (Exception e) {
            throw e;
        }
        return cell;
    }


    /**
     * 读取Excel模板，并填入图片
     *
     */
    public static void insertImg(Workbook wb, String cellName, String fileUrl, int rowOffset) {
        // Re-encodes the image as JPEG with a white background beside the original (name_yl.jpg),
        // adds it to the workbook, and anchors it at the named cell moved down by rowOffset. When
        // that cell lies in a merged region the picture is stretched over it; otherwise it is
        // placed at natural size. Any failure puts the placeholder there instead.
        try {
            try {
                // Three branches: a path without ".jpg" in any case, including ".jpeg", ".png",
                // ".gif" and ".bmp", gets "_yl.jpg"; an upper- or mixed-case ".JPG" gets
                // "_yl.JPG"; a lower-case ".jpg" gets "_yl.jpg". Example: "/x/a.png" becomes
                // "/x/a_yl.jpg". All three draw onto an RGB image, since JPEG has no alpha
                // channel.
                if (fileUrl.toLowerCase().indexOf(".jpg") == -1) {
                    BufferedImage bufferedImage = ImageIO.read(new File(fileUrl));
                    BufferedImage newBufferedImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage
                            .getHeight(), BufferedImage.TYPE_INT_RGB);
                    // Drawing with a white background colour fills transparent pixels white.
                    newBufferedImage.createGraphics().drawImage(bufferedImage, 0, 0, Color.WHITE, null);
                    String newfile = fileUrl.substring(0, fileUrl.lastIndexOf(".")) + "_yl.jpg";
                    ImageIO.write(newBufferedImage, "jpg", new File(newfile));
                    fileUrl = newfile;
                } else if (fileUrl.indexOf(".jpg") == -1) {
                    BufferedImage bufferedImage = ImageIO.read(new File(fileUrl));
                    BufferedImage newBufferedImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage
                            .getHeight(), BufferedImage.TYPE_INT_RGB);
                    newBufferedImage.createGraphics().drawImage(bufferedImage, 0, 0, Color.WHITE, null);
                    String newfile = fileUrl.substring(0, fileUrl.lastIndexOf(".")) + "_yl.JPG";
                    ImageIO.write(newBufferedImage, "JPG", new File(newfile));
                    fileUrl = newfile;
                } else {
                    BufferedImage bufferedImage = ImageIO.read(new File(fileUrl));
                    BufferedImage newBufferedImage = new BufferedImage(bufferedImage.getWidth(), bufferedImage
                            .getHeight(), BufferedImage.TYPE_INT_RGB);
                    newBufferedImage.createGraphics().drawImage(bufferedImage, 0, 0, Color.WHITE, null);
                    String newfile = fileUrl.substring(0, fileUrl.lastIndexOf(".")) + "_yl.jpg";
                    ImageIO.write(newBufferedImage, "jpg", new File(newfile));
                    fileUrl = newfile;
                }
            } catch (Exception e1) {
                // When conversion fails the original file is embedded unchanged, still labelled as
                // JPEG.
                System.out.println("exception in SeldaRen1->insertImg:" + e1.getMessage());
                System.out.println("exception in SeldaRen1->fileUrl:" + fileUrl);
            }
            InputStream is = new FileInputStream(fileUrl);
            byte[] b = IOUtils.toByteArray(is);
            is.close();
            Name name = wb.getName(cellName);
            CellReference xcf = new CellReference(name.getRefersToFormula());
            // Always JPEG, matching the converted file.
            int idx = wb.addPicture(b, Workbook.PICTURE_TYPE_JPEG);
            int rows = xcf.getRow() + rowOffset;
            int cols = xcf.getCol();

            String curSheet = xcf.getSheetName();
            CreationHelper helper = wb.getCreationHelper();
            HSSFSheet sheet = (HSSFSheet) wb.getSheet(curSheet);
            HSSFClientAnchor anchor = (HSSFClientAnchor) helper.createClientAnchor();
            // The target cell's merged region, if any, decides whether the picture is stretched or
            // placed at natural size.
            CellRangeAddress mergedRegion = getMergedRegion(sheet, rows, cols);
            HSSFPatriarch dw = sheet.getDrawingPatriarch();
            if (dw == null)
                dw = sheet.createDrawingPatriarch();
            // 图片大小跟所在合并区域相等
            if (mergedRegion != null) {
                int mergedRegionWidth = mergedRegion.getLastColumn() - mergedRegion.getFirstColumn() + 1;
                int mergedRegionHeight = mergedRegion.getLastRow() - mergedRegion.getFirstRow() + 1;
                // Arguments are edge offsets, then start column and row, then end column and row.
                // Example: a region two columns wide and three rows high gives an anchor from
                // (cols, rows) to (cols + 2, rows + 2) with zero offsets.
                anchor = dw.createAnchor(0,0,0,0,cols,rows,cols+mergedRegionWidth,rows+mergedRegionHeight-1);
            } else {
                anchor.setCol1(cols);
                anchor.setRow1(rows);
            }
            HSSFPicture pic = dw.createPicture(anchor, idx);
            double scale = 1.0;//缩放
            // resize works from the top-left anchor and the image's own size, so it applies only
            // to unmerged cells.
            if (mergedRegion == null)
                pic.resize(scale);
        } catch (Exception e) {
            System.out.println("exception in SeldaRen2->insertImg:" + e.getMessage());
            System.out.println("exception in SeldaRen2->fileUrl:" + fileUrl);
            // The placeholder is placed at the same named cell and offset.
            noImg(wb, cellName, rowOffset);
        }
    }


    /**
     * gets the merged region if the row and column
     * passed in are part of a merged region
     */
    private static CellRangeAddress getMergedRegion(HSSFSheet sheet, int row, int column) {
        // gets the sheet number of merged region
        int sheetMergeCount = sheet.getNumMergedRegions();
        // Linear scan over all merged regions on the sheet; the first region containing the cell
        // is returned.
        for (int j = 0; j < sheetMergeCount; j++) {
            CellRangeAddress mergedRegion = sheet.getMergedRegion(j);
            if (mergedRegion.isInRange(row, column)) {
                return mergedRegion;
            }
        }
        return null;
    }

    /**
     *
     * 没有图片时，使用默认图片代替
     */
    public static void noImg(Workbook wb, String cellName, int rowOffset) {
    	// Loads noImg.gif from the configured server folder, defaulting to "C:/", re-encodes it as
    	// PNG, and places it at natural size at the named cell moved down by rowOffset. Failures,
    	// such as a missing file, are only logged and the cell is left as it was.
    	String jbosspath = prop.getProperty("jbosspath");
    	jbosspath = (jbosspath == null || "".equals(jbosspath)) ? "C:/" : jbosspath;
        // Local variable hiding the static baseUrl, which is not used for the placeholder.
        String baseUrl = jbosspath + "EnterCRM/server/default/deploy";
        try {
            String noImgUrl = baseUrl + "/entsoft.war/image/noImg.gif";
            InputStream is = new FileInputStream(noImgUrl);
            byte[] b = IOUtils.toByteArray(is);
            is.close();
            Name name = wb.getName(cellName);
            CellReference xcf = new CellReference(name.getRefersToFormula());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // ImageIO re-encodes the GIF bytes as PNG, and the picture is added with the matching
            // PNG type.
            ImageIO.write(ImageIO.read(new ByteArrayInputStream(b)), "png", png);
            int idx = wb.addPicture(png.toByteArray(), Workbook.PICTURE_TYPE_PNG);
            int rows = xcf.getRow() + rowOffset;
            int cols = xcf.getCol();
            String curSheet = xcf.getSheetName();
            CreationHelper helper = wb.getCreationHelper();
            HSSFClientAnchor anchor = (HSSFClientAnchor) helper.createClientAnchor();
            anchor.setRow1(rows);
            anchor.setCol1(cols);
            HSSFSheet sheet = (HSSFSheet) wb.getSheet(curSheet);
            HSSFPatriarch dw = sheet.getDrawingPatriarch();
            if (dw == null)
                dw = sheet.createDrawingPatriarch();
            HSSFPicture pic = dw.createPicture(anchor, idx);
            pic.resize();
        } catch (Exception e) {
            System.out.println("exception in SeldaRen->noImg:" + e.getMessage());
        }
    }

    /**
     * Wraps a workbook name so the detail names can be sorted.
     */
    static class MyExcelName implements Comparable {
        String name;

        public MyExcelName() {
        }

        public MyExcelName(String name) {
            this.name = name;
        }

        /**
         * When both names contain "p", they are compared from their first "p" on; otherwise the
         * whole names are compared. Any other object compares as equal. Example: "a_price" and
         * "b_pcs" compare "price" with "pcs", so "b_pcs" sorts first.
         */
        public int compareTo(Object o) {
            if (!(o instanceof MyExcelName))
                return 0;
            String curname = name;
            String ocurname = ((MyExcelName) o).name;
            if ((curname.indexOf("p") != -1) && (ocurname.indexOf("p") != -1)) {
                curname = curname.substring(curname.indexOf("p"), curname.length());
                ocurname = ocurname.substring(ocurname.indexOf("p"), ocurname.length());
            }
            return curname.compareTo(ocurname);
        }
    }

    /**
     * Excel 转化为PDF
     *
     */
    public static void excel2Pdf(String inFilePath, String outFilePath) throws Exception {
        // Drives Excel through JACOB COM calls: deletes an existing output, opens the input
        // hidden, exports it to outFilePath, then closes without saving and quits in finally.
        // Exceptions are printed and rethrown.
        ActiveXComponent ax = null;
        Dispatch excel = null;
        try {
            System.out.println("PDF预览开始!");
            File pdf = new File(outFilePath);
            if (pdf.exists()) {
                pdf.delete();
            }
            // COM is initialised for this thread before the component is created and released in
            // finally on every path.
            ComThread.InitSTA();
            ax = new ActiveXComponent("Excel.Application");
            ax.setProperty("Visible", new Variant(false));
            ax.setProperty("AutomationSecurity", new Variant(3));
            Dispatch excels = ax.getProperty("Workbooks").toDispatch();
            // The first argument is the input path.
            Object[] obj = { inFilePath, new Variant(false), new Variant(false)};
            excel = Dispatch.invoke(excels, "Open", Dispatch.Method, obj, new int[9]).toDispatch();
            // outFilePath is passed as the second argument of ExportAsFixedFormat.
            Object[] obj2 = { new Variant(0), outFilePath, new Variant(0) };
            Dispatch.invoke(excel, "ExportAsFixedFormat", Dispatch.Method, obj2, new int[1]);
        } catch (Exception es) {
            es.printStackTrace();
            throw es;
        } finally {
            if (excel != null) {
                // Closing with false discards changes, so the input file is left as it was.
                Dispatch.call(excel, "Close", new Object[]{new Variant(false)});
            }
            if (ax != null) {
                ax.invoke("Quit", new Variant[]{});
            }
            // Runs after Close and Quit, so the COM objects are released while the thread is still
            // initialised.
            ComThread.Release();
            System.out.println("PDF预览结束!");
        }
    }

    /**
     * Writes a VBScript named with a GUID next to the input, runs it with CScript through cmd to
     * export the PDF and save the workbook, then ends Excel and deletes the script. Returns false
     * on any exception. The input path must use "/" separators; without one the script lands in
     * the working directory.
     */
    public static boolean excel2PdfByScript(String inputFile, String pdfFile) {
        String bodyid = RandomGUID.GUID();
        String vbs = inputFile.substring(0, inputFile.lastIndexOf("/") + 1) + bodyid + ".vbs";
        try {
            File file1 = new File(inputFile);
            if (!file1.exists()) {
                // A missing input gets one fixed three-second wait; the file is not checked again.
                Thread.sleep(3000);
            }
            System.out.println("PDF预览开始!");
            File file = new File(vbs);
            if (file.exists()) {
                file.delete();
            }
            FileWriter fw = new FileWriter(file);
            fw.write("Set oExcel = createobject(\"Excel.Application\")");
            fw.write("\r\n");
            fw.write("\toExcel.DisplayAlerts= False ");
            fw.write("\r\n");
            fw.write("\toExcel.visible=False");
            fw.write("\r\n");
            fw.write("\toExcel.AutomationSecurity=3");
            fw.write("\r\n");
            fw.write("\tSet oWorkbooks = oExcel.Workbooks.Open(\"" + inputFile + "\")");
            fw.write("\r\n");
            fw.write("\toWorkbooks.ExportAsFixedFormat xlTypePDF, \"" + pdfFile + "\", xlQualityStandard");
            fw.write("\r\n");
            // The workbook is saved as well, so the input file is rewritten by Excel.
            fw.write("\toWorkbooks.Save");
            fw.write("\r\n");
            fw.write("\toWorkbooks.Close");
            fw.write("\r\n");
            fw.write("\toExcel.Quit");
            fw.write("\r\n");
            fw.write("Set oWorkbooks= nothing");
            fw.write("\r\n");
            fw.write("Set oExcel= nothing");
            fw.close();
            Process process = Runtime.getRuntime().exec("cmd /c CScript " + vbs);
            // Blocks until CScript exits; its exit code is not checked.
            process.waitFor();
            System.out.println("PDF预览结束!");
            Thread.sleep(100);
            // Ends every EXCEL.EXE process on the machine, not just the one this script started.
            Runtime.getRuntime().exec("taskkill /F /IM EXCEL.EXE");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            System.out.println("PDF处理失败...." + inputFile);
            try {
                Runtime.getRuntime().exec("taskkill /F /IM EXCEL.EXE");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 通过Excel打开并重新保存生成的文件
     * @param ec 文件信息
     */

    public static synchronized void resaveInExcel(ExcelCondition ec, String pType) {
        // Opens the generated file fileNum/cid/fileName in Excel through a VBScript and saves it
        // in place. The class lock allows only one such run at a time in this JVM, and it also
        // excludes readSheets and the merge step in createExcel, which use the same monitor.
        String fileNum = ec.getFileNum();
        String cid = ec.getCid();
        String fileName = ec.getFileName();
        String fileUrl = inDocBase(entsoftpath + docpath + fileNum + "/" + cid + "/" + fileName);

        System.out.println("XLS预览开始...." + fileUrl);
        String bodyid = RandomGUID.GUID();
        // The script goes in the same cid folder, under a GUID name so concurrent files cannot
        // collide.
        String vbs = inDocBase(entsoftpath + docpath + fileNum + "/" + cid + "/" + bodyid + ".vbs");
        try {
            File file = new File(vbs);
            if (file.exists()) {
                file.delete();
            }
            FileWriter fw = new FileWriter(file);
            fw.write("Set oExcel = createobject(\"Excel.Application\")");
            fw.write("\r\n");
            fw.write("\toExcel.Visible = false");
            fw.write("\r\n");
            fw.write("\tSet oWorkbooks = oExcel.Workbooks.Open(\"" + fileUrl + "\")");
            fw.write("\r\n");
            fw.write("\toExcel.DisplayAlerts= False ");
            fw.write("\r\n");
            fw.write("\toExcel.visible=False");
            fw.write("\r\n");
            fw.write("\toWorkbooks.Save");
            fw.write("\r\n");
            fw.write("\toWorkbooks.Close");
            fw.write("\r\n");
            fw.write("\toExcel.Quit");
            fw.write("\r\n");
            fw.write("Set oWorkbooks= nothing");
            fw.write("\r\n");
            fw.write("Set oExcel= nothing");
            fw.close();
            // Waits for CScript to finish before Excel is ended and the script removed.
            Process process = Runtime.getRuntime().exec("cmd /c CScript " + vbs);
            process.waitFor();
            System.out.println("XLS预览返回!");
            Thread.sleep(100);
            // As in excel2PdfByScript, every Excel process on the machine is ended, not only this
            // run's.
            Runtime.getRuntime().exec("taskkill /F /IM EXCEL.EXE");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            System.out.println("XLS处理失败...." + fileUrl);
            try {
                Runtime.getRuntime().exec("taskkill /F /IM EXCEL.EXE");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
    
    /**
     * 订单跟踪新增列合并方法
     *
     */
    public static String createExcelForOrderTrack(Map head, List detail, ExcelCondition ec,String[] colnums,ArrayList<Integer> contCoblst,ArrayList<Integer> shipCoblst,ArrayList<Integer> manuCoblst) throws Exception {
        // Fills the template with createWorkbook, then, when detail has rows and the option value
        // is "N", merges vertical blocks in three fixed groups of columns on "data". Each span
        // list holds one count per run of consecutive detail rows. contCoblst and shipCoblst are
        // required; a null manuCoblst skips the third group.
        String cid = ec.getCid();
        String fnum = ec.getFileNum();
        String fileName = ec.getFileName();
        String fileUrl = fnum + "/" + fileName;
        String newFileUrl = inDocBase(entsoftpath + docpath + fnum + "/" + cid + "/");
        //判断目录是否存在，若不纯在就新建
        File fileDir = new File(newFileUrl);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        newFileUrl = inDocBase(newFileUrl + fileName);
        File file = new File(inDocBase(entsoftpath + docpath + fileUrl));
        if(!file.exists()){
            return readExcel(ec);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(newFileUrl);
            Workbook wb = createWorkbook(head, detail, fileUrl);
            Sheet sheet = wb.getSheet("data");
            // Workbook names of the contract-level columns, merged over each contract span.
            String contString = "scontractnum,sshipdate,sgesnam,plcamt,scursys,sstfnam,sleaveamt,spreamt,scompnum,ssubdate,spredate,sdestport,sshipport,sex1,sex2,sex3,sex4,sex5,sex6,sex7,sex8,sex9,sex10,sotherunit,sordernum";
            String[] contArray = contString.split(",");
            Set<String> contSet = new HashSet<String>(Arrays.asList(contArray));
            Iterator<Integer> contIter = contCoblst.iterator();
            String shipString = "pshipmentnum,pbalaamt,prestamt,samt,pbookingdate,spbaladate,pyloosedate,ploosedate,pyreachdate,pappcustoms,pshipmentdate,psenddocdate,pshipport";
            String[] shipArray = shipString.split(",");
            Set<String> shipSet = new HashSet<String>(Arrays.asList(shipArray));
            Iterator<Integer> shipIter = shipCoblst.iterator();
            String manuString = "msplnam,mbilldate,mmanunum,mamt,mleavedate,mfollowman,mcursys,mpreamt,mleaveamt,mpredate,mex1,mex2,mex3,mex4,mex5,mex6,mex7,mex8,mex9,mex10";
            String[] manuArray = manuString.split(",");
            Set<String> manuSet = new HashSet<String>(Arrays.asList(manuArray));
            Iterator<Integer> manuIter = null;
            if(manuCoblst != null) {
            	manuIter = manuCoblst.iterator();
            }
            // With no detail rows the filled workbook is written without merges.
            if (detail.size() > 0) {
            	int nameCount = wb.getNumberOfNames();
            	Name name;
	            List<MyExcelName> detailnames = new ArrayList<MyExcelName>();
	            for (int i = 0; i < nameCount; i++) {
	                name = wb.getNameAt(i);
	                try {
	                    boolean isdata = name.getSheetName().equals("data");
	                    if (isdata) {
	                        MyExcelName cName = new MyExcelName(name.getNameName());
	                        detailnames.add(cName);
	                    }
	                } catch (Exception e) {
	                    continue;
	                }
	            }
	            OptSesEJBBean optSesEJB = new OptSesEJBBean();
	    		// Merging runs only when the option value, after the default is applied, is
	    		// exactly "N".
	    		String relstockflg = optSesEJB.getOptVal("", "ASSPROCORSHIP");
	    		relstockflg = Utils.nullToDefault(relstockflg, "N");
	    		if(relstockflg.equals("N")) {
	    			// Rows start at 1, so the named cells are taken to sit in row 0 of "data".
	    			// Example: spans [2,1,3] over six rows merge rows 1-2 and 4-6. The spans must
	    			// cover every row; if they run out, next() throws NoSuchElementException.
	    			for (int i = 1; i <= detail.size(); i++) {
	    				int row = i;
	    				int span = contIter.next();
	    				// Jumps to the last row of the block, and the loop's increment then moves
	    				// to the first row of the next block.
	    				i = i + span - 1;
	    				if (span > 1) {
	    					for (int j = 0; j < detailnames.size(); j++) {
	    						// Only names in the set are merged, and each one's column comes
	    						// from its reference formula.
	    						if (contSet.contains(detailnames.get(j).name)) {
	    							name = wb.getName(detailnames.get(j).name);
	    							String formula = name.getRefersToFormula();
	    							CellReference xcf = new CellReference(formula);
	    							int colid = xcf.getCol();
	    							CellRangeAddress region = new CellRangeAddress(row, (row + span - 1), colid, colid);
	    							sheet.addMergedRegion(region);
	    						}
	    					}	
	    				}    
	    			}
	    			// Same walk over the shipment spans and columns.
	    			for (int i = 1; i <= detail.size(); i++) {
    					int row = i;
    					int span = shipIter.next();
    					i = i + span - 1;
    					if (span > 1) {
    						for (int j = 0; j < detailnames.size(); j++) {
    							if (shipSet.contains(detailnames.get(j).name)) {
    								name = wb.getName(detailnames.get(j).name);
    								String formula = name.getRefersToFormula();
    								CellReference xcf = new CellReference(formula);
    								int colid = xcf.getCol();
    								CellRangeAddress region = new CellRangeAddress(row, (row + span - 1), colid, colid);
    								sheet.addMergedRegion(region);
    							}
    						}
    					}	
    				}
	    			// Same walk over the manufacturing spans, only when that list was given.
	    			if (manuIter != null) {
	    				for(int i = 1; i <= detail.size(); i++) {
	    					int row = i;
	    					int span = manuIter.next();
	    					i = i + span - 1;
	    					if (span > 1) {
	    						for (int j = 0; j < detailnames.size(); j++) {
	    							if (manuSet.contains(detailnames.get(j).name)) {
	    								name = wb.getName(detailnames.get(j).name);
	    								String formula = name.getRefersToFormula();
	    								CellReference xcf = new CellReference(formula);
	    								int colid = xcf.getCol();
	    								CellRangeAddress region = new CellRangeAddress(row, (row + span - 1), colid, colid);
	    								sheet.addMergedRegion(region);
	    							}
	    						}
	    					}	
	    				}
	    			}	
    			}
            }
            // Written after every merge group is added; a failure is logged and rethrown.
            wb.write(out);
        } catch (Exception e) {
            System.out.println("exception in SeldaRen->createExcelForOrderTrack:" + e.getMessage());
            throw e;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {

            }
        }
        return newFileUrl;
    }
}
