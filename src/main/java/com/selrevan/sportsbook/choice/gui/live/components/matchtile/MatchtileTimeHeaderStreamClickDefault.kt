/*
 * Supplies a time-header stream click handler whose body is empty.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

internal val MatchtileTimeHeaderStreamClickDefault: () -> Unit = {}
