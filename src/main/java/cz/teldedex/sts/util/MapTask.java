/*
 * MapTask downloads a JSON list from a fixed URL on a background thread and trims the response to
 * its outermost square brackets. It parses the trimmed text into a JSONArray and hands it to the
 * fragment in onPostExecute on the UI thread.
 */
package cz.teldedex.sts.util;

import android.os.AsyncTask;

import cz.teldedex.lib.api.Server;
import cz.teldedex.sts.fragment.BranchOfficeMapFragment;

import org.json.JSONArray;

public class MapTask extends AsyncTask<Void, Void, Void> {
    protected static final String SERVER_URL = "https://www.shops.example/userdata/files/shops/shops.json";

    private final BranchOfficeMapFragment branchOfficeMapFragment;

    private String jsonResponse;
    /**
     * Stays null when the download returns null or parsing throws, so mapTaskFinishedWithJsonArray
     * receives null on failure.
     */
    private JSONArray jsonArray;

    public MapTask(final BranchOfficeMapFragment branchOfficeMapFragment) {
        this.branchOfficeMapFragment = branchOfficeMapFragment;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(final Void... voids) {
        jsonResponse = Server.getString(SERVER_URL, null, Server.Progress.NIL);
        jsonResponse = this.fixJsonResponse(jsonResponse);

        try {
            jsonArray = new JSONArray(jsonResponse);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(final Void... values) {
    }

    @Override
    protected void onPostExecute(Void result) {
        branchOfficeMapFragment.mapTaskFinishedWithJsonArray(jsonArray);
    }

    /**
     * Example: "cb([1,2]);" gives indexBegin 3 and indexEnd 8, returning "[1,2]". Text without a
     * '[' or without a ']' is returned unchanged.
     */
    private String fixJsonResponse(final String jsonResponse){
        if (jsonResponse == null) return null;

        int indexBegin = jsonResponse.indexOf("[");
        int indexEnd = jsonResponse.lastIndexOf("]") + 1;

        if (indexEnd > jsonResponse.length()) {
            return null;
        }
        else if (indexBegin == -1){
            return jsonResponse;
        }
        else if (indexEnd == 0){
            return jsonResponse;
        }
        else {
            return jsonResponse.subSequence(indexBegin, indexEnd).toString();
        }
    }
}
