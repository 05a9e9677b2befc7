package com.selrevan.app.ui.navigation.bottomsheets

/**
 * Asks the parent to close the top sheet, for a sheet that closes from its own content.
 */
public data object CloseBottomSheet : BottomSheetNavigationEvent
