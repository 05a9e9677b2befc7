/*
 * Builds a Koin module that creates a new BarcodeGenerator each time one is requested.
 */
package com.selrevan.acquisition.client

import com.selrevan.tool.BarcodeGenerator
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

fun acquisitionAndroidModule() = module {
    factoryOf(::BarcodeGenerator)
}
