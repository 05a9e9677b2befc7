/*
 * Provides a Koin module that registers one shared LoginComponentFactoryImpl, injectable as the
 * LoginComponentFactory interface.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.integration.ui.LoginComponentFactory
import com.selrevan.acquisition.client.ui.LoginComponentFactoryImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.bind
import org.koin.dsl.module

public fun acquisitionClientPlatformModule(): Module = module {
    // The bind lets callers request the interface type instead of the implementation.
    singleOf(::LoginComponentFactoryImpl) { bind<LoginComponentFactory>() }
}
