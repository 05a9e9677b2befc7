/*
 * Defines a closed set of seven singleton menu kinds, so a when over PrimaryMenuType can cover
 * every case without an else branch.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
sealed class PrimaryMenuType {
    object Sports : PrimaryMenuType()

    object Live : PrimaryMenuType()

    object Promotions : PrimaryMenuType()

    object ElectronicSport : PrimaryMenuType()

    object BetGames : PrimaryMenuType()

    object SpecialBets : PrimaryMenuType()

    object VirtualSports : PrimaryMenuType()
}
