/*
 * Flags for one sport code: whether its live stream shows, whether the stream is public and
 * whether the bet booster shows. The no-argument constructor leaves the stream shown, not public,
 * and the booster hidden.
 */
package cz.teldedex.lib.model;

public class SportConfItem {
    public String sport_code = "";
    public boolean live_stream_show = true;
    public boolean live_stream_public = false;
    public boolean bet_booster_show = false;
    
    public SportConfItem(){
    }

    public SportConfItem(String sport_code, boolean live_stream_show, boolean live_stream_public, boolean bet_booster_show) {
        this.sport_code = sport_code;
        this.live_stream_show = live_stream_show;
        this.live_stream_public = live_stream_public;
        this.bet_booster_show = bet_booster_show;
    }
}
