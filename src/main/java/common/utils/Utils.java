package common.utils;

/**
 * 常用字符串处理
 */
public class Utils {

    // 租户号，为空时取默认租户DBA
    public static String getTenantID(String tenantID) {
        return nullToDefault(tenantID, "DBA");
    }

    public static String nullToSpace(String str) {
        return str == null ? "" : str;
    }

    public static String nullToDefault(String str, String def) {
        return str == null || "".equals(str) ? def : str;
    }

    // 空字符串转为0，否则转为整数
    public static int emptyStrToInteger(String str) {
        return str == null || "".equals(str.trim()) ? 0 : Integer.parseInt(str.trim());
    }

    // 单引号加倍，以便放入SQL字符串
    public static String pasteStr(String str) {
        return str.replace("'", "''");
    }

    // 模糊查询用：单引号加倍，%、_、[ 在LIKE中只匹配其本身
    public static String replaceFuzzy(String str) {
        return pasteStr(str).replace("[", "[[]").replace("%", "[%]").replace("_", "[_]");
    }
}
