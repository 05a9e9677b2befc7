/*
 * Keeps per-match notification flags in shared maps on Properties.self, with live and prematch
 * flags kept apart by key. The setters find or create the set for the chosen key and add or remove
 * an IdAndTimeStamp built from this match's id as text. They then save the properties. The
 * matching getters look up the same key and test membership. A key with no set yet counts as not
 * flagged. Membership depends on how IdAndTimeStamp defines equality, because each call builds a
 * new instance.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.NotificationMapWrapper;
import cz.teldedex.lib.base.Properties;

import java.util.HashSet;
import java.util.Set;

public class MatchItem_OldCode extends EntityItem {

    public LeagueItem league = new LeagueItem();


    public SportItem getSport() {
        // When league or its region is missing, the league field is reassigned from
        // EmptyItem.correctItem before region.sport is read, so later callers see the corrected
        // object too.
        if (league == null || league.region == null) {
            league = EmptyItem.correctItem(league);
        }
        return league.region.sport;
    }


    public void setNotified(boolean value, boolean pIsLive) {
        // The key depends on pIsLive, so a match can be flagged for live and not for prematch, or
        // the other way round.
        Set<NotificationMapWrapper.IdAndTimeStamp> list = Properties.self.notifiedItemsWrapper.getItems().get(keyForNotification(pIsLive));
        // The first flag for a key creates its set and stores it in the shared map, so later calls
        // with the same key reuse it.
        if (list == null) {
            list = new HashSet<>();
            Properties.self.notifiedItemsWrapper.getItems().put(keyForNotification(pIsLive), list);
        }

        NotificationMapWrapper.IdAndTimeStamp id = new NotificationMapWrapper.IdAndTimeStamp("" + this.id);

        if (value) {
            list.add(id);
        } else {
            list.remove(id);
        }

        // Saves after every call, including a remove of an id that was never present.
        Properties.self.save();
    }


    public void setNotificationChanged(boolean value, boolean pIsLive) {
        // Works like setNotified, but uses the changed-items wrapper and its own keys, so the two
        // kinds of flag never share a set.
        Set<NotificationMapWrapper.IdAndTimeStamp> list = Properties.self.notifiedChangedItemsWrapper.getItems().get(keyForChangeNotification(pIsLive));
        if (list == null) {
            list = new HashSet<>();
            Properties.self.notifiedChangedItemsWrapper.getItems().put(keyForChangeNotification(pIsLive), list);
        }

        NotificationMapWrapper.IdAndTimeStamp id = new NotificationMapWrapper.IdAndTimeStamp("" + this.id);

        if (value) {
            list.add(id);
        } else {
            list.remove(id);
        }

        Properties.self.save();
    }


    public boolean isNotificationChanged(boolean pIsLive) {
        Set<NotificationMapWrapper.IdAndTimeStamp> list = Properties.self.notifiedChangedItemsWrapper.getItems().get(keyForChangeNotification(pIsLive));

        // No set for this key means nothing was ever flagged, so the answer is false without
        // building an id.
        if (list == null)
            return false;

        return list.contains(new NotificationMapWrapper.IdAndTimeStamp("" + this.id));
    }


    public boolean isNotified(boolean pIsLive) {
        Set<NotificationMapWrapper.IdAndTimeStamp> list = Properties.self.notifiedItemsWrapper.getItems().get(keyForNotification(pIsLive));

        if (list == null)
            return false;

        return list.contains(new NotificationMapWrapper.IdAndTimeStamp("" + this.id));
    }


    private String keyForChangeNotification(boolean pIsLive) {
        return (pIsLive ? "matches_changed_live" : "matches_changed_prematch");
    }


    private String keyForNotification(boolean pIsLive) {
        return (pIsLive ? "notified_matches_live" : "notified_matches_prematch");
    }

}
