/*
 * Callable with no arguments; each call only shows a short toast through the held Context.
 */
package com.selrevan.gui.components.preview.page

import android.content.Context
import android.widget.Toast

private class BetBuilderNavigation(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "bet builder navigation triggered", Toast.LENGTH_SHORT).show()
    }
}
