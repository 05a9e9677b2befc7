/*
 * Supplies a pin click handler lambda that performs no action when called.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

internal val MatchtileHeaderPinClickDefault: () -> Unit = {}
