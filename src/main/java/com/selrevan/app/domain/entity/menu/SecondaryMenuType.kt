/*
 * Fixed set of secondary menu kinds as singleton objects, so each kind has one shared instance and
 * a `when` over them can be exhaustive.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
sealed class SecondaryMenuType {
    object FAQ : SecondaryMenuType()

    object Chat : SecondaryMenuType()

    object Bug : SecondaryMenuType()

    object Application : SecondaryMenuType()

    object StsLocal : SecondaryMenuType()

    object StsCard : SecondaryMenuType()

    object CouponScan: SecondaryMenuType()
}
