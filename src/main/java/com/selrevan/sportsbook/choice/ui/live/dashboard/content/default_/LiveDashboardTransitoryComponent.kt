/*
 * Declares live dashboard content with no constructor parameters and no members beyond what its
 * three interfaces supply.
 */
package com.selrevan.sportsbook.choice.ui.live.dashboard.content.default_

import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.content.LiveDashboardContent
import org.koin.core.component.KoinComponent

class LiveDashboardTransitoryComponent(
) : KoinComponent, AnticorruptionComponent, LiveDashboardContent
