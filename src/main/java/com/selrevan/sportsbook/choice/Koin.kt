/*
 * Koin module registering the recommendation and popular tools as singletons, built by constructor
 * with Koin-resolved dependencies.
 */
package com.selrevan.sportsbook.choice

import cz.teldedex.sts.tool.PopularTool
import cz.teldedex.sts.tool.RecommendationTool
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun choiceAndroidModule() = module {
	singleOf(::RecommendationTool)
	singleOf(::PopularTool)
}
