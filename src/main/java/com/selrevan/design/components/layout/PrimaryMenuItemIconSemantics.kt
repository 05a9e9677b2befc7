/*
 * A singleton semantics block that sets testTagsAsResourceId to true on the receiver passed to
 * invoke.
 */
package com.selrevan.design.components.layout

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

internal object PrimaryMenuItemIconSemantics :
    Function1<SemanticsPropertyReceiver, Unit> {
        /**
         * This opt-in covers the experimental testTagsAsResourceId property that invoke sets.
         */
        @OptIn(ExperimentalComposeUiApi::class)
        override fun invoke(properties: SemanticsPropertyReceiver) {
            properties.testTagsAsResourceId = true
        }
    }
