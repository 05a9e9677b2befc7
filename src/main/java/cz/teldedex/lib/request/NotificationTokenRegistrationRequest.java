/*
 * Registers a push token under hyphenated Gson keys. app_id and hw_id are copied from
 * LibMain.envrs when the object is constructed, so those values must be set before then.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;
import cz.teldedex.lib.base.LibMain;

public class NotificationTokenRegistrationRequest extends RequestApi {
    @SerializedName("notification-token")
    public String notificationToken = "";
    public String platform = "ANDROID";
    @SerializedName("app-id")
    public String app_id = LibMain.envrs.appId;
    @SerializedName("hw-id")
    public String hw_id = LibMain.envrs.hwId;
}
