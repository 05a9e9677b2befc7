/*
 * Per-sport ordering settings looked up by sport code, each with a sort value and a bundle order
 * array.
 */
package cz.teldedex.lib.model;

import java.util.ArrayList;

public class VsportRegionSortList extends ArrayList<VsportRegionSortList.VsportRegionSort> {

    /**
     * Returns the first entry whose code equals the argument, or null.
     */
    public VsportRegionSort getSortByCode(String code) {
        for (VsportRegionSort sort : this) {
            if (sort.code.equals(code))
                return sort;
        }
        return null;
    }

    public static class VsportRegionSort {
        public int sort = -1;
        public String code = "";
        public boolean sideBetsCountShow = false;
        public int sumRoundCount = -1;
        public int[] bundleSort = new int[0];
        public VsportRegionSort() {
        }

        /**
         * Returns the 1-based position of id in bundleSort, or 0 if it is absent. For {5, 9, 3},
         * id 9 gives 2 and id 7 gives 0; duplicates resolve to the first.
         */
        public int getBundleSortIndex(int id) {
            int index = 0;
            for (int i: bundleSort) {
                index++;
                if (i == id)
                    return index;
            }
            return 0;
        }
    }
}
