/*
 * Merges one data payload into the live detail of a match and keeps earlier state across repeated
 * calls. parseFrom first resolves the parent match through the live server, then updates stream,
 * score, opportunity and odd fields and fills the event list. It then adds a header event for each
 * played part and sorts opportunities and events. Back references from opportunities, odds and
 * events to the parent or this detail are set as each new item is created.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.DataApiList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;

public class MatchDetail extends EntityItem {
    public MatchItem parent;

    public ScoreList scoreParts = new ScoreList();
    public ScoreItem scoreGame = new ScoreItem();
    public int gameConfig = -1;

    public OpptyItem mainOppty = new OpptyItem();
    public OpptyList opptys = new OpptyList();
    public EventList events = new EventList();

    public boolean hasStream = false;
    public Long streamId = null;
    public Long gameStreamIdentificationImg;
    public Long gameStreamIdentificationPerform;
    public Long gameStreamIdentificationUnasTv;
    public String gameStreamPrimaryURL;

    public int partCounts = 0;
    public int onService = -1;
    public String statisticUrl = "";

    /**
     * Falls back from the detail's own name to the parent's contestant names, and then to an empty
     * string.
     */
    public String getName() {
        if (Func.isNoEmpty(this.name)) {
            return this.name;
        }
        if (parent != null) {
            return parent.getContestantsName();
        }
        return "";
    }

    /**
     * Searches the main opportunity first, then each opportunity in list order; the first hit wins
     * and null means no match.
     */
    public OddItem findOdd(long idOdd) {
        OddItem o = this.mainOppty.findOdd(idOdd);
        if (o == null) {
            for (OpptyItem p : this.opptys) {
                o = p.findOdd(idOdd);
                if (o != null)
                    break;
            }
        }
        return o;
    }

    @Override
    public void parseFrom(DataApiItem disp) {
        if (disp != null && disp.isNoEmpty()) {
            // A known live match is reused, and "gt" is removed from the caller's disp object so
            // that parent.parseFrom keeps the existing name.
            long m_idmatch = disp.getLong("ig", -1L);
            if (m_idmatch != -1) {
                parent = LibMain.server.live.selectMatch(m_idmatch);
                if (parent == null) {
                    parent = new MatchItem();
                    parent.id = m_idmatch;
                } else {// keep the game name of the already known match
                    disp.remove("gt");
                }

                parent.parseFrom(disp);
            }

            // Makes sure parent is never null, because hasStream and the match link on new
            // opportunities both read it below.
            if (parent == null) {
                parent = new MatchItem();
            }

            id = disp.getLong("ig", -1L);
            // Each getter takes the current value as its default, so a key missing from a partial
            // update leaves the field as it is.
            hasStream = disp.getBoolean("game_has_stream", hasStream);
            streamId = disp.getLong("gsi", streamId);
            gameStreamIdentificationImg = disp.getLong("gsii", gameStreamIdentificationImg);
            gameStreamIdentificationPerform = disp.getLong("gsip", gameStreamIdentificationPerform);
            gameStreamIdentificationUnasTv = disp.getLong("gsium", gameStreamIdentificationUnasTv);
            gameStreamPrimaryURL = disp.getString("gsiurl", gameStreamPrimaryURL);
            // The final flag is the parent's, which was just parsed from the same disp.
            hasStream = parent.hasStream;

            gameConfig = disp.getInteger("gc", gameConfig);
            onService = disp.getInteger("go", onService);

            MatchItem.parseScoreParts(disp, scoreParts);
            MatchItem.parseScoreGame(disp, scoreGame);

            // The statistics URL is touched only when "hgsl" is 1. An empty slug clears it, and
            // the UAT check picks the host.
            if (disp.getInteger("hgsl", 0) == 1) {
                String slug = disp.getString("gsli", "");
                if (Dev.util.isUAT()) {
                    statisticUrl = Func.isEmpty(slug) ? "" : "https://uat-m.sportsbook.example/native/stats-score/stats/" + slug;
                } else {
                    statisticUrl = Func.isEmpty(slug) ? "" : "https://m.sportsbook.example/native/stats-score/stats/" + slug;
                }
            }

            OpptyItem item = null;
            long idOpptyInfo = disp.getLong("iop", -1L);
            // A single top-level opportunity update; the new-opportunity event fires only when the
            // id is not known yet.
            if (idOpptyInfo != -1) {
                item = opptys.getId(idOpptyInfo);
                if (item == null) {
                    // oppty not known yet
                    LibMain.eventCall(Const.Event.LIVE_NOTIFY_DETAIL_NEW_OPPORTUNITY);
                    item = new OpptyItem();
                    item.id = idOpptyInfo;
                    item.match = parent;
                    opptys.add(item);
                }
                item.parseFrom(disp);
            }

            // A top-level odd is applied only when a top-level opportunity was resolved above.
            if (item != null) {
                long idOddInfo = disp.getLong("iod", -1L);
                if (idOddInfo != -1) {
                    OddItem dodds = item.odds.getId(idOddInfo);
                    if (dodds == null) {
                        dodds = OddItem.create(idOddInfo);
                        dodds.oppty = item;
                        item.odds.add(dodds);
                    }
                    dodds.parseFrom(disp);
                }
            }

            boolean change = false;
            DataApiList opptys_disp = disp.getArray("opportunities");
            // An entry without "iop" borrows the id from its first odd. Entries with no id at all
            // are skipped but still set change, so any non-empty array causes a sort. New
            // opportunities found here fire no event.
            for (DataApiItem each : opptys_disp) {
                idOpptyInfo = each.getLong("iop", -1L);
                if (idOpptyInfo == -1) {
                    DataApiList odds_disp = each.getArray("odds");
                    if (odds_disp.size() > 0)
                        idOpptyInfo = odds_disp.get(0).getLong("iop", -1L);
                }

                if (idOpptyInfo != -1) {
                    item = opptys.getId(idOpptyInfo);
                    if (item == null) {
                        item = new OpptyItem();
                        item.id = idOpptyInfo;
                        item.match = parent;
                        opptys.add(item);
                    }
                    item.parseFrom(each);
                }
                change = true;
            }

            if (change)
                opptys.sort();

            // The count is rebuilt each time from "game_parts_played", where parts are split by
            // '#' and each has the form groupId=name. Example: "1=First half#2=Second half" gives
            // partCounts 2 and header events 1 and 2; an empty string gives one part without '=',
            // so the count is 0.
            partCounts = 0;
            String[] _desc_periods = disp.getString("game_parts_played", "").split("#");
            for (String desc : _desc_periods) {
                String[] desc_parts = desc.split("=");
                if (desc_parts.length > 1) {
                    partCounts++;
                    long idEventGroup = Convert.stringToLong(desc_parts[0], -1L);
                    EventItem item_event = events.getId(idEventGroup);
                    if (item_event == null) {
                        item_event = new EventItem();
                        item_event.id = idEventGroup;
                        item_event.idGroup = idEventGroup;
                        item_event.detail = this;
                        // For group 1 the header index is 2,000,000,000, while event 5 in group 1
                        // later gets 1,000,000,005.
                        item_event.index = (idEventGroup + 1) * 1000000000L;
                        events.add(item_event);
                    }
                    // section header row for the played part
                    item_event.viewType = 14;
                    item_event.eventType = 3;
                    item_event.name = desc_parts[1];
                }
            }

            DataApiList events_disp = disp.getArray("events");

            for (DataApiItem each : events_disp) {
                long idEvent = each.getLong("ige", -1L);
                EventItem item_event = events.getId(idEvent);
                if (item_event == null) {
                    item_event = new EventItem();
                    item_event.id = idEvent;
                    item_event.detail = this;
                    events.add(item_event);
                }

                item_event.parseFrom(each);
                // The index is computed after parseFrom, so it uses the idGroup just parsed.
                item_event.index = item_event.idGroup * 1000000000L + item_event.id;
            }

            // A single top-level event is handled like an entry of the events array.
            long idEvent = disp.getLong("ige", -1L);
            if (idEvent != -1) {
                EventItem item_event = events.getId(idEvent);
                if (item_event == null) {
                    item_event = new EventItem();
                    item_event.id = idEvent;
                    item_event.detail = this;
                    events.add(item_event);
                }

                item_event.parseFrom(disp);
                item_event.index = item_event.idGroup * 1000000000L + item_event.id;
            }

            // Sorts once, after all header and event changes are in.
            events.sort();

        }
    }

}
