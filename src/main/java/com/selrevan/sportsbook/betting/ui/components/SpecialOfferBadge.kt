/*
 * Shows a colored flag for a special offer, choosing its label and two colors from the offer kind.
 * Each of the three when blocks must cover every SpecialEvent value, so a new value needs a branch
 * in all three.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.blue400
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.sportsbook.betting.integration.domain.valueObject.SpecialEvent

import cz.teldedex.sts.gui.view.ColorBarFlag

@Composable
fun SpecialOfferBadge(
    specialOffer: SpecialEvent,
    modifier: Modifier = Modifier,
) {
    // A zero start padding is appended after whatever the caller's modifier already holds.
    ColorBarFlag(
        when (specialOffer) {
            // The label is the shared localized string that matches the offer kind.
            SpecialEvent.SUPER_OFFER -> SharedRes.strings.betslip_special_event_super_offer.sharedString()
            SpecialEvent.HIT_OF_THE_DAY -> SharedRes.strings.betslip_special_event_hit_of_the_day.sharedString()
        },
        when (specialOffer) {
            // The second argument is neutral0 for SUPER_OFFER and neutral900 for HIT_OF_THE_DAY.
            SpecialEvent.SUPER_OFFER -> neutral0
            SpecialEvent.HIT_OF_THE_DAY -> neutral900
        },
        when (specialOffer) {
            // The third argument is blue400 for SUPER_OFFER and orange300 for HIT_OF_THE_DAY.
            SpecialEvent.SUPER_OFFER -> blue400
            SpecialEvent.HIT_OF_THE_DAY -> orange300
        },
        modifier = modifier.padding(start = 0.dp),
    )
}
