/*
 * Models one betting odd: its course value, its status and its link to an oppty, and through the
 * oppty to a match. It is filled from two API shapes or from a %-separated string, and can write
 * itself back to that string. setValue is the single path for value changes that records history,
 * oldValue and changeTime. The coupon methods pick the live or prematch coupon from
 * oppty.match.isLive. Many state checks combine status, value against EMPTY_COURSE, and the
 * oppty's own state.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;

public class OddItem extends EntityItem {

    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_LOCK = 2;
    public static final int STATUS_INACTIVE = 0;
    /**
     * Any course at or below 1.0 counts as empty: setValue stores 1.0 for such input, and the lock
     * and availability checks treat it as unusable.
     */
    public static final double EMPTY_COURSE = 1.0;
    /**
     * isHide tests value for exactly 0.0. setValue never stores it, but parseFromString writes
     * value directly with 0 as its fallback.
     */
    public static final double HIDE_COURSE = 0.0;

    /**
     * -1 means the value was never set; the first change in setValue moves it to 0 without
     * touching oldValue.
     */
    public long changeTime = -1;
    // předchozí hodnota kurzu
    public double oldValue = EMPTY_COURSE;
    public String valueText = "";
    public boolean isEnable = true;
    public boolean isChecked = true;
    public OpptyItem oppty = null;
    /**
     * Package-private so that changes normally go through setValue, which records history;
     * parseFromString assigns it directly and bypasses that.
     */
    double value = EMPTY_COURSE;
    //stav
    public int status = STATUS_ACTIVE;
    public int order = 0;
    public int sortType = -1;
    public double betValue = 0;
    public String longText = "";
    //seskupení
    public CombiItem combi = null;
    public Character combiName = ' ';
    public long idGroup = 0;
    public int win = 0;
    public long idTip = 0;
    public String contestantName = "";
    public boolean isHome = false;
    public String opptyName = "";
    public SelectType selectState = SelectType.SELECTED;
    public boolean isVisible = true;
    public int[] virtualOrder = new int[0];
    public ArrayList<OrderContestant> orderContestants = new ArrayList<>();


    public OddItem() {
        this.dataType = 1;
        this.viewType = 5;
    }


    @Override
    public void parseFrom(DataApiItem api) {
        // Each read passes the current field as the default, so a key missing from the API keeps
        // what the odd already had.
        order = api.getInteger("to", order);
        name = api.getString("tn", name);
        status = api.getInteger("os", status);
        longText = api.getString("otl", longText);
        isHome = api.getBoolean("ht", isHome);

        // The value is changed only when "ov" is present, and through setValue so the change is
        // recorded.
        if (api.has("ov"))
            setValue(api.getString("ov", ""));

        win = api.getInteger("iow", win);
        idGroup = api.getLong("it", idGroup);
    }


    public void parseFromPrematch(DataApiItem api) {
        // Prematch data carries only name, long text and value; every other field keeps its state.
        name = api.getString("tip_shortname", name);
        longText = api.getString("tip_name", longText);

        if (api.has("odds_value"))
            setValue(api.getString("odds_value", ""));

    }


    /**
     * Format is matchId%oddId# followed by %-separated fields; the two notes are appended only
     * when non-empty, except that an empty oppty note is kept in its position when a match note
     * follows. oppty and oppty.match must be set. A '%' inside any field shifts every later
     * index read back by parseFromString.
     */
    public String parseIntoString() {
        StringBuilder result = new StringBuilder();

        // Example: match 7, odd 12, name "1", longText "Home", value 2.5, order 0 give a string
        // starting "7%12#1%Home%2.5%0%". parseFromString reads the name at index 0, so it expects
        // only the text after '#'.
        result.append(oppty.match.id + "%");
        result.append(this.id + "#");

        result.append(this.name + "%");
        result.append(this.longText + "%");
        result.append(this.value + "%");
        result.append(this.order + "%");

        result.append(oppty.id + "%");
        result.append(oppty.name + "%");
        result.append(oppty.opptyName + "%");
        result.append(oppty.infoNumber + "%");
        result.append(oppty.allowCombination + "%");
        result.append(oppty.handicapValue + "%");
        result.append(oppty.order);


        // Example: an empty oppty note with match note "N" adds "%" and then "%N", so the string
        // ends in "%%N" and splitting yields "" at index 11 and "N" at index 12.
        if ((oppty.opptyNote != null && !oppty.opptyNote.equals(""))
                || (oppty.match.note != null && !oppty.match.note.equals(""))) {
            result.append("%");
            result.append(oppty.opptyNote != null ? oppty.opptyNote : "");
        }

        if (oppty.match.note != null && !oppty.match.note.equals("")) {
            result.append("%");
            result.append(oppty.match.note);
        }


        return result.toString();
    }


    public boolean parseFromString(String input) {
        // Java's split drops trailing empty fields, so a missing or empty trailing note only
        // shortens the array; the length checks below cover that.
        String[] items = input.split("%");


        this.name = (items.length > 0 ? items[0] : "");
        this.longText = (items.length > 1 ? items[1] : "");
        this.value = Convert.stringToDouble((items.length > 2 ? items[2] : ""), 0);
        this.order = Convert.stringToInteger((items.length > 3 ? items[3] : ""), -1);

        // A fresh OpptyItem replaces any existing oppty, so earlier oppty data is lost. Missing
        // fields fall back to "", 0 or -1.
        this.oppty = new OpptyItem();
        this.oppty.id = Convert.stringToLong((items.length > 4 ? items[4] : ""), -1);
        this.oppty.name = (items.length > 5 ? items[5] : "");
        this.oppty.opptyName = (items.length > 6 ? items[6] : "");
        this.oppty.infoNumber = Convert.stringToInteger((items.length > 7 ? items[7] : ""), -1);
        this.oppty.allowCombination = (items.length > 8 ? items[8] : "");
        this.oppty.handicapValue = Convert.stringToDouble((items.length > 9 ? items[9] : ""), 0);
        this.oppty.order = Convert.stringToInteger((items.length > 10 ? items[10] : ""), -1);
        this.oppty.opptyNote = (items.length > 11 ? items[11] : "");

        // The match note is written only if the new OpptyItem already has a match.
        if (this.oppty.match != null)
            this.oppty.match.note = (items.length > 12 ? items[12] : "");


        // this.id is not set here, so the caller must assign it first. The result is true only
        // when both ids differ from -1 and at least 11 fields were present, up to the oppty order.
        // Example: "1%Home%2.5%0%-1%..." returns false.
        return (!(this.id == -1 || this.oppty.id == -1) && items.length > 10);
    }


    public static OddItem create(long pId) {
        OddItem odd;

        // Coupons are searched in a fixed order: prematch, then live, then bet games. The first
        // non-null result wins.
        odd = LibMain.data.couponPrem.getOdds(pId);
        if (odd == null)
            odd = LibMain.data.couponLive.getOdds(pId);

        if (odd == null)
            odd = LibMain.data.couponBetGames.getOdds(pId);

        // An id found in no coupon gets a new odd that carries only that id.
        if (odd == null) {
            odd = new OddItem();
            odd.id = pId;
        }

        return odd;
    }


    public static CustomBetOddItem createCustomBet(long pId) {
        CustomBetOddItem odd = null;
        try {
            // If a coupon holds an odd with this id that is not a CustomBetOddItem, the cast
            // throws. The catch then skips the remaining coupons with odd still null, so a new
            // CustomBetOddItem is created. Example: a plain OddItem in the prematch coupon means
            // the live coupon is never searched.
            odd = (CustomBetOddItem) LibMain.data.couponPrem.getOdds(pId);
            if (odd == null)
                odd = (CustomBetOddItem) LibMain.data.couponLive.getOdds(pId);

            if (odd == null)
                odd = (CustomBetOddItem) LibMain.data.couponBetGames.getOdds(pId);
        } catch (ClassCastException ex) {
            // kurz v kuponu není CustomBetOddItem
        }

        if (odd == null) {
            odd = new CustomBetOddItem();
            odd.id = pId;
        }

        return odd;
    }


    public boolean inCouponOppty() {
        if (oppty != null && oppty.match != null) {
            // Only the live or prematch coupon is checked; the bet-games coupon never is. Without
            // an oppty and its match the answer is false.
            return (oppty.match.isLive ? LibMain.data.couponLive.isContainsOppty(this) : LibMain.data.couponPrem.isContainsOppty(this));
        } else {
            return false;
        }
    }


    public boolean inCoupon() {
        if (oppty != null && oppty.match != null) {
            return (oppty.match.isLive ? LibMain.data.couponLive.isContains(this) : LibMain.data.couponPrem.isContains(this));
        } else {
            return false;
        }
    }


    public boolean invertInCoupon() {
        // Also stays false when there is no oppty or match, so callers cannot tell that case from
        // a removal.
        boolean couponAdded = false;
        if (oppty != null && oppty.match != null) {
            if (oppty.match.isLive) {
                couponAdded = LibMain.data.couponLive.invert(this);
                // The visit time is stored only when invert reports true.
                if (couponAdded) {
                    LibMain.setting.saveLong("last_coupon_live_visit", System.currentTimeMillis());
                }
            } else {
                couponAdded = LibMain.data.couponPrem.invert(this);
                if (couponAdded) {
                    LibMain.setting.saveLong("last_coupon_prem_visit", System.currentTimeMillis());
                }
            }
        }

        return couponAdded;
    }


    /**
     * Adds colliding odds from the match's coupon to pOut. pOut is left unchanged when there is no
     * oppty or match.
     */
    public void getCouponColisions(OddList pOut) {
        if (oppty != null && oppty.match != null) {
            if (oppty.match.isLive) {
                LibMain.data.couponLive.getAllCombiCollision(this, pOut);
            } else {
                LibMain.data.couponPrem.getAllCombiCollision(this, pOut);
            }
        }
    }


    public char group() {
        // Odds without a combi fall into group 'A'.
        return (combi != null ? combi.name : 'A');
    }


    public boolean isHide() {
        return (this.status != STATUS_ACTIVE || getValue() == HIDE_COURSE);
    }

    /**
     * Needs a non-null oppty. Unlike isLock, it counts only statuses 0 and 2 as locked. Example:
     * status 3, an active oppty and value 2.0 give false here, but true from isLock.
     */
    public boolean isLocked() {
        if (this.oppty.active != 1)
            return true;

        if (getValue() <= EMPTY_COURSE)
            return true;

        return this.status == STATUS_LOCK || this.status == STATUS_INACTIVE;
    }

    public boolean isLock() {
        // Needs a non-null oppty. Any status other than active, a course of 1.0 or less, or a
        // locked oppty counts as locked.
        return (this.status != STATUS_ACTIVE || getValue() <= EMPTY_COURSE || this.oppty.isLock());
    }


    public boolean isCouponSuspended() {
        // Needs a non-null oppty; suspended means the odd is inactive or its oppty's active flag
        // is 0.
        return (this.status == STATUS_INACTIVE || this.oppty.active == 0);
    }


    public boolean isDisabled() {
        return (getValue() <= EMPTY_COURSE || isLock() || isHide());
    }


    public boolean isNotEmpty() {
        // Strictly above 1.0, so a stored 1.0 counts as empty.
        return getValue() > EMPTY_COURSE;
    }

    public SportItem getSport() {
        if (oppty != null && oppty.match != null)
            return oppty.match.getSport();
        else
            return null;
    }


    public boolean isActive() {
        // An odd counts as active while its match's finish date lies in the future; with no match
        // it never does.
        if (oppty != null && oppty.match != null)
            return oppty.match.dateFinish.isFuture();
        else
            return false;
    }

    public boolean isFinishedItem() {
        return oppty != null && oppty.match != null && oppty.match.hasCouponFinished();
    }

    /**
     * Položku nelze použít v kuponu
     */
    public boolean isCouponNotAvailable() {
        return oppty != null && oppty.match != null && oppty.match.isCouponMatchInactive();
    }


    public double getValueDouble() {
        return value;
    }


    public String getValueString() {
        // The text is cached until setValue clears it, and only then rebuilt from value.
        if (Func.isEmpty(valueText))
            valueText = Convert.pretyCourseValue(value);

        return valueText;
    }

    public void setValue(String option) {
        // Text that cannot be parsed becomes EMPTY_COURSE, which stores the odd as empty.
        this.setValue(Convert.stringToDouble(option, EMPTY_COURSE));
    }

    public double getValue() {
        return value;
    }

    public void setValue(double option) {
        // Input at or below 1.0 is stored as exactly 1.0; anything higher is rounded with
        // Func.round before the comparison.
        double value_new = EMPTY_COURSE;

        if (option > EMPTY_COURSE) {
            value_new = Func.round(option);
        }

        if (this.value != value_new) {
            // History receives the item before the new value is written, so at that moment it
            // still carries the old value.
            LibMain.data.oddHistory.add(this);

            // Example: the first change from 1.0 to 2.5 sets changeTime to 0 and leaves oldValue
            // at 1.0. A later change to 3.0 stamps the current time and sets oldValue to 2.5.
            if (this.changeTime == -1L) {
                this.changeTime = 0L;
            } else {
                this.changeTime = DateTime.getNow();
                this.oldValue = this.value;
            }

            this.value = value_new;
        }

        // Cleared even when the value is unchanged, so the next getValueString call formats it
        // again.
        valueText = "";
    }


    @Override
    public String toString() {
        return name + " | " + value + " | " + oldValue;
    }


    public String getName() {
        // The long text is used only for handicap oppties, and only when it is not empty.
        return oppty.handicapValue != 0.0 && Func.isNoEmpty(longText) ? longText : name;
    }


    public String getNameLong() {
        return isDraw(longText) ? getDrawName() : longText;
    }


    public String getNameShort() {
        return isDraw(name) ? getDrawName() : name;
    }


    private Boolean isDraw(String name) {
        // A name of "x" in either case counts as a draw and is shown as getDrawName's text.
        return name.equalsIgnoreCase("x");
    }


    private String getDrawName() {
        // Returns "remis" when the oppty name equals "mecz" in any case, and "nikt" for every
        // other oppty.
        return oppty.name.equalsIgnoreCase("mecz") ? "remis" : "nikt";

    }


    @Override
    public boolean isFavourite() {
        // Favourites are keyed by idGroup, not id, so all odds that share a group are favourite
        // together.
        return LibMain.data.favouritesOdd.isExist(idGroup);
    }


    @Override
    public void favouriteInvert() {
        if (LibMain.data.favouritesOdd.isExist(idGroup)) {
            LibMain.data.favouritesOdd.remove(idGroup);
        } else {
            LibMain.data.favouritesOdd.add(idGroup);
        }

        LibMain.data.favouritesOdd.save();
        LibMain.eventCall(Const.Event.FAVOURITE_ODD_CHANGE);
    }

    public boolean isSuspended() {
        return !isEnable || isCouponSuspended();
    }


    public boolean isSelected() {
        return isEnable && !isLock();
    }



    public String getMatchTipContestants(boolean isByOrder) {
        MatchItem matchItem = oppty!= null ? oppty.match : null;
        String contestants = null;
        if (oppty != null && oppty.match != null) {
            contestants = oppty.opptyName;

            // Falls back to the match's contestant names when the oppty name is empty or contains
            // the handicap as text. Example: handicap 1.5 and oppty name "Team -1.5" contain
            // "1.5".
            if (Func.isEmpty(contestants) || contestants.contains("" + oppty.handicapValue))
                contestants = oppty.match.getContestantsName();

            // In order mode the result becomes the main oppty's name. If order contestants exist,
            // their names are joined with " , " instead, and the earlier value is dropped.
            if (isByOrder) {
                contestants = matchItem.mainOppty.opptyName;
                if (orderContestants.size() > 0) {
                    contestants = "";
                    String separator = "";
                    for (OrderContestant item : orderContestants) {
                        contestants += separator + item.name;
                        separator = " , ";
                    }
                }
            }
        }


        // The result is null when there is no oppty or match.
        return contestants;
    }


    public boolean isItemAvailable() {
        return !isDisabled();
    }

    public boolean isItemAvailable(boolean isBetGames) {
        if (isBetGames)
            return isItemAvailableForBetGames();
        else
            return isItemAvailable();
    }

    public boolean isItemAvailableForBetGames() {
        // Available for bet games when neither the odd nor its oppty is locked; needs a non-null
        // oppty.
        return !(isLock() || oppty.isLock());
    }

    /**
     * One contestant entry used in order mode; getMatchTipContestants reads only its name.
     */
    public static class OrderContestant {
        public String round;
        public String name;
        public int order;


        public OrderContestant(String pName, String pRound, int pOrder) {
            round = pRound;
            name = pName;
            order = pOrder;
        }

    }


    public enum SelectType {
        SELECTED, RESELECTED, UNSELECTED
    }


    /**
     * Plain odds report false.
     */
    public boolean isCustomBet(){
        return false;
    }
}
