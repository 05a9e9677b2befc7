/*
 * Five restriction values kept as strings, filled either by Gson through the snake_case
 * annotations or by parseFrom from a DataApiItem. A field left null means its key was absent, and
 * toString prints it as null.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.DataApiItem;

public class RestrictionParameters {
    @SerializedName("current_limit")
    public String currentLimit;
    @SerializedName("new_values")
    public String newValues;
    @SerializedName("number_of_changes")
    public String numberOfChanges;
    @SerializedName("pending")
    public String pending;
    @SerializedName("remaining")
    public String remaining;

    /**
     * Sets all five values exactly as given, nulls included.
     */
    public RestrictionParameters(String currentLimit, String newValues, String numberOfChanges, String pending, String remaining) {
        this.currentLimit = currentLimit;
        this.newValues = newValues;
        this.numberOfChanges = numberOfChanges;
        this.pending = pending;
        this.remaining = remaining;
    }

    /**
     * All fields start null so parseFrom can tell absent keys apart from present ones.
     */
    public RestrictionParameters() {
        currentLimit = null;
        newValues = null;
        numberOfChanges = null;
        pending = null;
        remaining = null;
    }

    /**
     * Copies only the keys that are present, leaving the rest null; each present key is read with
     * "" as its default. Example: an item with only remaining and pending leaves currentLimit,
     * newValues and numberOfChanges null.
     */
    public static RestrictionParameters parseFrom(DataApiItem value) {
        RestrictionParameters result = new RestrictionParameters();
        if(value.has("current_limit"))
            result.currentLimit = value.getString("current_limit", "");
        if(value.has("new_values"))
            result.newValues = value.getString("new_values", "");
        if(value.has("number_of_changes"))
            result.numberOfChanges = value.getString("number_of_changes", "");
        if(value.has("pending"))
            result.pending = value.getString("pending", "");
        if(value.has("remaining"))
            result.remaining = value.getString("remaining", "");
        return result;
    }

    @Override
    public String toString() {
        return "RestrictionParameters = { current_limit = " + currentLimit
                + ", new_values = " + newValues
                + ", number_of_changes = " + numberOfChanges
                + ", pending = " + pending
                + ", remaining = " + remaining + "}";
    }
}
