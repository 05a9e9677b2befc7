/*
 * Stores the user's betting preferences: default stakes, bet method and credit source codes from
 * Const, five quick-stake amounts, the coupon notification mode and first-run flags. Watched
 * e-coupon codes are kept as one string separated by ';'. Values live in public fields and are
 * persisted through the parent's save(), which the e-coupon methods call after each change they
 * make.
 */
package cz.teldedex.sts;

import cz.teldedex.lib.base.AppProperts;
import cz.teldedex.lib.tool.StringArray;
import cz.teldedex.sts.activity.KMPSettings;

public class Properts extends AppProperts {
    public Integer creditSource = Const.CreditSource.NORMAL;
    public Integer betMethod = Const.BetMethod.STANDART;
    public Float standardBetMethod = Const.BetMethod.DEFAULT_BET;
    public Float betLastValue = Const.BetMethod.DEFAULT_BET;


    public Float lightBetMethod = Const.BetMethod.DEFAULT_BET;
    public Float betGamesMethod = Const.BetMethod.DEFAULT_BET;

    public Float multiwinLastMaxSplitValue;

    public Integer notifyCouponEnable = Const.NotificationCouponType.ALL;
    public Boolean isFirsRegistration = false;
    public Boolean isFirsLogin = false;

    public Boolean lastOpenCouponLive = false;
    public Boolean showOpptyInfoNumber = false;
    public Boolean useEcoupon = false;

    public String ecouponList = null;

    public Integer keyNumSetButton01 = 10;
    public Integer keyNumSetButton02 = 25;
    public Integer keyNumSetButton03 = 50;
    public Integer keyNumSetButton04 = 200;
    public Integer keyNumSetButton05 = 500;
    public Integer superOffert = 0;
    public Integer liveDetailStart = 0;

    public Integer lastCountSeePrivateMessages = 0;

    /**
     * A stored value below the 2.0 minimum returns the 10.0 default. For example, 1.5 gives 10.0,
     * while 2.0 is returned unchanged. A null field throws when unboxed.
     */
    public double getBetLastValue() {
        if (betLastValue < Const.BetMethod.MINIMAL_STAKE) {
            return Const.BetMethod.DEFAULT_BET;
        }
        return betLastValue;
    }

    public double getBetMinValue() {
        return Const.BetMethod.MINIMAL_STAKE;
    }

    public double getBetMaxValue() {
        return 500000.0;
    }

    /**
     * Returns true in kiosk mode, or otherwise when the KMP setting enables the info number.
     */
    public boolean showOpptyInfoNumber () {
        return App.envrs.isKioskMode || KMPSettings.INSTANCE.isShowInfoNumberEnabled();
    }

    /**
     * An empty or null ticket does nothing and saves nothing. If the stored list is empty, the
     * ticket becomes the whole list. Otherwise the list is split on ';', the ticket is added with
     * addUnique and the string is rebuilt.
     */
    public void ecouponAdd(String ticket) {
        if (Func.isNoEmpty(ticket)) {
            if (Func.isNoEmpty(ecouponList)) {
                StringArray list = new StringArray();
                list.separ = ";";
                list.fromString(ecouponList);
                list.addUnique(ticket);
                ecouponList = list.toString();

            } else {
                ecouponList = ticket;
            }
            save();
        }
    }

    /**
     * Removes the code from the local list first. Then, only for a client logged on locally, it
     * starts a new thread to hide the ticket on the server, so this method returns without
     * waiting. The server call is made whether or not the code was in the local list.
     */
    public void ecouponRemove(String ticketCode) {
        if (Func.isNoEmpty(ticketCode)) {
            ecouponRemoveFromMemory(ticketCode);
            if (App.server.isClientLoggedOnLocal()) {
                new Thread(() -> App.server.ticketHide(ticketCode)).start();
            }
        }
    }

    /**
     * Returns true and saves only when the code was found in the list and removed. An empty code
     * or a code that is not found returns false, and nothing is saved.
     */
    public boolean ecouponRemoveFromMemory(String ticketCode) {
        if (Func.isNoEmpty(ticketCode)) {
            StringArray list = new StringArray();
            list.separ = ";";
            list.fromString(ecouponList);
            if (list.remove(ticketCode)) {
                ecouponList = list.toString();
                save();
                return true;
            }
        }
        return false;
    }


}
