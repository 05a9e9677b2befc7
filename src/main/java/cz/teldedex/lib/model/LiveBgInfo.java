/*
 * Picks a background icon for a live match from a list of entries, each aimed at one match,
 * league, region or sport. An entry's type comes from which of its match id and sport, region and
 * league fields are filled, and sort orders the list by that type. getIcon checks the list against
 * a MatchItem and decodes the chosen icon from the icons directory each time it is called.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;

import java.util.ArrayList;
import java.util.Collections;

public class LiveBgInfo {
    public ArrayList<LiveBgItem> items = new ArrayList<>();

    public LiveBgInfo() {
    }

    public LiveBgInfo(ArrayList<LiveBgItem> items) {
        this.items = items;
    }

    /**
     * Sorts a copy and swaps it in, so a list given to the constructor keeps its own order; a null
     * entry is ranked as type -1.
     */
    public void sort() {
        ArrayList<LiveBgItem> itemsCopy = new ArrayList<>(items);
        Collections.sort(itemsCopy, (lhs, rhs) -> Func.compare(lhs != null ? lhs.getType() : -1, rhs != null ? rhs.getType() : -1));
        items = itemsCopy;
    }

    /**
     * Returns null for a null game or when nothing fits. The region check needs the sport check to
     * pass, and the league check needs the region check; a region fits by name or by code.
     * Example: if a sport entry and then a region entry both fit, the sport icon is taken first
     * and the region icon then replaces it; in the reverse order the sport entry is skipped
     * because icon is already set.
     */
    public Bitmap getIcon(MatchItem game) {
        Bitmap icon = null;
        if (game != null) {
            for (LiveBgItem bgItem : items) {
                if (bgItem.game_id == game.id) {
                    // An entry whose game_id equals the match id wins at once, whatever its other
                    // fields hold, even if its bitmap decodes to null.
                    return bgItem.getIcon();
                } else {
                    boolean sportOK = game.getSport().code.equalsIgnoreCase(bgItem.sport_code);
                    boolean regionOK = sportOK && (game.league.region.name.equalsIgnoreCase(bgItem.region_name) || game.league.region.code.equalsIgnoreCase(bgItem.region_name));
                    boolean leagueOK = regionOK && game.league.name.equalsIgnoreCase(bgItem.league_name);
                    if (bgItem.getType() == LiveBgItem.TYPE_LEAGUE && leagueOK) {
                        return bgItem.getIcon();
                    }
                    if (bgItem.getType() == LiveBgItem.TYPE_REGION && regionOK) {
                        icon = bgItem.getIcon();
                    }
                    if (bgItem.getType() == LiveBgItem.TYPE_SPORT && sportOK && icon == null) {
                        icon = bgItem.getIcon();
                    }

                }
            }
        }
        return icon;
    }

    public static class LiveBgItem extends EntityItem {
        public static int TYPE_NONE = 5;
        public static int TYPE_SPORT = 4;
        public static int TYPE_REGION = 3;
        public static int TYPE_LEAGUE = 2;
        public static int TYPE_MATCH = 1;

        public String title = "";
        public String background_link = "";
        public long game_id = -1;

        public String league_name = "";
        public String region_name = "";
        public String league_sport = "";
        public String sport_code = "";

        public String iconName = "";

        public LiveBgItem() {
        }

        public LiveBgItem(String title, String url, long game_id, String league_name, String region_name, String league_sport, String sport_code) {
            this.title = title;
            this.background_link = url;
            this.game_id = game_id;
            this.league_name = league_name;
            this.region_name = region_name;
            this.league_sport = league_sport;
            this.sport_code = sport_code;
        }

        /**
         * A file that cannot be decoded gives null, and so does an exception, which is logged
         * here.
         */
        public synchronized Bitmap getIcon() {
            String fileName = LibMain.envrs.getPathToIconsDirectory() + this.iconName;
            Bitmap icon = null;
            try {
                icon = BitmapFactory.decodeFile(fileName);
            } catch (Exception e) {
                Dev.log.err(e, e.getMessage());
            }

            return icon;
        }

        @Override
        public String toString() {
            return "Sort: " + this.getType() + " | GameId: " + this.game_id + " | League: " + this.league_name + " | Region: " + this.region_name + " | Sport: " + this.sport_code;
        }

        /**
         * A positive game_id outranks all name fields. Any other mix stays TYPE_NONE, for example
         * sport and league set with an empty region, or any entry without a sport code.
         */
        public int getType() {
            int type = TYPE_NONE;
            if (game_id > 0) {
                type = TYPE_MATCH;
            } else {
                boolean sportOK = Func.isNoEmpty(sport_code);
                boolean regionOK = Func.isNoEmpty(region_name);
                boolean leagueOK = Func.isNoEmpty(league_name);

                if (sportOK && !regionOK && !leagueOK) {
                    type = TYPE_SPORT;
                }

                if (sportOK && regionOK && !leagueOK) {
                    type = TYPE_REGION;
                }

                if (sportOK && regionOK && leagueOK) {
                    type = TYPE_LEAGUE;
                }
            }

            return type;
        }
    }
}
