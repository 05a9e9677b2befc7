/*
 * Maps the integer show codes to visibility modes; any unmatched code parses to UNKNOWN.
 */
package cz.teldedex.lib.model.menu

enum class MenuItemShow(val value: Int) {
    UNKNOWN(-1),
    DISABLE(0),
    LOGIN_LOGOUT(1),
    LOGIN_ONLY(2),
    LOGOUT_ONLY(3);

    companion object {
        fun parse(value: Int): MenuItemShow {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
