/*
 * Builds a Koin module whose factory gives a new AcquisitionContentStubImpl for each
 * AcquisitionContentStub request.
 */
package com.selrevan.acquisition.content

import com.selrevan.acquisition.content.integration.AcquisitionContentStub
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

fun acquisitionContentModule() = module {
    factoryOf<AcquisitionContentStub>(::AcquisitionContentStubImpl)
}
