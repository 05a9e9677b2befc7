/*
 * A Vector of strings that can be filled from text and joined back into text using the public
 * separ field, which defaults to a comma.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.Func;

import java.util.Vector;

public class StringArray extends Vector<String> {
    public String separ = ",";

    public StringArray(String... pItems) {
        super(pItems.length);
        // The constructor adds every item as given, so duplicates and nulls are kept here, unlike
        // with addUnique.
        for (String item: pItems) add(item);
    }

    public boolean addUnique(String pData) {
        boolean ret;
        if (ret = Func.isNoEmpty(pData) && !isExist(pData)) add(pData);
        return ret;
    }
    public synchronized void fromString(String pUrls) {
        if (Func.isNoEmpty(pUrls)) {
            // separ is passed to String.split as a regular expression, so separators such as "."
            // or "|" must be escaped.
            String[] urls = pUrls.split(separ);
            for (String url: urls) addUnique(url);
        }
    }
    public boolean isExist(String pData) {
        return contains(pData);
    }

    @Override
    public synchronized String toString() { return toString(separ); }
    public synchronized String toString(String pSepar) {
        int size = size();
        if (size > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(get(0));
            for (int i = 1; i < size; i++) sb.append(pSepar + get(i));
            return sb.toString();
        }
        return "";
    }
}
