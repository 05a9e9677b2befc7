/*
 * Wraps a selection callback and a fixed tab index into a click handler reporting that index.
 */
package com.selrevan.design.components.layout

private class TabRowHorizontalIconTextTabClick(private val onSelect: (index: Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
