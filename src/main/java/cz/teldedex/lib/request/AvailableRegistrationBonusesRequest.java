/*
 * Request whose only added parameter is an empty array, sent when listing the registration
 * benefits available to the client.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class AvailableRegistrationBonusesRequest extends RequestApi {
    public Object[] clientListAvailableRegistrationBenefitsRequest = new Object[0];
}
