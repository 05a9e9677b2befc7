/*
 * Provides an AcquisitionClientStub implementation whose body declares no members of its own.
 */
package com.selrevan.acquisition.client

import com.selrevan.acquisition.client.integration.AcquisitionClientStub

class AcquisitionClientStubImpl: AcquisitionClientStub {
}
