package com.selrevan

import com.selrevan.api.BettingApi
import com.selrevan.api.ClientApi
import com.selrevan.api.CustomBetApi
import com.selrevan.api.PremApi
import com.selrevan.api.RawApi
import com.selrevan.api.RecommendationApi
import com.selrevan.api.RegistrationApi
import com.selrevan.repo.ClientRepo
import com.selrevan.repo.CustomBetRepo
import com.selrevan.repo.PremRepo
import com.selrevan.repo.RawRepo
import com.selrevan.repo.RecommendationRepo
import com.selrevan.repo.RegistrationRepo
import com.selrevan.repo.SocialRepo
import org.koin.dsl.module

/**
 * Пробрасывает в коин проекта дефолтные зависимости.
 */
val defaultModule = module {
    // Each binding is a singleton that Koin builds on first request, so the order here does not
    // matter even though repos are listed before the APIs they take. A missing dependency fails
    // only when that type is first resolved.
    single<ClientRepo>(definition = ClientRepoDefinition)
    single<ClientApi>(definition = ClientApiDefinition)
    single<BettingApi>(definition = BettingApiDefinition)
    single<CustomBetRepo>(definition = CustomBetRepoDefinition)
    single<CustomBetApi>(definition = CustomBetApiDefinition)
    single<RawRepo>(definition = RawRepoDefinition)
    single<RawApi>(definition = RawApiDefinition)
    single<PremRepo>(definition = PremRepoDefinition)
    single<PremApi>(definition = PremApiDefinition)
    single<RegistrationRepo>(definition = RegistrationRepoDefinition)
    single<RecommendationRepo>(definition = RecommendationRepoDefinition)
    single<RegistrationApi>(definition = RegistrationApiDefinition)
    single<RecommendationApi>(definition = RecommendationApiDefinition)
    single<SocialRepo>(definition = SocialRepoDefinition)
}
