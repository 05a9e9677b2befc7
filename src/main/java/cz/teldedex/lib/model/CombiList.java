/*
 * Manages the ordered combination groups A to M of a bet slip, plus a separate sure group P, and
 * moves odds between them. Each of append, remove and change ends with refreshGroupList. That call
 * drops empty groups, renames the rest A, B, C in order and gives each its 1-based index and the
 * total group count, so it can recompute its combinations and stakes. The sure group never sits in
 * mGroupList; only the iterator and toString visit it. Its odds move into a fresh group when no
 * ordinary group is left.
 */
package cz.teldedex.lib.model;

import java.util.ArrayList;
import java.util.Iterator;

public class CombiList implements Iterable<CombiItem>{

    public static final char GROUP_MIN = 'A';
    public static final char GROUP_MAX = 'M';
    public static char GROUP_SURE = 'P';

    final ArrayList<CombiItem> mGroupList = new ArrayList<>();
    final CombiItem mGroupSure = new CombiItem();


    public CombiList() {
        mGroupSure.name = GROUP_SURE;
    }

    /**
     * A fresh group is created for each appended odd while the last group is below M, so odds
     * spread one per group and any further odds join M. On an empty list, getLastGroup adds a
     * group that stays empty and is discarded by refreshGroupList.
     */
    public void append(OddItem item) {
        if (item == null)
            return;

        CombiItem dstGroup = getLastGroup();
        if (dstGroup.name < GROUP_MAX){
            dstGroup = new CombiItem();
            mGroupList.add(dstGroup);
        }
        dstGroup.append(item);
        refreshGroupList();
    }

    public void remove(OddItem item) {
        if (item == null)
            return;
        if (item.combi == null)
            return;

        item.combi.remove(item);
        refreshGroupList();
    }

    /**
     * An odd not yet in any group is simply appended. A null or empty key targets A, and getGroup
     * clamps letters to the range A to M. A move to P happens only if allowSureGroup permits it. A
     * new group is made only if the source keeps at least one odd; otherwise the odd stays put.
     * Returns true for any non-null odd, even when nothing moved.
     */
    public boolean change(OddItem item, String key) {
        if (item == null)
            return false;
        if (item.combi == null){
            append(item); //pridam
            refreshGroupList();
            return true;
        }

        char newGroup = GROUP_MIN;
        if (key != null && key.length() > 0)
            newGroup = key.charAt(0);

        if (newGroup == GROUP_SURE){
            if (allowSureGroup())
                mGroupSure.append(item); //presunu
        } else {
            CombiItem srcGroup = item.combi;
            if (srcGroup.name == newGroup){
                //ignoruj
            }else{
                CombiItem dstGroup = getGroup(newGroup);
                if (dstGroup == null) {
                    if (allowNewGroup(item)) {
                        dstGroup = new CombiItem();
                        mGroupList.add(dstGroup);
                    }
                }
                if (dstGroup != null)
                    dstGroup.append(item); //presunu
                if (srcGroup.size() == 0)
                    mGroupList.remove(srcGroup);
            }
        }

        refreshGroupList();
        return true;
    }

    public int getGroupCount() {
        return mGroupList.size();
    }

    /**
     * With three groups the counts are C(3,1) + C(3,2) + C(3,3) = 3 + 3 + 1 = 7.
     */
    public int getCombinationsCount() {
        int sum = 0;
        for (int i = 0; i < mGroupList.size(); i++) {
            sum += mGroupList.get(i).sumCombi;
        }
        return sum;
    }

    public CombiItem get(int index) {
        return mGroupList.get(index);
    }

    /**
     * Vraci seznam skupin, do kterych lze kurz presunout
     * @param combi kurz
     */
    public ArrayList<String> getList(OddItem combi) {
        ArrayList<String> list = new ArrayList<>();

        // Example: with two groups and an odd whose group holds two odds, all becomes 3, giving A,
        // B, C, then P. The cap limits the offer to 13 letters. The argument must be non-null
        // because its combi field is read.
        int all = mGroupList.size();
        if (combi.combi != null && combi.combi.name < GROUP_MAX) {
            //nabidne se i nova skupina
            if (allowNewGroup(combi)) {
                all++;
            }
        }
        if (all > GROUP_MAX - GROUP_MIN + 1) {
            all = GROUP_MAX - GROUP_MIN + 1;
        }
        for (int i = 0; i < all; i++) {
            list.add(Character.toString((char) ('A' + i)));
        }

        if (allowSureGroup()) {
            list.add(Character.toString(GROUP_SURE));
        }

        return list;
    }

    /**
     * Vrati skupinu podle pismena
     * @param group
     */
    private CombiItem getGroup(int group) {
        if (group < GROUP_MIN) group = GROUP_MIN;
        if (group > GROUP_MAX) group = GROUP_MAX;
        for (CombiItem s : mGroupList) {
            if (s.name == group)
                return s;
        }
        return null;
    }

    /**
     * Je mozne pouzit skupinu jistot
     */
    private boolean allowSureGroup() {
        return (mGroupList.size() > 1 || mGroupList.size() == 1 && mGroupList.get(0).size() > 1);
    }

    /**
     * Pokud je mozne vytvorit novou skupinu.
     * Nova skupina se vytvori jen tehdy, kdyz ve zdrojove skupine zustane alespon jeden kurz.
     */
    private boolean allowNewGroup(OddItem item) {
        if (item == null || item.combi == null) {
            for (CombiItem s : mGroupList) {
                if (s.size() > 1)
                    return true;
            }
        } else {
            if (item.combi.size() > 1)
                return true;
        }
        return false;
    }

    /**
     * Vrati posledni skupinu, pripadne ji zalozi
     */
    private CombiItem getLastGroup() {
        if (mGroupList.isEmpty()) {
            CombiItem add = new CombiItem();
            mGroupList.add(add);
            return add;
        } else {
            return mGroupList.get(mGroupList.size() - 1);
        }
    }


    /**
     * Vycisti seznam skupin pro kupon a nastavi nove indexy.
     * Pokud nezbyla zadna skupina a skupina jistot neni prazdna, presunou se jeji kurzy do nove skupiny.
     */
    void refreshGroupList() {
        //1. vyhazeme vsechny prazdne skupiny
        if ( mGroupList.size() > 0) {
            // Iterates over a copy so that removing empty groups does not disturb the loop.
            ArrayList<CombiItem> missed = new ArrayList<>(mGroupList);
            for (CombiItem s : missed) {
                if (s.size() == 0) {
                    mGroupList.remove(s);
                }
            }
            //2. indexace skupin od zacatku
            int id = 0;
            for (CombiItem s : mGroupList) {
                // The id is set to the letter code and the name is taken from it, so after a
                // refresh the names run contiguously from A.
                s.id = 'A' + id;
                s.name = (char) s.id;

                s.index = ++id;
                s.sumCount = mGroupList.size();
                s.refreshValues();
            }
        }

        if (mGroupList.size() == 0 && mGroupSure.mOdds.size() > 0){
            //presun jistot do jedine skupiny

            CombiItem c = new CombiItem();
            mGroupList.add(c);
            // Iterates over a copy because each append removes the odd from the sure group's own
            // list.
            for (OddItem item : mGroupSure.mOdds.copy()){
                c.append(item);
            }
            // Renames the new group; the recursion stops here because the sure group is empty by
            // now.
            refreshGroupList();
        }
    }

    public ArrayList<CombiItem> getList() {
        // Returns the internal list itself, so callers who change it bypass refreshGroupList.
        return mGroupList;
    }

    @Override
    public Iterator<CombiItem> iterator() {
        // Iterates over a snapshot, with the sure group added last when it holds odds.
        ArrayList<CombiItem> list = new ArrayList<>(mGroupList);
        if (mGroupSure.size() > 0) list.add(mGroupSure);
        return list.iterator();
    }

    public int size() {
        return mGroupList.size();
    }

    @Override
    public String toString() {
        String debug = "";
        for (CombiItem s : mGroupList) {
            debug += s + "\n";
        }
        if (mGroupSure.size() > 0)
            debug += mGroupSure + "\n";
        return debug;
    }
}
