/*
 * Plain holder for a notification call's status code, id and success flag; unlike the requests, it
 * does not extend RequestApi.
 */
package cz.teldedex.lib.request;

public class NotificationResponse {
    public int statusCode;
    public String id;
    public boolean finishedSuccesfully;
}
