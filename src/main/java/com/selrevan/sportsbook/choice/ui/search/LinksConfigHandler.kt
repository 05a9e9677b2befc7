/*
 * Stores the latest links configuration on the view model, replacing any earlier value; nothing
 * else is updated.
 */
package com.selrevan.sportsbook.choice.ui.search

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig

internal class LinksConfigHandler(
    private val viewModel: SearchViewModel,
) : (LinksConfig) -> Unit {
    override fun invoke(config: LinksConfig) {
        viewModel.linksConfig = config
    }
}
