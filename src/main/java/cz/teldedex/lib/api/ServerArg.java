/*
 * Describes one RPC call: the procedure name, the request object, optional communicator request
 * and response names, and the expected response type. ServerRpc serializes it with toJson and
 * writes the parsed status back into responseStatus and responseError.
 */
package cz.teldedex.lib.api;

import com.google.gson.Gson;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;

/**
 * object with base struct for server procedure
 */
public class ServerArg {

    /**
     * When true, ServerRpc serializes with a Gson instance that also writes null fields.
     */
    public boolean keepNullValues = false;
    //name of procedure
    public String methodName = "";
    //request object
    public Object params = new Object();
    //request object name in RPC communicator
    public String requestName = "";
    //response object name in RPC communicator
    public String responseName = "";
    //response object type
    public Class<?> responseType = null;
    //response status string
    public String responseStatus = "";
    //response status code
    public int responseError = -1;

    /**
     * The response type defaults to DataApiItem; null params keep the empty Object, which Gson
     * writes as {}.
     */
    public ServerArg(String methodName, RequestApi params){
        this.methodName = methodName;
        this.responseType = DataApiItem.class;
        if (params != null) this.params = params;
    }

    /**
     * Any type other than DataApiItem or DataApiList sends ServerRpc down its org.json and Gson
     * mapping path.
     */
    public ServerArg(String methodName, RequestApi params, Class<?> responseType){
        this.methodName = methodName;
        this.responseType = responseType;
        if (params != null) this.params = params;
    }

    public String toJson(Gson gson) {
    	JsonRpcHeader header = new JsonRpcHeader();
    	header.session = LibMain.server.getSession();
    	// With no session, the app id is sent instead.
    	if (Func.isEmpty(header.session)) header.session = LibMain.envrs.appId;
        header.method = methodName;
        String json;
        if (Func.isEmpty(requestName)) {
        	header.params = params;
            json = gson.toJson(header);
        } else {
        	// Params are wrapped in a CommunicatorHeader, and the first placeholder key in the
        	// JSON is replaced by requestName, so the request is nested under that name.
        	header.params = new CommunicatorHeader(params);
        	json = gson.toJson(header);
        	json = json.replaceFirst("-COMMUNICATOR-METHOD-NAME-", requestName);
        }
		return json;
	}

    public String toParamJson(Gson gson) {
        String json = gson.toJson(new CommunicatorHeader(params));
        json = json.replaceFirst("-COMMUNICATOR-METHOD-NAME-", requestName);
        return json;
    }

    public boolean isResponseStatusOk() {
        // An empty status also counts as OK, so replies without any status field pass.
        return (Func.isEmpty(responseStatus) || Func.isEquals(responseStatus, "OK"));
    }


    public boolean isResponseStatusFail() {
        return Func.isEquals(responseStatus, "FAIL");
    }

}
