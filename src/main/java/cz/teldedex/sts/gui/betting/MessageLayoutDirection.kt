/*
 * Names the two layout orientations for a message: horizontal or vertical.
 */
package cz.teldedex.sts.gui.betting

enum class MessageLayoutDirection { HORIZONTAL, VERTICAL }
