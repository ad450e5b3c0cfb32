/*
 * Plain stand-in for the Aspose.Cells renderer, which is not rebuilt: it keeps the workbook's path,
 * and save fails because no renderer is present.
 */
package com.aspose.cells;

public class Workbook {
    private final String path;

    public Workbook(String path) {
        this.path = path;
    }

    public void save(String fileName, int saveFormat) {
        throw new UnsupportedOperationException("no Aspose.Cells renderer is present to save " + path + " as " + fileName);
    }
}
