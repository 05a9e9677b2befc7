/*
 * Bottom-sheet navigation event that carries the regulations address as a plain string.
 */
package com.selrevan.app.ui.navigation.bottomsheets

public data class OpenRegulations(
    val regulationsUrl: String
) : BottomSheetNavigationEvent
