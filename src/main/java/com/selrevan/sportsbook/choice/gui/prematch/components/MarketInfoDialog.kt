/*
 * Shows a market's title and optional HTML description in a content dialog. The same onDismiss
 * callback goes to the outer Dialog, the close action and the primary OK/close button, so every
 * way of leaving runs the same code.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.Dialog
import com.selrevan.design.components.layout.HtmlText
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.ContentDialogTitleSpec
import com.selrevan.sportsbook.choice.domain.entity.MarketInfo

@Composable
public fun MarketInfoDialog(data: MarketInfo, onDismiss: () -> Unit,
                            onLinkClicked: (String) -> Unit, modifier: Modifier = Modifier) {
  Dialog(onDismiss) {
    ContentDialog(
      title = data.title,
      onClose = onDismiss,
      modifier = modifier,
      primaryButton = ButtonSpec(sharedString(SharedRes.strings.global_ok_close), onClick = onDismiss),
      titleSpec = ContentDialogTitleSpec.startAlignedWithButtonAndSeparator,
    ) {
      val info = data.description
      // With a null description the body stays empty, and only the title and the button show.
      if (info != null)
        // Taps on links inside the HTML are forwarded as strings to onLinkClicked.
        HtmlText(info, modifier = Modifier.padding(16.dp), onLinkClicked = onLinkClicked, style =
          TextStyle(
            color = neutral100,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = .15.sp,
            lineHeight = 24.sp
          ))
    }
  }
}
