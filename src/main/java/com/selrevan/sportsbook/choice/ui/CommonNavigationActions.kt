/*
 * Navigation callbacks with empty default bodies, so implementers override only what they handle.
 */
package com.selrevan.sportsbook.choice.ui

interface CommonNavigationActions {
    fun onNavigateBackClick() {}
    fun onNavigateToMain() {}
    fun onNavigateToPreMatchBetting() {}
}
