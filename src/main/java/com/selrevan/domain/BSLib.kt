/*
 * Starts the global Koin dependency container when constructed and exposes repositories, tools and
 * settings resolved from it as properties. The constructor registers the given platform as a
 * singleton alongside the caller's Android modules, a default module and the shared modules built
 * from the core factory. Each property then looks up its type in that container on first read.
 */
package com.selrevan.domain

import com.selrevan.app.domain.tool.CloudLogTool
import com.selrevan.app.injection.sharedAppModules
import com.selrevan.app.integration.infrastructure.CoreFactory
import com.selrevan.base.BSPlatform
import com.selrevan.core.CouponCreator
import com.selrevan.core.PreferencesManager
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.defaultModule
import com.selrevan.repo.BettingRepo
import com.selrevan.repo.ClientRepo
import com.selrevan.repo.CustomBetRepo
import com.selrevan.repo.LoginRepo
import com.selrevan.repo.OfferRepo
import com.selrevan.repo.PremRepo
import com.selrevan.repo.RawRepo
import com.selrevan.repo.RecommendationRepo
import com.selrevan.repo.RegistrationRepo
import com.selrevan.repo.SocialRepo
import com.selrevan.repo.twain.TwainRepo
import com.selrevan.tool.survey.SurveyTool
import com.selrevan.tool.tracking.BetTrack
import com.selrevan.tool.tracking.TrackTool
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

class BSLib(
    internal val platform: BSPlatform,
    coreFactory: CoreFactory,
    androidClientModules: List<Module>
) : KoinComponent {

    /**
     * Koin is started in the global context, so creating a second instance of this class would try
     * to start it again, which Koin rejects.
     */
    init {
        startKoin {
            modules(buildList {
                add(
                    module {
                        // Makes the constructor's platform resolvable by any module that asks for
                        // BSPlatform.
                        single<BSPlatform> { platform }
                    }
                )
                addAll(androidClientModules)
                add(defaultModule)
                addAll(sharedAppModules(coreFactory))
            })
        }
    }

    /**
     * Each inject() delegate resolves lazily on first access, so a missing definition fails only
     * when that property is read, not when the object is constructed.
     */
    val social: SocialRepo by inject()
    internal val coupons: CouponCreator by inject()
    val offer: OfferRepo by inject()
    val client: ClientRepo by inject()
    val loginRepo: LoginRepo by inject()
    val prem: PremRepo by inject()
    val raw: RawRepo by inject()
    val betting: BettingRepo by inject()
    val setting: PreferencesManager by inject()
    val tracking: TrackTool by inject()
    val betTracking: BetTrack by inject()
    val customBet: CustomBetRepo by inject()
    val registrationRepo: RegistrationRepo by inject()
    val recommendationRepo: RecommendationRepo by inject()
    val surveyTool: SurveyTool by inject()
    val twainRepo: TwainRepo by inject()
    val configurationStore: ConfigurationProvider by inject()
    val cloudLogTool: CloudLogTool by inject()
}
