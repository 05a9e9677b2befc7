/*
 * Declares Koin bindings for update handling: one shared version comparator, and download and
 * install operations resolved by domain interface to their implementations.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.DownloadApplicationUpdateOperation
import com.selrevan.app.domain.operation.InstallApplicationUpdateOperation
import com.selrevan.app.infrastructure.operation.DownloadApplicationUpdateOperationImpl
import com.selrevan.app.infrastructure.operation.InstallApplicationUpdateOperationImpl
import com.selrevan.app.tool.BuildVersionComparator

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

fun appPlatformModule() = module {
    // singleOf keeps a single instance for the whole container.
    singleOf(::BuildVersionComparator)

    // A new instance is made on each lookup and is found under the interface type.
    factoryOf(::DownloadApplicationUpdateOperationImpl) bind DownloadApplicationUpdateOperation::class
    factoryOf(::InstallApplicationUpdateOperationImpl) bind InstallApplicationUpdateOperation::class
}
