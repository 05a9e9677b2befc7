/*
 * Header of a JSON-RPC request for Gson, where SerializedName gives the hyphenated keys. Its
 * initializers read LibMain.envrs, which must be set before construction.
 */
package cz.teldedex.lib.api;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.base.LibMain;

class JsonRpcHeader
{
	String jsonrpc = "2.0";
	int id = 1;
	@SerializedName("app-id")
	String appId = LibMain.envrs.appId;
	String lang = LibMain.envrs.lang;
	@SerializedName("station-name")
	String stationName = "androidapp";

	@SerializedName("app-version")
	String appVersion = "" + LibMain.envrs.getVersionCode();

	String method = "";
	Object params = "";
	String session = "";

}
