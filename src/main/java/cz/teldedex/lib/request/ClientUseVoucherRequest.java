/*
 * Voucher redemption request; Gson writes voucher_code under the hyphenated key "voucher-code".
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class ClientUseVoucherRequest extends RequestApi {
    @SerializedName("voucher-code")
    public String voucher_code = "";
}
