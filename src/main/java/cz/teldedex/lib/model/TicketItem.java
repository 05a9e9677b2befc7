/*
 * Represents a ticket summary row that can be filled in two ways. parseFrom reads an API item's
 * attributes, while transformBsTicket copies values from a BSTicket entity and keeps that entity
 * for later queries. Both paths produce string fields for display. modeSTS, status, cashout and
 * fromShop are normalized on both paths so that isCombi, isCashout and isFromShop work on either.
 * Cashout changes are tracked by keeping the previous value in oldCashoutValue, from which
 * getCashoutChangeState derives a trend.
 */
package cz.teldedex.lib.model;

import com.selrevan.entity.BSBet;
import com.selrevan.entity.BSOdd;
import com.selrevan.entity.BSTicket;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.lib.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TicketItem extends EntityItem {

    public int clientID = -1;
    public boolean isChecked = false;

    public String total_prize = "";
    public String total_odds_value = "";
    public String total_prize_without_tax = ""; //without tax

    public String total_bet_value_original = "";
    public String total_bet_value = "";
    public String ticketID = "";
    public String rowId = "";
    public String status = "";
    public int stationID = -1;
    /**
     * parseFrom stores 1 or 0 when the attribute exists, and transformBsTicket stores 1 or -1. A
     * value of -1 makes isFromShop fall back to the station and bsTicket checks.
     */
    public int fromShop = -1;
    public String station_name = "";
    public String nickname = "";
    public int free_bet = -1;
    public int send_notification_sms = -1;
    public String date = "";
    public String fullDate = "";
    public String dateWithTodayAndYesterday = "";
    public int items_count = -1;
    public boolean isBetgames = false;
    public int cashoutAllowed = 0;
    public String cashoutValue = "";
    /**
     * The previous cashout value, used as the baseline by getCashoutChangeState.
     */
    public String oldCashoutValue = "";
    public boolean isLive;
    public String modeSTS = "";
    public String total_pay_value= "";

    /**
     * Number of random digits appended to the ticket number when transformBsTicket builds the id.
     */
    private static final int RANDOM_STRING_LENGTH = 7;

    public Date dateDate;

    /**
     * Parses date with "dd.MM.yyyy HH:mm" in the given locale and caches the result in dateDate.
     * Returns the epoch when parsing fails, e.g. while date is still empty.
     */
    public Date getDate(Locale locale) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", locale);
            dateDate = sdf.parse(date);
        } catch (Exception e) {
            dateDate = new Date(0);
        }

        return dateDate;
    }

    public BSTicket bsTicket = null;

    /**
     * Compares the current and old cashout values as numbers. An old value of 0 or an unparseable
     * one means there is no baseline and gives TREND_EQUAL. Example: old "10.00" and current
     * "12.50" give TREND_ABOVE.
     */
    public CashoutChangeState getCashoutChangeState() {
        double level1 = Convert.stringToDouble(cashoutValue, 0);
        double level2 = Convert.stringToDouble(oldCashoutValue, 0);
        if (level2 == 0) {
            return CashoutChangeState.TREND_EQUAL;
        }

        if (level1 < level2) {
            return CashoutChangeState.TREND_UNDER;
        }

        if (level1 > level2) {
            return CashoutChangeState.TREND_ABOVE;
        }

        return CashoutChangeState.TREND_EQUAL;
    }

    /**
     * Requires bsTicket to be set by transformBsTicket. Returns true if any UNRESOLVED odd's match
     * starts today; odds in other states are skipped.
     */
    public boolean hasUnresolvedTodayMatch() {
        for(BSOdd odd : bsTicket.getOdds()) {
            if (odd.getState() != BSOdd.State.UNRESOLVED) {
                continue;
            }

            if (odd.getOppty().getMatch().getDateStart().isToday()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return date+" "+ticketID;
    }

    /**
     * Takes a recalculated gross cashout value (the client has already stored it); the value shown
     * until now becomes the old one, so the trend follows the change.
     */
    public void setCashout(com.selrevan.repo.ClientRepo client, String valueBrutto) {
        oldCashoutValue = cashoutValue;
        // A null value is stored as an empty string, so the field never becomes null.
        cashoutValue = valueBrutto == null ? "" : valueBrutto;
    }

    /**
     * Cashout fields are copied only when the ticket has a cashout; otherwise they keep their
     * earlier values.
     */
    public void transformBsTicket(BSTicket bsTicket) {
        this.bsTicket = bsTicket;
        //ticketID, number
        ticketID = bsTicket.getNumber();
        // Appending random digits means transforming the same ticket twice gives different ids,
        // unlike parseFrom, which uses the ticket number alone.
        id = cz.teldedex.lib.Convert.stringToId(ticketID + new StringUtil().generateRandomNumericString(RANDOM_STRING_LENGTH));

        if (bsTicket.getCashout() != null) {
            oldCashoutValue = bsTicket.getCashout().getOldValueString();
            cashoutValue = bsTicket.getCashout().getValueGrossString();
            cashoutAllowed = bsTicket.getCashout().isCashoutAllowed() ? 1 : 0;
        }
        date = DateTime.getDateTimeSimple(bsTicket.getDate().toString());
        fullDate = DateTime.getDateTimeSimpleFull(bsTicket.getDate().toString());

        // Cash credit gives 1 and anything else gives -1, which makes isFromShop return false
        // because bsTicket is now set.
        fromShop = this.bsTicket.getCreditSource() == BSBet.CreditSource.CASH ? 1 : -1;
        modeSTS = transformMode(this.bsTicket.getType());
        status = transformStatus(this.bsTicket.getState());
        isLive = bsTicket.getSource() == BSBet.Source.LIVE;
        // total_prize itself is not set on this path; only the tax-free prize, odds and stake
        // strings are copied.
        total_prize_without_tax = bsTicket.getTotalWinString();
        total_odds_value = bsTicket.getTotalOddsString();
        total_pay_value = bsTicket.getTotalStakeString();
    }

    /**
     * Unmatched or null states fall through to "CANCELED", the same string used for CANCELLED.
     */
    private String transformStatus(BSTicket.State state) {
        if (state == BSTicket.State.ACCEPTED) {
            return "ACCEPTED";
        } else if (state == BSTicket.State.CASHOUTED) {
            return "CASHOUTED";
        } else if (state == BSTicket.State.WINNING) {
            return "WINNING";
        } else if (state == BSTicket.State.NON_WINNING) {
            return "NON_WINNING";
        } else if (state == BSTicket.State.CANCELLED) {
            return "CANCELED";
        } else if (state == BSTicket.State.SAVED) {
            return "SAVED";
        }
        return "CANCELED";
    }

    /**
     * MAXICOMBI maps to "COMBI", which isCombi checks; unmatched types map to the name of
     * UNDEFINE.
     */
    private String transformMode(BSBet.Type type) {
        if (type == BSBet.Type.SAFEBET) {
            return "SAFEBET";
        } else if (type == BSBet.Type.MAXICOMBI) {
            return "COMBI";
        } else if (type == BSBet.Type.MULTIWIN) {
            return BSBet.Type.MULTIWIN.name();
        } else if (type == BSBet.Type.AKO) {
            return BSBet.Type.AKO.name();
        } else if (type == BSBet.Type.SOLO) {
            return "SOLO";
        }
        return BSBet.Type.UNDEFINE.name();
    }

    public enum CashoutChangeState {
        TREND_EQUAL,
        TREND_UNDER,
        TREND_ABOVE
    }

    /**
     * The id derives from ticketID alone, and a missing attribute keeps the field's prior value.
     */
    @Override
    public void parseFrom(DataApiItem s) {
        ticketID = s.getString("-ticketID", ticketID);
        rowId = s.getString("-IDticket", rowId);
        id = cz.teldedex.lib.Convert.stringToId(ticketID);
        clientID = s.getInteger("-clientID", clientID);
        total_odds_value = s.getString("-total-odds-value", total_odds_value);
        station_name = s.getString("-station-name", station_name);
        stationID = s.getInteger("-stationID", stationID);

        // fromShop changes only when the attribute exists, so rows without it keep -1 and
        // isFromShop decides by stationID.
        if (s.has("-isFromShop")) {
            fromShop = s.getBoolean("-isFromShop", false) ? 1 : 0;
        }

        status = s.getString("-status", status);
        total_bet_value = s.getString("-total-bet-value", total_bet_value);
        total_bet_value_original = s.getString("-total-bet-value-original", total_bet_value_original);
        nickname = s.getString("-nickname", nickname);
        free_bet = s.getInteger("-free-bet", free_bet);
        send_notification_sms = s.getInteger("-send-notification-sms", send_notification_sms);
        // The display date is reformatted from "yyyy-MM-dd HH:mm:ss" to "d.M.yyyy HH:mm", while
        // fullDate keeps the raw string.
        date = Convert.pretyDateTime(s.getString("-date", ""), "yyyy-MM-dd HH:mm:ss", "d.M.yyyy HH:mm");
        fullDate = s.getString("-date", fullDate);
        dateWithTodayAndYesterday = Convert.pretyDateTimeWithTodayAndYesterday(s.getString("-date", ""), "yyyy-MM-dd HH:mm:ss", "d.M.yyyy HH:mm", "HH:mm", "Dnes", "Včera");
        items_count = s.getInteger("-items-count", items_count);
        cashoutAllowed = s.getInteger("-cashout-allowed", cashoutAllowed);
        cashoutValue = s.getString("cashout-value",cashoutValue);
        modeSTS = s.getString("-mode", modeSTS);

        if (s.has("-total-taking") && (status.equals("WINNING") || status.equals("CASHOUTED"))) {
            //winning and cashouted tickets take -total-taking instead of -total-prize
            total_prize = s.getString("-total-taking", total_prize);
        } else {
            // Used for every other status, and also for WINNING or CASHOUTED rows that lack
            // -total-taking.
            total_prize = s.getString("-total-prize", total_prize);
        }

        // On this path both prize fields hold the same value.
        total_prize_without_tax = total_prize;

        total_pay_value = s.getString("-total-pay-value", total_pay_value);

        // A one-letter "L" in any case marks the row as live. A value longer than one character is
        // parsed as nested data for the oppty, league, odds tip and oppty type names, and isLive
        // is then false.
        if (s.has("-game")) {
            String gameString = s.getString("-game", "");
            isLive = gameString.toUpperCase(Locale.US).equals("L");

            if (gameString.length() > 1) {
                //parse game data
                DataApiItem gameData = new DataApiItem();
                gameData.fillFrom(gameString);

                opptyName = gameData.getString("oppty_name", opptyName);
                leagueName = gameData.getString("league_name", leagueName);
                oddLongName = gameData.getString("odds_tip_longname", oddLongName);
                opptyTypeName = gameData.getString("oppty_type_name", opptyTypeName);
            }
        }

        // The SAFE_BET mode is replaced by a display label.
        if (cz.teldedex.lib.Func.isEquals(modeSTS, "SAFE_BET")) {
            modeSTS = "BEZPIECZNY";
        }
    }

    public boolean isCombi() {
        if (modeSTS.equals("COMBI")) {
            return true;
        }

        return false;
    }

    /**
     * Needs both a positive cashoutAllowed and a cashout value that parses above zero; e.g.
     * allowed 1 with value "0.00" gives false.
     */
    public boolean isCashout() {
        if (cashoutAllowed <= 0) {
            return false;
        }

        //for better certainty!
        if (Convert.stringToDouble(cashoutValue, 0) <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Any fromShop other than -1 decides on its own, with only 1 meaning true. Otherwise, when
     * there is no bsTicket, station IDs outside 8000–10000 count as shop. So the default stationID
     * of -1 gives true, 9000 gives false, and a row with bsTicket set gives false.
     */
    public boolean isFromShop() {
        if (fromShop != -1) {
            return fromShop == 1;
        }

        if (bsTicket == null) {
            if (stationID < 8000 || stationID > 10000) {
                return true;
            }
        }

        return false;
    }

    public boolean openFromCoupon = false;
    /**
     * These four names are filled only from the nested -game data in parseFrom.
     */
    public String opptyName = "";
    public String leagueName = "";
    public String oddLongName = "";
    public String opptyTypeName = "";
}
