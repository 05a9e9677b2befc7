/*
 * Pairs insight tips with the odds of an opportunity list and turns each pair into a
 * BetBoosterCardData record. pairTipId first spreads the opportunities into (opportunity, odd)
 * pairs and the insights into (insight, tip) pairs. It then keeps every combination that the match
 * predicate accepts and copies its texts, odd value and tip id into the record.
 */
package cz.teldedex.lib.model

import cz.teldedex.lib.base.EntityList

data class BetBoosterCardData(
    val description: String,
    val title: String,
    val oddName: String,
    val oddValue: Double,
    val idTip: Long,
    val oddItem: OddItem,
) {
    /**
     * oddItem is left out of the text, so two records that differ only in their odd object print
     * the same.
     */
    override fun toString(): String = "$description $title $oddName $oddValue $idTip"

    /**
     * A card counts as hidden when either the odd itself or the opportunity that owns it is
     * hidden.
     */
    fun isHidden() = oddItem.isHide() || oddItem.oppty.isHide()
}

/**
 * Data z insightů se pokusí spojit s daty ze seznamu opportunit podle arity im zaslaného idTipu
 */
fun pairTipId(opptys: EntityList<OpptyItem>, insightsItems: List<BetboosterInsightsItem>): List<BetBoosterCardData> {
    // 1. Rovnice pro porovnání Insight + Oddu
    val match = { insight: Pair<BetboosterInsightsItem, BetboosterOppItem>, oddItem: Pair<OpptyItem, OddItem> ->
        oddItem.second.idTip == insight.second.tipId &&
            oddItem.first.idOpptyType == insight.second.opptyTypeId &&
            (insight.second.handicap.isNaN() || insight.second.handicap == oddItem.first.handicapValue) &&
            (insight.second.set.isEmpty() || oddItem.first.match.partName.contains(insight.second.set))
    }

    // 2. Vytvoření tipIdMapy z oddů v opportunitách
    val opttyTipIdMap = opptys.flatMap { opptyItem ->
        opptyItem.odds.map { oddItem ->
            Pair(opptyItem, oddItem)
        }
    }

    // 3. Inisghty z relevantních opportunit
    val oppTips = insightsItems
        .flatMap {
            // An insight whose opportunities is null adds no pairs. The distinctBy that follows
            // compares whole tip values, so when two insights carry an equal tip, only the first
            // insight's pair is kept.
            it.opportunities?.map { oppTip ->
                Pair(
                    it,
                    oppTip,
                )
            } ?: emptyList()
        }
        .distinctBy { it.second }

    // 4. Jednotlivé dvojice insight + opportunita, pokud opportunita obsahuje příslušný TipId
    val combinedReady = oppTips
        .flatMap {
            // Each tip is tested against every odd pair. A NaN handicap or an empty set on the tip
            // matches any odd, and one tip yields several cards when several odds match.
            val oHit = opttyTipIdMap.filter(fun(oddItem): Boolean {
                return match(it, oddItem)
            })
            oHit.map { oddItem ->
                Pair(it, oddItem)
            }
        }

    // 5. Konverze do datové struktury
    return combinedReady
        .map {
            // The description comes from the insight, the title from the opportunity, and the name
            // and value from the matched odd.
            BetBoosterCardData(
                description = it.first.first.text,
                title = it.second.first.name,
                oddName = it.second.second.name,
                oddValue = it.second.second.value,
                idTip = it.first.second.tipId,
                oddItem = it.second.second,
            )
        }.toList()
}
