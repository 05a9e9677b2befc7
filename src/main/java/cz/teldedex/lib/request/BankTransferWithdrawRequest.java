/*
 * Withdrawal request that carries the amount, client id, security code and password as strings,
 * each empty by default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class BankTransferWithdrawRequest extends RequestApi {
    public String amount = ""; // "amount"
    public String id_client = ""; // "id_client"
    public String client_security_code = ""; // "client_security_code"
    public String client_password = ""; // "client_password"
}
