/*
 * Builds a Koin module whose factory gives a new AcquisitionRegistrationStubImpl for each
 * AcquisitionRegistrationStub request.
 */
package com.selrevan.acquisition.registration

import com.selrevan.acquisition.registration.integration.AcquisitionRegistrationStub
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

fun acquisitionRegistrationModule() = module {
    factoryOf<AcquisitionRegistrationStub>(::AcquisitionRegistrationStubImpl)
}
