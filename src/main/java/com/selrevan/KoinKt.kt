package com.selrevan

import com.selrevan.api.BettingApi
import com.selrevan.api.ClientApi
import com.selrevan.api.CustomBetApi
import com.selrevan.api.LoggingApi
import com.selrevan.api.LoginApi
import com.selrevan.api.PremApi
import com.selrevan.api.RGLimitApi
import com.selrevan.api.RawApi
import com.selrevan.api.RecommendationApi
import com.selrevan.api.RegistrationApi
import com.selrevan.api.SocialApi
import com.selrevan.api.twain.TwainApi
import com.selrevan.core.CouponCreator
import com.selrevan.core.Preferences
import com.selrevan.core.PreferencesManager
import com.selrevan.db.DatabaseFactory
import com.selrevan.repo.BettingRepo
import com.selrevan.repo.ClientRepo
import com.selrevan.repo.CustomBetRepo
import com.selrevan.repo.LoginRepo
import com.selrevan.repo.OfferRepo
import com.selrevan.repo.PremRepo
import com.selrevan.repo.RGLimitRepo
import com.selrevan.repo.RawRepo
import com.selrevan.repo.RecommendationRepo
import com.selrevan.repo.RegistrationRepo
import com.selrevan.repo.RemoteLogger
import com.selrevan.repo.SocialRepo
import com.selrevan.repo.twain.TwainRepo
import com.selrevan.tool.Logger
import com.selrevan.tool.survey.SurveyTool
import com.selrevan.tool.tracking.BetTrack
import com.selrevan.tool.tracking.TrackTool
import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every entry is a lazy singleton. Each definition function runs on first resolution, and that one
 * instance is then shared by every later lookup in the same Koin container. Since creation is
 * lazy, the order of entries here is not the order in which dependencies get built.
 */
internal val defaultModule = module {

    // The scope (this) and the call parameters (it) are passed on. Parameters only take effect on
    // the first resolution; later lookups get the cached instance whatever they pass.
    single<ClientRepo> { clientRepoDefinition(this, it) }
    single<ClientApi> { clientApiDefinition(this, it) }

    single<RGLimitRepo> { rgLimitRepoDefinition(this, it) }
    single<RGLimitApi> { rgLimitApiDefinition(this, it) }

    single<LoginRepo> { loginRepoDefinition(this, it) }
    single<LoginApi> { loginApiDefinition(this, it) }

    single<LoggingApi> { loggingApiDefinition(this, it) }
    single<RemoteLogger> { remoteLoggerDefinition(this, it) }

    single<BettingRepo> { bettingRepoDefinition(this, it) }
    single<BettingApi> { bettingApiDefinition(this, it) }

    single<CustomBetRepo> { customBetRepoDefinition(this, it) }
    single<CustomBetApi> { customBetApiDefinition(this, it) }

    single<RawRepo> { rawRepoDefinition(this, it) }
    single<RawApi> { rawApiDefinition(this, it) }

    single<PremRepo> { premRepoDefinition(this, it) }
    single<PremApi> { premApiDefinition(this, it) }

    single<RegistrationRepo> { registrationRepoDefinition(this, it) }
    single<RecommendationRepo> { recommendationRepoDefinition(this, it) }
    single<RegistrationApi> { registrationApiDefinition(this, it) }
    single<RecommendationApi> { recommendationApiDefinition(this, it) }


    single<SocialRepo> { socialRepoDefinition(this, it) }
    single<SocialApi> { socialApiDefinition(this, it) }

    // Several HttpClient singletons share one type, so each needs its own qualifier. Consumers
    // must ask with the exact same string, and a mismatched name fails only when the lookup runs,
    // not at compile time.
    single<HttpClient>(named("storage")) { storageHttpClientDefinition(this, it) }
    single<HttpClient>(named("custombet")) { custombetHttpClientDefinition(this, it) }
    single<HttpClient>(named("mapi")) { mapiHttpClientDefinition(this, it) }
    single<HttpClient>(named("logging")) { loggingHttpClientDefinition(this, it) }
    single<HttpClient>(named("raw")) { rawHttpClientDefinition(this, it) }
    single<HttpClient>(named("registration")) { registrationHttpClientDefinition(this, it) }
    single<HttpClient>(named("recommendation")) { recommendationHttpClientDefinition(this, it) }
    single<HttpClient>(named("social")) { socialHttpClientDefinition(this, it) }
    single<HttpClient>(named("live")) { liveHttpClientDefinition(this, it) }
    single<HttpClient>(named("matchStream")) { matchStreamHttpClientDefinition(this, it) }

    single<CouponCreator> { couponCreatorDefinition(this, it) }

    single<OfferRepo> { offerRepoDefinition(this, it) }

    single<PreferencesManager> { preferencesManagerDefinition(this, it) }
    single<Preferences> { preferencesDefinition(this, it) }

    single<TrackTool> { trackToolDefinition(this, it) }
    single<BetTrack> { betTrackDefinition(this, it) }

    single<SurveyTool> { surveyToolDefinition(this, it) }

    single<DatabaseFactory> { databaseFactoryDefinition(this, it) }
    single<Logger> { loggerDefinition(this, it) }

    // As with the other HttpClient entries, "twain" has to stay distinct from every other
    // qualifier on this type.
    single<HttpClient>(named("twain")) { twainHttpClientDefinition(this, it) }

    single<TwainRepo> { twainRepoDefinition(this, it) }
    single<TwainApi> { twainApiDefinition(this, it) }
}
