/*
 * Declares a public marker interface that has no members.
 */
package com.selrevan.acquisition.client.integration

public interface AcquisitionClientStub
