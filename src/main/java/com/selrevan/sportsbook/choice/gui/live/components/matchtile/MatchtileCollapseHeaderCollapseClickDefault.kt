/*
 * Supplies a collapse click handler whose body does nothing when invoked.
 */
package com.selrevan.sportsbook.choice.gui.live.components.matchtile

internal val MatchtileCollapseHeaderCollapseClickDefault: () -> Unit = {}
