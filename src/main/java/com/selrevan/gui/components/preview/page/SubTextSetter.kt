/*
 * Function object that replaces subText with each string it is invoked with.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class SubTextSetter(val subText: MutableState<String>) : (String) -> Unit {
  override fun invoke(newValue: String) {
      subText.value = newValue
  }
}
