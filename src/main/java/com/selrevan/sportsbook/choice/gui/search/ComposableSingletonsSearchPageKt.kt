/*
 * Holds fixed composable fragments for the search page as fields of a singleton, so each lambda is
 * built once and shared by every caller. None takes parameters or reads runtime state beyond
 * resources and theme values, which is what lets them be shared. The last fragment renders
 * SearchContent with default state, no-op actions and an event flow that emits nothing.
 */
package com.selrevan.sportsbook.choice.gui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.SearchTypography
import com.selrevan.design.theme.StsTypography
import com.selrevan.sportsbook.choice.ui.search.SearchEvent
import com.selrevan.sportsbook.choice.ui.search.SearchScreen
import com.selrevan.sportsbook.choice.ui.search.SearchViewState
import cz.teldedex.sts.R
import kotlinx.coroutines.flow.flow

object ComposableSingletonsSearchPageKt {
  /**
   * The LazyItemScope receiver means this header can only be emitted as an item inside a lazy
   * list.
   */
  @JvmField
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = sharedString(SharedRes.strings.home_search_last_searched_title),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        color = Color.White,
        style = StsTypography.title)
  }

  /**
   * A null contentDescription makes accessibility services skip this image as decorative.
   */
  @JvmField
  internal val lambda_2: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_no_results), contentDescription = null,
        modifier = Modifier.size(144.dp))
  }

  /**
   * Uses the same 144 dp size as the no-results image, so both empty states match.
   */
  @JvmField
  internal val lambda_3: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ic_no_previous_searches), contentDescription = null,
        modifier = Modifier.size(144.dp))
  }

  /**
   * The tint recolours the icon painter to neutral100.
   */
  @JvmField
  internal val lambda_4: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable._new_back_icon), contentDescription = null,
        tint = neutral100)
  }

  @JvmField
  internal val lambda_5: @Composable () -> Unit = {
    Text(text = sharedString(SharedRes.strings.home_search_bar_search_bar_title),
        style = SearchTypography.label)
  }

  // Default state with no-op actions and an empty event flow
  @JvmField
  internal val lambda_6: @Composable () -> Unit = {
    SearchContent(SearchViewState(), object : SearchScreen.Actions {
    }, flow<SearchEvent> {
    })
  }
}
