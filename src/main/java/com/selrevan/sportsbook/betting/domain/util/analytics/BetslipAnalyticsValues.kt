/*
 * The constant written as the betslip_method value in every placement status event.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

const val BET_TYPE_STANDARD = "standard"
