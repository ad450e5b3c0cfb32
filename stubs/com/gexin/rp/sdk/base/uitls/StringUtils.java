/*
 * Stand-in for the push SDK's StringUtils, which no registry serves: the one method the program calls.
 */
package com.gexin.rp.sdk.base.uitls;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotBlank(String str) {
        return str != null && !str.trim().isEmpty();
    }
}
