/*
 * Puts LiveFooter at the end of the popular live page's list, padded 16 dp on the left and right.
 * It can only be called inside a lazy list item.
 */
package com.selrevan.sportsbook.choice.gui.live.dashboard.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.sportsbook.choice.gui.live.components.LiveFooter

@Composable
internal fun LazyItemScope.LivePopularPageFooter() {
    LiveFooter(modifier = Modifier.padding(horizontal = 16.dp))
}
