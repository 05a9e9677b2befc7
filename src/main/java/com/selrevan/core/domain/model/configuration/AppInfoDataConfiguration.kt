/*
 * Groups the app's configuration sections into one immutable value that kotlinx.serialization
 * decodes as a whole, so callers read survey, menu, sport, link and filter settings from this
 * single object.
 */
package com.selrevan.core.domain.model.configuration

import com.selrevan.core.domain.model.configuration.valueObject.BetGamesConfig
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.model.configuration.valueObject.LiveBgInfo
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilter
import com.selrevan.core.domain.model.configuration.valueObject.ProductMenuItem
import com.selrevan.core.domain.model.configuration.valueObject.SideCategory
import com.selrevan.core.domain.model.configuration.valueObject.SportConfig
import com.selrevan.core.domain.model.configuration.valueObject.Survey
import com.selrevan.core.domain.model.configuration.valueObject.VSportConfig
import com.selrevan.core.domain.model.configuration.valueObject.menus.MenusConfig
import kotlinx.serialization.Serializable

/**
 * The generated serializer needs every property in the input except menusConfig. A missing
 * menusConfig key falls back to a default-constructed MenusConfig(), while any other missing key
 * makes decoding fail. Because this is a data class, a changed section can be swapped in with
 * copy().
 */
@Serializable
data class AppInfoDataConfiguration(
    val surveys: List<Survey>,
    val sideCategories: List<SideCategory>,
    val betGamesConfig: BetGamesConfig,
    val productMenuList: List<ProductMenuItem>,
    val liveBGInfo: LiveBgInfo,
    val sportConfig: SportConfig,
    val vsportConfig: VSportConfig,
    val linksConfig: LinksConfig,
    val liveOpptyFilters: List<OpptyLiveFilter>,
    val menusConfig: MenusConfig = MenusConfig(),
    val finOperationsFilters: List<FinOperationFilter>,
)
