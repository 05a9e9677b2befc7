/*
 * Fixed strings for login analytics: section labels, method labels, event names, parameter keys
 * and error values.
 */
package com.selrevan.core.domain.firebase

object LoginAnalyticsValues {
    const val SECTION_LOGIN = "Login"
    const val SECTION_PIN = "Login Pin"
    const val SECTION_FINGERPRINT = "Login Fingerprint"

    const val METHOD_PASS = "password"
    const val METHOD_PIN = "pin"
    const val METHOD_FINGERPRINT = "fingerprint"
    const val METHOD_FACE = "face"

    const val EVENT_LOGIN_VISIT = "login_visit"
    const val EVENT_LOGIN = "login"
    const val EVENT_ERROR = "login_error"
    const val EVENT_METHOD = "login_method"
    const val EVENT_LOGOUT = "logout"
    /**
     * Unlike the other event names, this value is upper case.
     */
    const val EVENT_LOGIN_CLICK = "BUTTON_LOGIN"
    const val EVENT_HCAPTCHA = "hcaptcha_result"

    const val PARAM_SECTION_NAME = "section_name"
    const val PARAM_OLD_LOGIN_METHOD = "old_login_method"
    const val PARAM_NEW_LOGIN_METHOD = "new_login_method"
    /**
     * The key "login_method" is the same string as the event name EVENT_METHOD; one is used as a
     * parameter key and the other as an event name.
     */
    const val PARAM_METHOD = "login_method"
    const val PARAM_HCAPTCHA = "passed"

    /**
     * Sent as the PARAM_METHOD value by serverError, alongside the ERROR_BAD_* values that
     * loginAttempt sends on failure.
     */
    const val ERROR_SERVER = "server_error_while_try_logging_in"
    const val ERROR_BAD_PASSWORD = "bad_password"
    const val ERROR_BAD_PIN = "bad_pin"
    const val ERROR_BAD_FINGERPRINT = "bad_fingerprint"
    const val ERROR_BAD_FACE = "bad_face_recognition"
}
