/*
 * Versions and URLs that Api.initial reads from the server; -1 and empty strings mean nothing was
 * read.
 */
package cz.teldedex.sts.shop.request;

public class InitializeResponse {
    public int kioskVer = -1;
    public String kiosUrl = "";
    public int bootVer = -1;
    public String bootUrl = "";

    @Override
    public String toString() {
        return "Kiosk: " + kioskVer +" "+ kiosUrl +" Boot: " + bootVer + " " + bootUrl;
    }
}
