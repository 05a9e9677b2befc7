/*
 * Supplies a time-header pin click handler whose body is empty.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

internal val MatchtileTimeHeaderPinClickDefault: () -> Unit = {}
