/*
 * Offers a single shared zero-argument function object whose invoke performs no action at all.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

internal object PrematchTileStatsClickDefault : () -> Unit {
  override fun invoke() {
  }
}
