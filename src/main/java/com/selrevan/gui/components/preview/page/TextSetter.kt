/*
 * Function object that stores each string it is invoked with into text.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class TextSetter(val text: MutableState<String>) : (String) -> Unit {
  override fun invoke(newValue: String) {
      text.value = newValue
  }
}
