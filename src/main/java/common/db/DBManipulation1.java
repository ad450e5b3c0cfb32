package common.db;

import enterbean.SystemConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 数据库连接：name.url、name.user、name.password取自SystemConfig
 */
public class DBManipulation1 {
    private Connection conn;

    public DBManipulation1(String name) throws SQLException {
        conn = DriverManager.getConnection(SystemConfig.getValue(name + ".url"),
                SystemConfig.getValue(name + ".user"), SystemConfig.getValue(name + ".password"));
    }

    public int execUpdate(String sql) throws SQLException {
        try (Statement st = conn.createStatement()) {
            return st.executeUpdate(sql);
        }
    }

    public void disConnect() throws SQLException {
        conn.close();
    }
}
