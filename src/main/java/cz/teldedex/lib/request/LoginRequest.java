/*
 * Login request carrying credentials, optional hCaptcha data and an autologin flag.
 * notificationToken and hw_id are read from Properties.self and LibMain.envrs when the object is
 * constructed, so both must be initialised before any LoginRequest is created.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.Properties;
import cz.teldedex.lib.model.ClientCaptcha;

import java.util.ArrayList;

public class LoginRequest extends RequestApi {
    public String username = "";
    public String password = "";
    public String hCaptchaResponse = null;
    public boolean autologin = false;
    public ArrayList<ClientCaptcha.Events> hCaptchaInteraction = null;
    public String platform = "ANDROID";
    @SerializedName("notification-token")
    public String notificationToken = Properties.self.deviceHardwareId;
    @SerializedName("hw-id")
    public String hw_id = LibMain.envrs.hwId;
}
