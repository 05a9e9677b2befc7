package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import com.selrevan.core.domain.services.ConfigurationProvider

class GetHomeProductsMenuUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, List<ProductMenuItem>>() {

    override suspend fun build(args: Unit): List<ProductMenuItem> {
        // The menu is a fixed list that does not depend on configuration. Order values 0 to 2
        // match list position, so new items should keep the two in step.
        return listOf(
            ProductMenuItem(
                id = "dla_ciebie",
                title = "Dla Ciebie",
                order = 0,
            ),
            ProductMenuItem(
                id = "promocje",
                title = "Promocje",
                order = 1,
            ),
            ProductMenuItem(
                id = "strefa_inspiracji",
                title = "Strefa Inspiracji",
                order = 2,
            ),
        )
    }
}
