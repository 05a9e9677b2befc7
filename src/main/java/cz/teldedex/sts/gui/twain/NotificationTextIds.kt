/*
 * Groups four Int ids for a notification's title, description and two buttons.
 */
package cz.teldedex.sts.gui.twain

data class NotificationTextIds(
    val title: Int,
    val description: Int,
    val primaryButton: Int,
    val secondaryButton: Int
)
