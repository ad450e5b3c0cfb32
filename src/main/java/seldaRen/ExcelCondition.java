package seldaRen;

/**
 * Excel文件信息：单据号（模板目录）、配置类别（生成文件的子目录）和文件名
 */
public class ExcelCondition {
    private String fileNum;
    private String cid;
    private String fileName;

    public ExcelCondition(String fileNum) {
        this.fileNum = fileNum;
    }

    public ExcelCondition(String fileNum, String cid, String fileName) {
        this.fileNum = fileNum;
        this.cid = cid;
        this.fileName = fileName;
    }

    public String getFileNum() {
        return fileNum;
    }

    public String getCid() {
        return cid;
    }

    public String getFileName() {
        return fileName;
    }
}
