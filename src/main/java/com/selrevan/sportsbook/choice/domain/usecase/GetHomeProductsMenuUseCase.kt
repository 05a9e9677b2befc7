/*
 * Returns a fixed list of three home menu tabs, each built by the private menuItem helper from an
 * id, a display name and an order value.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import com.selrevan.core.domain.services.ConfigurationProvider

class GetHomeProductsMenuUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, List<ProductMenuItem>>() {

    override suspend fun build(args: Unit): List<ProductMenuItem> {
        // A new list is built on each call; each tab's order equals its list position (0, 1, 2),
        // so sorting by order leaves this sequence unchanged.
        return listOf(
            menuItem(
                idText = "dla_ciebie",
                name = "Dla Ciebie",
                order = 0,
            ),
            menuItem(
                idText = "promocje",
                name = "Promocje",
                order = 1,
            ),
            menuItem(
                idText = "strefa_inspiracji",
                name = "Strefa Inspiracji",
                order = 2,
            ),
        )
    }
}

// A fixed home tab: no mark, no dates, links or icon, never counted.
private fun menuItem(idText: String, name: String, order: Int) = ProductMenuItem(
    idText, name, "", "", "", order, ProductMenuItem.Visibility.Disable, "", "", "", "", 0, false, ""
)
