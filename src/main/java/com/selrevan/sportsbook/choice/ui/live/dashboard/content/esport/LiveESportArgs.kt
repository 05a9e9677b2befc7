/*
 * Carries the sport code that LiveESportComponent passes into its view model.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.esport

data class LiveESportArgs(
    val sportCode: String
)
