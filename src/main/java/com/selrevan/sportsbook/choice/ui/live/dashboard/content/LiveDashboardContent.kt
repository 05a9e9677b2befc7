/*
 * Memberless marker type that dashboard content screens, such as LiveCalendarScreen, implement.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content

interface LiveDashboardContent
