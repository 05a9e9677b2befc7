/*
 * Password change request with the old password, the new one and its confirmation, all empty by
 * default.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class ChangePasswordRequest extends RequestApi {
    public String client_old_password = "";
    public String client_password = "";
    public String client_password_confirm = "";
}
