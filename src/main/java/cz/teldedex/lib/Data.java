/*
 * Holds the application-wide state: favourite id lists saved in settings, caches, banners, and the
 * prematch, live and bet-games coupons. The constructor loads each saved list and once copies
 * favourite leagues into favourite regions. The coupon methods move odds between the prematch and
 * live coupons and a private one-slot trash: oddToTrash and couponToTrash store what was removed,
 * and couponFromTrash puts it back into the live or prematch coupon that matches the stored kind.
 * couponCurr tracks which of the two coupons is current and switches to the other when it is empty
 * and the other is not.
 */
package cz.teldedex.lib;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.BitmapCache;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.AppInfo;
import cz.teldedex.lib.model.Banner;
import cz.teldedex.lib.model.ClientInfo;
import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.tool.IntegerArray;
import cz.teldedex.lib.tool.LongArray;
import cz.teldedex.lib.util.Cache;
import cz.teldedex.lib.util.OddHistory;

import java.util.Collections;

public class Data {

    /**
     * characteristics of the application
     */
    public static DataApiItem changeLog = new DataApiItem();

    public final AppInfo appInfo = new AppInfo();
    /**
     * shared cache
     */
    public final Cache cache = new Cache();

    public ClientInfo clientInfo = new ClientInfo();

    /**
     * Image cache
     */
    public final BitmapCache pictures = new BitmapCache();
    /**
     * Favorite classic game
     */
    public final IntegerArray favouritesPrem = new IntegerArray("favourite_match_prem");
    /**
     * Live favorite game
     */
    public final IntegerArray favouritesLive = new IntegerArray("favourite_match_live");
    /**
     * Favorite sports
     */
    public final IntegerArray favouritesSport = new IntegerArray("favourite_sport");
    /**
     * Favorite leagues
     */
    public final IntegerArray favouritesLeagues = new IntegerArray("favourite_league");
    /**
     * Favorite regions
     */
    public final IntegerArray favouritesRegions = new IntegerArray("favourite_region");
    /**
     * Favorite odds
     */
    public final LongArray favouritesOdd = new LongArray("favourite_betgames");

    public final OddHistory oddHistory = new OddHistory();

    public final IntegerArray gameIdNotify = new IntegerArray("game_id_notify");

    /**
     * active advertisement banners
     */
    public EntityList<Banner> banners = new EntityList<>();

    public final CouponItem couponPrem = new CouponItem(false);
    public final CouponItem couponLive = new CouponItem(true);
    @Deprecated
    public CouponItem couponCurr = couponPrem;

    public final CouponItem couponBetGames = new CouponItem(true);

    /**
     * Holds only the last removed odd or coupon, since each store clears it first.
     */
    private final CouponItem couponTrash = new CouponItem(false);

    public Data() {
        favouritesPrem.load();
        favouritesLive.load();
        favouritesSport.load();
        favouritesLeagues.load();
        favouritesRegions.load();
        // Favourite regions were once saved under the league key; they are copied from it once.
        if (!LibMain.setting.loadBoolean("favourite_region_split", false)) {
            favouritesRegions.add(favouritesLeagues);
            favouritesRegions.save();
            LibMain.setting.saveBoolean("favourite_region_split", true);
        }
        favouritesOdd.load();
        gameIdNotify.load();
    }

    /**
     * True only when both coupons are empty; the next method is true only when both hold odds.
     */
    public boolean couponAllIsEmpty() { return couponPrem.odds.isEmpty() && couponLive.odds.isEmpty(); }

    public boolean couponAllIsFill() { return !couponPrem.odds.isEmpty() && !couponLive.odds.isEmpty(); }

    public CouponItem getCouponCurrent() {
        // When the current coupon is empty and the other one has odds, the other becomes current,
        // so a coupon with odds is returned whenever one exists.
        if(couponCurr.isEmpty() && getCouponSecond().isNotEmpty())
            couponCurr = getCouponSecond();
        return couponCurr;
    }

    public void setCouponCurrent(CouponItem coupon) {
        // An empty coupon is ignored, so the current coupon stays as it is.
        if(coupon.isNotEmpty()) couponCurr = coupon;
    }

    public CouponItem getCouponSecond() {
        // A live current coupon, the bet-games coupon included, gets the prematch coupon as its
        // second.
        if(couponCurr.isLive)
            return couponPrem;
        else
            return couponLive;
    }

    /**
     * Vyhodit oddeds z kuponu
     * @param odd
     */
    public void oddToTrash(OddItem odd) {
        // Only an odd that is in a coupon is stored; the trash takes the live flag of the odd's
        // match, so couponFromTrash knows which coupon to restore it into.
        if(odd != null && odd.inCoupon()) {
            couponTrash.clear();
            couponTrash.odds.add(odd);
            couponTrash.isLive = odd.oppty.match.isLive;
            odd.invertInCoupon();
        }
    }

    public void couponTrashClear() {
        couponTrash.clear();
    }

    public void couponToTrash(CouponItem coupon) {
        if(coupon != null) {
            couponTrash.clear();
            couponTrash.isCombi = coupon.isCombi;
            couponTrash.isLive = coupon.isLive;
            couponTrash.betValue.set(coupon.betValue.get());
            // Each odd's combination group letter is saved before copying, or a space when the
            // coupon is not a combination, so the grouping can be rebuilt on restore.
            for(OddItem odd : coupon.odds)
                odd.combiName = couponTrash.isCombi ? odd.combi.name : ' ';
            coupon.odds.copyTo(couponTrash.odds);
            coupon.isCombi = false;
            // Each copied odd is taken out of its coupon by flipping its in-coupon state.
            for(OddItem odd : couponTrash.odds)
                if(odd.inCoupon()) odd.invertInCoupon();
        }
    }

    public void couponFromTrash() {
        if(!couponTrash.odds.isEmpty()) {
            CouponItem coupon;
            if(couponTrash.isLive) coupon = couponLive;
            else coupon = couponPrem;
            coupon.clear();
            // Only the prematch coupon gets back the combination flag and the stake.
            if(!coupon.isLive) {
                coupon.isCombi = couponTrash.isCombi;
                coupon.betValue.set(couponTrash.betValue.get());
            }
            if(couponTrash.isCombi)
                Collections.sort(couponTrash.odds, (o1, o2) -> Func.compare(o1.combiName.charValue(), o2.combiName.charValue()));
            for(int i = 0; i < couponTrash.odds.size(); i++) {
                OddItem odd = couponTrash.odds.get(i);
                // True is passed only for the last odd.
                coupon.invert(odd, i == couponTrash.odds.size() - 1);
                if(coupon.isCombi) {
                    coupon.combiGroup.change(odd, "" + odd.combiName);
                    odd.combiName = ' ';
                }
            }
            // The trash is emptied, so a removal can be restored only once.
            couponTrash.clear();
        }
    }
}
