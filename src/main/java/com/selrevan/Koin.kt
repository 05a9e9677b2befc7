/*
 * Builds the dependency graph for the repositories, APIs, HTTP clients, core helpers, tracking,
 * survey, database and logging types as one Koin module. Each binding hands its construction to a
 * matching Definition function, passing along the Koin scope and any parameters supplied at
 * lookup. Every binding is a singleton, so one instance per type, or per type and name, is shared
 * across the app. Koin creates these lazily on first resolution, so the order of declarations does
 * not decide the order of construction.
 */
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
 * Being internal, the module is visible only inside this Kotlin module and must be loaded into a
 * Koin application before any of these types are resolved.
 */
internal val defaultModule = module {

    // In each binding, this is the resolving scope and it is the ParametersHolder from the get
    // call. Because single caches its instance, parameters count only on the first resolution, and
    // later calls get the cached object.
    single<ClientRepo> { ClientRepoDefinition(this, it) }
    single<ClientApi> { ClientApiDefinition(this, it) }

    single<RGLimitRepo> { RGLimitRepoDefinition(this, it) }
    single<RGLimitApi> { RGLimitApiDefinition(this, it) }

    single<LoginRepo> { LoginRepoDefinition(this, it) }
    single<LoginApi> { LoginApiDefinition(this, it) }

    single<LoggingApi> { LoggingApiDefinition(this, it) }
    single<RemoteLogger> { RemoteLoggerDefinition(this, it) }

    single<BettingRepo> { BettingRepoDefinition(this, it) }
    single<BettingApi> { BettingApiDefinition(this, it) }

    single<CustomBetRepo> { CustomBetRepoDefinition(this, it) }
    single<CustomBetApi> { CustomBetApiDefinition(this, it) }

    single<RawRepo> { RawRepoDefinition(this, it) }
    single<RawApi> { RawApiDefinition(this, it) }

    single<PremRepo> { PremRepoDefinition(this, it) }
    single<PremApi> { PremApiDefinition(this, it) }

    single<RegistrationRepo> { RegistrationRepoDefinition(this, it) }
    single<RecommendationRepo> { RecommendationRepoDefinition(this, it) }
    single<RegistrationApi> { RegistrationApiDefinition(this, it) }
    single<RecommendationApi> { RecommendationApiDefinition(this, it) }


    single<SocialRepo> { SocialRepoDefinition(this, it) }
    single<SocialApi> { SocialApiDefinition(this, it) }

    // Every HttpClient binding carries a distinct named qualifier, since two unqualified bindings
    // of one type would collide. Consumers must ask with the same name, such as named("mapi"). A
    // lookup with no qualifier matches none of these.
    single<HttpClient>(named("storage")) { StorageHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("custombet")) { CustomBetClientFactoryDefinition(this, it) }
    single<HttpClient>(named("mapi")) { MapiHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("logging")) { LoggingHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("raw")) { RawHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("registration")) { RegistrationHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("recommendation")) { RecommendationHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("social")) { SocialHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("live")) { LiveHttpClientFactoryDefinition(this, it) }
    single<HttpClient>(named("matchStream")) { MatchStreamHttpClientFactoryDefinition(this, it) }

    // The coupon creator is a shared singleton, so any state it holds is seen by every caller.
    single<CouponCreator> { CouponCreatorDefinition(this, it) }

    single<OfferRepo> { OfferRepoDefinition(this, it) }

    // The manager and the Preferences object are bound separately, so each one resolves on its
    // own, and either may depend on the other through its Definition.
    single<PreferencesManager> { PreferencesManagerDefinition(this, it) }
    single<Preferences> { PreferencesDefinition(this, it) }

    single<TrackTool> { TrackToolDefinition(this, it) }
    single<BetTrack> { BetTrackDefinition(this, it) }

    single<SurveyTool> { SurveyToolDefinition(this, it) }

    single<DatabaseFactory> { DatabaseFactoryDefinition(this, it) }
    single<Logger> { LoggerDefinition(this, it) }

    // The twain client is declared apart from the other HttpClient bindings but follows the same
    // rule: it must be resolved with named("twain").
    single<HttpClient>(named("twain")) { TwainHttpClientDefinition(this, it) }

    // These twain bindings use Koin's lazy resolution, so they come after the client they may need
    // without breaking anything.
    single<TwainRepo> { TwainRepoDefinition(this, it) }
    single<TwainApi> { TwainApiDefinition(this, it) }
}
