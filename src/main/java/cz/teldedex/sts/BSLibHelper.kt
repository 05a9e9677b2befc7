/*
 * Builds the shared BSLib instance from an Android Context: a Platform adapter, a CoreFactoryImpl
 * bound to that context, and a list of Koin modules. The inline module registers singletons for
 * AppsFlyerTool and Context, both holding the passed context, and is listed ahead of the choice
 * and acquisition modules.
 */
package cz.teldedex.sts

import android.content.Context

import com.selrevan.acquisition.client.acquisitionAndroidModule
import com.selrevan.core.infrastructure.services.appsflyer.AppsFlyerTool
import com.selrevan.core.platform.CoreFactoryImpl
import com.selrevan.domain.BSLib
import com.selrevan.sportsbook.choice.choiceAndroidModule

import cz.teldedex.sts.tool.tracking.AppsFlyerToolImpl

import org.koin.dsl.module

class BSLibHelper {
    fun initBSLib(context: Context): BSLib {
        return BSLib(
            platform = Platform(),
            coreFactory = CoreFactoryImpl(context),
            androidClientModules = listOf(
                module {
                    single<AppsFlyerTool> { AppsFlyerToolImpl(context) }
                    single<Context> { context }
                },
                choiceAndroidModule(),
                acquisitionAndroidModule()
            )
        )
    }
}
