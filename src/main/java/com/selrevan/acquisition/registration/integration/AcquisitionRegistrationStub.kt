/*
 * Declares AcquisitionRegistrationStub as an empty marker interface with no members.
 */
package com.selrevan.acquisition.registration.integration

interface AcquisitionRegistrationStub
