/*
 * Parcelable pair of a name and a winning text, shown on the winning notification.
 */
package cz.teldedex.sts.gui.winningNotification

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WinningNotificationData(val name: String, val winning: String) : Parcelable
