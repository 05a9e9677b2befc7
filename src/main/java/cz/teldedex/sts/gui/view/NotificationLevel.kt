/*
 * Four notification levels, declared in the order warning, error, success, info.
 */
package cz.teldedex.sts.gui.view

enum class NotificationLevel {
    WARNING,
    ERROR,
    SUCCESS,
    INFO
}
