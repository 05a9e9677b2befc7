/*
 * Static SQLite helpers: deleting rows by id, counting matching rows, reading typed cursor columns
 * with a fallback value, removing a database file with its journal files, and building WHERE
 * clauses. Each column getter returns the default when the column is absent from the result or
 * holds NULL.
 */
package cz.teldedex.lib.tool;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cz.teldedex.lib.Func;

import java.io.File;
import java.io.FileFilter;

public class SqlHelper {
    private static final String TRUE = "true";
    private static final String FALSE = "false";

    public static int delete(SQLiteDatabase pDb, String pTable, String pColumn, int pId) {
        // An id of -1 deletes nothing and returns 0 without touching the database; any other id is
        // bound as a string argument.
        return  pId != -1? pDb.delete(pTable, pColumn+"=?", new String[]{"" + pId}): 0;
    }

    public static int getCountRow(SQLiteDatabase pDb, String pTable, String pId, int pParentId) {
        int ret = 0;
        // The table name, the column name and the id are concatenated into the SQL text. The
        // result is the number of rows whose pId column equals pParentId, or 0 if the cursor has
        // no row.
        Cursor cursor = pDb.rawQuery("SELECT COUNT("+pId+") FROM "+pTable+" WHERE "+pId+"="+pParentId+" LIMIT 1", null);
        if (cursor.moveToFirst()) ret = cursor.getInt(0);
        cursor.close();
        return ret;
    }

    public static String getString(Cursor pCursor, String pColumn, String pDefVal) {
        return pCursor.getColumnIndex(pColumn) != -1 && !pCursor.isNull(pCursor.getColumnIndex(pColumn))? pCursor.getString(pCursor.getColumnIndex(pColumn)): pDefVal;
    }

    public static int getInteger(Cursor pCursor, String pColumn, int pDefVal) {
        return pCursor.getColumnIndex(pColumn) != -1 && !pCursor.isNull(pCursor.getColumnIndex(pColumn))? pCursor.getInt(pCursor.getColumnIndex(pColumn)): pDefVal;
    }

    public static long getLong(Cursor pCursor, String pColumn, long pDefVal) {
        return pCursor.getColumnIndex(pColumn) != -1 && !pCursor.isNull(pCursor.getColumnIndex(pColumn))? pCursor.getLong(pCursor.getColumnIndex(pColumn)): pDefVal;
    }

    public static boolean getBoolean(Cursor pCursor, String pColumn, boolean pDefVal) {
        int index = pCursor.getColumnIndex(pColumn);
        if (index != -1 && !pCursor.isNull(index)) {
            String data = pCursor.getString(index);
            // The text "true" or "false" is matched exactly; any other value is read through
            // getInt, so "1" gives true and "0" gives false.
            if (data.equals(TRUE)) return true;
            if (data.equals(FALSE)) return false;
            return pCursor.getInt(index) != 0;
        }
        return pDefVal;
    }

    public static double getDouble(Cursor pCursor, String pColumn, double pDefVal) {
        return pCursor.getColumnIndex(pColumn) != -1 && !pCursor.isNull(pCursor.getColumnIndex(pColumn))? pCursor.getDouble(pCursor.getColumnIndex(pColumn)): pDefVal;
    }

    /**
     * Deletes the database file and its sidecar files (-journal, -shm, -wal, and any file whose
     * name starts with the file name plus "-mj"). Returns true if at least one deletion succeeded.
     */
    public static boolean deleteDatabase(File pFile) {
        boolean ret = false;
        if (pFile != null) {
            ret |= pFile.delete();
            ret |= new File(pFile.getPath() +"-journal").delete();
            ret |= new File(pFile.getPath() +"-shm").delete();
            ret |= new File(pFile.getPath() +"-wal").delete();

            File fParent = pFile.getParentFile();
            if (fParent != null) {
                final String fName = pFile.getName() + "-mj";
                final FileFilter filter = new FileFilter() {
                    public boolean accept(File file) {
                        return file.getName().startsWith(fName);
                    }
                };
                try {
                    File files[] = fParent.listFiles(filter);
                    // listFiles can return null; the exception that follows is caught, so the
                    // results gathered so far are still returned.
                    for (File file:files) {
                        ret |= file.delete();
                    }
                } catch (Exception e) { }
            }
        }

        return ret;
    }

    public static String getWhere(String... pStringCondition) {
        String ret = "";
        if (pStringCondition != null && pStringCondition.length > 0) {
            StringBuilder sb = new StringBuilder();
            String space = "";
            for (int i=0; i < pStringCondition.length; i++) {
                String value = pStringCondition[i];
                // Null and empty conditions are skipped, so getWhere("a=1", null, " b=2 ") gives "
                // WHERE a=1 AND b=2", and a call with no usable condition gives "".
                if (Func.isNoEmpty(value)) {
                    sb.append(space+value.trim());
                    space = " AND ";
                }
            }
            if (sb.length() > 0) {
                ret = " WHERE "+sb.toString();
            }
        }
        return ret;
    }

}
