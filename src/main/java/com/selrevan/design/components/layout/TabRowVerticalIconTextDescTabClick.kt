package com.selrevan.design.components.layout

/**
 * Click handler bound to one tab index; passes it to onSelect.
 */
private class TabRowTabClick6(private val onSelect: (index: Int) -> Unit, private val idx: Int) : () -> Unit {
    override fun invoke() {
        onSelect(idx)
    }
}
