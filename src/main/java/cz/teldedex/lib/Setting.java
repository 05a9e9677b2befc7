/*
 * Reads and writes app settings as strings in the preferences that the superclass AppProperts
 * exposes as mPref, created under the name "lib_prefer". Every value is kept as text, whatever its
 * type. The typed load methods read text with loadString and parse it. The typed save methods
 * format the value as text and pass it to saveString, where a null or empty value deletes the key,
 * so a later load returns the caller's default. Values saved with isEncrypted set pass through
 * mCrypt and must be loaded with the same flag. The getString, getInteger and getBoolean methods
 * read only the app's resources by id and never touch the stored settings.
 */
package cz.teldedex.lib;

import android.content.SharedPreferences;
import android.content.res.Resources;

import cz.teldedex.lib.base.AppProperts;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.Encryption;

public final class Setting extends AppProperts
{
    /**
     * Each constant is a key passed as the key argument of the load and save methods below, and it
     * names one stored entry.
     */
    public static final String NOTIFY_WINNINGS_SETTINGS_MESSAGE_FIRST_SHOW = "notify_winnings_settings_message_first_show";
    public static final String ONLY_WIFI_NETWORK = "onlyWifiNetwork";
    public static final String LAST_ACTIVITY_TIME = "lastactivitytime";
    public static final String LAST_COUPON_VISIT_PREM = "last_coupon_prem_visit";
    public static final String LAST_COUPON_VISIT_LIVE = "last_coupon_live_visit";
    public static final String LAST_RECIEVED_VOUCHER = "lastrecievevoucher";
    public static final String NOTIFY_WINNINGS_ENABLED = "notify_winnings_enabled";
    public static final String CASH_OUT_INFO = "cashout_info";
    public static final String ONE_TRUST_LATEST_BUILD_SHOW = "oneTrustLatestBuildShow";
    public static final String EXPIRED_TOKEN = "expired_token";
    public static final String CASHOUT_FALLBACK = "cashout_fallback";
    public static final String LANG = "lang";
    public static final String SESSION_ID = "session_id";
    public static final String CLIENT_NAME = "clientName";
    public static final String CLIENT_PSWD = "clientPswd";
    public static final String PIN = "pin";
    public static final String IP_CONFIRM = "ipConfirm";
    public static final String FINGERPRINT = "fingerprint";
    public static final String PIN_INVALID_TRIALS = "pinInvalidTrials";
    public static final String PIN_ENABLE = "pinEnabled";
    public static final String PAYMENT_RANK = "payment_rank";
    public static final String FIRST_OPEN_LOGIN_MENU = "first_open_login_menu";
    public static final String ARE_SETTINGS_MIGRATED = "areSettingsMigrated";
    public static final String FIRST_SCROLL_PRODUCT_MENU = "product_menu_first_scroll";
    public static final String PREM_COUPONS = "prem_coupons";
    public static final String PREM_COUPONS_TYPE = "prem_coupons_type";
    public static final String PREM_LOAD_OFFER_LAST_TIME = "premLoadOfferLastTime";
    public static final String LIVE_COUPONS_TYPE = "live_coupons_type";
    public static final String LIVE_LOAD_CALENDAR_LAST_TIME = "liveLoadCalendarLastTime";
    public static final String LAST_MUTE_SETTINGS_BETGAMES = "last_mute_betgames";
    public static final String LIVE_COUPONS = "live_coupons";
    public static final String DEFAULT_BANNER_HOME_PATH = "defaultBannerHomePath";
    public static final String DEFAULT_BANNER_ESPORT_PATH = "defaultBannerEsportPath";
    public static final String AI_RECOMMENDATIONS_SHOWED = "aiRecommendationShowed";
    public static final String FORCE_UPDATE_FLAG = "forceUpdateFlag";
    public static final String LAST_VERSION_CODE= "lastVersionCode";
    public static final String APP_PAUSE_TIME = "appPauseTime";
    public static final String SHOW_CASHOUT_TUTORIAL = "showCashoutTutorial";
    public static final String SHOW_NO_BETSTOP = "show_no_betstop";
    public static final String APP_ID = "appId";

    public static final String LAST_RATE_DIALOG_SHOW_TIME = "lastRateDialogShowTime";
    public static final String FAST_BET_INFO_DONT_SHOW_AGAIN = "fastBetInfoDontShowAgain";
    public static final String FIRST_TIME_OPENING_TOOLTIP_MULTIWIN = "firstTimeOpeningTooltipMultiwin";
    public static final String FIRST_TIME_OPENING_TOOLTIP_SAFE_BET = "firstTimeOpeningTooltipSafeBet";
    public static final String DEVICE_LANG = "device_lang";

    public static final String TEST_MODE_ID = "test_mode_id";
    public static final String DEV_SERVER_ID = "dev_server_id";
    public static final String LAST_LEAGUE_VSPORT_ID = "lastleagueesportid";
    public static final String LAST_LEAGUE_BETGAMES_ID = "lastleaguebetgamesid";
    public static final String LAST_LEAGUE_BETGAMES_TIME = "lastleagueesporttime";

    public static final String COURSE_CHANGE_ACCEPT_BLINK_SHOW = "acceptModeBlinkShow";
    public static final String SHOW_TUTORIAL = "showTutorial";

    public static final String SHOW_VSPORT_TUTORIAL = "showVsportTutorial";
    public static final String EMPTY_COUPON_TUTORIAL = "empty_coupon_tutorial";
    public static final String SHOW_COUPON_TUTORIAL = "showCouponTutorial";

    /**
     * Updates screen
     */
    public static final String UPDATE_SCREEN = "update_screen";

    public static final String SHOW_MESSAGE_SOUND_PL_POKER = "show_pl_poker_sound_window";

    public static final String COUPON_KEYBOARD_PREDEFINED_VALUE_1 = "coupon_keyboard_predefined_value_1";
    public static final String COUPON_KEYBOARD_PREDEFINED_VALUE_2 = "coupon_keyboard_predefined_value_2";
    public static final String COUPON_KEYBOARD_PREDEFINED_VALUE_3 = "coupon_keyboard_predefined_value_3";

    public static final String SHOW_LIVE_PINNED_TOOLTIP = "showLivePinnedTooltip";
    public static final String SHOW_SPORTS_BOTTOM_MENU_TOOLTIP = "showSportsBottomMenuTooltip";
    public static final String SURVEY_SHOW_ID = "surveyShowId";
    public static final String BETTING_COURSE_CHANGE_ACCEPT = "bettingCourseChangeAccept";
    public static final String BEFORE_CHANGE_ACCEPT_MODE = "beforeChangeAcceptMode";
    public static final String SHOW_CUSTOMBET_TOOLTIP = "showCustombetTooltip";
    public static final String SHOW_CUSTOMBET_TOOLTIP_RESET = "showCustombetTooltipReset";
    public static final String SHOW_CUSTOMBET_MATCHTILE_TOOLTIP = "showCustombetMatchtileTooltip";
    public static final String SHOW_CUSTOMBET_MATCHTILE_TOOLTIP_RESET = "showCustombetMatchtileTooltipReset";
    public static final String SHOW_TIME_FILTER_TOOLTIP = "showTimeFilterTooltip";
    public static final String BETSLIP_RECOMMENDATIONS_REFRESH = "betslipRecommendationsRefresh";
    public static final String SHOW_RECOMMENDATIONS_HEADER = "showRecommendationsHeader";

    public static final String XTREME_PUSH_EVENTS = "xtreme_push_events";
    public static final String XTREME_PUSH_DATE = "xtreme_push_date";
    public static final String NEWS_LIGHT_BET_METHOD = "news_light_bet";

    public static final String UAT_ID = "uat_id";
    public static final String DR_AWS = "dr_aws";
    public static final String STORAGE_SPECS_URL = "storage_specs_url";
    public static final String MULTIWIN_ONBOARDING_SEEN = "multiwinOnboardingSeen";

    /**
     * Used only for values saved or loaded with isEncrypted set to true.
     */
    private Encryption mCrypt = new Encryption();
    /**
     * This is read in a field initializer, so LibMain.self must already be set when a Setting is
     * constructed, or the constructor throws.
     */
    private final Resources mRes = LibMain.self.getResources();
    //---------------------------------------------------------------------------------------------
    // Constructors
    //---------------------------------------------------------------------------------------------

    public Setting()
    {
        super("lib_prefer");
    }

    //---------------------------------------------------------------------------------------------
    // Public
    //---------------------------------------------------------------------------------------------

    public String loadString(String key, String defaultValue, boolean isEncrypted)
    {
        // A null or empty default becomes "", so no path of this method returns null as the
        // default.
        if (Func.isEmpty(defaultValue)) defaultValue = "";

        // An empty or null key never reaches the preferences and simply yields the normalized
        // default.
        if (Func.isNoEmpty(key))
        {
            String result = mPref.getString(key, defaultValue);

            // Stored text is decrypted only when the flag is set and the text is non-empty, so an
            // empty result comes back as it is. Text saved without encryption must not be loaded
            // with the flag set.
            if (isEncrypted && Func.isNoEmpty(result))
            {
                result = mCrypt.decrypt("", result);
            }

            return result;
        }
        return defaultValue;
    }

    public int loadInteger(String key, int defaultValue)
    {
        // Reading with an empty default makes a missing or removed key fall through to
        // defaultValue. For example, stored "42" returns 42, while stored text that is not a
        // number makes Integer.parseInt throw NumberFormatException.
        String temp = loadString(key, "", false);
        if (Func.isNoEmpty(temp))
        {
            return Integer.parseInt(temp);
        }
        else
        {
            return defaultValue;
        }
    }

    public boolean loadBoolean(String key, boolean defaultValue)
    {
        // Only a missing or empty entry gives defaultValue. Any stored text other than "true" (in
        // any letter case) parses to false, even when defaultValue is true.
        String temp = loadString(key, "", false);
        if (Func.isNoEmpty(temp))
        {
            return Boolean.parseBoolean(temp);
        }
        else
        {
            return defaultValue;
        }
    }

    /**
     * defaultValue is returned when the key is missing or empty.
     */
    public long loadLong(String key, long defaultValue)
    {
        // Same pattern as loadInteger. Stored "1700000000000" returns that long, and text that is
        // not a number throws NumberFormatException.
        String temp = loadString(key, "", false);
        if (Func.isNoEmpty(temp))
        {
            return Long.parseLong(temp);
        }
        else
        {
            return defaultValue;
        }
    }

    public void saveString(String key, String value, boolean isEncrypted)
    {
        // An empty key makes this a no-op, and nothing is written.
        if (Func.isNoEmpty(key))
        {
            SharedPreferences.Editor editor = mPref.edit();

            // A null or empty value deletes the entry instead of storing "", which is how the
            // typed save methods reset a key to its default.
            if (Func.isEmpty(value))
            {
                editor.remove(key);
            }
            else
            {
                if (isEncrypted)
                {
                    // The encrypted form is what gets stored, so loadString must be called with
                    // isEncrypted true to get the plain value back.
                    editor.putString(key, mCrypt.encrypt("", value));
                }
                else
                {
                    editor.putString(key, value);
                }
            }
            // commit writes synchronously, so the change is on storage before the method returns.
            editor.commit();
        }
    }

    public void saveInteger(String key, Integer value)
    {
        String temp = "";
        // A null value leaves temp empty, and saveString then removes the key, so saveInteger(key,
        // null) makes loadInteger return the caller's default.
        if (value != null) temp = Integer.toString(value);
        saveString(key, temp, false);
    }

    public void saveBoolean(String key, Boolean value)
    {
        String temp = "";
        // A null value clears the key in the same way as in saveInteger. Otherwise "true" or
        // "false" is stored, which loadBoolean parses back.
        if (value != null) temp = Boolean.toString(value);
        saveString(key, temp, false);
    }

    public void saveLong(String key, Long value)
    {
        String temp = "";
        // A null value clears the key, and any other value is stored in decimal form for loadLong
        // to parse.
        if (value != null) temp = Long.toString(value);
        saveString(key, temp, false);
    }

    /**
     * Resource lookup by id. The resources are fixed at construction and are unaffected by
     * anything saved here.
     */
    public String getString(int id)
    {
        return mRes.getString(id);
    }

    public int getInteger(int id)
    {
        return mRes.getInteger(id);
    }

    public boolean getBoolean(int id)
    {
        return mRes.getBoolean(id);
    }
}
