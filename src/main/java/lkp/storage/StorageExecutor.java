/*
 * Runs SQL on the database that DB.URL, DB.USER and DB.PASSWORD name, with the given values bound
 * in order as parameters, one connection per statement.
 */
package lkp.storage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lkp.base.Context;
import lkp.base.LKPException;

public class StorageExecutor {

    private String m_url = null;

    private String m_user = null;

    private String m_password = null;

    /**
     * The connection settings are read once, here, so later changes to DB.URL, DB.USER or
     * DB.PASSWORD in the context do not reach an executor already built.
     */
    public StorageExecutor(Context context) {
        m_url = (String) context.getElement("DB.URL");
        m_user = (String) context.getElement("DB.USER");
        m_password = (String) context.getElement("DB.PASSWORD");
    }

    public void update(String sql, String... values) throws LKPException {
        // Statement and connection close in reverse order at the end of the try, even when
        // executeUpdate fails; an SQLException leaves as an LKPException carrying it as cause.
        try (Connection con = DriverManager.getConnection(m_url, m_user, m_password);
                PreparedStatement ps = prepare(con, sql, values)) {
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new LKPException(e);
        }
    }

    /**
     * Every row of the result, its columns as strings.
     */
    public List<String[]> query(String sql, String... values) throws LKPException {
        // The result set is a resource too, so it closes before the statement and the connection.
        try (Connection con = DriverManager.getConnection(m_url, m_user, m_password);
                PreparedStatement ps = prepare(con, sql, values);
                ResultSet rs = ps.executeQuery()) {
            List<String[]> rows = new ArrayList<String[]>();
            // The column count comes from the metadata, so every row array has the same length.
            // SQL NULL comes back from getString as null, which getMaxGraphID reads as 0 on an
            // empty table.
            int columns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                String[] row = new String[columns];
                for (int i = 0; i < columns; i++) {
                    // JDBC columns count from 1 and the array from 0, so row[0] holds column 1.
                    row[i] = rs.getString(i + 1);
                }
                rows.add(row);
            }
            return rows;
        } catch (SQLException e) {
            throw new LKPException(e);
        }
    }

    private PreparedStatement prepare(Connection con, String sql,
            String[] values) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        // The values bind as strings to parameters 1 to n in order: values s, p set parameter 1 to
        // s and parameter 2 to p. A count that does not fit the placeholders raises SQLException,
        // which also ends as an LKPException.
        for (int i = 0; i < values.length; i++) {
            ps.setString(i + 1, values[i]);
        }
        return ps;
    }

}
