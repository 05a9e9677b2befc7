/*
 * Implements AcquisitionRegistrationStub with an empty class that adds no members.
 */
package com.selrevan.acquisition.registration

import com.selrevan.acquisition.registration.integration.AcquisitionRegistrationStub

class AcquisitionRegistrationStubImpl : AcquisitionRegistrationStub
