package com.selrevan.sportsbook.choice.gui.common.modal

import androidx.compose.runtime.Composable

import com.selrevan.app.SharedRes

import cz.teldedex.sts.R

// Shared composable lambdas used by WelcomeModalBottomSheet.
object WelcomeModalBottomSheetLambdas {

  // Virtual sports welcome sheet preview with no-op callbacks and empty content.
  internal val virtualSportsPreview: @Composable () -> Unit = {
    WelcomeModalBottomSheet(
      {
      },
      true,
      R.raw.virtual_sports_welcome_modal,
      SharedRes.strings.virtual_sports_welcome_modal_title,
      SharedRes.strings.virtual_sports_welcome_modal_desc,
      listOf(
          WelcomeModalIconText(
            iconRes = R.drawable.ic_arrows,
            title = SharedRes.strings.virtual_sports_welcome_modal_filtering_title,
            desc = SharedRes.strings.virtual_sports_welcome_modal_filtering_desc
          ),
          WelcomeModalIconText(
            iconRes = R.drawable.ic_stats,
            title = SharedRes.strings.virtual_sports_welcome_modal_stats_title,
            desc = SharedRes.strings.virtual_sports_welcome_modal_stats_desc
          )
      )
    ) {
    }
  }
}
