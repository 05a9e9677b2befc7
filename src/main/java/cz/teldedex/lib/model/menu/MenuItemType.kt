/*
 * Maps integer type codes to named types; parse searches all values and returns UNKNOWN for
 * unmatched codes such as 11.
 */
package cz.teldedex.lib.model.menu

enum class MenuItemType(val value: Int) {
    UNKNOWN(-1),
    SYSTEM_FORCE(0),
    WEB_IN(1),
    WEB_OUT(2),
    WEB_ONE(3),
    DEEP_LINK(4),
    SPORT(5),
    SPORT_FORCE(6),
    SPORT_HIDE_FORCE(7),
    SYSTEM(8),
    SYSTEM_HIDE_FORCE(9),
    LEAGUE(10);

    companion object {
        fun parse(value: Int): MenuItemType {
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
