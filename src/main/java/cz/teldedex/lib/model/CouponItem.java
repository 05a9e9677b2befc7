/*
 * Holds one betting slip, live or prematch: its selected odds, stake values, combination groups
 * and multiwin splits. It computes total odds, payouts, fees and combination errors from that
 * state. Adding and removing odds goes through append, remove, invert, changeItemBetGames and
 * clear. These keep the odds list, the combi group and the live oppty subscriptions in step, reset
 * the cached combination win and persist the selection via saveItems; loadCoupons restores both
 * shared coupons from settings. Single and multiple bets share one payout pipeline (rounded
 * course, stake minus handling charge, cent truncation, MAX_WIN_TICKET cap, optional winning fee),
 * while combination mode needs combiRefresh and maxicombiReward and multiwin needs
 * calculateMultiwin before its getters.
 */
package cz.teldedex.lib.model;

import com.selrevan.core.bets.MultiwinCalculator;
import com.selrevan.entity.BSBetMultiWinSplit;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.OddItemSerializationTool;
import cz.teldedex.lib.util.Course;
import cz.teldedex.lib.util.Money;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CouponItem {
    /**
     * Switches most calculations to combination mode: getTotalOdds returns 0, getTotalWinValue()
     * uses the combination reward, getBetslipType reports MAXIKOMBI and getEnabledCount counts
     * every odd.
     */
    public boolean isCombi = false;
    // Max 85 events on Betslip
    public static final int MAX_ITEMS_ON_COUPON = 85;
    /**
     * Sum of mathWin over every combination, rebuilt and rounded to cents by combiRefresh; reset
     * to 0 at the start of each refresh.
     */
    public double combiWinToPay = 0.0;
    /**
     * Ticket stake used by the payout pipeline, safe-bet check and multiwin split calculation;
     * final reference, so callers change it through set rather than reassigning.
     */
    public final Money betValue = new Money().set(0.0);
    /**
     * Alternative stake read by getTotalWinValue only when checkWinningFeeInPrefund is true, as
     * getFutureTotalWinValue and getFutureTotalMaxWinValue request.
     */
    public final Money futureBetValue = new Money().set(0.0);
    /**
     * Stake copied into betValue by setRestrictedBet, which also clears isRestricted.
     */
    public final Money restrictedBetValue = new Money().set(0.0);
    public boolean isRestricted = false;
    /**
     * Selected odds in insertion order; isContains, getOdds and the collision checks look items up
     * here by id.
     */
    public final OddList odds = new OddList();
    /**
     * Grouping of the odds for combination bets; append only adds to it when pValidCombi is false,
     * and every removal path removes from it too.
     */
    public final CombiList combiGroup = new CombiList();
    /**
     * Per-level min/max error items rebuilt by combiRefresh (one per group after the first) and
     * accumulated by calculErrs.
     */
    public final ArrayList<BetErrorItem> errs = new ArrayList<>();
    /**
     * SafeBet
     */
    public boolean isSafeBet = false;
    /**
     * Reset to 0 by clear.
     */
    public int removedOddsCount = 0;
    /**
     * Multiwin
     */
    public boolean isMultiwin = false;
    /**
     * Upper split value passed to the non-V2 split calculation and to
     * getMinimalStakeWinValueMultiwinWithOffset.
     */
    public final Money multiwinMaxSplitValue = new Money().set(0.0);
    /**
     * Filled only by calculateMultiwin; getWinPerCouponMultiwin and the V2 total-win path read the
     * first entry, so they need at least one split.
     */
    public final ArrayList<BSBetMultiWinSplit> multiwinSplits = new ArrayList<>();
    /**
     * Number of coupons passed to the V2 split creation.
     */
    public int multiwinCouponCount = 1;
    /**
     * Groups of odd ids that may not be checked together; isAnyCollision flags a group with more
     * than one checked member on the coupon.
     */
    public ArrayList<ArrayList<Long>> collisionList = new ArrayList<>();
    /**
     * Combination reward cached in kiosk mode only; 0 means not computed, and every change to odds
     * or combination stakes resets it to 0.
     */
    private double mCombiWinValueCache = 0.;
    /**
     * Threshold above which getExtrapodatek, mathWin and maxicombiReward charge the winning fee; a
     * win of exactly 2280 pays no fee.
     */
    public static final double WINNING_FEE_MIN_WIN = 2280.;
    /**
     * Cap applied to every single payout value in the ticket and combination calculations.
     */
    public static final double MAX_WIN_TICKET = 500000;

    public boolean isLive;
    public static final double MINIMAL_ODD_VALUE = 1.14;

    /**
     * isLive picks the settings key used by saveItems and clear, and the label in toString.
     */
    public CouponItem(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * Multiplies the values of checked odds only and rounds half-up to cents; returns 0 for an
     * empty coupon and always in combi mode, because the outer guard excludes isCombi. Example:
     * checked 1.6 and 2.16 give 3.456, which round2 turns into 3.46.
     */
    public double getTotalOdds() {
        double result = 0.0;
        if (!odds.isEmpty() && !isCombi) {
            double totalKoeficient = 1.0;
            for (OddItem pOddItem : odds) {
                if ((isCombi) || (pOddItem.isChecked)){
                    totalKoeficient *= pOddItem.getValue();
                }
            }
            result = CouponItem.round2(totalKoeficient);
        }
        return result;
    }
    /**
     * Returns 0 for an odd of 1 or less or a non-positive deposit. Otherwise the win is odd ×
     * deposit × 0.88, truncated to cents; when pWithoutExtrapodatek is true and the win exceeds
     * WINNING_FEE_MIN_WIN, a tenth of it, rounded to a whole unit, is deducted. Example: 30 × 100
     * × 0.88 = 2640, minus 264, gives 2376; 2 × 100 gives 176 with no deduction.
     */
    public static double mathWin(double pOdd, double pDeposit, boolean pWithoutExtrapodatek) {
        double result = 0.0;
        if ((pOdd <= 1.0) || (pDeposit <= 0.0)) return result;

        double der = 0.88;
        double win = trim2(pOdd * pDeposit * der);
        if (win > WINNING_FEE_MIN_WIN && pWithoutExtrapodatek)
            win = win - round0(win * getWinningFeeRation());
        result = win;
        return result;
    }
    public static final double MAX_WIN_TICKET1 = MAX_WIN_TICKET;

    /**
     * Uses the rounded course over checked or combi odds that are available for the given live
     * flag; an empty coupon yields 0 and so counts as low against MINIMAL_ODD_VALUE.
     */
    public boolean isTotalOddLow(boolean isLive) {
        return getTotalOddsValue(isLive).get() < MINIMAL_ODD_VALUE;
    }

    public void copyTo(CouponItem pDestCouponItem) {
        if (pDestCouponItem != null) pDestCouponItem.clear();
    }

    public String toString() {
        String result = "Type:";
        result += (isLive ? "Live" : "Prem");
        result += " Count:" + String.valueOf(this.odds.size());
        return result;
    }

    /**
     * True only for a prematch coupon flagged as combi that holds at least two odds.
     */
    public boolean isCombiMode() {
        return !this.isLive && this.isCombi && (this.odds.size() > 1);
    }
    /**
     * Course over enabled odds, each rounded to cents before multiplying; 0 when the coupon is
     * empty.
     */
    public Course getTotalOddsValue() {
        double result = this.odds.size() > 0 ? getTotalOddsCourse(odds) : 0.f;
        return new Course().set(result);
    }

    /**
     * Same as the other overload but selects odds by isCombi or isChecked and drops those
     * unavailable for the given live flag.
     */
    public Course getTotalOddsValue(boolean Liveind) {
        double result = this.odds.size() > 0 ? getTotalOddsCourse(odds, isCombi, Liveind, false) : 0.f;
        return new Course().set(result);
    }

    public static Course getTotalOddsValue(OddList pOddList) {
        double result = pOddList.size() > 0 ? getTotalOddsCourse(pOddList) : 0.f;
        return new Course().set(result);
    }

    public boolean isNotEmpty() {
        return this.odds.size() > 0;
    }

    public boolean hasLastItem() {
        return this.odds.size() == 1;
    }

    public boolean isEmpty() {
        return this.odds.size() == 0;
    }

    /**
     * Compares the chopped win, with the winning fee already deducted, against the given amount.
     */
    public boolean isMaxWin(double pDeposit) {
        return getTotalWinValue(true).get() > pDeposit;
    }
    public Money getTotalWinValue(boolean useTicketWinChopping) {
        return getTotalWinValue(useTicketWinChopping, true, false, false);
    }
    /**
     * onlyPrefund decides whether the winning fee is deducted; the second cap matters for the
     * non-chopped path, which getTotalWinValue leaves uncapped, but is applied only when chopping
     * is requested.
     */
    public Money getTotalMaxWinValue(boolean isTicketWinChopping, boolean onlyPrefund) {
        Money result = getTotalWinValue(isTicketWinChopping, onlyPrefund, false, false);
        if ((result.get() > MAX_WIN_TICKET) && isTicketWinChopping)
            result.set(MAX_WIN_TICKET);
        return result;
    }
    public Money getTotalMaxWinValue(boolean isTicketWinChopping) {
        return getTotalMaxWinValue(isTicketWinChopping, false);
    }

    /**
     * Same as getTotalWinValue(boolean) but priced on futureBetValue instead of betValue.
     */
    public Money getFutureTotalWinValue(boolean useTicketWinChopping) {
        return getTotalWinValue(useTicketWinChopping, true, true, false);
    }
    public Money getFutureTotalMaxWinValue(boolean isTicketWinChopping) {
        Money result = getTotalWinValue(isTicketWinChopping, false, true, false);
        if ((result.get() > MAX_WIN_TICKET) && isTicketWinChopping)
            result.set(MAX_WIN_TICKET);
        return result;
    }
    /**
     * For non-multiwin tickets chopping is on unless the coupon is combi, and the fee is not
     * deducted; multiwin delegates to the calculator without tax.
     */
    public Money getTotalWinValueTaxExcluded() {
        if (!isMultiwin) {
            return getTotalMaxWinValue(!isCombi, false);
        }
        else {
            return getTotalWinValueMultiwin(false);
        }
    }
    public Money getTotalWinValueTaxIncluded() {
        if (!isMultiwin) {
            return getTotalMaxWinValue(!isCombi, true);
        }
        else {
            return getTotalWinValueMultiwin(true);
        }
    }

    /**
     * Multiwin sums the calculator's extra tax over all splits; otherwise the fee is computed on
     * the capped gross chopped win, so a gross win of 3520 gives 352.
     */
    public double getExtraFee() {
        double result = 0.;
        if (isMultiwin) {
            result = MultiwinCalculator.INSTANCE.getTotalExtraTaxDouble(this.multiwinSplits);
        }
        else {
            result = Func.round(getExtrapodatek(getTotalMaxWinValue(true).get()));
        }
        return result;
    }
    /**
     * Non-multiwin combi coupons never report a fee here; other coupons do when the gross win
     * exceeds WINNING_FEE_MIN_WIN.
     */
    public boolean hasExtraFee() {
        if (isMultiwin) {
            return MultiwinCalculator.INSTANCE.getTotalExtraTaxDouble(this.multiwinSplits) > 0.;
        }
        else {
            return (!isCombi && getTotalWinValue().get() > WINNING_FEE_MIN_WIN);
        }
    }
    /**
     * Order matters: a combi coupon reports MAXIKOMBI even when multiwin is also set, and a coupon
     * with zero or one odd reports SOLO.
     */
    public String getBetslipType() {
        if (isCombi)
            return "MAXIKOMBI";
        if (isMultiwin)
            return "MULTIWIN";
        if (odds.size() > 1)
            return "AKO";
        return "SOLO";
    }

    /**
     * An empty coupon gives 0. With chopping, the course of the selected odds is multiplied by the
     * stake minus the 12% handling charge, truncated to cents, capped at MAX_WIN_TICKET, and
     * reduced by the winning fee when onlyPrefund is true. Example: course 40, stake 100 gives 88
     * × 40 = 3520, minus a fee of 352, so 3168. Without chopping it sums each enabled odd's own
     * betValue times its value, uncapped.
     */
    public Money getTotalWinValue(boolean useTicketWinChopping, boolean onlyPrefund, boolean checkWinningFeeInPrefund, boolean evenSelectedLowerOdd) {
        double result = 0.0;
        if ((this.odds.size() <= 0)) {
        } else if (useTicketWinChopping) {
            double courseBrutPrefund = getTotalOddsCourse(odds, isCombi, false, evenSelectedLowerOdd);
            double totalBetValue = (checkWinningFeeInPrefund ? futureBetValue : betValue).get();
            double betValuePart = getBetValuePart(totalBetValue);
            double prize = getTotalPrize(courseBrutPrefund, betValuePart);
            if (prize > MAX_WIN_TICKET && MAX_WIN_TICKET > 0) prize = MAX_WIN_TICKET;
            double extrapodatek = 0;
            if (onlyPrefund)
                extrapodatek += getExtrapodatek(prize);
            prize = prize - extrapodatek;
            result = prize;
        } else {
            for (OddItem pOddItem : this.odds) {
                if (pOddItem.isEnable)
                    result += pOddItem.betValue * pOddItem.getValueDouble();
            }
        }
        return new Money().set(result);
    }

    /**
     * Non-multiwin coupons yield 0. The V2 path uses only the first split, so calculateMultiwin
     * must have run; an empty split list makes get(0) throw.
     */
    public Money getTotalWinValueMultiwin(boolean withTax) {
        if (!this.isMultiwin) {
            return new Money().set(0.);
        }
        else {
            if (LibMain.data.appInfo.allowMultiwinV2) {
              return new Money().set(MultiwinCalculator.INSTANCE.calculateTotalWin(this.multiwinSplits.get(0), withTax));
            }
            else {
                return new Money().set(MultiwinCalculator.INSTANCE.getTotalWinDouble(this.multiwinSplits, withTax));
            }
        }
    }
    /**
     * Reads the gross win of the first split; throws when multiwinSplits is empty.
     */
    public Money getWinPerCouponMultiwin() {
        return new Money().set(this.multiwinSplits.get(0).getWinToPay().getBrutto());
    }
    /**
     * Counts coupons across all splits, so two splits of 3 and 4 give 7; always false outside
     * multiwin.
     */
    public boolean isMaxSplitCountError(int maxSplitCount) {
        if (!this.isMultiwin) {
            return false;
        }
        return this.getTotalSplitCount() > maxSplitCount;
    }
    /**
     * With no splits this hands back the betValue field itself, so changing the returned Money
     * changes the coupon stake.
     */
    public Money getMultiwinTotalStake() {
        return multiwinSplits.isEmpty() ? this.betValue : new Money().set(MultiwinCalculator.INSTANCE.getTotalStakeDouble(multiwinSplits));
    }
    /**
     * Sums getCount over every split; 0 when there are none.
     */
    public int getTotalSplitCount() {
        int result = 0;
        for (BSBetMultiWinSplit oSplit : multiwinSplits) {
            result += oSplit.getCount();
        }
        return result;
    }
    /**
     * Replaces any earlier splits. V2 builds one split from stake, total odds and coupon count;
     * otherwise the calculator splits the gross chopped win (fee not deducted) by the max split
     * value.
     */
    public void calculateMultiwin() {
        multiwinSplits.clear();
        if (LibMain.data.appInfo.allowMultiwinV2) {
            multiwinSplits.add(MultiwinCalculator.INSTANCE.createMultiwinSplit(this.betValue.get(), getTotalOdds(), multiwinCouponCount));
        }
        else {
            multiwinSplits.addAll(MultiwinCalculator.INSTANCE.calculateMultiwinSplits(this.betValue.get(), this.getTotalWinValue(true, false, false, false).get(), this.multiwinMaxSplitValue.get(), getTotalOdds()));
        }
    }
    public static final double ODD_LIMIT_MULTIWIN = 1295.d;
    public static final double TOTAL_STAKE_MULTIWIN = 4.d;
    public static final double MINIMAL_SPLIT_WIN_VALUE = 50.d;
    public static final double WINNING_FEE_MULTIWIN_MIN = 2000.d;
    /**
     * Checks the splits, or with none yet the proposed max split value, against the fixed
     * MINIMAL_SPLIT_WIN_VALUE of 50.
     */
    public boolean isMaxWinningsSplitTooLow(double maxWinSplit) {
        return isMaxSplitWinningLowerThan(MINIMAL_SPLIT_WIN_VALUE, maxWinSplit);
    }
    /**
     * Same check as above but with the threshold the calculator derives from the current total
     * odds.
     */
    public boolean isTotalWinHigherThanMaxSplitWinning(double maxWinSplit) {
        double totalOdds = this.getTotalOdds();
        double winSuggestion = MultiwinCalculator.INSTANCE.getMinimalStakeWinValueRaw(totalOdds);
        return isMaxSplitWinningLowerThan(winSuggestion, maxWinSplit);
    }
    /**
     * Feeds gross chopped win, total odds, max split value, stake and a fixed offset of 2 into the
     * calculator's suggestion.
     */
    public Money getMinimalStakeWinValueMultiwinWithOffset() {
        double totalWin = this.getTotalWinValue(true, false, false, false).get();
        double totalOdds = this.getTotalOdds();
        double maxSplitWin = this.multiwinMaxSplitValue.get();
        double totalBet = this.betValue.get();
        double offset = MULTIWIN_MINIMAL_STAKE_WIN_VALUE_OFFSET;
        double minimalStake = MultiwinCalculator.INSTANCE.getMaxWinningsSuggestion(totalWin, totalOdds, maxSplitWin, totalBet, offset);
        return new Money().set(minimalStake);
    }
    private static final double MULTIWIN_MINIMAL_STAKE_WIN_VALUE_OFFSET = 2.0;
    /**
     * False outside multiwin. Before any split exists it compares the given max split value
     * directly; afterwards the calculator decides from the splits.
     */
    private boolean isMaxSplitWinningLowerThan(double minimalWinningFromSplit, double maxSplitWin) {
        if (!this.isMultiwin) {
            return false;
        }
        if (multiwinSplits.isEmpty()) {
            return maxSplitWin < minimalWinningFromSplit;
        }
        else {
            return MultiwinCalculator.INSTANCE.isMaxSplitWinningLowerThan(this.multiwinSplits, minimalWinningFromSplit);
        }
    }

    /**
     * Sum of the per-odd stakes of enabled odds, used for ticket types that stake each odd
     * separately.
     */
    public Money getTotalBetValue() {
        double result = 0.0;
        for (OddItem oddItem : odds)
            if (oddItem.isEnable)
                result += oddItem.betValue;
        return new Money().set(result);
    }

    /**
     * Each group contributes its deposit times its number of combinations, rounded to cents; a 0.5
     * deposit over 6 combinations adds 3.00.
     */
    public Money getTotalCombiBetValue() {
        double result = 0.0;
        for (CombiItem pCombiItem : combiGroup.mGroupList) {
            result += CouponItem.round(pCombiItem.getDeposit(false).get() * (double) pCombiItem.sumCombi, 0.01d);
        }
        return new Money().set(result);
    }
    /**
     * Kiosk mode reuses the cached reward until a change resets it to 0; a genuine reward of 0 is
     * recomputed on every call.
     */
    public Money getTotalCombiWinValue() {
        double result = 0.0;
        if (LibMain.envrs.isKioskMode) {
            if (mCombiWinValueCache == 0) mCombiWinValueCache = maxicombiReward().reward;
            result = mCombiWinValueCache;
        } else result = maxicombiReward().reward;
        return new Money().set(result);
    }
    /**
     * Fee summed by maxicombiReward over combinations whose payout exceeds WINNING_FEE_MIN_WIN; 0
     * for non-combi coupons.
     */
    public Double getCombiExtraFee() {
        if (!isCombi)  return 0.;
        else return maxicombiReward().extraFee;
    }
    /**
     * True for values strictly above 2280 up to and including 500000.
     */
    public static boolean isExtraFeeTax(double value)
    {
        return value > WINNING_FEE_MIN_WIN && value <= MAX_WIN_TICKET;
    }
    /**
     * isCoupon chooses the combination reward, otherwise the chopped win after the winning fee.
     */
    public String getTotalBetValueShow(boolean isCoupon) {
        if (isCoupon)
            return getTotalCombiWinValue().getValueWithoutZero(true);
        else
            return getTotalWinValue(true).getValueWithoutZero(true);
    }

    /**
     * Same as getTotalBetValueShow but with a comma as decimal separator.
     */
    public String getTotalBetWithoutZeroValueShow(boolean isCoupon) {
        if (isCoupon)
            return getTotalCombiWinValue().getValueWithoutZero(true).replace(".", ",");
        else
            return getTotalWinValue(true).getValueWithoutZero(true).replace(".", ",");
    }
    /**
     * Combi coupons use the combination reward; others the gross chopped win without the fee.
     */
    public Money getTotalWinValue() {
        return isCombi ? getTotalCombiWinValue() : getTotalWinValue(true, false, false, false);
    }

    public void setTotalCombiBetValue(double pDepositForFill) {
        setTotalCombiBetValue(pDepositForFill, true);
    }

    /**
     * Spreads one deposit evenly over all combinations of the counted groups; with pFillAll false
     * only groups that already hold a positive deposit are counted and updated. A per-combination
     * stake below 0.02 is forced to 0.01, and if the rounded stake times the count exceeds the
     * deposit it drops by 0.01 so the total stays within it. With no counted combinations the
     * division is by zero.
     */
    public void setTotalCombiBetValue(double pDepositForFill, boolean pFillAll) {
        double totalCombinations = 0.0;
        for (CombiItem combi : combiGroup.mGroupList) {
            if (!(combi.getDeposit(false).get() > 0.) && !pFillAll) {
                continue;
            }
            totalCombinations += (double) combi.sumCombi;
        }
        double combiBet = Func.round(pDepositForFill / totalCombinations);
        if (pDepositForFill > 0.0) {
            if (combiBet < 0.02) combiBet = 0.01;
            else if (Func.round(totalCombinations * combiBet) > pDepositForFill) combiBet -= 0.01;
        }
        for (CombiItem combi : combiGroup.mGroupList) {
            if (!(combi.getDeposit(false).get() > 0.) && !pFillAll) continue;
            // Clearing calculByGroup before setDeposit marks the stake as set per combination
            // rather than derived from the group.
            combi.calculByGroup = false;
            combi.setDeposit(combiBet, false);
        }
        // The cached combination win is stale once stakes change.
        mCombiWinValueCache = 0.0;
    }

    /**
     * Kiosk mode never persists. The selection is stored under live_coupons or prem_coupons,
     * either through the bet-builder serializer or as a semicolon-joined list of each odd's
     * parseIntoString; loadCoupons must read it back with the same format flag.
     */
    public void saveItems() {
        if (LibMain.envrs.isKioskMode) return;

        if (LibMain.data.appInfo.allowedBetbuilder) {
            String pathDest = isLive ? "live_coupons" : "prem_coupons";
            LibMain.setting.saveString(pathDest, OddItemSerializationTool.serialize(this.odds), false);
        }
        else {
            StringBuilder out = new StringBuilder();
            String add = "";
            for (OddItem pOddItem : this.odds) {
                out.append(add + pOddItem.parseIntoString());
                add = ";";
            }
            String pathDest = isLive ? "live_coupons" : "prem_coupons";
            LibMain.setting.saveString(pathDest, out.toString(), false);
        }
    }

    /**
     * Stores each shared coupon's multiwin flag as the text multiwin or other, which loadCoupons
     * compares against.
     */
    public static void saveCouponTypes() {
        if (LibMain.data.couponPrem.isMultiwin) {
            LibMain.setting.saveString("prem_coupons_type", "multiwin", false);
        }
        else {
            LibMain.setting.saveString("prem_coupons_type", "other", false);
        }
        if (LibMain.data.couponLive.isMultiwin) {
            LibMain.setting.saveString("live_coupons_type", "multiwin", false);
        }
        else {
            LibMain.setting.saveString("live_coupons_type", "other", false);
        }

    }
    /**
     * Restores both shared coupons by looking the stored odds up on the server and toggling each
     * into its coupon with invertInCoupon; ids that no longer resolve are skipped. The visit
     * timestamps are read first and written back last, so whatever the restore stores under those
     * keys is overwritten with the earlier values. Kiosk mode does nothing.
     */
    public static void loadCoupons() {
        if (LibMain.envrs.isKioskMode) return;

        String add;
        String type;
        List<OddItem> premList;
        List<OddItem> liveList;

        long timePrem = LibMain.setting.loadLong("last_coupon_prem_visit", 0L);
        long timeLive = LibMain.setting.loadLong("last_coupon_live_visit", 0L);
        if (LibMain.data.appInfo.allowedBetbuilder) {
            String premiumOdds = LibMain.setting.loadString("prem_coupons", "", false);
            String liveOdds = LibMain.setting.loadString("live_coupons", "", false);

            // The bet-builder format resolves matches through the given lookup and returns only
            // the odds it can place.
            premList = OddItemSerializationTool.findRelevantOdds(premiumOdds, (id) -> LibMain.server.prem.selectMatch(id));
            liveList = OddItemSerializationTool.findRelevantOdds(liveOdds, (id) -> LibMain.server.live.selectMatch(id));
            for (OddItem item : premList) {
                item.invertInCoupon();
            }
            for (OddItem item : liveList) {
                item.invertInCoupon();
            }
        }
        else {
            String[] premIds = LibMain.setting.loadString("prem_coupons", "", false).split(";");
            String[] liveIds = LibMain.setting.loadString("live_coupons", "", false).split(";");
            for (String id : premIds) {
                OddItem pOddItem = LibMain.server.prem.selectOdds(id);
                if (pOddItem != null) pOddItem.invertInCoupon();
            }
            for (String id : liveIds) {
                OddItem pOddItem = LibMain.server.live.selectOdds(id);
                if (pOddItem != null) pOddItem.invertInCoupon();
            }
        }
        type = LibMain.setting.loadString("prem_coupons_type", "", false);
        add = LibMain.setting.loadString("live_coupons_type", "", false);
        // Any stored text other than multiwin, including the empty default, turns the flag off.
        LibMain.data.couponLive.isMultiwin = add.equals("multiwin");
        LibMain.data.couponPrem.isMultiwin = type.equals("multiwin");
        LibMain.setting.saveLong("last_coupon_prem_visit", timePrem);
        LibMain.setting.saveLong("last_coupon_live_visit", timeLive);
        LibMain.eventCall(Const.Event.COUPON_FRAGMENT_REFRESH);
    }

    public synchronized boolean append(OddItem pOddItem, boolean pValidCombi) {
        return append(pOddItem, pValidCombi, true);
    }

    /**
     * Rejects null, duplicate and locked odds. An odd sharing an oppty with an existing one, or
     * whose match equals an existing custom bet's id, replaces that item; otherwise an
     * incompatible odd from the same match blocks the append. A full coupon fires the limit event
     * and rejects. On success the odd is added, subscribed, the cache reset and the selection
     * saved; the change event fires only when isMultipleAppend is true.
     */
    public synchronized boolean append(OddItem pOddItem, boolean pValidCombi, boolean isMultipleAppend) {
        boolean result = false;
        if ((pOddItem == null) || isContains(pOddItem) || pOddItem.isLock()) return result;
        OddItem collisionOppty = getFirstOpptyCollision(pOddItem);
        if (collisionOppty != null) {
            // On a replacement result follows the removal, so an item that cannot be removed also
            // blocks the append.
            boolean isRemoved = odds.remove(collisionOppty);
            combiGroup.remove(collisionOppty);
            LibMain.server.live.unsubscribeOppty(collisionOppty.oppty);
            result = isRemoved;
        } else {
            OddItem collisionCombi = getFirstCombiCollision(pOddItem);
            if (collisionCombi == null) {
                result = true;
            }
        }

        if (result && hasMaxItems()) {
            LibMain.eventCall(isLive ? Const.Event.COUPON_ITEMS_LIMIT_ERROR_LIVE : Const.Event.COUPON_ITEMS_LIMIT_ERROR_PREMATCH);
            result = false;
        }

        if (result) {
            this.odds.add(pOddItem);
            if (!pValidCombi) {
                combiGroup.append(pOddItem);
            }
            LibMain.server.live.subscribeOppty(pOddItem.oppty);
            mCombiWinValueCache = 0.0;
            if (isMultipleAppend) LibMain.eventCall(Const.Event.COUPON_ITEM_CHANGE);
            saveItems();
        }
        return result;
    }

    public synchronized boolean remove(OddItem pOddItem) {
        return remove(pOddItem, true);
    }

    /**
     * Side effects run only if the odd was actually on the coupon; isSingleRemove only controls
     * the change event.
     */
    public synchronized boolean remove(OddItem pOddItem, boolean isSingleRemove) {
        boolean isRemoved = this.odds.remove(pOddItem);
        if (isRemoved) {
            LibMain.server.live.unsubscribeOppty(pOddItem.oppty);
            combiGroup.remove(pOddItem);
            mCombiWinValueCache = 0.0;
            if (isSingleRemove) LibMain.eventCall(Const.Event.COUPON_ITEM_CHANGE);
            saveItems();
        }
        return isRemoved;
    }

    /**
     * Toggles: an odd already present is removed; otherwise every current odd is unsubscribed and
     * dropped so the coupon holds exactly this one. Unlike append there is no lock, collision or
     * limit check.
     */
    public synchronized void changeItemBetGames(OddItem pOddItem){
        if (isContains(pOddItem)) {
            remove(pOddItem);
            return;
        }
        if (!isEmpty()) {
            for (OddItem item : odds) {
                LibMain.server.live.unsubscribeOppty(item.oppty);
                combiGroup.remove(item);
            }
            odds.clear();
        }
        odds.add(pOddItem);
        LibMain.server.live.subscribeOppty(pOddItem.oppty);
        mCombiWinValueCache = 0.0;
        LibMain.eventCall(Const.Event.COUPON_ITEM_CHANGE);
        saveItems();
    }

    public synchronized boolean invert(OddItem pOddItem) {
        return invert(pOddItem, true);
    }

    /**
     * Adds when absent and removes when present; the flag is passed on as append's
     * isMultipleAppend or remove's isSingleRemove.
     */
    public synchronized boolean invert(OddItem pOddItem, boolean isSingleInvert) {
        return this.isContains(pOddItem) ? remove(pOddItem, isSingleInvert) : append(pOddItem, false, isSingleInvert);
    }

    /**
     * Clears the persisted key directly instead of calling saveItems, so kiosk mode is also
     * written. The change event fires and the cache resets only when odds were actually removed.
     */
    public synchronized void clear() {
        int valueBegin = this.odds.size();
        for (OddItem item : odds)
            LibMain.server.live.unsubscribeOppty(item.oppty);
        if (isLive)
            LibMain.setting.saveString("live_coupons", "", false);
        else
            LibMain.setting.saveString("prem_coupons", "", false);
        this.odds.clear();
        combiGroup.mGroupList.clear();
        this.removedOddsCount = 0;
        int valueEnd = this.odds.size();
        if (valueBegin != valueEnd) {
            mCombiWinValueCache = 0.0;
            LibMain.eventCall(Const.Event.COUPON_ITEM_CHANGE);
        }
    }

    /**
     * Matches by odd id, not by reference; null gives false.
     */
    public boolean isContains(OddItem pOddItem) {
        return pOddItem != null ? this.odds.isExistId(pOddItem.id) : false;
    }

    /**
     * True if any odd on the coupon belongs to the same oppty id.
     */
    public boolean isContainsOppty(OddItem pOddItem) {
        boolean plati = false;
        if (pOddItem == null) return plati;
        for (OddItem item : odds)
            if (item.oppty.id == pOddItem.oppty.id) {
                plati = true;
                break;
            }
        return plati;
    }

    /**
     * -1 means no oppty and returns null at once; otherwise the first odd with that oppty id
     * supplies it.
     */
    public OpptyItem getOppty(int pKeyOppty) {
        OpptyItem plati = null;
        if (pKeyOppty ==-1) return plati;
        for (OddItem item : odds)
            if (item.oppty.id == pKeyOppty) {
                plati = item.oppty;
                break;
            }
        return plati;
    }
    public OddItem getOdds(long pKeyOdds) {
        return odds.getId(pKeyOdds);
    }
    public int getOddsActiveCount() {
        int result = 0;
        for (OddItem oddItem : odds)
            if (oddItem.isEnable) {
                result++;
            }
        return result;
    }
    /**
     * Returns three separate flags: every odd at most oddCourseMax on a non-empty coupon, a total
     * course of enabled odds above sumCourseMin, and a stake within sumBetMax.
     */
    public SafeBetResult validRulesForSafeBet() {
        //1.1 every course <=2 &&  at least one match
        boolean minimalOneMatch = this.odds.size() > 0;
        for (OddItem oddItem : this.odds)
            if (oddItem.getValue() > oddCourseMax) {
                minimalOneMatch = false;
                break;
            }
        boolean sumCourseOver200  = this.getTotalOddsValue().get() > sumCourseMin;   //1.2 sum course>175
        boolean maxSumBet = betValue.get() <= sumBetMax;

        return new SafeBetResult(minimalOneMatch, sumCourseOver200, maxSumBet);
    }

    /**
     * Lists every way to pick pIndexStart of the groups in index order, iterating with an index
     * stack instead of recursion. Example: 3 groups taken 2 at a time give (0,1), (0,2), (1,2).
     * Returns null after logging when more groups are requested than exist; the picked lists are
     * the same objects as in pItems.
     */
    ArrayList<ArrayList<ArrayList<OddItem>>> getAllCombinationsOfElementsInArray(ArrayList<ArrayList<OddItem>> pItems, int pIndexStart) {
        int n = pItems.size();
        ArrayList<ArrayList<ArrayList<OddItem>>> out = new ArrayList<>();
        if (pIndexStart > n) {
            Dev.log.err(this, "Invalid input, k > n");
            return null;
        }
        Integer[] ret = new Integer[pIndexStart];
        int i = 0;
        int k = 0;
        while (k >= 0) {
            if (i <= (k + n - pIndexStart)) {
                ret[k] = i;
                if (k != pIndexStart - 1) {
                    i = ret[k] + 1;
                    k++;
                    continue;
                }
                ArrayList<ArrayList<OddItem>> comb = new ArrayList<>();
                for (int j = 0; j < pIndexStart; j++)
                    comb.add(pItems.get(ret[j]));
                out.add(comb);
            } else {
                // On backtrack i is reset to the previous slot's index and then incremented, so
                // that slot moves to its next candidate.
                k--;
                if (k > 0)
                    i = ret[k];
                else
                    i = ret[0];
            }
            i++;
        }
        return out;
    }

    /**
     * Pair returned by maxicombiReward: summed payout and summed winning fee.
     */
    class MaxicombiRewardResult {
        double reward;
        double extraFee;
    }
    /**
     * Collects the non-empty groups and, for each size from 1 up to their count, every combination
     * of that size. The deposit for all combinations of size i is taken from the group at index
     * i-1. Each combination's course is the product of its odds above 1.0 times the sure-group
     * course (at least 1); the payout is the cent-rounded course × deposit × 0.88, floored to
     * cents and capped. Example: groups 2.0 and 3.0, size-1 deposit 10, size-2 deposit 5 give 17.6
     * + 26.4 + 26.4 = 70.4.
     */
    MaxicombiRewardResult maxicombiReward() {
        MaxicombiRewardResult result = new MaxicombiRewardResult();
        if (odds.size() > 0) {
            ArrayList<ArrayList<OddItem>> outCombiAll = new ArrayList<>();
            int maxGroup = combiGroup.getGroupCount();

            for (int i = 0; i < maxGroup; i++) {
                ArrayList<OddItem> oddList = combiGroup.mGroupList.get(i).mOdds;
                if (oddList.size() > 0) {
                    outCombiAll.add(oddList);
                }
            }
            double sureCourse = combiGroup.mGroupSure.getSumCourse().get();
            if (sureCourse < 1.0) sureCourse = 1.0;
            double reward = 0;
            double extraFee = 0;
            for (int i = 1; i <= outCombiAll.size(); i++) {
                ArrayList<ArrayList<ArrayList<OddItem>>> outAll = getAllCombinationsOfElementsInArray(outCombiAll, i); //vrací všechnz možné kombinace
                double groupDeposit = combiGroup.mGroupList.get(i-1).getDeposit(false).get();
                for (ArrayList<ArrayList<OddItem>> outGroup : outAll) {
                    double mnozstvi = 1;
                    for (ArrayList<OddItem> arrOddList : outGroup)
                        for (OddItem oddItem : arrOddList)
                            if (oddItem.value > 1.0)
                                mnozstvi *= oddItem.value;
                    double course = mnozstvi * sureCourse;
                    if (groupDeposit > 0.) {
                        double rez = round(course, 0.01) * groupDeposit * (1.0 - getHandlingCharge());
                        rez = roundDown(rez);
                        if (rez > MAX_WIN_TICKET) rez = MAX_WIN_TICKET;
                        // The fee is collected separately and not subtracted from the reward.
                        if (rez > WINNING_FEE_MIN_WIN) {
                            extraFee += round(round1(rez) * getWinningFeeRation(), 0.01);
                        }
                        reward += rez;
                    }
                }
            }
            result.reward = reward;
            result.extraFee = extraFee;
        }
        return result;
    }


    /**
     * Combi coupons count every odd; others defer to the list's enabled count.
     */
    public int getEnabledCount() {
        return isCombi ? odds.size() : odds.getEnabledCount();
    }

    private int[] loss01;
    private int[] loss02;
    private int[] loss03;
    private int[] loss04;
    private int[] loss05;
    private int[] loss06;
    private int[] loss07;
    private int[] loss08;
    private int[] loss09;
    private int[] loss10;
    private int[] loss11;
    private int[] loss12;
    private int[] loss13;

    /**
     * 13×13 table read only through losses(range, index); calculErrs uses an entry as a 1-based
     * position in its cumulative array, and 0 means skip. Any range or index outside 0..12 throws,
     * so at most 13 groups are supported.
     */
    private int[][] losses = {
            (loss01 = new int[] { 1,0,0,0,0,0,0,0,0,0,0,0,0}),
            (loss02 = new int[] { 2,1,0,0,0,0,0,0,0,0,0,0,0}),
            (loss03 = new int[] { 3,3,1,0,0,0,0,0,0,0,0,0,0}),
            (loss04 = new int[] { 4,6,4,1,0,0,0,0,0,0,0,0,0}),
            (loss05 = new int[] { 5,10,10,5,1,0,0,0,0,0,0,0,0}),
            (loss06 = new int[] { 6,15,20,15,6,1,0,0,0,0,0,0,0}),
            (loss07 = new int[] { 7,21,35,35,21,7,1,0,0,0,0,0,0}),
            (loss08 = new int[] { 8,28,56,70,56,28,8,1,0,0,0,0,0}),
            (loss09 = new int[] { 9,36,84,126,126,84,36,9,1,0,0,0,0}),
            (loss10 = new int[] { 10,45,120,210,252,210,120,45,10,1,0,0,0}),
            (loss11 = new int[] { 11,55,165,330,462,462,330,165,55,11,1,0,0}),
            (loss12 = new int[] { 12,66,220,495,792,924,792,495,220,66,12,1,0}),
            (loss13 = new int[] { 13,78,286,715, 1287,1716,1716,1287,715,286,78,13,1}),
    };
    private int losses(int pRange, int pIndex) {
        return losses[pRange][pIndex];
    }

    /**
     * Recursive step shared by the three combination generators: fill slot pPosition with
     * candidates between pStart and pEnd, and emit a result when every slot is filled.
     */
    interface Combination {
        void math(int pStart, int pEnd, int pPosition);
    }


    /**
     * Produces every pRange-letter subset of the first pChars group letters from 'A' in
     * lexicographic order, e.g. 3 letters taken 2 give AB, AC, BC; with isSureBet each array gets
     * GROUP_SURE appended. The buffer is reused, so each result is cloned; the loop stops early
     * when too few candidates remain to fill the remaining slots.
     */
    private ArrayList<char[]> combination(int pChars, final int pRange, boolean isSureBet) {
        final ArrayList<char[]> combiList = new ArrayList<>();
        final char[] cacheItem = new char[pRange +(isSureBet?1:0)];
        if (isSureBet)
            cacheItem[pRange] = GROUP_SURE;
        new Combination(){
            @Override
            public void math(int pStart, int pEnd, int pPosition) {
                if(pPosition==pRange) combiList.add(cacheItem.clone());
                else for(int i=pStart;i<=pEnd && pEnd-i+1 >= pRange-pPosition;i++) {
                    cacheItem[pPosition]= (char) (i+GROUP_MIN);
                    math(i+1, pEnd, pPosition+1);
                }
            }
        }.math(0, pChars-1, 0);
        return combiList;
    }

    /**
     * For every pRange-element subset of pList, multiplies its values and pMultiple and rounds to
     * cents. Example: [2, 3, 4] taken 2 with multiple 1 gives 6, 8, 12.
     */
    private ArrayList<Double> combination(final ArrayList<Double> pList, final int pRange, final double pMultiple) {
        final double[] cacheItem = new double[pRange];
        Arrays.fill(cacheItem, 1.0);
        final ArrayList<Double> combiList = new ArrayList<>();
        new Combination(){
            @Override
            public void math(int pStart, int pEnd, int pPosition) {
                if(pPosition==pRange)
                {
                    double rez = 1;
                    for (double val : cacheItem) {
                        rez *= val;
                    }
                    combiList.add(round2(rez * pMultiple));
                } else for(int i=pStart;i<=pEnd && pEnd-i+1>=pRange-pPosition;i++) {
                    cacheItem[pPosition]=pList.get(i);
                    math(i+1, pEnd, pPosition+1);
                }
            }
        }.math(0, pList.size()-1, 0);
        return combiList;
    }
    /**
     * Builds a new CombiList for every pRange-element subset of the groups, holding the same
     * CombiItem objects; the placeholder fill is overwritten before any result is emitted.
     */
    private ArrayList<CombiList> combination(final CombiList pList, final int pRange) {
        final CombiItem[] cacheItem = new CombiItem[pRange];
        Arrays.fill(cacheItem, new CombiItem());
        final ArrayList<CombiList> combiList = new ArrayList<>();
        new Combination(){
            @Override
            public void math(int pStart, int pEnd, int pPosition) {
                if(pPosition==pRange)
                {
                    CombiList listNew = new CombiList();
                    for(CombiItem val : cacheItem) {
                        listNew.mGroupList.add(val);
                    }
                    combiList.add(listNew);
                } else for(int i=pStart;i<=pEnd && pEnd-i+1>=pRange-pPosition;i++) {
                    if (pList.size() > i) {
                        cacheItem[pPosition] = pList.get(i);
                        math(i + 1, pEnd, pPosition + 1);
                    }
                }
            }
        }.math(0, pList.size()-1, 0);
        return combiList;
    }

    /**
     * Sorts the group courses in place, descending for the min pass and ascending for the max
     * pass. For each combination size it builds cumulative sums, from the last combination
     * backwards, of course × that size's group deposit, each reduced by the handling charge. Each
     * error item m then adds, per size j, the entry at the position the losses table gives.
     * Results accumulate into errs, so errs must be rebuilt before each pair of passes, as
     * combiRefresh does.
     */
    private void calculErrs(final boolean pMin, ArrayList<Double> pCourseGroupList, final double pSure)
    {
        Collections.sort(pCourseGroupList, new Comparator<Double>() {
            public int compare(Double calendar1, Double calendar2) {
                if (calendar1 > calendar2)
                    return pMin?-1:1;
                else if (calendar1 < calendar2)
                    return pMin?1:-1;
                else
                    return 0;
            }
        });


        ArrayList<ArrayList<Double>> arrCourse = new ArrayList<>();
        for (int i = 1; i <= pCourseGroupList.size(); i++) {
            ArrayList<Double> tuple = combination(pCourseGroupList, i, pSure);
            arrCourse.add(tuple);
        }
        ArrayList<double[]> arrValue = new ArrayList<>();
        for (int i = 0; i < arrCourse.size(); i++) {
            ArrayList<Double> tuple = arrCourse.get(i);
            int maxCount = tuple.size();
            double[] pole = new double[maxCount];
            double lastValue = 0;
            for (int j = 0; j < maxCount; j++) {
                // Sizes without a matching group leave their cumulative array at zeros.
                if (combiGroup.size() <= i) continue;
                lastValue += tuple.get(maxCount-j-1) * combiGroup.get(i).getDeposit(false).get();
                pole[j] = getValueWithTax(lastValue);
            }
            arrValue.add(pole);
        }
        int maxGroup = combiGroup.size();
        for (int m = 1; m < maxGroup; m++) {
            if (m <= errs.size()) {
                BetErrorItem err = errs.get(m - 1);
                int lastValue;
                for (int j = 0; j < maxGroup; j++) {
                    lastValue = losses(maxGroup - m - 1, j);
                    if (lastValue > 0) {
                        double[] pole = arrValue.get(j);
                        if (pMin) err.min += pole[lastValue - 1];
                        else err.max += pole[lastValue - 1];
                    }
                }
            }
        }
    }
    /**
     * @param pValue value before the handling charge
     * @return value after the handling charge
     */

    public double getValueWithTax(double pValue) {
            // Example: 100 becomes 88.0 after the 12% charge and rounding to cents.
            return CouponItem.round2(pValue - (pValue * CouponItem.getHandlingCharge())) - 0;
    }
    static char GROUP_SURE = 'P';
    static final char GROUP_MIN = 'A';
    static final double COURSE_MIN = 1.0;
    static final double MULTIPLICITY = 0.01;/*scale*/
    /**
     * These three safe-bet limits are static and not final, so changing one affects every coupon.
     */
    static double oddCourseMax = 2.0;
    static double sumCourseMin = 175.0;
    static double sumBetMax = 250.0;
    static final boolean TICKET_WIN_CHOPPING = true;


    /**
     * Rebuilds the combination view. Odds are multiplied per group letter, with letter P going
     * into the sure course and letters beyond the group count ignored. Each group's combinations
     * list is refilled under its own lock with every combination of size i+1, carrying name,
     * course, stake and capped payout. combiWinToPay is summed via mathWin, then errs are
     * recreated and filled by a min and a max pass.
     */
    public void combiRefresh() {
        combiWinToPay = 0.0;
        if (odds.isEmpty()) return;
        int maxGroup = combiGroup.getGroupCount();
        double[] arrCourse = new double[maxGroup];
        Arrays.fill(arrCourse, 1.0);
        double sure = 1.0;

        for (OddItem pOddItem : odds){
            if (pOddItem.group() != GROUP_SURE) {
                int index = pOddItem.group() - GROUP_MIN;
                if (index < maxGroup) arrCourse[index] *= pOddItem.value;
            }
            else sure *= pOddItem.value;
        }

        for (int i = 0; i < combiGroup.size(); i++)
        {
            CombiItem combi = combiGroup.get(i);
            synchronized (combi.combinations)
            {
                combi.combinations.clear();
                ArrayList<CombiList> arrCombi = combination(combiGroup, i + 1);
                for (CombiList pList : arrCombi) {
                    TicketInfo.CombinationItem item = new TicketInfo.CombinationItem();
                    String s1 = "";
                    double temp = 1;
                    for (CombiItem s2 : pList) {
                        for (OddItem s3 : s2.mOdds) {
                            // A group letter is added once and only when the group has odds, so A
                            // with C and a sure group yields the name AC+P.
                            if (!s1.contains("" + s2.name)) s1 += s2.name;
                            temp *= s3.value;
                        }
                    }
                    temp = round2(temp * sure);
                    item.odds = "" + temp;
                    if (sure != 1.0) s1 += "+P";
                    item.name = s1;
                    item.betValue = combi.getDeposit(false).getValue(false);
                    double price = combi.getDeposit(false).get() * temp;
                    // The displayed price truncates to cents after the charge and is capped, while
                    // combiWinToPay uses mathWin with its fee deduction instead.
                    price = trim2(price - (price * getHandlingCharge()));
                    if (price > MAX_WIN_TICKET) price = MAX_WIN_TICKET;
                    combiWinToPay += mathWin(temp, combi.getDeposit(false).get(), true);
                    item.price = (Convert.prettyMoneyValue(price, false));
                    combi.combinations.add(item);
                }
            }
        }
        combiWinToPay = round2(combiWinToPay);
        errs.clear();
        for (int i = 1; i < maxGroup; i++) { errs.add(new BetErrorItem(i)); }
        ArrayList<Double> courseGroupList = new ArrayList<>();
        for (int i = 0; i < maxGroup; i++) { courseGroupList.add(arrCourse[i]); }
        calculErrs(true, courseGroupList, sure);
        calculErrs(false, courseGroupList, sure);
    }
    /**
     * Rounds half-up to a multiple; the tiny epsilon lets halves that division leaves just below
     * .5 round up, so round(2.345, 0.01) gives 2.35. A non-positive multiple returns 0.
     */
    static double round(double pValue, double pMultiple) {
        if (pMultiple > 0.0) return Math.floor((pValue / pMultiple) + 0.5000000001) * pMultiple;
        return 0.f;
    }

    @Deprecated
    static double round1(double d) {
        return Math.floor(d + 0.5000000001);
    }

    /**
     * Floors to cents; the epsilon keeps 17.6, which divides to just under 1760, at 17.6 instead
     * of 17.59.
     */
    static double roundDown(double pValue) {
        final double m = 0.01;
        pValue += 0.00000000001;
        return Math.floor(pValue/m)*m;
    }

    /**
     * Floors to a multiple with the same epsilon; a non-positive multiple returns 0.
     */
    double truncate(double pValue, double pMultiple) {
        if (pMultiple > 0.0) return Math.floor((pValue / pMultiple) + 0.0000000001) * pMultiple;
        return 0.f;
    }

    double checkMaxWin(double pValue) {
        return  pValue;
    }


    /**
     * Rounds the course to cents, multiplies by the stake and truncates to cents: course 2.5 with
     * 88 gives 220.
     */
    double getTotalPrize(double odds, double deposit) {
        final double m = 0.01;
        double rez = round(odds, m) * deposit;
        rez = checkMaxWin(rez);
        rez = truncate(rez, m);
        return rez;
    }


    /**
     * Fee is a tenth of the amount rounded to a whole unit, only above WINNING_FEE_MIN_WIN: 3520
     * gives 352, 2280 gives 0.
     */
    public static double getExtrapodatek(double pDeposit) {
        double result = 0.0;
        if (pDeposit > WINNING_FEE_MIN_WIN)  result = CouponItem.round(pDeposit, 1) * getWinningFeeRation();
        return result;
    }

    /**
     * Iterates a copy so concurrent list changes do not disturb the loop; each enabled odd is
     * rounded to cents first, so 1.25 × 2.5 = 3.125 becomes 3.13.
     */
    static double getTotalOddsCourse(OddList pOddList) {
        double result = 1.f;
        for (OddItem oddItem : pOddList.copy())
            if ((oddItem != null) && oddItem.isEnable) {
                result *= CouponItem.round(oddItem.getValueDouble(), MULTIPLICITY);
                oddItem.getValueDouble();
            }
        return CouponItem.round(result, MULTIPLICITY);
    }
    /**
     * Odds count when the caller selects combi mode, the odd is checked, or isPrefund forces all;
     * each must also be available for the given live flag. No matching odds give 1.
     */
    static double getTotalOddsCourse(OddList pOddList, boolean usedForCombi, boolean isLive, boolean isPrefund) {
        double result = 1.f;
        for (OddItem oddItem : pOddList.copy())
            if ((oddItem != null) && (usedForCombi || oddItem.isChecked || isPrefund)) {
                if (oddItem.isItemAvailable(isLive)) {
                    result *= CouponItem.round(oddItem.getValueDouble(), MULTIPLICITY);
                    oddItem.getValueDouble();
                }
            }
        return CouponItem.round(result, MULTIPLICITY);
    }

    /**
     * Positive stakes keep 88%, so 100 gives 88; zero or negative values pass through unchanged.
     */
    public static double getBetValuePart(double ticketValue) {
        double result = ticketValue;
        if (ticketValue > 0) result = ticketValue * (1.0 - getHandlingCharge());
        return result;
    }
    /**
     * Positive stakes give the 12% charge, so 100 gives 12.
     */
    public static double getBetTaxPart(double ticketValue) {
        double result = ticketValue;
        if (ticketValue > 0) result = ticketValue * (getHandlingCharge());
        return result;
    }

    /**
     * Returns the first odd from the same match whose oppty cannot be combined with the new one,
     * or null.
     */
    OddItem getFirstCombiCollision(OddItem pNewOddItem) {
        for (OddItem oddItem : this.odds) {
            if (pNewOddItem.oppty.match.id == oddItem.oppty.match.id) {
                if (!isAllowCombination(pNewOddItem.oppty, oddItem.oppty)) {
                    return oddItem;
                }
            }
        }
        return null;
    }

    /**
     * Adds every incompatible odd from the same match to the supplied list without clearing it.
     */
    public void getAllCombiCollision(OddItem pNewOddItem, OddList collisionOddsList) {
        for (OddItem oddItem : this.odds) {
            if (pNewOddItem.oppty.match.id == oddItem.oppty.match.id) {
                if (!isAllowCombination(pNewOddItem.oppty, oddItem.oppty)) {
                    collisionOddsList.add(oddItem);
                }
            }
        }
    }

    /**
     * A custom bet carries its match id as its own id (see addCustomBet), which is why it is
     * compared with the new odd's match id.
     */
    OddItem getFirstOpptyCollision(OddItem pNewOddItem) {
        for (OddItem oddItem : this.odds) {
            //oppty same
            if (oddItem.oppty.id == pNewOddItem.oppty.id) {
                return oddItem;
            }
            //match same
            if (oddItem.isCustomBet() && oddItem.id == pNewOddItem.oppty.match.id) {
                return oddItem;
            }
        }
        return null;
    }

    /**
     * Two gamer-type opptys always combine. Otherwise both combination strings must be non-empty
     * and share a '1' at the same position within the shorter length: 0101 and 0011 combine at the
     * fourth character.
     */
    boolean isAllowCombination(OpptyItem pOPT1, OpptyItem pOPT2) {
        if (pOPT1.isTypeGamer && pOPT2.isTypeGamer) return true;
        String val1 = pOPT1.allowCombination;
        String val2 = pOPT2.allowCombination;
        if (Func.isNoEmpty(val1) && Func.isNoEmpty(val2)) {
            int countOffFor = Math.min(val1.length(), val2.length());
            for (int i = 0; i < countOffFor; i++) {
                char ch1 = val1.charAt(i);
                char ch2 = val2.charAt(i);
                if ((ch1 == '1') && (ch2 == '1')) return true;
            }
        }
        if (LibMain.envrs.isPROD()) return false;
        return false;
    }
    public void setRestrictedBet() {
        this.betValue.set(restrictedBetValue.get());
        isRestricted = false;
    }

    /**
     * False without odds or collision groups; true when any group has more than one of its ids
     * present and checked.
     */
    public boolean isAnyCollision() {
        if (this.odds.isEmpty()) return false;
        if (collisionList.isEmpty()) return false;
        for (ArrayList<Long> ids : collisionList){
            int count = 0;
            for (long id : ids){
                OddItem odd = odds.getId(id);
                if ((odd != null) && (odd.isChecked)) count++;
            }

            if (count > 1) return true;
        }
        return false;
    }
    /**
     * Looks only at id membership in the collision groups, regardless of whether the odd is on the
     * coupon or checked.
     */
    public boolean isCollision(OddItem pOddItem) {
        for (ArrayList<Long> ids : collisionList){
            for (long id : ids){
                if (pOddItem.id == id) return true;
            }
        }
        return false;
    }
    /**
     * Limit reached at MAX_ITEMS_ON_COUPON odds, so append rejects the 86th.
     */
    public boolean hasMaxItems() {
        return this.odds.size() >= this.MAX_ITEMS_ON_COUPON;
    }
    /**
     * More than one checked odd from super-offer or hit-day regions counts as a conflict.
     */
    public boolean isCollisionSpecialOffer() {
        int taglineCount = 0;
        for (OddItem oddItem : this.odds) {
            RegionItem market = oddItem.oppty.match.league.region;
            if (oddItem.isChecked && (market.isSuperOffer() || market.isHitDay())) {
                taglineCount++;
            }
        }
        return taglineCount > 1;
    }


    /**
     * Only checked custom bets are checked, and each is cast to CustomBetOddItem.
     */
    public boolean areAllBetbuildersFilled() {
        for (OddItem oddItem : this.odds) {
            if (oddItem.isChecked && oddItem.isCustomBet() && !((CustomBetOddItem) oddItem).hasMinimalOdds()) return false;
        }
        return true;
    }

    public boolean areAllOddsAvailable(boolean forBetGames) {
        if (forBetGames){
            return areAllOddsAvailableForBetGames();
        } else {
            return areAllOddsAvailable();
        }

    }
    public boolean areAllOddsAvailable() {
        for (OddItem oddItem : this.odds) {
            if (oddItem.isChecked && !oddItem.isItemAvailable()) return false;
        }
        return true;
    }
    /**
     * Unlike areAllOddsAvailable this ignores isChecked and tests every odd.
     */
    public boolean areAllOddsAvailableForBetGames() {
        // availability check on BetGames market
        for (OddItem oddItem : this.odds) {
            if (!oddItem.isItemAvailableForBetGames()) return false;
        }
        return true;
    }

    public boolean isSolo() {
        return odds.size() == 1;
    }

    public boolean isBetBuilder() {
        for (OddItem oddItem : this.odds) {
            if (oddItem.isCustomBet()) return true;
        }
        return false;
    }

    /**
     * A single split with more than one coupon counts even when isMultiwin is off; otherwise
     * splits must exist and the flag be set.
     */
    public boolean isMultiwinBet() {
        if (multiwinSplits.size() == 1) return multiwinSplits.get(0).getCount() > 1; // special case
        else return (multiwinSplits.size() > 0 && isMultiwin);
    }

    /**
     * Builds one custom-bet odd for a prematch match, with the batch's total odd or 1.0. It
     * returns without change when the match is unknown. The odd takes the match's main oppty
     * object itself, so renaming it renames that oppty on the match. An existing item with the
     * match id is replaced at the same position; the item goes straight into the odds list,
     * without append's checks, subscription or combi group.
     */
    public void addCustomBet(Long pMatchId, CustomBetBatch pBatch) {
        CustomBetOddItem ntem = new CustomBetOddItem();
        if (pBatch.getTotalOdd() != null) ntem.value = pBatch.getTotalOdd();
        else ntem.value = 1.0;

        if (pBatch.getViableCombinationIds() != null) ntem.setViableCombinationIds(pBatch.getViableCombinationIds());

        MatchItem match = LibMain.server.prem.selectMatch(pMatchId);
        if (match == null) return;
        ntem.oppty = match.mainOppty;
        ntem.oppty.name = "Bet Builder";
        ntem.setOddItems(pBatch.getOddList());

        ntem.id = match.id;
        int itemIndex = odds.indexOfId(match.id);
        if (itemIndex >= 0) {
            odds.remove(itemIndex);
            odds.addToIndex(itemIndex, ntem);
        } else odds.add(ntem);

        saveItems();
        this.isCombi = false;
        LibMain.eventCall(Const.Event.COUPON_ITEM_CHANGE);
    }
    static double getHandlingCharge() {return 0.12;}
    static double getWinningFeeRation() {return 0.1;}
    public static final double MAX_COMBI_WIN_TICKET = 999999.99;
    /**
     * Rounds half-up to a whole number via int truncation, e.g. 263.6 gives 264.
     */
    private static double round0(double d) {
        return (int) (d + 0.5);
    }
    /**
     * Rounds half-up to cents, e.g. 3.456 gives 3.46; the int cast limits it to values within int
     * range after scaling.
     */
    private static double round2(double pValue) {
        int r = (int) (100.0 * pValue + 0.5);
        return r / 100.0;
    }
    /**
     * Cuts to cents without rounding, e.g. 2.999 gives 2.99.
     */
    private static double trim2(double pValue) {
        return  (int) (100.0 * pValue) / 100.0;
    }

}
