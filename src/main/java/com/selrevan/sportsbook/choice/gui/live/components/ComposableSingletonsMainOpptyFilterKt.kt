/*
 * Holds one composable lambda that renders the main filter from a fixed filter item, with a
 * tab-selection callback that does nothing.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.runtime.Composable
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem

object `ComposableSingletons$MainOpptyFilterKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        MainOpptyFilter(filter = OpptyLiveFilterItem("MECZ", 1, emptyList()), onTabSelected = { })
    }
}
