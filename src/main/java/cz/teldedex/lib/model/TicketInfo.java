/*
 * Holds one betting ticket's detail, filled by parseFrom from an API node. The node's attributes
 * and its summary child fill the scalar fields. Its preview child fills the groups of bets, the
 * eventual-prize errors, the combinations and the wagers. Nested GroupItem, BetItem and
 * CombinationItem each parse their own sub-node, and the betgames flag is derived from the parsed
 * bets only after the groups are built. The result queries scan the groups and their bets by
 * result string. The notification methods keep per-ticket flags in sets held by Properties.self
 * and save them on each change.
 */
package cz.teldedex.lib.model;

import com.selrevan.entity.BSMatch;
import com.selrevan.entity.BSOdd;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.DataApiList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.NotificationMapWrapper;
import cz.teldedex.lib.base.Properties;
import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TicketInfo extends EntityItem {
    public String rowId = "";//IDticket
    public String ticketId = "";//ticketID
    /**
     * Money and odds fields stay as the received strings; they are converted with
     * Convert.stringToDouble only where a number is needed, as for total_odds_value in parseFrom.
     */
    public String points = "0";
    public String total_taking = "0.00";
    public String total_odds_value = "0.00";
    public String total_bet_value = "0.00";
    public String status = "";
    public String protectionHash = "";
    /**
     * Stays -1 unless parseFrom reads -free-bet.
     */
    public int free_bet = -1;
    public Date date = null;
    public String total_price = "0.00";
    public String total_prize = "0.00";
    public String extra_charge_value = "";
    /**
     * Holds 1 when -cashout-permitted is true and 0 otherwise; parseFrom resets it to 0 when the
     * attribute is missing.
     */
    public int cashoutAllowed = 0;
    public String cashoutValue = "";
    public EntityList<GroupItem> groups = new EntityList<GroupItem>();
    /**
     * isCombi compares this with "COMBI".
     */
    public String modeSTS = "";
    public String clientId = "";//clientID

    public boolean isCombi() {
        if (modeSTS.equals("COMBI")) {
            return true;
        }

        return false;
    }


    @Override
    public void parseFrom(DataApiItem s) {
        // Most attributes use the current field as their default, so a missing attribute leaves
        // the previous value. notificationOnline and cashoutAllowed instead fall back to false and
        // 0.
        ticketId = s.getString("-ticketID", ticketId);
        rowId = s.getString("-IDticket", rowId);
        clientId = s.getString("-clientID",clientId);

        status = s.getString("-status", status);
        // Date and time come from separate attributes and are combined; the current date is passed
        // as the fallback.
        date = Convert.stringToDateTime(s.getString("-date", ""), s.getString("-time", ""), date);
        notificationOnline = s.getBoolean("-notification-online", false);
        free_bet = s.getInteger("-free-bet", free_bet);
        // summaryNode and previewNode are dereferenced without a null check.
        DataApiItem summaryNode = s.getObject("summary");
        points = summaryNode.getString("points", points);
        total_taking = summaryNode.getString("total-taking", total_taking);
        total_odds_value = summaryNode.getString("total-odds-value", total_odds_value);
        total_bet_value = summaryNode.getString("total-bet-value", total_bet_value);
        protectionHash = summaryNode.getString("protection-hash", protectionHash);

        total_price = summaryNode.getString("total-price", total_price);
        // total_prize is chosen in three steps. It starts from total-taking, is replaced by
        // total-prize when that key exists, and is finally replaced by total-price when the total
        // odds parse to exactly 1. Example: odds "1.00", total-price "50" and total-prize "48"
        // give "50". Unparseable odds count as 0, not 1.
        total_prize = summaryNode.getString("total-taking", total_prize);
        extra_charge_value = summaryNode.getString("extra-charge-value", extra_charge_value);

        if (summaryNode.has("total-prize")) {
            total_prize = summaryNode.getString("total-prize", total_prize);
        }

        if (Convert.stringToDouble(total_odds_value, 0) == 1) {
            total_prize = summaryNode.getString("total-price", total_prize);
        }

        modeSTS = s.getString("-mode", modeSTS);

        cashoutAllowed = s.getBoolean("-cashout-permitted", false) ? 1 : 0;
        cashoutValue = s.getString("-cashout-value", cashoutValue);
        DataApiItem previewNode = s.getObject("preview");

        //groups
        DataApiList groupNodes = previewNode.getArray("group");
        // Lists are appended to and not cleared here, so a second parseFrom on the same instance
        // adds groups, errors, combinations and wagers again.
        for (DataApiItem groupNode : groupNodes) {
            GroupItem groupItem = new GroupItem();
            groupItem.parseFrom(groupNode);
            groups.add(groupItem);
        }

        //eventual prize errors
        DataApiList errorNodes = previewNode.getArray("eventual-prize");
        for (DataApiItem errorNode : errorNodes) {
            // Only entries with a positive count become a BetErrorItem; a missing count defaults
            // to -1 and is skipped.
            int i = errorNode.getInteger("count", -1);
            if (i > 0) {
                BetErrorItem betErrorItem = new BetErrorItem(i);
                betErrorItem.min = errorNode.getDouble("min", 0);
                betErrorItem.max = errorNode.getDouble("max", 0);
                errs.add(betErrorItem);
            }
        }

        DataApiList combiNodes = previewNode.getArray("combination");
        for (DataApiItem combiNode : combiNodes) {
            CombinationItem combiItem = new CombinationItem();
            combiItem.parseFrom(combiNode);
            combinations.add(combiItem);
        }


        //wagers

        DataApiList wagerNodes = previewNode.getArray("bet");
        for (DataApiItem wagerNode : wagerNodes) {
            // Bets without -index (default -1) are skipped, and the zero-based index is stored
            // one-based.
            int index = wagerNode.getInteger("-index", -1);
            if (index > -1) {
                WagerItem wagerItem = new WagerItem();
                wagerItem.index = index + 1;
                wagerItem.count = wagerNode.getInteger("number", 1);
                wagerItem.oneDeposit = wagerNode.getDouble("pay-value", 0);
                // Example: pay-value 2.5 with number 3 gives round2(7.5) = 7.5. A missing number
                // counts as 1.
                wagerItem.allDeposit = round2(wagerItem.oneDeposit * wagerItem.count);
                wagers.add(wagerItem);
            }
        }

        // Must run after the groups loop, because it reads the sport codes of the parsed bets.
        isBetagmes = checkIsBetgames();

    }

    /**
     * Rounds to two decimals by scaling, adding 0.5 and truncating through an int cast, e.g. 3.456
     * → 345.6 + 0.5 = 346.1 → 346 → 3.46.
     */
    private double round2(double value) {
        return (int) (value * 100 + 0.5) / 100.0;
    }

    /**
     * Returns false whenever no client is logged on locally; otherwise it compares the logged-on
     * client's idClient with the clientID read from the ticket.
     */
    public boolean isMyTicket() {
        if (!LibMain.server.isClientLoggedOnLocal()) {
            return false;
        }

        if (LibMain.data.clientInfo.idClient.equals(clientId)) {
            return true;
        }

        return false;
    }

    /**
     * Checks every bet in every group and keeps scanning after a match. It reads bet.sport.code
     * directly, which BetItem.parseFrom keeps non-null by building a placeholder sport.
     */
    private boolean checkIsBetgames() {
        Iterator<GroupItem> iterator = groups.iterator();
        boolean found = false;
        while (iterator.hasNext()) {
            GroupItem group = iterator.next();
            for(BetItem bet : group.bets) {
                if (bet.sport.code.equals("betgames")) {
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * One bet line of a group, parsed from a bet-type node. It keeps display strings plus the ids
     * that getOddItem uses to rebuild an OddItem against loaded match data.
     */
    public static class BetItem extends EntityItem {
        public String league = "";
        public String date = "";
        public String time = "";
        /**
         * Filled from the raw date and time attributes; GroupItem sorts the bets by this value.
         */
        public DateTime dateTime = new DateTime();

        public String contestant1Name = "";
        public String contestant2Name = "";

        public String gameName = "";


        public String score = "";

        public SportItem sport = null;
        public String result = "";
        public long opptyInfoNumber = -1;

        public long oddId = -1;
        public String oddName = "";

        public String region = "";

        public String oddValue = "";

        public String subname = "";
        public String notice = "";
        public double handicap = 0;

        public long liveId = -1;
        public long itemId = -1;
        public long parentId = -1; //idmatch
        public long gameID = -1;

        public boolean isLastItemOfGroup = false;

        public String shortOddName = "";
        /**
         * parseFrom does not set this; getNewMatch returns null until it is assigned.
         */
        public BSOdd bsOdd;

        public boolean isHandicap() {
            return handicap != 0;
        }

        @Override
        public void parseFrom(DataApiItem s) {
            league = s.getString("action", league);
            // This one league name is replaced by a shorter display label.
            if (league.equals("Six Plus Poker")) {
                league = "Poker 6+";
            }
            region = s.getString("region", region);

            // The display date is reformatted from "yyyy-MM-dd" to "d.M.yyyy", while dateTime
            // keeps the raw values used for sorting.
            date = Convert.pretyDateTime(s.getString("date", date), "yyyy-MM-dd", "d.M.yyyy");
            time = s.getString("time", time);
            time = Convert.pretyTime(time);
            dateTime.setDate(s, "date");
            dateTime.setTime(s, "time");


            result = s.getString("result", result);
            liveId = s.getLong("liveID", liveId);
            itemId = s.getLong("itemID", itemId);
            notice = s.getString("notice", notice);
            parentId = s.getLong("parentID", parentId);
            opptyInfoNumber = s.getLong("infoID", opptyInfoNumber);

            //Arsenal - West Ham United
            String[] opposites = s.getString("name","").split(" - ");
            if (opposites.length > 0) {
                contestant1Name = opposites[0].trim();
            }
            if (opposites.length > 1) {
                contestant2Name = opposites[1].trim();
            }
            // subname defaults to "" rather than the previous value, and a non-empty
            // extended-subname overrides it.
            subname = s.getString("subname", "");

            String oppyName = s.getString("extended-subname", "");
            if (Func.isNoEmpty(oppyName)) {
                subname = oppyName;
            }

            DataApiItem oddNode = s.getObject("odds");
            oddId = oddNode.getLong("oddsID", oddId);
            oddName = oddNode.getString("long-name", oddName);
            gameID = oddNode.getLong("id-game", gameID);

            // A RETURNED bet shows the final odds value; every other result shows the accepted
            // odds value.
            if (Func.isEquals(result, "RETURNED")) {
                oddValue = s.getString("final-odds-value", oddValue);
            } else {
                oddValue = s.getString("accepted-odds-value", oddValue);
            }
            shortOddName = oddNode.getString("name", shortOddName);

            handicap = s.getDouble("handicap", handicap);

            score = s.getString("score", "");

            String sportName = s.getString("sport", "");

            // The sport is looked up by name in live data. When it is not found, a detached
            // SportItem with the name and sport-code is built, so sport is not null after parsing.
            sport = LibMain.server.live.selectSport(sportName);
            if (sport==null) {
                sport = new SportItem();
                sport.name = sportName;
                sport.code = s.getString("sport-code", "");
            }

        }

        /**
         * Returns a new OddItem only if oddId passes Func.isNoEmpty and a match is found. The
         * match is searched first in LibMain.server.prem by parentId, then in live data by gameID;
         * otherwise the method returns null. The OddItem gets a fresh OpptyItem that carries
         * subname, itemId and opptyInfoNumber and is linked to the found match.
         */
        public OddItem getOddItem() {
            if (Func.isNoEmpty(oddId)) {
                MatchItem matchItem = LibMain.server.prem.selectMatch(parentId);
                if (matchItem == null) {
                    matchItem = LibMain.server.live.selectMatch(gameID);
                }

                if (matchItem != null) {
                    OddItem oddItem = OddItem.create(oddId);
                    oddItem.valueText = oddName;
                    oddItem.setValue(oddValue);

                    oddItem.oppty = new OpptyItem();
                    oddItem.oppty.name = subname;
                    oddItem.oppty.id = itemId;
                    oddItem.oppty.infoNumber = opptyInfoNumber;
                    oddItem.oppty.match = matchItem;

                    return oddItem;
                }
            }

            return null;
        }

        public BSMatch getNewMatch() {
            if (bsOdd != null) {
                return bsOdd.getOppty().getMatch();
            }
            return null;
        }
    }

    /**
     * A named group of bets with its own odds string.
     */
    public static class GroupItem extends EntityItem {
        public String odds = "";
        public EntityList<BetItem> bets = new EntityList<BetItem>();


        @Override
        public void parseFrom(DataApiItem s) {
            name = s.getString("-group", name);
            odds = s.getString("-odds", odds);

            DataApiList arrayItems = s.getArray("bet-type");
            for (DataApiItem bet : arrayItems) {
                BetItem betItem = new BetItem();
                betItem.parseFrom(bet);
                bets.add(betItem);
            }

            // Comparing b2 to b1 gives descending order, so the latest bet comes first.
            Collections.sort(bets, new Comparator<BetItem>() {
                @Override
                public int compare(BetItem b1, BetItem b2) {
                    return b2.dateTime.compareTo(b1.dateTime);
                }
            });
        }
    }

    /**
     * Walks the groups in order and returns true at the first WINNING, UNRESOLVED or RETURNED bet
     * in any group. A NON_WINNING bet ends the scan of the current group only, and the loop moves
     * on to the next group. Returns false when no group yields such a bet before a NON_WINNING
     * one, including when there are no groups.
     */
    public boolean isSomeWinningBetInEveryGroup() {
        Iterator<GroupItem> iterator = groups.iterator();
        while (iterator.hasNext()) {
            GroupItem group = iterator.next();
            for(BetItem bet : group.bets) {
                if (bet.result.equals("WINNING")) {
                    return true;
                }

                if (bet.result.equals("UNRESOLVED")) {
                    return true;
                }

                if (bet.result.equals("RETURNED")) {
                    return true;
                }

                if (bet.result.equals("NON_WINNING")) {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any bet in any group is RETURNED; false for an empty ticket.
     */
    public boolean isSomeReturnedBetInGroups() {
        Iterator<GroupItem> iterator = groups.iterator();
        while (iterator.hasNext()) {
            GroupItem group = iterator.next();
            for(BetItem bet : group.bets) {
                if (bet.result.equals("RETURNED")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false at the first bet that is not RETURNED, so a ticket with no groups or no bets
     * yields true.
     */
    public boolean areAllReturnedBets() {
        Iterator<GroupItem> iterator = groups.iterator();
        while (iterator.hasNext()) {
            GroupItem group = iterator.next();
            for(BetItem bet : group.bets) {
                if (!bet.result.equals("RETURNED")) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * True as soon as any bet in any group is UNRESOLVED.
     */
    public boolean isSomeUnresolvedBetInGroups() {
        Iterator<GroupItem> iterator = groups.iterator();
        while (iterator.hasNext()) {
            GroupItem group = iterator.next();
            for(BetItem bet : group.bets) {
                if (bet.result.equals("UNRESOLVED")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One combination line from the preview. betValue and payValue are both read from pay-value,
     * and price is read from prize.
     */
    public static class CombinationItem extends EntityItem {
        public String odds = "";
        public String betValue = "";
        public String payValue = "";
        public String rawValue = "";
        public String price = "";
        public String result = "";


        /**
         * Returns the part of name before the first '+', e.g. "AB+C" gives "AB". A name made only
         * of '+' characters splits into no parts and yields "".
         */
        public String getCombiName() {
            String[] parts = name.split("\\+");
            if (parts.length > 0) {
                return parts[0];
            }
            return "";

        }

        @Override
        public void parseFrom(DataApiItem s) {
            name = s.getString("name", name);
            odds = s.getString("odds", odds);
            betValue = s.getString("pay-value", betValue);
            payValue = s.getString("pay-value", payValue);
            rawValue = s.getString("raw-value", rawValue);
            price = s.getString("prize", price);
            result = s.getString("result", result);
        }
    }

    /**
     * A non-static inner class, so each WagerItem is tied to a TicketInfo instance; parseFrom
     * builds them with a one-based index.
     */
    public class WagerItem {
        public int index = 0;
        public int count = 0;
        public double oneDeposit = 0;
        public double allDeposit = 0;
    }

    @Override
    public String toString() { return "TicketNumer: "+ticketId+" Date: "+ Convert.dateTimeToDateString(date,""); }


    /**
     * Read from -notification-online; false when absent.
     */
    public boolean notificationOnline;

    /**
     * Adds or removes this ticket's id in the set stored under the live or prematch key of
     * notifiedItemsWrapper. On first use it creates an empty set and stores it under that key.
     * Properties are saved on every call. Membership depends on how IdAndTimeStamp instances built
     * from the same ticketId compare as equal.
     */
    public void setNotified(boolean isLive, boolean isAdd) {
        Set<NotificationMapWrapper.IdAndTimeStamp> stringIdSet = (Set) Properties.self.notifiedItemsWrapper.getItems().get(keyForNotification(isLive));

        if(stringIdSet == null) {
            stringIdSet = new HashSet<NotificationMapWrapper.IdAndTimeStamp>();
            Properties.self.notifiedItemsWrapper.getItems().put(keyForNotification(isLive), stringIdSet);
        }

        NotificationMapWrapper.IdAndTimeStamp value = new NotificationMapWrapper.IdAndTimeStamp(this.ticketId);

        if(isAdd) {
            stringIdSet.add(value);
        } else {
            stringIdSet.remove(value);
        }

        Properties.self.save();
    }

    /**
     * Live and prematch use separate keys, so a ticket can be flagged in one and not in the other.
     */
    private String keyForNotification(boolean isLive) {
        if (isLive) {
            return "notified_tickets_live";
        } else {
            return "notified_tickets_prematch";
        }
    }

    /**
     * Returns false while no set exists yet for the key; otherwise it checks for an IdAndTimeStamp
     * built from ticketId.
     */
    public boolean isNotified(boolean isLive) {
        Set<NotificationMapWrapper.IdAndTimeStamp> stringIdSet = (Set) Properties.self.notifiedItemsWrapper.getItems().get(keyForNotification(isLive));

        if(stringIdSet == null) {
            return false;
        }

        return stringIdSet.contains(new NotificationMapWrapper.IdAndTimeStamp(this.ticketId));
    }

    /**
     * Change flags use their own keys in notifiedChangedItemsWrapper, separate from the notified
     * flags.
     */
    private String keyForChangeNotification(boolean isLive) {
        if (isLive) {
            return "ticketChangedLive";
        } else {
            return "ticketChangedPrematch";
        }
    }

    /**
     * Works like setNotified, but on the change-notification map, and also saves on every call.
     */
    public void setNotificationChanged(boolean isLive, boolean isAdd) {
        Set<NotificationMapWrapper.IdAndTimeStamp> stringIdSet = (Set) Properties.self.notifiedChangedItemsWrapper.getItems().get(keyForChangeNotification(isLive));

        if(stringIdSet == null) {
            stringIdSet = new HashSet<NotificationMapWrapper.IdAndTimeStamp>();
            Properties.self.notifiedChangedItemsWrapper.getItems().put(keyForChangeNotification(isLive), stringIdSet);
        }

        NotificationMapWrapper.IdAndTimeStamp value = new NotificationMapWrapper.IdAndTimeStamp(this.ticketId);

        if(isAdd) {
            stringIdSet.add(value);
        } else {
            stringIdSet.remove(value);
        }

        Properties.self.save();
    }

    /**
     * Returns false when no change set exists yet for the key.
     */
    public boolean isNotificationChanged(boolean isLive) {
        Set<NotificationMapWrapper.IdAndTimeStamp> stringIdSet = (Set) Properties.self.notifiedChangedItemsWrapper.getItems().get(keyForChangeNotification(isLive));

        if(stringIdSet == null) {
            return false;
        }

        return stringIdSet.contains(new NotificationMapWrapper.IdAndTimeStamp(this.ticketId));
    }


    /**
     * Returns a new list of the combinations whose getCombiName length equals i, e.g. i = 2 keeps
     * "AB+C" but not "ABC+D". The local list hides the field, so the loop reads the field through
     * this.
     */
    public ArrayList<CombinationItem> getCombinationByIndex(int i) {
        ArrayList<CombinationItem> combinations = new ArrayList<CombinationItem>();
        for (CombinationItem combi : this.combinations) {
            if (combi.getCombiName().length() == i) {
                combinations.add(combi);
            }
        }

        return combinations;
    }

    /**
     * These references are final, but each parseFrom call appends to their contents.
     */
    public final ArrayList<BetErrorItem> errs = new ArrayList<BetErrorItem>();
    public final ArrayList<WagerItem> wagers = new ArrayList<WagerItem>();
    public final ArrayList<CombinationItem> combinations = new ArrayList<CombinationItem>();

    /**
     * Set at the end of parseFrom from checkIsBetgames.
     */
    public boolean isBetagmes = false;
}
