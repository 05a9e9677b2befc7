/*
 * Declares the kiosk server's JSON-RPC calls. Every call posts to the same "appinfo" path, so the
 * method field in the request body, not the URL, picks the operation. The String variants need the
 * raw scalars client from ApiClient.
 */
package cz.teldedex.sts.shop.Api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

  public static final String BASE_URL_SERVER = "https://www.kiosk-server.example/";

  @POST("appinfo")
  Call<String> postPing(@Body String request);

  @POST("appinfo")
  Call<String> postConf(@Body String request);

  @POST("appinfo")
  Call<ResultResponse> postScreenShot(
      @Body ScreenShotRequest request
  );

  @POST("appinfo")
  Call<VsportConfResponse> postVsportConf(
      @Body VsportConfRequest request
  );

  @POST("appinfo")
  Call<ResultResponse> postFinishScreenShot(
      @Body FinishScreenShotRequest request
  );

}
