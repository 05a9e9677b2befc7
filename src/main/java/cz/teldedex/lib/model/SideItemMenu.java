/*
 * Describes one side menu entry: its texts, icon, login and logout URLs, display type and a
 * validity window. isValid checks the date window, isShow checks the show mode against the local
 * login state, and getUrl picks the login or logout URL by that same state. Icons are read from
 * the icons directory, with a bundled default asset as fallback.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.AppInfoUrlsTool;
import cz.teldedex.lib.util.DateTime;

public class SideItemMenu extends EntityItem {
    public String idText = "";
    public String name = "";
    public String iconUrl = "";
    public String urlLogout = "";
    public String urlLogin = "";
    public int type = -1;
    public boolean news = false;
    public String dateStart = "";
    public String dateEnd = "";
    public int show = 1;
    public int showCount = 1;
    public boolean isHeaderHide = false;
    public String iconName = "";

    private static final String ID_WELCOME_OFFER_SIDE = "438";
    private static final String ID_WELCOME_OFFER_SIDE_PROD = "461";
    private static final String ID_WELCOME_OFFER_PRODUCT = "welcomeOffer";
    private static final String ID_STS_TV_PRODUCT = "tvPage";

    public SideItemMenu() {
    }

    /**
     * Entries with neither name nor id are invalid, and idText "twain" is valid regardless of
     * dates. Otherwise a missing date leaves that side of the window open. With no dates the entry
     * is valid. With only an end date, the end must be in the future. With only a start date, the
     * start must not be in the future. With both, the start must be now or past and the end in the
     * future.
     */
    public boolean isValid() {
        if (Func.isEmpty(name) && Func.isEmpty(id)) {
            return false;
        }
        if (idText.equals("twain")) {
            return true;
        }

        DateTime dateS = new DateTime().setDateTime(dateStart);
        DateTime dateE = new DateTime().setDateTime(dateEnd);

        if (Func.isEmpty(dateEnd) && Func.isEmpty(dateStart)) {
            return true;
        }

        if (Func.isEmpty(dateStart) && dateE.isFuture()) {
            return true;
        }

        if (Func.isEmpty(dateEnd) && !dateS.isFuture()) {
            return true;
        }

        if (!dateS.isFuture() && dateE.isFuture()) {
            return true;
        }
        return false;
    }

    public boolean isShow() {
        // Values outside the four SHOW constants fall through to true, the same as
        // SHOW_LOGIN_LOGOUT.
        switch (show) {
            case SHOW_DISABLE:
                return false;
            case SHOW_LOGIN_ONLY:
                return LibMain.server.isClientLoggedOnLocal();
            case SHOW_LOGOUT_ONLY:
                return !LibMain.server.isClientLoggedOnLocal();
            case SHOW_LOGIN_LOGOUT:
                return true;
        }
        return true;
    }

    public static final int SHOW_DISABLE = 0;
    public static final int SHOW_LOGIN_LOGOUT = 1;
    public static final int SHOW_LOGIN_ONLY = 2;
    public static final int SHOW_LOGOUT_ONLY = 3;

    public static final int TYPE_DEEP_LINK = 4;
    public static final int TYPE_WEB_IN = 1;
    public static final int TYPE_WEB_OUT = 2;
    public static final int TYPE_WEB_ONE = 3;
    public static final int TYPE_SPORT = 5;
    public static final int TYPE_SPORT_FORCE = 6;
    public static final int TYPE_SPORT_HIDE_FORCE = 7;
    public static final int TYPE_SYSTEM_FORCE = 0;
    public static final int TYPE_SYSTEM_HIDE_FORCE = 9;
    public static final int TYPE_SYSTEM = 8;
    public static final int TYPE_LEAGUE = 10;

    public synchronized Bitmap getIcon() {
        // Reads iconName from the icons directory; a decode exception or a missing file falls back
        // to the bundled default sport asset.
        String name = LibMain.envrs.getPathToIconsDirectory() + this.iconName;
        Bitmap result = null;

        try {
            result = BitmapFactory.decodeFile(name);
        } catch (Exception e) {
        }
        if (result == null) {
            result = LibMain.data.pictures.getFromAssets("sport_ostatni.png");
        }
        return result;
    }

    /**
     * Fills URL tags with the client's JWT token and STS hash. An empty URL yields an empty string
     * rather than null.
     */
    public static String getUrl(String url) {
        if (Func.isNoEmpty(url)) {
            return AppInfoUrlsTool.INSTANCE.replaceUrlTags(url, LibMain.data.clientInfo.jwt_token, null, LibMain.data.clientInfo.getClientHashSTS(), true, null, null, null);
        }
        return "";
    }

    public String getUrl() {
        // Only the login URL is built with the extra true flag.
        if (LibMain.server.isClientLoggedOnLocal()) {
            return AppInfoUrlsTool.INSTANCE.buildUrl(urlLogin, true);
        } else {
            return AppInfoUrlsTool.INSTANCE.buildUrl(urlLogout);
        }
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isWelcomeOffer() {
        // Which side-menu id is compared depends on whether the environment is production; the
        // product id matches in both environments.
        return idText.equals(LibMain.envrs.isPROD() ? ID_WELCOME_OFFER_SIDE_PROD : ID_WELCOME_OFFER_SIDE) || idText.equals(ID_WELCOME_OFFER_PRODUCT);
    }

    public boolean isRemovedForFavouritesVariant(LiveFavouritesVariant mode) {
        if (mode.getIncludeSTSTV()) {
            return false;
        } else {
            return idText.equals(ID_STS_TV_PRODUCT);
        }
    }
}
