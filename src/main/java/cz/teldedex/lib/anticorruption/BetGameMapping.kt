/*
 * Converts configuration-domain BetGame, Bundle and CardPosition objects into the legacy model
 * classes. The conversion nests: a game converts its bundles, and each bundle converts its card
 * positions and turns its odd ids into OddItem objects. The list helpers keep the input order and
 * return ArrayList instances.
 */
package cz.teldedex.lib.anticorruption

import com.selrevan.core.domain.model.configuration.valueObject.BetGame
import com.selrevan.core.domain.model.configuration.valueObject.Bundle
import com.selrevan.core.domain.model.configuration.valueObject.CardPosition
import cz.teldedex.lib.Convert
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OddList

fun List<BetGame>.toLegacyBetGames(): ArrayList<cz.teldedex.lib.model.BetGame> {
    return ArrayList(map { it.toLegacyBetGame() })
}

fun BetGame.toLegacyBetGame(): cz.teldedex.lib.model.BetGame {
    // Arguments are positional, so they must follow the legacy constructor's parameter order. Each
    // of the start and finish times is passed twice, once as text and once as the value from
    // Convert.timeToInt.
    return cz.teldedex.lib.model.BetGame(
        name,
        code,

        idLeague,
        order,

        cardBoxInVideo,
        oddBoxInVideo,

        startTimeText,
        Convert.timeToInt(startTimeText),

        finishTimeText,
        Convert.timeToInt(finishTimeText),

        mBreakUrl,
        visible,

        enabled,
        url,

        resultsUrl,
        streamUrl,

        bundles.toLegacyBundles()
    )
}

fun List<Bundle>.toLegacyBundles(): ArrayList<cz.teldedex.lib.model.BetGame.Bundle> {
    return ArrayList(map { it.toLegacyBundle() })
}

fun Bundle.toLegacyBundle(): cz.teldedex.lib.model.BetGame.Bundle {
    // The same oddIds feed both the OddList of OddItem objects and the IntArray given last, so the
    // two stay in the same order and have the same length.
    return cz.teldedex.lib.model.BetGame.Bundle(
        showVideo,
        OddList().apply {
            addAll(getLegacyOddItems())
        },
        name,
        id,
        order,
        cardPositions.toLegacyBundleVideoPositions(),
        oddIds.map { it.toInt() }.toIntArray()
    )
}

fun Bundle.getLegacyOddItems(): List<OddItem> {
    // Each odd id produces exactly one OddItem through OddItem.create, so three ids give three
    // items in the same order.
    return oddIds.map {
        OddItem.create(
            it
        )
    }
}

fun List<CardPosition>.toLegacyBundleVideoPositions(): ArrayList<cz.teldedex.lib.model.BetGame.Bundle.BundleVideoPosition> {
    return ArrayList(map { it.toLegacyBundleVideoPosition() })
}

fun CardPosition.toLegacyBundleVideoPosition(): cz.teldedex.lib.model.BetGame.Bundle.BundleVideoPosition {
    // The four percentage values are copied unchanged, in the order left margin, top margin,
    // width, height.
    return cz.teldedex.lib.model.BetGame.Bundle.BundleVideoPosition(
        marginPercentageLeft,
        marginPercentageTop,
        widthPercentage,
        heightPercentage
    )
}
