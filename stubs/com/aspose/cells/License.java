/*
 * Stand-in for Aspose.Cells' licence check, which no registry serves and whose licence cannot be
 * had: setLicense always refuses, so every caller stays behind the check.
 */
package com.aspose.cells;

import java.io.InputStream;

public class License {

    public void setLicense(InputStream stream) {
        throw new IllegalStateException("Aspose.Cells licence refused: no licence is available");
    }
}
