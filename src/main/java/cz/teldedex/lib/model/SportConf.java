/*
 * Holds per-sport stream and bet-booster flags, looked up by sport code from a list of
 * SportConfItem and taken from the first item whose code matches. A sport with no entry, or a null
 * match, gets DEFAULT_SHOW_STREAM and DEFAULT_PUBLIC_STREAM for the stream flags. The MatchItem
 * overloads resolve the code through the match's sport.
 */
package cz.teldedex.lib.model;

import java.util.ArrayList;

public class SportConf {
    public ArrayList<SportConfItem> sportConfItems = new ArrayList<>();

    public static boolean DEFAULT_SHOW_STREAM = true;
    public static boolean DEFAULT_PUBLIC_STREAM = false;

    public boolean isStreamShow(String sportCode) {
        for (SportConfItem item : sportConfItems) {
            if (item.sport_code.equals(sportCode)) {
                return item.live_stream_show;
            }
        }
        return DEFAULT_SHOW_STREAM;
    }

    public boolean isStreamPublic(String sportCode) {
        for (SportConfItem item : sportConfItems) {
            if (item.sport_code.equals(sportCode)) {
                return item.live_stream_public;
            }
        }
        return DEFAULT_PUBLIC_STREAM;
    }

    public boolean isStreamShow(MatchItem match) {
        if (match != null) {
            return isStreamShow(match.getSport().code);
        }
        return DEFAULT_SHOW_STREAM;
    }

    public boolean isStreamPublic(MatchItem match) {
        if (match != null) {
            return isStreamPublic(match.getSport().code);
        }
        return DEFAULT_PUBLIC_STREAM;
    }

    /**
     * Unlike the stream checks, no static default applies here: a null match or an unknown sport
     * gives false.
     */
    public boolean isBetBoosterShow(MatchItem match) {
        if (match != null) {
            String sportCode = match.getSport().code;

            for (SportConfItem item : sportConfItems) {
                if (item.sport_code.equals(sportCode)) {
                    return item.bet_booster_show;
                }
            }
        }
        return false;
    }
}
