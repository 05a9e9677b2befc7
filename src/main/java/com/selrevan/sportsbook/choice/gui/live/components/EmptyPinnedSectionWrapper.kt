/*
 * Hosts EmptyPinnedSection inside the classic View system, so it can be inflated from XML or built
 * in code through the overloaded constructors.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class EmptyPinnedSectionWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        EmptyPinnedSection()
    }
}
