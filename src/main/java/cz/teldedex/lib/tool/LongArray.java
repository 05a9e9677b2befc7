/*
 * Holds distinct Long values in a synchronized Vector and round-trips them through the app
 * settings as text joined with ";", keyed by the name given at construction. intoString accepts
 * any separator, but save always uses ";" because that is the only separator fromString splits on.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;

import java.util.Vector;

public class LongArray {
    private final String mName;
    private final Vector<Long> mData = new Vector<>();

    public LongArray() { mName = ""; }
    public LongArray(String pName) {
        mName = pName;
    }

    public synchronized boolean add(Long pData) {
        // Null is rejected with false; a value that is already present is not added again but
        // still reports true.
        return (pData != null && !mData.contains(pData))? mData.add(pData): pData != null;
    }

    public synchronized void add(final LongArray pList) {
        for (int i = 0; i < pList.size(); i++) add(pList.mData.get(i));
    }

    public synchronized boolean remove(Long pId) {
        return pId != null? mData.remove(pId): pId != null;
    }

    /**
     * clear, add and the optional save are queued together on the UI thread, so callers see the
     * old contents until that task runs.
     */
    public void replace(LongArray pList, boolean pIsSave) {
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clear();
                add(pList);
                if (pIsSave) save();
            }
        });
    }

    public boolean isExist(Long pData) {
        return mData.contains(pData);
    }

    public int size() { return mData.size(); }
    public boolean isNoEmpty() { return !mData.isEmpty(); }
    public void clear() { mData.clear(); }

    public synchronized void load() {
        mData.clear();
        fromString(LibMain.setting.loadString(mName, "", false));
    }

    public synchronized void save() {
        LibMain.setting.saveString(mName, intoString(";"), false);
    }

    public String intoString(String pSepar) {
        if (!mData.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(mData.get(0));
            int size = mData.size();
            // For [7, 9, 12] with separator "," this gives "7,9,12"; an empty list gives "".
            for (int i = 1; i < size; i++) sb.append(pSepar + String.valueOf(mData.get(i)));
            return sb.toString();
        }
        return "";
    }
    private void fromString(String pData) {
        if (Func.isNoEmpty(pData)) {
            String[] fields = pData.split(";");
            for (String field: fields) {
                // -1 doubles as the parse-failure marker, so unparsable fields and a literal -1
                // are both dropped.
                long number = Convert.stringToLong(field, -1L);
                if (number != -1L) add(Long.valueOf(number));
            }
        }
    }
    @Override
    public String toString() { return mData.toString(); }
}
