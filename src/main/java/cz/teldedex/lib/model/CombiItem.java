/*
 * Holds one lettered group of odds in a combination bet and keeps its stake consistent between the
 * whole group and a single combination. append and remove move odds in and out and keep each
 * OddItem's combi back-reference in step with the list. CombiList sets index and sumCount and then
 * calls refreshValues, which derives sumCombi and recomputes whichever stake was not set directly.
 * setDeposit stores one stake and triggers the same refresh.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.util.Course;
import cz.teldedex.lib.util.Money;

import java.util.ArrayList;
import java.util.Iterator;

public class CombiItem extends EntityItem implements Iterable<OddItem> {
    public char name = 'A';
    private Money depositGroup = new Money().set(0f); //totalni vklad ve skupine
    private Money depositCombi = new Money().set(0f); //vklad na jednu kombinaci
    public boolean calculByGroup = false;
    public int index = 0; //pozice skupiny
    public int sumCount = 0; //celkový počet skupin
    public int sumCombi = 0; //celkový počet kombinací ve skupině
    final OddList mOdds = new OddList(); //kurzy ve skupine
    public final ArrayList<TicketInfo.CombinationItem> combinations = new ArrayList<>();


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Equality depends only on the group letter, so two groups with different odds but the
        // same name are equal.
        if (obj instanceof CombiItem) {
            CombiItem otherMember = (CombiItem) obj;
            return name == otherMember.name;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the odd was actually added; null, or an odd already in this group,
     * leaves everything unchanged. Removing the odd from its old group first keeps it from staying
     * listed there.
     */
    public boolean append(OddItem item) {
        int old = mOdds.size();
        if (item != null) {
            if (!mOdds.contains(item)) {
                if (item.combi != null)
                    item.combi.remove(item);
                item.combi = this;
                mOdds.add(item);
            }
        }
        return old != mOdds.size();
    }

    public boolean remove(OddItem item) {
        int old = mOdds.size();
        if (item != null) {
            if (mOdds.contains(item)) {
                item.combi = null;
                mOdds.remove(item);
            }
        }
        return old != mOdds.size();
    }

    /**
     * Grows linearly with sumCombi, so it is zero until refreshValues has computed the combination
     * count.
     */
    public double getGroupMax() {
        return sumCombi * 500_000.0;
    }

    public Course getSumCourse() {
        return CouponItem.getTotalOddsValue(mOdds);
    }

    /**
     * Nastavi sazku (podle parametru ulozene do skupiny nebo kombinace)
     * @param deposit
     * @param group true pokud sazi skupina, false pokud sazi kombinace
     */
    public void setDeposit(double deposit, boolean group) {
        calculByGroup = group;
        if (group) { //sazka na celou skupinu
            depositGroup.set(deposit);
        } else { //sazka na jednu kombinaci
            depositCombi.set(deposit);
        }
        refreshValues();
    }


    /**
     * Computes sumCombi as the binomial coefficient C(sumCount, index) by multiplying and dividing
     * step by step. For sumCount 4 and index 2 the loop gives 4/1 = 4, then 4*3/2 = 6. With a
     * group stake of 60, the per-combination stake becomes 10 and the group stake is rebuilt as 10
     * * 6 = 60.
     */
    void refreshValues(){
        //prepocita pocet kombinaci (kombinacni cislo sumCount nad index)
        int count = sumCount;
        int max = index;
        double num = 1;
        for (int i = 1; i <= max; i++) {
            num *= count; count--; num /= i;
        }
        sumCombi = (int) num;

        if (calculByGroup) {
            if (depositGroup.get() == 0) {
                depositCombi.set(0f);
            } else {
                double nd = Func.round(depositGroup.get()/sumCombi);
                depositCombi.set(nd);
            }
        }

        // Runs in both modes. When the stake was set per combination, the group total is derived
        // here, and a zero stake clears both. In group mode the total is rebuilt from the rounded
        // per-combination stake, so it can differ from the value passed in.
        if (depositCombi.get() == 0) {
            depositGroup.set(0f);
        } else {
            double nd = Func.round(depositCombi.get()*sumCombi);
            depositGroup.set(nd);
        }
    }


        public Money getDeposit(boolean group) {
        return group ? depositGroup : depositCombi;
    }

    public String getName() {
		return Character.toString(name);
	}

    public int size() {
        return mOdds.size();
    }

    @Override
    public Iterator<OddItem> iterator() {
        return mOdds.iterator();
    }

    @Override
    public String toString() {
        String debug = name + " " + mOdds.size() + " " + getSumCourse() + " [";
        for (OddItem item : mOdds) {
            debug += "{" + item + "}";
        }
        return debug + "]";
    }

    public CombiInfoItem getCombiInfoItem(){
        return new CombiInfoItem();
    }



    public class CombiInfoItem extends EntityItem {

        public String combiName = "";
        public String sumCourse = "";
        public int count = 0;

        public CombiInfoItem(){
            combiName = CombiItem.this.getName();
            sumCourse = CombiItem.this.getSumCourse().getValue();
            count = CombiItem.this.size();
        }
    }


}
