/*
 * Chooses the order of home sections from the dashboard variant in the current client
 * configuration and wraps that order in a HomeConfiguration. The configuration is read on every
 * call, so a changed variant takes effect the next time build runs.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.entity.HomeSectionType

class GetHomeConfigUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, HomeConfiguration>() {

    override suspend fun build(args: Unit): HomeConfiguration {
        val config = configurationProvider.getCurrent()
        val dashboardVariant = config.client.dashboardVariant

        // Variants A to D each list all three of PREMATCH, RECOMMENDED and POPULAR in a fixed
        // order; for example, C puts RECOMMENDED first and PREMATCH last. Any other variant falls
        // back to HomeSectionType.entries, which holds every entry in declaration order.
        val sections = when(dashboardVariant) {
            DashboardVariant.A -> listOf(
                HomeSectionType.PREMATCH,
                HomeSectionType.RECOMMENDED,
                HomeSectionType.POPULAR
            )
            DashboardVariant.B -> listOf(
                HomeSectionType.PREMATCH,
                HomeSectionType.POPULAR,
                HomeSectionType.RECOMMENDED
            )
            DashboardVariant.C -> listOf(
                HomeSectionType.RECOMMENDED,
                HomeSectionType.POPULAR,
                HomeSectionType.PREMATCH
            )
            DashboardVariant.D -> listOf(
                HomeSectionType.POPULAR,
                HomeSectionType.RECOMMENDED,
                HomeSectionType.PREMATCH
            )
            else -> HomeSectionType.entries
        }
        return HomeConfiguration(sections)
    }
}
