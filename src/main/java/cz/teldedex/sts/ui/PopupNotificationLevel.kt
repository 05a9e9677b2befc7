/*
 * Three severity levels a popup notification can be shown at.
 */
package cz.teldedex.sts.ui

enum class PopupNotificationLevel { Normal, Warning, Error }
