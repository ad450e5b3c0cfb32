/*
 * Stand-in for Aspose.Cells' save formats: the one format the program asks for.
 */
package com.aspose.cells;

public final class SaveFormat {
    public static final int PDF = 1;

    private SaveFormat() {
    }
}
