/*
 * Sends app analytics and push-engagement events through several tracking libraries: Google
 * Analytics hits, Optimise install tracking, XtremePush events, AppsFlyer content views and the
 * app's own tracker from App.getTracking(). Most calls first check App.envrs.isGPMode, and some
 * also check App.envrs.isPROD(). create must run before the Google Analytics calls have a tracker
 * to use, and until then they do nothing. initXtremePush must set up the push connector before any
 * XtremePush report is sent. infoAboutSentEvents loads the current day's list of sent XtremePush
 * events, which stops an event from being sent twice in one day. An event or screen name that
 * starts with the NOT_ prefix is kept out of Google Analytics, and the prefix is removed before
 * the name goes to the app tracker.
 */
package cz.teldedex.sts.tool.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.optimise.sdk.tracker.OptimiseAppTracker;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.Banner;
import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.ProductMenuItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.tool.StringArray;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.StsTool;

import ie.imobile.extremepush.DeeplinkListener;
import ie.imobile.extremepush.MessageResponseListener;
import ie.imobile.extremepush.PushConnector;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * All members are static, so the tracker, the attribute map and the list of sent push events are
 * shared across the whole process.
 */
@Deprecated(since = "1652")
public class OldTrackTool {

  /**
   * Passed to GoogleAnalytics.newTracker in create as the property to which hits are sent.
   */
  private static final String GOOGLE_TRACKER_ID = "YOUR_GA_TRACKER_ID";
  /**
   * Marks an event or screen name that must not reach Google Analytics; sendEvent and sendScreen
   * remove it before the name goes to any other destination.
   */
  private static final String PRE_NOT = "NOT_";
  /**
   * Stays null outside GP mode, and also when tracker setup throws, so every Google Analytics call
   * checks it for null first.
   */
  private static Tracker googleTracker = null;
  /**
   * Mapa atributů
   */
  private static final HashMap<String, Object> trackAttribs = new HashMap<>();
  /**
   * The XtremePush event names already sent today. infoAboutSentEvents fills it from settings, and
   * sendEventXtremePush adds to it and saves it again.
   */
  private static final StringArray mXtremePushEvents = new StringArray();

  /**
   * Does nothing outside GP mode. The Optimise key and MID are set after the try block, so they
   * are set even when tracker creation fails and only the error is logged.
   */
  public static void create(Context appContext) {
    if (App.envrs.isGPMode) {
      try {
        googleTracker = GoogleAnalytics.getInstance(App.self.getContext()).newTracker(GOOGLE_TRACKER_ID);
        googleTracker.enableExceptionReporting(false);
        googleTracker.enableAdvertisingIdCollection(true);
        googleTracker.enableAutoActivityTracking(false);
        googleTracker.enableAdvertisingIdCollection(true);
      } catch (Exception ex) {
        Dev.log.err(ex, "Error while initialize Google Analitics");
      }


      // These static fields are set here, before startLauncher calls trackInstall.
      OptimiseAppTracker.APPLICATION_KEY = "YOUR_OPTIMISE_APPLICATION_KEY";
      OptimiseAppTracker.MID = 1435144;
    }
  }

  /**
   * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread, so the ID
   * lookup and the install report run on a new background thread. If the lookup fails, the stack
   * trace is printed and no install is reported.
   */
  public static void startLauncher(Activity a) {
    if (App.envrs.isGPMode) {
      new Thread(() -> {
        try {
          AdvertisingIdClient.Info idClient = AdvertisingIdClient.getAdvertisingIdInfo(a.getApplicationContext());
          String guid = idClient.getId();
          // Reports the install to Optimise, with the advertising ID as its guid argument and the
          // activity as context.
          OptimiseAppTracker.getInstance().trackInstall("", 33630, "", "", "", "", "", guid, "NO", a);
        } catch (IOException e) {
          e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
          e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
          e.printStackTrace();
        } catch (IllegalStateException e) {
          e.printStackTrace();
        }
      }).start();
    }
  }

  /**
   * Builds the connector only when PushConnector.mPushConnector is still null, so a repeated call
   * keeps the existing connector.
   */
  public static void initXtremePush(Application app, Resources res, DeeplinkListener appNotificationStarter, MessageResponseListener messageResponseListener) {
    if (PushConnector.mPushConnector == null) {

      // Added to the exclusion list before the connector is built.
      PushConnector.addToExclusionList("KotlinSplashActivity");
      try {
        String XP_appKey = res.getString(R.string.xtreme_push_app_key);
        String XP_senderId = res.getString(R.string.xtreme_push_sender_id);

        new PushConnector.Builder(XP_appKey, XP_senderId)
            .setDeliveryReceiptsEnabled(true)
            .setEnableInApp(true)
            .setEnableStartSession(true)
            .turnOnDebugLogs(false)
            .setDeeplinkListener(appNotificationStarter)
            .setMessageResponseListener(messageResponseListener)
            .create(app);
      } catch (Exception ex) {
        // If resource lookup or the builder throws, the connector field is reset to null, so
        // checkXtremePush keeps failing and no hitEvent call reaches a connector that was only
        // partly set up.
        Timber.e("mPushConnector was not initialized yet");
        PushConnector.mPushConnector = null;
      }
    }
  }

  /**
   * Logs a filtered event to the app tracker on every call that passes checkXtremePush. The event
   * is forwarded to XtremePush only if the server-side appInfo.allowedEvents list contains it.
   */
  public static void reportXtremePushEvent(String eventName) {
    if (checkXtremePush()) {
      App.getTracking().logFilteredEvent(eventName, Const.XTREMEPUSH.TAG_MANAGER_INCLUDE); // Loguj akci.
      if (LibMain.data.appInfo.allowedEvents.contains(eventName)) {
        sendEventXtremePush(eventName);
      } else {
        Timber.e("Xtreme push event " + eventName + " is not allowed in list");
      }
    }
  }

  /**
   * Like the single-name version, but falls back to a legacy name. If allowedEvents contains
   * eventName, that name is sent. Otherwise eventNameOld is sent if the list contains it. For
   * example, with the list ["deposit_old"], calling ("deposit_new", "deposit_old") sends
   * "deposit_old". The app tracker always logs eventName, whichever name is sent.
   */
  public static void reportXtremePushEvent(String eventName, String eventNameOld) {
    if (checkXtremePush()) {
      App.getTracking().logEvent(eventName); // Loguj akci.
      List<String> listEvents = LibMain.data.appInfo.allowedEvents;
      if (listEvents.contains(eventName)) {
        sendEventXtremePush(eventName);
      } else if (listEvents.contains(eventNameOld)) {
        sendEventXtremePush(eventNameOld);
      } else {
        Timber.e("Xtreme push event " + eventName + " is not allowed in list");
      }
    }
  }

  /**
   * Posts the session_start hit to the UI thread after 1000 ms. The connector is checked for null
   * when the post runs, not when it is scheduled, so a connector created during the delay is still
   * used.
   */
  public static void startEventXtremePush() {
    // +1000 delay
    App.runOnUiPost(() -> {
      if (PushConnector.mPushConnector != null) {
        PushConnector.mPushConnector.hitEvent("session_start"); // Send push message view event start.
      }
    }, 1000);
  }

  /**
   * Precondition: PushConnector.mPushConnector is non-null, which the public callers ensure
   * through checkXtremePush. addUnique returns false for a name already in today's list, so each
   * name is sent at most once per day.
   */
  private static void sendEventXtremePush(String eventName) {
    StringArray events = mXtremePushEvents;
    if (events.addUnique(eventName)) {
      PushConnector.mPushConnector.hitEvent(eventName);
      // The updated list is saved on every send, so infoAboutSentEvents can restore it after a
      // restart on the same day.
      App.setting.saveString("xtreme_push_events", events.toString(), false);
      Timber.d("Xtreme push event send: %s", eventName);
    } else {
      Timber.d("Xtreme push event " + eventName + " is already sended");
    }
  }

  /**
   * Returns true only in GP mode with an existing connector. Each failing case logs why the event
   * was dropped.
   */
  private static boolean checkXtremePush() {
    if (App.envrs.isGPMode) {
      if (PushConnector.mPushConnector != null) {
        return true;
      } else {
        Timber.e("mPushConnector was not initialized yet");
      }
    } else {
      Timber.w("Xtreme push event not reported because GP service is not available for this device");
    }
    return false;
  }

  /**
   * Sets the XtremePush user to the client id only when a client is logged on locally and the
   * connector exists. Exceptions are logged and swallowed, so a failed lookup does not reach the
   * caller.
   */
  public static void updateXtremePushUserId() {
    if (App.envrs.isGPMode) {
      try {
        if (App.server.isClientLoggedOnLocal()) {
          if (PushConnector.mPushConnector != null) {
            PushConnector.mPushConnector.setUser(App.data.clientInfo.idClient);
            Timber.d("XtremePush id %s", App.data.clientInfo.idClient);
          }
        }
      } catch (Exception ex) {
        Timber.e(ex);
      }
    }
  }

  /**
   * Resets the in-memory list and then compares the saved xtreme_push_date with today. If the date
   * is today, the saved event list is reloaded. If it is any other day, or cannot be read as a
   * date, today's date is saved and the stored list is cleared. For example, a list saved
   * yesterday is dropped, so those events can be sent again.
   */
  public static void infoAboutSentEvents() {
    StringArray events = mXtremePushEvents;
    events.clear();
    DateTime date = new DateTime().setDate(App.setting.loadString("xtreme_push_date", "", false));

    if (date.isToday()) {
      events.fromString(App.setting.loadString("xtreme_push_events", "", false));
    } else {
      date.setDateNow();
      App.setting.saveString("xtreme_push_date", date.getDateUni(), false);
      App.setting.saveString("xtreme_push_events", "", false);
    }
  }

  /**
   * Odeslat událost - FB
   */
  public static void sendEventFB(String eventName) {
    // No GP-mode check, so this logs to the app tracker on every call.
    App.getTracking().logEvent(eventName); // Loguj akci.
  }

  /**
   * Odeslat událost - GA - just name
   */
  public static void sendEvent(String name) {
    // Forwards an empty label and value, which ends in sendEvent(name, name, "", "").
    sendEvent(name, "", "");
  }

  /**
   * Odeslat událost - GA
   */
  public static void sendEvent(String name, String label) {
    // The four-argument call puts name into eventFB and label into eventGA, and passes empty label
    // and value strings.
    sendEvent(name, label, "", "");
  }

  /**
   * Odeslat událost - GA
   */
  public static void sendEvent(String name, String label, String value) {
    // Uses name for both the eventFB and eventGA arguments of the main overload.
    sendEvent(name, name, label, value);
  }

  /**
   * Odeslat událost - GP
   */
  public static void sendEventGA(String name) {
    // Sends a hit directly, with category ui_action and the name used as both action and label.
    // Unlike sendEvent, this does not check for the NOT_ prefix.
    if (App.envrs.isGPMode) {
      if (googleTracker != null) {
        HitBuilders.EventBuilder hit = new HitBuilders.EventBuilder("ui_action", name);
        hit.setLabel(name);
        googleTracker.send(hit.build());
      }
    }
  }


  /**
   * Logs a product-carousel click to the app tracker, in GP mode only. The item idText fills both
   * item_id and field_clicked, the two index arguments are sent as decimal strings, and a single
   * DateTime reading supplies both date and time.
   */
  public static void sendProductMenuEvent(ProductMenuItem item, int firstItemIndex, int firstItemLength) {
    if (App.envrs.isGPMode) {
      DateTime now = new DateTime().setDateNow();
      Map<String, String> params = new HashMap<>();
      params.put("item_name", "on_list_item_clicked");
      params.put("item_id", item.idText);
      params.put("field_clicked", item.idText);
      params.put("current_screen_viewEvent", "PageDashboard");
      params.put("current_screen_list", "ProductCarusel");
      params.put("iconitem_index", Integer.toString(firstItemIndex));
      params.put("firstitem_index_length", Integer.toString(firstItemLength));
      params.put("date", now.getDateUni());
      params.put("time", now.getTimeUni());
      App.getTracking().logEvent("on_list_item_clicked", params);

    }

  }

  /**
   * The checks run in a fixed order, and the first match wins. Only a match that is not esport,
   * BetGames or virtual is sorted by isLive into live or prematch. The returned strings are the
   * same as the Event.Params values.
   */
  public static String getProduct(MatchItem match) {
    SportItem sport = match.getSport();
    String product;
    if (StsTool.isEsport(sport)) {
      product = "esport";
    } else if (StsTool.isBetGames(sport)) {
      product = "betgames";
    } else if (StsTool.isVirtual(sport)) {
      product = "vsport";
    } else {
      product = match.isLive ? "live" : "prematch";
    }
    return product;
  }

  public static void sendFbCampaignEvent(HashMap<String, String> data) {
    // Logs only in the production environment in GP mode. The map is passed to the app tracker as
    // event parameters.
    if (App.envrs.isGPMode && App.envrs.isPROD()) {
      App.getTracking().logEvent("dynamic_link_app_open", data);
    }
  }

  /**
   * Odeslat událost - GA - main
   */
  public static void sendEvent(String eventFB, String eventGA, String label, String value) {
    // Every failure, including a null eventFB in the string calls, is caught and logged, so
    // tracking never throws to the caller.
    try {
      if (App.envrs.isGPMode) {
        // canGA is true for a non-empty name without the NOT_ prefix. A prefixed name takes the
        // else branch, which removes the prefix.
        boolean canGA = Func.isNoEmpty(eventFB) && !eventFB.startsWith(PRE_NOT); //jen pro FB, bez GA
        //GA
        if (canGA) {
          HitBuilders.EventBuilder hit = new HitBuilders.EventBuilder("ui_action", eventFB);
          // An empty label falls back to the event name.
          hit.setLabel(Func.isNoEmpty(label) ? label : eventFB);
          if (Func.isNoEmpty(value)) {
            // -1 serves both as the default and as the skip marker. A value that cannot be parsed,
            // or the literal "-1", sets no value on the hit. For example, "25" sets 25, and "abc"
            // sets nothing.
            long v = Convert.stringToLong(value, -1L);
            if (v != -1L) {
              hit.setValue(v);
            }
          }
        } else if (Func.isNoEmpty(eventFB)) {
          // replace removes every occurrence of the prefix, not just the leading one. For example,
          // NOT_action_hs_loaded becomes action_hs_loaded.
          eventFB = eventFB.replace(PRE_NOT, "");
        }
        // jen prod
        if (App.envrs.isPROD()) {
          if (eventFB != null) {
            // Removes the prefix again in production. This also covers names that took the canGA
            // branch, where the prefix was never stripped.
            eventFB = eventFB.replace("NOT_", "");
          }
        }
        // Outside production, no app-tracker event is logged here.
        if (App.envrs.isPROD()) {
          Map<String, String> params = new HashMap<>();
          // The cleaned event name goes into the item_name parameter of a select_content event.
          params.put("item_name", eventFB);

          App.getTracking().logEvent("select_content", params);
        }

      } //envrs.isGP
    } catch (Exception ex) {
      Dev.log.err(OldTrackTool.class, ex.getMessage());
    }
  }

  /**
   * Only the screen name is forwarded. id_lg and team_name have no effect, and exceptions from the
   * inner call are logged.
   */
  public static void sendScreen(String screen, String id_lg, String team_name) {
    if (App.envrs.isGPMode) {
      try {
        sendScreen(screen);
      } catch (Exception ex) {
        Dev.log.err(OldTrackTool.class, ex);
      }
    }
  }

  /**
   * For example, "NOT_MA - Operacje na koncie" gives canGA false, so no Google Analytics screen
   * view is sent. The AppsFlyer content-view event is still logged.
   */
  public static void sendScreen(String screen) {
    if (App.envrs.isGPMode) {
      boolean canGA = Func.isNoEmpty(screen) && !screen.startsWith(PRE_NOT);
      // The prefix is removed before the tracker call. In this method the cleaned name only
      // reaches Google Analytics when canGA is true.
      if (Func.isNoEmpty(screen)) {
        screen = screen.replace(PRE_NOT, "");
      }
      if (canGA) {
        if (googleTracker != null) {
          // The tracker keeps this screen name and uses it for the screen-view hit built below.
          googleTracker.setScreenName(screen);
        }
      }
      try {
        if (canGA) {
          if (googleTracker != null) {
            googleTracker.send(new HitBuilders.ScreenViewBuilder().build());
          }
        }
        // Logged on every GP-mode call, whatever the prefix, with App.screen as the context and no
        // event values.
        AppsFlyerLib.getInstance().logEvent(App.screen, "af_content_view", null);
      } catch (Exception ex) {
        Dev.log.err(OldTrackTool.class, ex);
      }
    }
  }


  /**
   * Holds the map's lock because trackBet walks and prunes the same map. An empty value removes
   * the attribute instead of storing an empty string, and an empty name is ignored.
   */
  public static void setAttrb(String name, String val) {
    if (App.envrs.isGPMode) {
      synchronized (trackAttribs) {
        if (Func.isNoEmpty(name)) {
          if (Func.isEmpty(val)) {
            trackAttribs.remove(name);
          } else {
            trackAttribs.put(name, val);
          }
        }
      }
    }
  }

  /**
   * The numeric counterpart of the String version. A value that Func.isEmpty reports as empty
   * removes the key. Any other value is stored as a boxed Double in the same shared map.
   */
  public static void setAttrb(String name, double val) {
    if (App.envrs.isGPMode) {
      synchronized (trackAttribs) {
        if (Func.isNoEmpty(name)) {
          if (Func.isEmpty(val)) {
            trackAttribs.remove(name);
          } else {
            trackAttribs.put(name, val);
          }
        }
      }
    }
  }

  /**
   * Nastavit identifikacni cislo klienta
   */
  public static void setClientId() {
    // Sets the &uid field on the tracker, so it applies to the hits sent after this call. When no
    // client is logged on, an empty string is set.
    if (App.envrs.isGPMode) {
      if (googleTracker != null) {

        String map = getClientHash();
        googleTracker.set("&uid", map);
      }
    }
  }

  /**
   * Returns the STS client hash while a client is logged on locally, and an empty string
   * otherwise.
   */
  public static String getClientHash() {
    return App.server.isClientLoggedOnLocal() ? App.data.clientInfo.getClientHashSTS() : "";
  }

  /**
   * Attribute keys for setAttrb. last_bet_category is written by trackBet.
   */
  public static class Attrb {
    public static final String favorite_categories = "favorite_categories";
    public static final String last_visited_category = "last_visited_category";
    public static final String last_bet_category = "last_bet_category";
    public static final String e_mail = "e_mail";
    public static final String first_name = "first_name";
    public static final String last_name = "last_name";
    public static final String saldo_deposit = "saldo_deposit";
    public static final String saldo_bonus = "saldo_bonus";
  }

  /**
   * Odeslat tipovací událost
   */
  public static void trackBet(CouponItem bet, String clientHash, boolean isAuto) {
    // Does nothing outside GP mode or for a null coupon.
    if (App.envrs.isGPMode) {
      if (bet != null) {
        // First removes every attribute that matches last_*_team_bet_made, so the team attributes
        // left from the previous coupon do not stay beside the new ones.
        synchronized (trackAttribs) {
          ArrayList<String> rem = new ArrayList<>();
          for (String hash : trackAttribs.keySet()) {
            if (hash.startsWith("last_") && hash.endsWith("_team_bet_made")) {
              rem.add(hash);
            }
          }
          for (String rh : rem) trackAttribs.remove(rh);
        }

        ArrayList<String> item_sportCodes = new ArrayList<>();
        // Each odd adds its sport code once, in the order the codes first appear. When an odd is
        // "1" or "2" by name or long text, the home or away contestant is stored under
        // last_<code>_team_bet_made. A later odd in the same sport overwrites an earlier one.
        for (OddItem it : bet.odds) {
          String category = it.oppty.match.getSport().code;
          if (!item_sportCodes.contains(category)) {
            item_sportCodes.add(category);
          }
          if (it.name.equals("1") || it.longText.equals("1")) { //HomeTeam to winner
            setAttrb("last_" + category + "_team_bet_made", it.oppty.match.contestant1Name);
          }
          if (it.name.equals("2") || it.longText.equals("2")) { //AwayTeam to winner
            setAttrb("last_" + category + "_team_bet_made", it.oppty.match.contestant2Name);
          }
        }
        // Joins the codes with commas and no trailing separator. For example, football, tennis,
        // football gives "football,tennis".
        if (!item_sportCodes.isEmpty()) {
          StringBuilder sb = new StringBuilder();
          String pre = "";
          for (String s : item_sportCodes) {
            sb.append(pre + s);
            pre = ",";
          }
          setAttrb(Attrb.last_bet_category, sb.toString());
        }
        //+ weekday today in lowcase (tuesday, saturday ...)

        if (bet.isLive) {
          // Two events are sent for each placed coupon. One has the weekday appended, for example
          // action_bet_live_placed_tuesday, and the other is the plain event.
          sendEvent(OldTrackTool.Event.action_bet_live_placed_ + getTodayName());
          sendEvent(OldTrackTool.Event.action_bet_placed_live);
        } else {
          sendEvent(OldTrackTool.Event.action_bet_placed_ + getTodayName());
          sendEvent(OldTrackTool.Event.action_bet_placed);
        }
      }
    }
  }

  static String getTodayName() {
    // Locale.US keeps the weekday in English whatever the device language is, so event names stay
    // the same. For example, Saturday becomes saturday.
    SimpleDateFormat jdf = new SimpleDateFormat("EEEE", Locale.US);
    return jdf.format(new Date()).toLowerCase();
  }

  /**
   * Unlike most methods here, there is no GP-mode check, so the app tracker gets the event in
   * every environment. The banner id is sent as a string under bannerName.
   */
  public static void sendBannerVisit(Banner b) {
    Map<String, String> params = new HashMap<>();
    params.put("bannerName", String.valueOf(b.id));
    App.getTracking().logEvent("top_banner_view", params);
  }

  /**
   * Same as sendBannerVisit, logged as top_banner_click instead.
   */
  public static void sendBannerClick(Banner b) {
    Map<String, String> params = new HashMap<>();
    params.put("bannerName", String.valueOf(b.id));
    App.getTracking().logEvent("top_banner_click", params);
  }

  /**
   * Builds its parameters from the odd and its match. The product comes from getProduct, and the
   * odd's id is sent as a string under match_id.
   */
  public static void sendBetboosterAddToTicket(OddItem oddItem) {
    MatchItem match = oddItem.oppty.match;
    Map<String, String> params = new HashMap<>();
    params.put("event_name", match.name);
    params.put("market_name", oddItem.opptyName);
    params.put("event_date", match.dateStart.getDateShort());
    params.put("selected_event_coupon", oddItem.name);
    params.put("match_id", String.valueOf(oddItem.id));
    params.put("product", getProduct(match));
    App.getTracking().logEvent("action_betbooster_add_to_ticket", params);

  }


  /**
   * Screen names for sendScreen. Names that end in ": " are the leading part of a name to which a
   * detail is appended. Names with the NOT_ prefix never reach Google Analytics.
   */
  public static class Screen {
    public static final String HS_searchbar = "HS - searchbar";
    public static final String HS_league_detail = "NOT_HS - Widok ligi w zakładach prematch: ";
    public static final String HS_chat = "click_lm_chat_general";
    public static final String HS_live_detail = "HS - Podgląd meczu na żywo (cały ekran): ";
    public static final String HS_prem_detail = "HS - Widok szczegółowy zakładu przedmeczowego: ";
    public static final String HS_sport_list = "NOT_HS - Lista wszystkich sportów";
    public static final String HS_sts_calendar = "NOT_HS - Ekran po wybraniu: STS Calendar";
    public static final String HS_top_25 = "HS - Ekran po wybraniu: TOP 25";
    public static final String HS_sts_tv = "NOT_HS - Ekran po wybraniu: STS TV";
    public static final String HS_coming = "HS - Ekran po wybraniu: NADCHODZĄCE";
    public static final String HS_marketing_box = "NOT_HS - Ekran po wybraniu: Marketing Box";
    public static final String HS_virtual_sport = "NOT_HS - Ekran po wybraniu: Sporty wirtualne";
    public static final String HS_search_LM = "HS - Wyniki wyszukiwania z ekranu bocznego: ";
    public static final String MA_ticket_detail = "NOT_MA - Szczegóły rozliczonego kuponu";
    public static final String MA_my_account = "NOT_MA - Operacje na koncie";
    public static final String MA_setting = "MA - Ustawienia";
    public static final String MA_office_map = "MA - Zakładka znajdź najbliższy STS";
    public static final String MA_chat_online = "MA - Czat z pomocą online";
    public static final String ma_moja_karta_sts = "ma_moja_karta_sts_2";
    public static final String ma_obserwowane_kupony = "NOT_ma_obserwowane_kupony_2";
  }


  /**
   * Label strings meant for the label argument of sendEvent.
   */
  public static class Label {
    public static final String START = "Start";
    public static final String SUCCESS = "Success";
    public static final String START_ACCEPT_ALL = "StartAcceptALl";
    public static final String FAIL_VALUE_CHANGED = "FailValueChanged";
    public static final String FAIL_RESON_UNKNOWN = "FailResonUnknown";
  }

  /**
   * Action name constants.
   */
  public static class Action {
    public static final String CASHOUT = "Cashout";
  }

  /**
   * Event names for sendEvent and its relatives. Names built with PRE_NOT skip Google Analytics
   * and reach the app tracker only in production, without the prefix.
   */
  public static class Event {

    //---Handshake
    public static final String click_hs_add_bet_to_ticket = PRE_NOT + "click_hs_add_bet_to_ticket";
    public static final String click_hs_add_bet_live_to_ticket = PRE_NOT + "click_hs_add_bet_live_to_ticket";
    public static final String click_hs_scoreboard = PRE_NOT + "click_hs_scoreboard";
    public static final String click_hs_chat = "click_hs_chat_general";
    public static final String click_hs_favorite_league = "click_hs_favorite_league";
    public static final String click_hs_video = "click_hs_video";
    public static final String click_hs_tracker = "click_hs_tracker";
    public static final String click_hs_history = "click_hs_history";
    public static final String click_hs_match_notifications = "click_hs_match_notifications";


    public static final String click_tm_login = "click_tm_login";
    public static final String click_tm_register = "click_tm_register";
    public static final String click_tm_logoff = "click_tm_logoff";
    public static final String click_tm_logo = "click_tm_logo";
    public static final String click_tm_my_bets = "click_tm_my_bets";
    public static final String click_tm_payments = "click_tm_payments";
    public static final String click_tm_settings = "click_tm_settings";
    public static final String click_tm_restore_password = "click_tm_restore_password";

    public static final String click_lm_ekupon = "click_lm_ekupon";
    public static final String click_lm_my_bets = "click_lm_my_bets";
    public static final String click_lm_favorite_sport = "click_lm_favorite_sport";
    public static final String click_lm_hamburger = "click_lm_hamburger";

    public static final String click_tv_place_bet = "click_tv_place_bet";
    public static final String click_tv_place_bet_live = "click_tv_place_bet_live";
    public static final String click_tv_share_ticket = "click_tv_share_ticket";

    public static final String visit_settings = "visit_settings";
    public static final String visit_my_bets = "visit_my_bets";
    public static final String visit_nearest_sts = "visit_nearest_sts";

    //---Livechat
    public static final String visit_livechat = "visit_livechat";

    /**
     * The trailing underscore lets trackBet append the weekday from getTodayName.
     */
    public static final String action_bet_placed_ = "action_bet_placed_";
    public static final String action_bet_placed = "action_bet_placed";
    public static final String action_bet_placed_live = "action_bet_placed_live";
    public static final String action_bet_live_placed_ = "action_bet_live_placed_";
    public static final String first_app_launch = "first_app_launch";
    public static final String new_ticket_creator_opened = "new_ticket_creator_opened";

    public static final String visit_ticket_detail_from_push = "visit_ticket_detail_from_push";
    public static final String visit_ticket_detail_from_ecoupon_list = "visit_ticket_detail_from_ecoupon_list";
    public static final String visit_ticket_detail_from_ticket_list = "visit_ticket_detail_from_ticket_list";
    public static final String visit_ticket_detail_from_chat = "visit_ticket_detail_from_chat";

    public static final String action_logged = "action_logged";
    public static final String private_messages = "private_messages";
    public static final String action_login_error = "action_login_error";

    public static final String action_voucher_used = "action_voucher_used";
    public static final String visit_betgames_baccarat = "visit_betgames_baccarat";
    public static final String visit_betgames_poker = "visit_betgames_poker";
    public static final String visit_betgames_warofbets = "visit_betgames_warofbets";
    public static final String visit_virtual_soccer = "visit_virtual_soccer";

    public static final String action_hs_loaded = PRE_NOT + "action_hs_loaded";

    /**
     * Key strings, separate from the event names above.
     */
    public static final String event_key_match = "Match";
    public static final String event_key_league = "League";
    public static final String event_key_search = "Search";

    /**
     * Readable event names for sendEvent. Like the other Event names, the ones built with PRE_NOT
     * are kept out of Google Analytics.
     */
    public static class GA {

      public static final String open_bet_method_dialog = "BetMethodChange - Opening type of bet";
      public static final String fast_bet = "BetMethodChange - Szybki";
      public static final String light_bet = "BetMethodChange - Błyskawiczny";

      public static final String bet_button = PRE_NOT + "TV - Przycisk Obstaw";

      //Akceptation
      public static final String accept_odd_change_all = "TV – Przyvisk „Akceptuję zmiany kursów: wszystkie”";
      public static final String accept_odd_change_higher = "TV – Przycisk „Akceptuję zmiany kursów: wyższe”";

      //Others
      public static final String share_ticket_buton = "TV - Przycisk „Udostępnij kupon”";
      public static final String cashout = "TV – Przycisk „Cash-out”";
      public static final String chat = "LM – Czat z pomocą online";
      public static final String ecoupons_list = "LM – Lista e-kuponów";
      public static final String bet_filter = PRE_NOT + "MA – Przycisk „Filtr zakładów”";
    }

    /**
     * Definice vsech parametru pro danou udalost
     */
    public static class Params {
      /**
       * These values are the same as the strings getProduct returns for each product type.
       */
      public static final String param_prematch = "prematch";
      public static final String param_live = "live";
      public static final String param_vsport = "vsport";
      public static final String param_betgames = "betgames";
      public static final String param_esport = "esport";
    }

  }

}
