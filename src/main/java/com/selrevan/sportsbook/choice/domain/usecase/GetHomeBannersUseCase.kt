/*
 * Fetches the home banners through GetHomeBannersOperation and returns them unchanged; the use
 * case is internal to its module and takes no arguments.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.GetHomeBannersOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Banner

internal class GetHomeBannersUseCase(
    private val bannersOperation: GetHomeBannersOperation
) : UseCase<Unit, List<Banner>>() {

    override suspend fun build(args: Unit): List<Banner> {
        return bannersOperation.getHomeBanners()
    }
}
