package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class CheckedIdsToggle(val checkedIds: MutableState<List<Long>>) : (Long) -> Unit {
  // Adds the id when it is not checked yet, removes it otherwise.
  override fun invoke(`value`: Long) {
      // minus and plus build new lists, so the state gets a new value instead of being mutated in
      // place. The contains check keeps an id from being added twice.
      checkedIds.value = if (checkedIds.value.contains(value))
              checkedIds.value.minus(value)
          else
              checkedIds.value.plus(value)
  }
}
