/*
 * Virtual offer request whose filter map starts empty and is filled by the caller.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

import java.util.HashMap;

public class PremVirtualRequest extends RequestApi {
    public HashMap<String, Integer> oppty_filter =  new HashMap<>();
}
