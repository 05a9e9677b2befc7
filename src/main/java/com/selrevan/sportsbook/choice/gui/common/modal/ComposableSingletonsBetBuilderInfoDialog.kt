package com.selrevan.sportsbook.choice.gui.common.modal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.inter

// Shared composable lambdas used by BetBuilderInfoDialog.
object ComposableSingletonsBetBuilderInfoDialogKt {

  // Dialog body text.
  internal val lambda1: @Composable ColumnScope.() -> Unit = {
    Text(
      modifier = Modifier.stsTestTag("dialog_text"),
      text = sharedString(SharedRes.strings.betbuilder_info_section_7),
      color = azure50,
      style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = inter, letterSpacing = 0.2.sp, lineHeight = 16.sp)
    )
  }

  // Dialog preview with no-op callbacks.
  internal val lambda2: @Composable () -> Unit = {
    BetBuilderInfoDialog(
      {
      },
      {
      }
    )
  }
}
