/*
 * Takes a Boolean and ignores it, giving a shared no-op (Boolean) -> Unit.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

internal object PrematchTileContainerPressedDefault : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
  }
}
