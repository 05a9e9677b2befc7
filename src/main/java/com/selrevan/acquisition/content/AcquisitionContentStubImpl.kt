/*
 * Implements AcquisitionContentStub with an empty class that adds no members.
 */
package com.selrevan.acquisition.content

import com.selrevan.acquisition.content.integration.AcquisitionContentStub

class AcquisitionContentStubImpl : AcquisitionContentStub
