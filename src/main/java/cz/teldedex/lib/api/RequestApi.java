package cz.teldedex.lib.api;

import com.google.gson.annotations.SerializedName;

/**
 * Server request base class.
 */
@SuppressWarnings("boxing")
public abstract class RequestApi {
	/** <i>request index</i> */
	@SerializedName ("-index") public Integer	index			= null;

}
