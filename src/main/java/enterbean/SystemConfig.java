package enterbean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 系统配置：工作目录下xy.properties中的值
 */
public class SystemConfig {
    private static Properties prop = new Properties();

    static {
        try (InputStream is = new FileInputStream(System.getProperty("user.dir") + File.separator + "xy.properties")) {
            prop.load(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getValue(String key) {
        return prop.getProperty(key);
    }
}
