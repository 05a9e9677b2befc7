/*
 * Bottom-sheet navigation event with no payload; as a data object it has a single instance.
 */
package com.selrevan.app.ui.navigation.bottomsheets

public data object OpenMyBets : BottomSheetNavigationEvent
