/*
 * Builds the text of a SELECT statement and offers overridable hooks for each result row and for
 * errors.
 */
package cz.teldedex.lib.base;

import android.database.Cursor;

public class DBSelect {

    public final StringBuilder cmd = new StringBuilder();

    public DBSelect(String table, String column, String... sql) {
        // Each extra fragment is followed by a space, e.g. ("t", "a", "WHERE a=1") yields "SELECT
        // a FROM t WHERE a=1 ".
        cmd.append("SELECT " + column + " FROM " + table + " ");
        if (sql != null && sql.length > 0) {
            for (String otherSql : sql) {
                cmd.append(otherSql + " ");
            }
        }
    }

    @Override
    public String toString() {
        return cmd.toString();
    }

    public void onRow(Cursor c) {
    }

    public boolean onError(boolean first, Exception ex) {
        return true;
    }
}
