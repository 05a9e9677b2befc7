/*
 * Builds the login-flow analytics events (section visits, login attempts, method switches, logout,
 * server errors, button clicks and captcha results) from the fixed strings in
 * LoginAnalyticsValues. Every method ends in the map overload of Analytics.logEvent, even when it
 * has no parameters. SECTION and METHOD link enum constants to their label strings, so callers
 * pass enums instead of raw text.
 */
package com.selrevan.core.domain.firebase

import com.selrevan.core.domain.firebase.LoginAnalyticsValues.ERROR_BAD_FACE
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.ERROR_BAD_FINGERPRINT
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.ERROR_BAD_PASSWORD
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.ERROR_BAD_PIN
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.ERROR_SERVER
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_ERROR
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_HCAPTCHA
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_LOGIN
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_LOGIN_CLICK
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_LOGIN_VISIT
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_LOGOUT
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.EVENT_METHOD
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.METHOD_FACE
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.METHOD_FINGERPRINT
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.METHOD_PASS
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.METHOD_PIN
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.PARAM_HCAPTCHA
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.PARAM_METHOD
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.PARAM_NEW_LOGIN_METHOD
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.PARAM_OLD_LOGIN_METHOD
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.PARAM_SECTION_NAME
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.SECTION_FINGERPRINT
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.SECTION_LOGIN
import com.selrevan.core.domain.firebase.LoginAnalyticsValues.SECTION_PIN

/**
 * Keeps no state of its own; every call becomes exactly one event on the wrapped Analytics.
 */
class LoginAnalytics(private val analytics: Analytics) {
    /**
     * With the empty default map, the event still goes through the map overload and is sent with
     * an empty bundle, not a null one.
     */
    fun logEvent(eventName: String, params: Map<String, Any> = mapOf()) =
        analytics.logEvent(eventName, params)

    /**
     * The map holds section.value, the label string.
     */
    fun logSectionVisit(section: SECTION) = analytics.logEvent(
        EVENT_LOGIN_VISIT,
        mapOf(PARAM_SECTION_NAME to section.value)
    )
    /**
     * Success logs EVENT_LOGIN with the METHOD value; failure logs EVENT_ERROR with that method's
     * bad_* string.
     */
    fun loginAttempt(method: METHOD, success: Boolean) {
        // Example: PIN with success sends "login" with login_method = "pin"; PIN with failure
        // sends "login_error" with login_method = "bad_pin".
        val event = if (success) EVENT_LOGIN else EVENT_ERROR
        val param = if (success) method.value else {
            // The when has no else branch and covers every METHOD constant, so adding a constant
            // requires a new error string here before the code compiles.
            when (method) {
                METHOD.PASSWORD -> ERROR_BAD_PASSWORD
                METHOD.PIN -> ERROR_BAD_PIN
                METHOD.FINGERPRINT -> ERROR_BAD_FINGERPRINT
                METHOD.FACE -> ERROR_BAD_FACE
            }
        }
        logEvent(
            event,
            mapOf(
                PARAM_METHOD to param
            )
        )
    }

    /**
     * Both entries are the value strings of the METHOD enums passed.
     */
    fun switchLoginMethod(old: METHOD, method: METHOD) {
        logEvent(
            EVENT_METHOD,
            mapOf(
                PARAM_OLD_LOGIN_METHOD to old.value,
                PARAM_NEW_LOGIN_METHOD to method.value
            )
        )
    }

    /**
     * Sends the logout event with an empty parameter map.
     */
    fun logout() = logEvent(EVENT_LOGOUT)

    /**
     * Uses the same event name and key as a failed login attempt; only the value
     * "server_error_while_try_logging_in" tells the two apart.
     */
    fun serverError() = logEvent(
        EVENT_ERROR,
        mapOf(PARAM_METHOD to ERROR_SERVER)
    )

    /**
     * Passes the SECTION_LOGIN string directly rather than SECTION.LOGIN.value; both give "Login".
     */
    fun loginButtonClicked() = logEvent(
        EVENT_LOGIN_CLICK,
        mapOf(PARAM_SECTION_NAME to SECTION_LOGIN)
    )

    /**
     * The parameter is a Boolean, so AnalyticsImpl stores it with putBoolean rather than as text.
     */
    fun hCaptcha(success: Boolean) {
        logEvent(
            EVENT_HCAPTCHA,
            mapOf(PARAM_HCAPTCHA to success)
        )
    }

    /**
     * value holds the label string that the maps above receive.
     */
    enum class SECTION(val value: String) {
        LOGIN(SECTION_LOGIN),
        PIN(SECTION_PIN),
        FINGERPRINT(
            SECTION_FINGERPRINT
        )
    }

    /**
     * value is what a successful loginAttempt and switchLoginMethod send; failures map to the
     * separate ERROR_BAD_* strings instead.
     */
    enum class METHOD(val value: String) {
        PASSWORD(
            METHOD_PASS
        ),
        PIN(METHOD_PIN),
        FINGERPRINT(METHOD_FINGERPRINT),
        FACE(
            METHOD_FACE
        )
    }
}
