/*
 * Voucher redemption outcome with a success flag, a message and the campaign amount as a string.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ClientUseVoucherResponse extends RequestApi {

    public boolean isOk = false;
    public String message = "";
    public String voucherCampaignAmount = "";
}
