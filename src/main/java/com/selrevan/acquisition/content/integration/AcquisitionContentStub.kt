/*
 * Declares AcquisitionContentStub as an empty marker interface with no members.
 */
package com.selrevan.acquisition.content.integration

interface AcquisitionContentStub
