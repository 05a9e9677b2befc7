/*
 * Stores the map of odds keyed by VirtualSportOffersKey on the view model's allOffers, replacing
 * the whole previous map each time.
 */
package com.selrevan.sportsbook.choice.ui.virtual

import com.selrevan.sportsbook.choice.domain.entity.VirtualSportOffersKey
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

internal class AllOffersHandler(private val viewModel: VirtualSportViewModel) :
    (Map<VirtualSportOffersKey, List<Odd>>) -> Unit {
    override fun invoke(it: Map<VirtualSportOffersKey, List<Odd>>) {
        viewModel.allOffers = it
    }
}
