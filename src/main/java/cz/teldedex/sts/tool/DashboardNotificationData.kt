/*
 * Holds the number of days left for a dashboard notification.
 */
package cz.teldedex.sts.tool

data class DashboardNotificationData(val daysRemaining: Int)
