/*
 * Holds one match event parsed from a DataApiItem and chooses how it is displayed. parseFrom reads
 * each field under a short key and keeps the current value when the key is absent. It then selects
 * the view type from the event type. getIcon loads an asset image named after the event code.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.LibMain;

public class EventItem extends SectionItem {

   public MatchDetail detail = null;
   public long idGroup = -1;
   public int eventType = 0;
   public String player = "";

   public long  sportEvent = 0;
   public String code = "";

   public String time = "";

   public boolean active = true;
   public long index = 0;
    public String eventDescription= "";

    public EventItem() {
        viewType = 4;
    }

    @Override
    public void parseFrom(DataApiItem item) {
        idGroup = item.getLong("id_game_part", idGroup);
        eventType = item.getInteger("gete", eventType);
        name = item.getString("getn", name);
        player = item.getString("game_event_player_name", player);

        active =item.getBoolean( "gea" , active );

        sportEvent = item.getLong("ise" , sportEvent );
        code = item.getString( "game_event_type_code" , code );

        eventDescription = item.getString("getc" , eventDescription );

        // The time text is replaced only when the key is present, after Convert.pretyMinutes
        // formats it.
        if (item.has("get")) time = Convert.pretyMinutes(item.getString("get", ""));

        //typ zobrazeni podle typu udalosti
        switch (eventType) {
            case Const.EVENT_TYPE_EVERY: viewType = Const.view.type.EVENT_EVERY; break;
            case Const.EVENT_TYPE_HOME: viewType = Const.view.type.EVENT_HOME; break;
            case Const.EVENT_TYPE_GUEST: viewType = Const.view.type.EVENT_GUEST; break;
        }
    }

    public synchronized Bitmap getIcon(){
        // Falls back to event_other.png when no image exists for this code. The method is
        // synchronized, so icon loads on one item do not run concurrently.
        Bitmap map = LibMain.data.pictures.getFromAssets("event_" + code + ".png" );
        if ( map == null) {
            map = LibMain.data.pictures.getFromAssets("event_other.png" );
        }
        return map;
    }

    @Override
    public String toString() {
        return viewType + " " + eventType + " " + name;
    }

    public void setupGameEventTimeString() {
        if (detail == null) return;
        MatchItem match = detail.parent;
        if (match == null)
            return;
        if ( match.timestampStartGameParts == null ) return;

        int half = match.displayType;
    }
}
