package com.selrevan.sportsbook.choice.ui.prematch

import com.selrevan.sportsbook.choice.integration.domain.entity.League
import com.selrevan.sportsbook.choice.integration.domain.entity.Region
import com.selrevan.sportsbook.choice.integration.domain.entity.Sport

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/**
 * One step of the prematch trail; being sealed, a `when` over these three kinds needs no else
 * branch.
 */
sealed class Breadcrumb {

    abstract val icon: String?
    abstract val label: StringDesc

    /**
     * Internal constructors mean only code in this module, such as combineBreadcumbs, can create
     * breadcrumbs.
     */
    data class SportBreadcrumb internal constructor(
        internal val reference: Sport,
        override val icon: String?,
    ) : Breadcrumb() {

        /**
         * Body properties stay out of equals and copy, so equality depends on reference and icon
         * only.
         */
        override val label: StringDesc by lazy { reference.name.desc() }
    }

    data class RegionBreadcrumb internal constructor(
        internal val reference: Region,
        override val icon: String?,
    ) : Breadcrumb() {

        override val label: StringDesc by lazy { reference.name.desc() }
    }

    data class LeagueBreadcrumb internal constructor(
        internal val reference: League,
    ) : Breadcrumb() {

        override val icon: String? = null

        override val label: StringDesc by lazy { reference.name.desc() }
    }
}
