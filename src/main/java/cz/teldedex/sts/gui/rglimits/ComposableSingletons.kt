/*
 * Holds two reusable composable lambdas: a chat button label that draws a string resource in a
 * restyled button typography, and an info icon tinted ultralight. Each object wraps its private
 * block once and exposes it as lambda_1 for callers to pass as slot content.
 */
package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.couponBlackButtonText
import com.selrevan.design.theme.ultralight
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.IconInfo

/**
 * The label copies RGTypography.button but overrides its font size, letter spacing and line
 * height, keeping the rest.
 */
internal object `ComposableSingletons$RGOnlineChatBoxItemKt` {
  // Label of the gradient chat button.
  private val buttonText: @Composable RowScope.() -> Unit = {
      val title = stringResource(id = R.string.rg_limit_chat_title)
      val buttonStyle = RGTypography.button
      val style = buttonStyle.copy(fontSize = 14.sp, letterSpacing = 1.sp, lineHeight = 20.sp)
      Text(
          title,
          Modifier.padding(16.dp, 6.dp, 16.dp, 6.dp).testTag("cz.teldedex.sts:id/button_text"),
          couponBlackButtonText,
          style = style
      )
  }

  /**
   * The fixed key identifies this group to the Compose runtime, and tracked = false skips
   * recomposition tracking, which suits a block with no changing inputs.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1 = composableLambdaInstance(key = -1478788786, tracked = false, block = buttonText)
      as @Composable RowScope.() -> Unit
}

internal object `ComposableSingletons$RGTextBlockItemKt` {
  // Info icon shown next to the text block.
  private val infoIcon: @Composable () -> Unit = {
      val modifier = Modifier.padding().testTag("cz.teldedex.sts:id/info_icon")
      IconInfo(ultralight, modifier)
  }

  /**
   * Same wrapping as above with its own key; padding() adds zero space.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1 = composableLambdaInstance(key = -1324196069, tracked = false, block = infoIcon)
      as @Composable () -> Unit
}
