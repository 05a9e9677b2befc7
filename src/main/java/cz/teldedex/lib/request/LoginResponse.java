/*
 * Login result decoded from a DataApiItem by parseFrom; isOk compares status with OK, ignoring
 * case.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.api.RequestApi;

public class LoginResponse extends RequestApi {
    public String status = ""; //"OK"
    public String session = "";
    public String error = "";
    public String errorToDisplay = "";
    public int timeUntilNextLogin = 0;
    public int errorCode;

    public LoginResponse(int code) {
        errorCode = code;
    }

    public boolean isOk() {
        return status.equalsIgnoreCase("OK");
    }

    /**
     * The error code defaults to 0 when status is present and to -1 when it is absent, so a reply
     * without status counts as failed unless it carries a code. Missing keys keep the constructor
     * defaults, and errorToDisplay falls back to the parsed error text. Example: {status: OK,
     * session: s1} gives errorCode 0 and isOk true.
     */
    public static LoginResponse parseFrom(DataApiItem item) {

        //login is ok no error-code in item
        int errCode;
        if (item.has("status")) {
            errCode = item.getInteger("error-code", 0);
        } else {
            errCode = item.getInteger("error-code", -1);
        }
        LoginResponse ret = new LoginResponse(errCode);
        ret.status = item.getString("status", ret.status);
        ret.session = item.getString("session", ret.session);
        ret.error = item.getString("error", ret.error);
        ret.errorToDisplay = item.getString("errorToDisplay", ret.error);
        ret.timeUntilNextLogin = item.getInteger("time_until_next_login", ret.timeUntilNextLogin);
        return ret;
    }

    @Override
    public String toString() {
        return "Status:" + status + " Error:" + errorCode + " | " + timeUntilNextLogin + error;
    }
}
