/*
 * Holds the application configuration as one immutable value, combining nested section objects,
 * lists of entries, a string-to-string link map, and the domain's server data and financial
 * operation filters. Its kotlinx.serialization serializer builds or writes the whole structure,
 * nested types included, in one pass.
 */
package com.selrevan.app.infrastructure.api.model.response.appinfo

import com.selrevan.app.infrastructure.api.model.response.appinfo.cms.AppInfoMenusResponse
import com.selrevan.core.domain.model.DataServer
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import kotlinx.serialization.Serializable

/**
 * Every property without a default is required when decoding, so a payload missing any of them
 * fails; only linksOverride and menus may be absent, and they then decode to null. Data class
 * equality compares all seventeen fields.
 */
@Serializable
data class AppInfoConfig(val betgames: AppInfoBetgames,
                                  val client: AppInfoClient,
                                  val liveBg: List<AppInfoLiveBg>,
                                  val liveOpptyFilters: List<AppInfoLiveOpptyFilter>,
                                  val finOperationsFilters: List<FinOperationFilter>,
                                  val mobileBanners: List<AppInfoMobileBanner>,
                                  val productMenu: List<AppInfoProductMenu>,
                                  val propagBanners: List<AppInfoPropagBanner>,
                                  val server: DataServer,
                                  val sideMenu: List<AppInfoSideMenu>,
                                  val sport: List<AppInfoSport>,
                                  val surveys: List<AppInfoSurvey>,
                                  val vsport: AppInfoVsport,
                                  val xtremePush: AppInfoXtremePush,
                                  val links: Map<String, String>,
                                  val linksOverride: List<AppInfoLinksOverride>? = null,
                                  val menus: AppInfoMenusResponse? = null)
