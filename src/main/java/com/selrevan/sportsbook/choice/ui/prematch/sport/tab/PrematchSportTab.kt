/*
 * Empty marker type for components shown as prematch sport tabs.
 */
package com.selrevan.sportsbook.choice.ui.prematch.sport.tab

interface PrematchSportTab {}
