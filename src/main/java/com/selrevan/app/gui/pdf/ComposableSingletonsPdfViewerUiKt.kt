/*
 * Holds two shared composable lambdas for the PDF viewer, each created once by
 * composableLambdaInstance under its own fixed integer key. The first draws a 32 dp black close
 * icon at 70% opacity, tagged for tests as button_close. The second shows PdfViewerUi for a fixed
 * document address. Both run their body unless the change bits allow skipping, and wrap it in
 * trace events only while tracing is active.
 */
package com.selrevan.app.gui.pdf

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.stsTestTag
import cz.teldedex.sts.R

@Suppress("ktlint", "detekt", "all", "FunctionName")
internal object `ComposableSingletons$PdfViewerUiKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1015076395, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011 != 0b0010 || !composer.skipping)) {
          // Start and end use the same check, so each start is paired with an end.
          if (isTraceInProgress()) {
            traceEventStart(1015076395, changed, -1,
                "com.selrevan.app.gui.pdf.ComposableSingletons\$PdfViewerUiKt.lambda-1.<anonymous> (PdfViewerUi.kt:53)")
          }
          Icon(
          painter = painterResource(R.drawable.ic_close),
           contentDescription = "",
           modifier = Modifier.size(32.dp).stsTestTag("button_close"),
           tint = Color.Black.copy(alpha 
              = 0.7f))
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>


  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(259901558, false) { composer: Composer, changed: Int ->
        if ((changed and 0b1011 != 0b0010 || !composer.skipping)) {
          if (isTraceInProgress()) {
            traceEventStart(259901558, changed, -1,
                "com.selrevan.app.gui.pdf.ComposableSingletons\$PdfViewerUiKt.lambda-2.<anonymous> (PdfViewerUi.kt:114)")
          }
          // The close callback does nothing, so this lambda only displays the viewer.
          PdfViewerUi(url = "https://documents.example/uploads/war-and-peace.pdf", onClose = {})
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      } as Function2<Composer, Int, Unit>
}
