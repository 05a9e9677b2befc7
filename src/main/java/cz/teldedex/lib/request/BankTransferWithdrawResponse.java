/*
 * Withdrawal result; Gson reads the hyphenated "error-code" key into error_code, while status and
 * error default to empty.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.ResponseApi;

public class BankTransferWithdrawResponse extends ResponseApi {
    public String status = "";
    public String error = "";
    @SerializedName("error-code")
    public String error_code = "";
}
