/*
 * Provides two prebuilt composable lambdas that draw header labels inside a lazy list item: an H1
 * screen title and an H2 section heading. Each takes its text from a shared string resource and
 * has 16dp horizontal padding. Because they are held as vals in objects, each lambda is created
 * once and the same instance is reused wherever it is referenced.
 */
package com.selrevan.sportsbook.choice.gui.prematch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.sportsbook.choice.gui.prematch.components.HeaderLabel
import com.selrevan.sportsbook.choice.gui.prematch.components.LabelSize

object ComposableSingletons {
    /**
     * Callers reach the headers as ComposableSingletons.PrematchAllSportsPageKt.`lambda-1` and
     * `lambda-2`, and can pass them directly as item content in a LazyColumn.
     */
    object PrematchAllSportsPageKt {
        // Screen title header of the prematch sports list
        @JvmField
        internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
            HeaderLabel(
                label = sharedString(SharedRes.strings.prematch_sports_screen_label),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = LabelSize.H1
            )
        }

        // Section header for the current sports
        @JvmField
        internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
            HeaderLabel(
                label = sharedString(SharedRes.strings.prematch_sports_section_actual),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = LabelSize.H2
            )
        }
    }
}
