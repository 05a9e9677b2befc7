/*
 * Sends registration, login-level and purchase events through the Facebook SDK's AppEventsLogger.
 * The shared logger is created lazily from App.screen by checkLogger, and every logging method
 * returns without logging while it is still null. Purchases are reported in PLN, and an esport
 * parameter is added when every odd on the coupon belongs to an esport match.
 */
package cz.teldedex.sts.tool.tracking;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.sts.App;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookTool {


    private static final String INTERUPTED_REGISTRATION = "STS_and_registration_interrupted";
    public static final String REGISTRATION_FINISH_EVENT = "Complete Registration";
    public static final String LOGIN_EVENT = "Login";

    /**
     * Shared by all callers and stays null until newLogger succeeds.
     */
    public static AppEventsLogger logger;

    public static void onCreate() {
        checkLogger();
    }


    public static void logCompleteRegistrationEvent() {
        if(checkLogger()) {
            Bundle params = new Bundle();
            params.putString ( AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, REGISTRATION_FINISH_EVENT );
            logger.logEvent ( AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params );
        }
    }

    public static void logIncompleteRegistrationEvent() {
        if(checkLogger()) {
            Bundle params = new Bundle();
            params.putString ( AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, INTERUPTED_REGISTRATION );
            logger.logEvent ( INTERUPTED_REGISTRATION, params );
        }
    }

    public void logPurchaseEvent(CouponItem pCoupon) {

        if(checkLogger()) {

            Bundle params = new Bundle();
            if(esportBetCheck(pCoupon)) {
                params.putString("esport","esport");
            }
            // The bet value becomes a BigDecimal amount in Polish złoty, and the bundle carries
            // the optional esport flag.
            logger.logPurchase ( BigDecimal.valueOf(pCoupon.betValue.get()) , Currency.getInstance("PLN"), params );
        }
    }

    public static void logAchieveLevelEvent() {
        if(checkLogger()) {
            Bundle params = new Bundle();
            params.putString( AppEventsConstants.EVENT_PARAM_LEVEL, "Login" );
            logger.logEvent( AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params );
        }
    }


    private boolean esportBetCheck(CouponItem pCoupon) {
        // An empty odds list leaves this true, so such a coupon counts as esport.
        boolean esport = true;

        int l = pCoupon.odds.size();
        for (int i = 0; i < l; i++) {

            if(!pCoupon.odds.get(i).oppty.match.isEsport()) {
                esport = false;
                break;
            }
        }

        return esport;
    }

    private static boolean checkLogger() {
        if(logger == null) {
            try {
                // Any exception leaves the logger null, and creation is tried again on the next
                // call.
                logger = AppEventsLogger.newLogger ( App.screen );
            } catch ( Exception ex ) {

            }
        }
        return logger != null;
    }

}
