/*
 * Marker interface that lets different components be grouped as event detail tabs.
 */
package com.selrevan.sportsbook.choice.ui.prematch.eventdetail.tab

interface EventDetailTab
