/*
 * Lists the two notification variants. The fullscreen wrapper defaults to TWAIN_GENERAL_ERROR.
 */
package cz.teldedex.sts.gui.twain

enum class NotificationType {
    TWAIN_GENERAL_ERROR,
    TWAIN_BONUS_ERROR
}
