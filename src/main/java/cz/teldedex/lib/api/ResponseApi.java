/*
 * Serves as the base for server responses: Gson fills the private status from the "-status" JSON
 * key, and the three checks compare it with fixed strings. toString returns the raw status text.
 */
package cz.teldedex.lib.api;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.Func;

/**
 * Server response base class.
 */
public abstract class ResponseApi {

	@SuppressWarnings("boxing") @SerializedName("-status") private String _status = "";

	/** <i>check status == "OK"</i> */	
	@SuppressWarnings("javadoc")
	public boolean isStatusOk() {
		return Func.isEquals(_status, "OK");
	}

	/** <i>check status == "COLLISION"</i> */
	@SuppressWarnings("javadoc")
	public boolean isStatusCollision() {
		return Func.isEquals(_status, "COLLISION");
	}

	/** <i>check status == "BUSY"</i> */
	@SuppressWarnings("javadoc")
	public boolean isStatusBusy() {
		return Func.isEquals(_status, "BUSY");
	}

	@SuppressWarnings("javadoc")
	@Override
	public String toString() {
		return _status;
	}

}
