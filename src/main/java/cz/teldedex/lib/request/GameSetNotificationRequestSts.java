/*
 * Turns notifications for one game on or off: status becomes "1" when isEnable is true and "0"
 * otherwise. A null token keeps the placeholder value.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class GameSetNotificationRequestSts extends RequestApi {
    @SerializedName("notification-token")
    public String notificationToken = "NOT_SET_PUSH_TOKEN";
    public String platform = "ANDROID";
    public String status; //0 = vypnuto, 1 = zapnuto
    @SerializedName("game-id")
    public String game_id;

    public GameSetNotificationRequestSts(String token, String gameId, boolean isEnable) {
        if (token != null)
            notificationToken = token;
        game_id = gameId;
        status = (isEnable) ? "1" : "0";
    }
}
