/*
 * Shows a modal bottom sheet over the caller's screen content that introduces something with a
 * Lottie animation, a title, a description and a list of icon rows, and keeps an enter button
 * pinned to the sheet's bottom. Whether the sheet starts expanded or hidden comes from
 * shouldShowWelcomeModal. Every move of the sheet to Hidden reports through onDismissed, and the
 * button calls onDismissed directly. IconTextsRow lays out one entry of infoList inside the
 * scrolling part.
 */
package com.selrevan.sportsbook.choice.gui.common.modal

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrevan.app.SharedRes
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.shapes.BottomSheetHandler
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.columnDivider
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.overlay
import com.selrevan.design.theme.sportsTypography
import com.selrevan.gui.components.tooling.Showcase

import cz.teldedex.sts.gui.view.PrimaryButton

import dev.icerock.moko.resources.StringResource

@Composable
fun WelcomeModalBottomSheet(
  onDismissed: () -> Unit,
  shouldShowWelcomeModal: Boolean,
  @RawRes lottieRes: Int,
  title: StringResource,
  description: StringResource,
  infoList: List<WelcomeModalIconText>,
  isAnimationLooped: Boolean = true,
  content: @Composable () -> Unit,
) {
  val scroll = rememberScrollState()
  val initialValue = if (shouldShowWelcomeModal) {
    ModalBottomSheetValue.Expanded
  } else {
    ModalBottomSheetValue.Hidden
  }
  // Remembered per onDismissed instance, so a new callback rebuilds the lambda. It always returns
  // true, so no state change is ever refused, and only a change whose target is Hidden, such as a
  // swipe down or a scrim tap, calls onDismissed.
  val welcomeBottomSheetState = remember(onDismissed) {
    { value: ModalBottomSheetValue ->
      if (value == ModalBottomSheetValue.Hidden) {
        onDismissed()
      }
      true
    }
  }
  // initialValue is read only when this state is first created, so later changes to
  // shouldShowWelcomeModal do not open or close an existing sheet. With skipHalfExpanded the sheet
  // moves only between Hidden and Expanded.
  val sheetState = rememberModalBottomSheetState(
    initialValue = initialValue,
    confirmValueChange = welcomeBottomSheetState,
    skipHalfExpanded = true,
  )
  val roundedCornerShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

  ModalBottomSheetLayout(
    sheetContent = {
      Box(Modifier.fillMaxSize()) {
        Column(modifier = Modifier.verticalScroll(scroll), verticalArrangement = Arrangement.Center) {
          BottomSheetHandler(
            modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .padding(bottom = 4.dp)
          )
          // The composition is null while the raw resource is still loading, and the animation
          // draws nothing until it is ready.
          val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
          // When looping is off, the animation plays one pass and stays on its last frame. Because
          // ignoreSystemAnimatorScale is set, it plays at normal speed even if the device's
          // animator duration scale is changed or turned off.
          val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = if (isAnimationLooped) {
              LottieConstants.IterateForever
            } else {
              1
            },
            ignoreSystemAnimatorScale = true,
          )
          LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
              .padding(horizontal = 16.dp)
              .height(144.dp)
              .fillMaxWidth()
          )
          VerticalSpacer(height = 16.dp)
          Text(
            text = title.sharedString(),
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp),
            color = neutral100,
            textAlign = TextAlign.Center,
            style = sportsTypography.h1,
          )
          VerticalSpacer(height = 8.dp)
          Text(
            text = description.sharedString(),
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp),
            color = neutral100,
            textAlign = TextAlign.Center,
            style = sportsTypography.body1.copy(fontWeight = FontWeight.W400),
          )
          VerticalSpacer(height = 16.dp)

          // An empty list draws no rows, and last() is never reached, because it is called only
          // inside the loop body.
          infoList.forEach { it ->
            IconTextsRow(
              iconRes = it.iconRes,
              title = it.title.sharedString(),
              desc = it.desc.sharedString()
            )
            // The 24.dp gap goes between rows only. With three entries, gaps follow the first and
            // second rows, and only the fixed 8.dp spacer follows the third.
            if (infoList.last() != it) {
              VerticalSpacer(height = 24.dp)
            }
          }
          VerticalSpacer(height = 8.dp)
        }

        // Aligned to BottomStart and sized to its own height, this bar stays fixed at the bottom
        // of the sheet while the column above scrolls. Its own background hides the content under
        // it.
        Column(
          modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(neutral900),
          verticalArrangement = Arrangement.Top,
        ) {
          VerticalSpacer(height = 8.dp)
          Divider(
            color = columnDivider,
          )
          // The tap goes straight to onDismissed and does not change sheetState, so the sheet
          // closes only if the caller responds to the callback.
          PrimaryButton(
            SharedRes.strings.global_enter.sharedString(),
            onDismissed,
            Modifier
              .fillMaxWidth()
              .padding(16.dp)
          )
        }
      }
    },
    sheetState = sheetState,
    sheetShape = roundedCornerShape,
    sheetBackgroundColor = neutral900,
    scrimColor = overlay,
    content = content,
  )
}

@Composable
private fun IconTextsRow(@DrawableRes iconRes: Int, title: String, desc: String) {
  Row(modifier = Modifier.padding(horizontal = 16.dp)) {
    // The icon has no content description, so it is treated as decorative. The orange300 tint
    // replaces the drawable's own colors.
    Icon(
      painterResource(iconRes),
      contentDescription = null,
      modifier = Modifier.padding(start = 8.dp, end = 12.dp),
      tint = orange300,
    )

    // Both texts fill the width left after the icon and its 8.dp start and 12.dp end padding, so
    // long text wraps beside the icon.
    Column {

      Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = neutral100,
        style = sportsTypography.h2,
      )
      VerticalSpacer(height = 8.dp)
      Text(
        text = desc,
        modifier = Modifier.fillMaxWidth(),
        color = neutral100,
        style = sportsTypography.body1.copy(fontWeight = FontWeight.W400),
      )
    }
  }
}

@Preview(widthDp = 360)
@Composable
private fun Preview() {
  // The preview renders an empty Showcase and does not show the sheet.
  Showcase {
  }
}
