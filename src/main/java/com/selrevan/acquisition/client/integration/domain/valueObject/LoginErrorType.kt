/*
 * Sorts login failures into categories and maps numeric error codes onto them.
 */
package com.selrevan.acquisition.client.integration.domain.valueObject

enum class LoginErrorType {
    UNKNOWN,
    VALIDATION_ERROR,
    LOGIN_CANCELED,
    LOGIN_INCOMPLETE,
    CODE_COUNTRY_BLOCKED,
    LOGIN_LOCKED,
    TOO_MANY_PIN_ATTEMPTS;

    companion object {
        /**
         * Several codes share one category; for example, 51, 52 and 53 all give VALIDATION_ERROR.
         */
        private val errorMap = mapOf(
                5 to CODE_COUNTRY_BLOCKED,
                50 to LOGIN_LOCKED,
                51 to VALIDATION_ERROR,
                52 to VALIDATION_ERROR,
                53 to VALIDATION_ERROR,
                802 to LOGIN_CANCELED,
                803 to LOGIN_CANCELED,
                81 to LOGIN_CANCELED,
                801 to LOGIN_INCOMPLETE,
        )

        /**
         * A code missing from the map, such as 0, falls back to UNKNOWN instead of failing.
         */
        fun fromErrorCode(errorCode: Int) = errorMap[errorCode] ?: UNKNOWN
    }
}
