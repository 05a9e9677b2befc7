/*
 * Asks for the notification setting of one game, sending platform ANDROID and the push token under
 * hyphenated Gson keys. A null token keeps the placeholder value, and status always stays "0".
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class GameGetNotificationRequestSts extends RequestApi {
    @SerializedName("notification-token")
    public String notificationToken = "NOT_SET_PUSH_TOKEN";
    public String platform = "ANDROID";
    public String status = "0"; //0 = vypnuto, 1 = zapnuto
    @SerializedName("game-id")
    public String game_id;

    public GameGetNotificationRequestSts(String token, String gameId) {
        if (token != null)
            notificationToken = token;
        game_id = gameId;
    }
}
