package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.ui.tooling.preview.Preview

/** Preview drawn on a background, as the betslip notifications' previews ask for. */
@Preview(showBackground = true)
annotation class AppThemePreview
