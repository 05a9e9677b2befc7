package com.selrevan.app.ui.navigation.bottomsheets

/**
 * Carries the id of the prematch match whose detail opens in place of the sheet.
 */
public data class OpenPrematchDetail(
    val matchId: Long
) : BottomSheetNavigationEvent
