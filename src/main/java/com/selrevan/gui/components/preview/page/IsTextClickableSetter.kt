/*
 * Function object that writes each Boolean it is invoked with into isTextClickable.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class IsTextClickableSetter(val isTextClickable: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(`value`: Boolean) {
      isTextClickable.value = value
  }
}
