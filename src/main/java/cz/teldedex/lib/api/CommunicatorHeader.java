/*
 * Wraps any params object so that Gson serializes it under the JSON key held in NAME.
 */
package cz.teldedex.lib.api;

import com.google.gson.annotations.SerializedName;

class CommunicatorHeader {

    static final String NAME = "-COMMUNICATOR-METHOD-NAME-";

    @SerializedName("-COMMUNICATOR-METHOD-NAME-")
    Object params;

    CommunicatorHeader(Object params) {
        this.params = params;
    }
}
