/*
 * Models a promotional banner received from the server and decides whether it may be shown.
 * parseFrom fills the fields from a DataApiItem, appends list entries, builds one Schedule per day
 * and starts downloading the background image into the icons directory when it is not there yet;
 * getIcon later decodes that same file. Callers combine isValid (date window, today's schedule,
 * presence of the linked prematch event), isAllowedForUser and the isAllowedFor* filters to pick
 * banners for a screen. The colour getters parse server colours for styling and fall back to
 * resource colours.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.R;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.Server;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

public class Banner extends EntityItem {

    /**
     * Recipient group values that isAllowedForUser looks for in recipients.
     */
    public static final String USER_GROUP_LOGGED         = "RECIPIENT_CUSTOMER";
    public static final String USER_GROUP_ONE_SHOW       = "RECIPIENT_FIRST_VISIT";

    /**
     * isAllowedForScreen compares these by exact string equality, so the whole comma-joined string
     * must equal one entry in locations.
     */
    public static final String LOCATION_HOME = "MOBILE,DASHBOARD_MAIN";
    public static final String LOCATION_ESPORT_HOME = "MOBILE,DASHBOARD_ESPORT";
    public static final String LOCATION_SPORT = "MOBILE,SPORT_SECTION";
    public static final String LOCATION_LEAGUE = "MOBILE,LEAGUE_SECTION";
    public static final String LOCATION_LIVE = "MOBILE,LIVE_EVENT";
    public static final String LOCATION_PREMATCH = "MOBILE,PREMATCH_EVENT";
    public static final String LOCATION_LIVE_TV = "MOBILE,LIVE_TV";



    public String title                 = "";
    public String subtitle              = "";
    public String dateStart             = "";
    public String dateEnd               = "";
    public String url                   = "";
    public String deepLink              = "";
    public String backgroundFileUrl     = "";
    public String backgroundFile        = ""; // pouze file name z back url
    public String bannerType            = "";
    public String frameOddsColor        = "";
    public String backgroundOddsColor   = "";
    /**
     * Ids start at -1 and keep that value when the server sends none; isValid checks the prematch
     * event only when prematchEventId passes Func.isNoEmpty.
     */
    public long   sportId               = -1;
    public long   leagueId              = -1;
    public long   prematchEventId       = -1;
    public long   liveEventId           = -1;
    public boolean showOdds             = false;
    /**
     * Alpha prefix that getBgColorWithAlpha puts in front of the hex digits of
     * backgroundOddsColor.
     */
    private static final String DEFAULT_ALPHA_HEX = "#B3";


    public ArrayList<String>            recipients              = new ArrayList<>();
    public ArrayList<String>            distributionChannels    = new ArrayList<>();
    public ArrayList<String>            locations               = new ArrayList<>();
    /**
     * isValid indexes this list by the server's day of week, so entries are expected in day order.
     */
    public ArrayList<Schedule>          schedule                = new ArrayList<>();


    public String toString() {
        return "Banner{locations="+locations+"}";
    }

    /**
     * Each scalar field keeps its current value when its key is absent. recipients,
     * distributionChannels, locations and schedule are appended to, so a second call on the same
     * instance duplicates their entries.
     */
    public void parseFrom(DataApiItem item){
        id                  = item.getLong("id", id);
        title               = item.getString("title", title);
        subtitle            = item.getString("subtitle", subtitle);
        dateStart           = item.getString("dateTimeStart", dateStart);
        dateEnd             = item.getString("dateTimeEnd", dateEnd);
        url                 = item.getString("url", url);
        deepLink            = item.getString("deepLink", deepLink);
        sportId             = item.getLong("sportId", sportId);
        leagueId            = item.getLong("leagueId", leagueId);
        prematchEventId     = item.getLong("prematchEventId", prematchEventId);
        liveEventId         = item.getLong("liveEventId", liveEventId);
        showOdds            = item.getBoolean("showOdds", showOdds);
        recipients.addAll(Arrays.asList(item.getStringArray("recipients")));
        distributionChannels.addAll(Arrays.asList(item.getStringArray("distributionChannels")));
        locations.addAll(Arrays.asList(item.getStringArray("locations")));
        bannerType          = item.getString("bannerType", bannerType);
        frameOddsColor      = item.getString("frameOddsColor", frameOddsColor);
        backgroundOddsColor = item.getString("backgroundOddsColor", backgroundOddsColor);

        for (DataApiItem rawSchedule : item.getArray("schedule")) {
            Schedule s = new Schedule();
            s.isActive      = rawSchedule.getInteger("isActive", s.isActive);
            s.timeFrom      = rawSchedule.getString("from", s.timeFrom);
            s.timeTo        = rawSchedule.getString("to", s.timeTo);
            schedule.add(s);
        }

        // The local name is the text after the last '/', so "img/promo.png" gives "promo.png".
        // With no '/', lastIndexOf returns -1 and the whole string is used.
        backgroundFileUrl = item.getString("backgroundFile", backgroundFileUrl);
        if (Func.isNoEmpty(backgroundFileUrl)){
            backgroundFile    = backgroundFileUrl.substring(backgroundFileUrl.lastIndexOf('/') + 1);
            File destFile = new File(LibMain.envrs.getPathToIconsDirectory() + backgroundFile);
            // The download is skipped when a file with that name already exists, so an image
            // replaced under the same name is not fetched again.
            if(!destFile.exists()){
                Server.getFile(backgroundFileUrl, destFile, true, null);
            }
        }

        // Turns HTML line breaks from the server into newlines for display.
        subtitle          = subtitle.replaceAll("</br>", "\n");

    }

    /**
     * Drops the first character, expected to be '#', and prefixes the alpha, so "#1A2B3C" becomes
     * "#B31A2B3C". A result that Color.parseColor rejects is logged, and the resource colour is
     * returned instead.
     */
    public int getBgColorWithAlpha(){
        if (Func.isNoEmpty(backgroundOddsColor)){
            String removeHash = backgroundOddsColor.substring(1);

            try {
                return Color.parseColor(DEFAULT_ALPHA_HEX + removeHash);
            } catch (Exception ignored) {
                Timber.e(ignored);
            }
        }
        return LibMain.getColorRes(R.color._new_blue_light_transparent);
    }

    /**
     * Parses frameOddsColor unchanged; an empty or unparsable value falls back to the resource
     * colour.
     */
    public int getFrameColor(){
        if (Func.isNoEmpty(frameOddsColor)){
            try {
                return Color.parseColor(frameOddsColor);
            } catch (Exception ignored) {
                Timber.e(ignored);
            }
        }
        return LibMain.getColorRes(R.color._new_blue_light);
    }

    public boolean isAllowedForScreen(String location) {
        return locations.contains(location);
    }

    /**
     * Only prematchEventId is compared. An argument that fails Func.isNoEmpty lets every banner
     * through. The league and sport filters below follow the same pattern.
     */
    public boolean isAllowedForMatch(long eventId) {
            if (Func.isNoEmpty(eventId)) {
                return eventId == prematchEventId;
            }
        return true;
    }

    public boolean isAllowedForLeague(long leagueId) {
        if (Func.isNoEmpty(leagueId)) {
            return leagueId == this.leagueId;
        }
        return true;
    }

    public boolean isAllowedForSport(long sportId) {
        if (Func.isNoEmpty(sportId)) {
            return sportId == this.sportId;
        }
        return true;
    }

    public boolean isValid(){
        boolean isValid = true;
        DateTime serverFrom = new DateTime().setDateTime(dateStart);
        DateTime serverTo = new DateTime().setDateTime(dateEnd);

        // Both bounds empty means always shown; only an end means shown until it; only a start
        // means shown from it; both mean shown between them, judged by server time.
        isValid       = isValid && ( (Func.isEmpty(dateEnd) && Func.isEmpty(dateStart))
                                  || (Func.isEmpty(dateStart) && serverTo.isServerFuture())
                                  || (Func.isEmpty(dateEnd) && !serverFrom.isServerFuture())
                                  || (!serverFrom.isServerFuture() && serverTo.isServerFuture())
        );


        if (isValid){
            // Today's schedule entry must exist and pass. A schedule list shorter than the day
            // index rejects the banner.
            int dayOfWeek = DateTime.getServerDayInWeek();
            isValid     = isValid && (schedule.size() > dayOfWeek)
                            && schedule.get(dayOfWeek).isValid();
        }

        // A banner tied to a prematch event is dropped when that event cannot be found in the
        // local prematch data.
        if (isValid && Func.isNoEmpty(prematchEventId)) {
            if (LibMain.server.prem.selectMatch(prematchEventId) == null) {
                isValid = false;
            }
        }

        return isValid;
    }


    /**
     * Both groups or neither group: everyone may see it. Only the logged-in group: logged-in
     * clients only. Only the first-visit group: clients not logged in only.
     */
    public boolean isAllowedForUser(){
        boolean isLogged = LibMain.server.isClientLoggedOnLocal();
        boolean isLoggedGroup = recipients.contains(USER_GROUP_LOGGED);
        boolean isOneShowGroup = recipients.contains(USER_GROUP_ONE_SHOW);
        // Pokud obsahuje mají si jen přihlášený uživatelé
        // Pokud obsahuje Mají si jen neprihlaseny uzivatele

        if (isLoggedGroup && isOneShowGroup) {
            // RECIPIENT_CUSTOMER a RECIPIENT_FIRST_VISIT
            return true;
        } else if (isLoggedGroup) {
            // Mají si jen přihlášení
            return isLogged;
        } else if (isOneShowGroup) {
            // Mají si jen neprihlášení
            return !isLogged;
        }
        return true;
    }

    /**
     * Reads from the icons directory that parseFrom downloads into. BitmapFactory.decodeFile
     * returns null when the file is missing or cannot be decoded, so callers must handle null.
     */
    public synchronized Bitmap getIcon(){
        String icoFileName = LibMain.envrs.getPathToIconsDirectory() + backgroundFile;
        Bitmap tmp = null;

        try {
            tmp = BitmapFactory.decodeFile(icoFileName);
        } catch (Exception e) {
            Dev.log.err(e, e.getMessage());
        }

        return tmp;
    }


    /**
     * Display window for one day of the week, with times as strings converted by
     * Convert.timeToInt.
     */
    public static class Schedule {
        public String timeTo      = "";
        public String timeFrom    = "";
        /**
         * -1 means no value was parsed; 0 makes isValid pass without looking at the times.
         */
        public int isActive      = -1;


        public boolean isValid(){

            if (isActive == 0)
                return true;    // pokud je deacitvni se zbytek za dnistat nemusi

            int timeFrom = Convert.timeToInt(this.timeFrom);
            int timeTo = Convert.timeToInt(this.timeTo);

            if (Func.isNoEmpty(timeFrom) && Func.isNoEmpty(timeTo)) {
                Date date = new Date();
                // Shifts the device clock back by serverTimeDiference seconds so that the
                // comparison uses server time. The value from getCurrTimeInInt is then divided by
                // 100 before it is compared with the converted from and to times.
                date.setTime(date.getTime()  - LibMain.data.appInfo.serverTimeDiference * 1000L);
                long currentTime = (long) DateTime.getCurrTimeInInt(date)/100;
                // When timeFrom is below timeTo, the window lies within one day and both bounds
                // are exclusive. Otherwise it wraps past midnight, and a time after timeFrom or
                // before timeTo passes.
                if (timeFrom < timeTo) {
                    if (currentTime > timeFrom && currentTime < timeTo){
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (currentTime < timeTo || currentTime > timeFrom){
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                // A day whose from or to time fails Func.isNoEmpty is treated as not showable.
                return false;
            }
        }
    }


}
