/*
 * Describes one server connection option: identifiers and display names, a test flag, the API,
 * live and socket addresses, and a list of login accounts. The three address fields start from
 * string resources read through LibMain.setting, and the full constructor overwrites them.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;

import java.util.ArrayList;

public class ConnectItem {

    public String id = "";
    public String name = "";
    public String shortName = "";

    public boolean isTest = false;
    /**
     * These initializers run on every construction, including the full constructor, so
     * LibMain.setting must be ready before any ConnectItem is created.
     */
    public String apiUrl = LibMain.setting.getString(R.string.lib_server_url_api);
    public String liveUrl = LibMain.setting.getString(R.string.lib_server_url_socket_api);
    public String socketUrl = LibMain.setting.getString(R.string.lib_server_url_socket_io);

    public ArrayList<Account> accounts = new ArrayList<>();

    public ConnectItem() {
    }

    public ConnectItem(String id, String name, String shortName, boolean isTest, String apiUrl, String liveUrl, String socketUrl, ArrayList<Account> accounts) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.isTest = isTest;
        this.apiUrl = apiUrl;
        this.liveUrl = liveUrl;
        this.socketUrl = socketUrl;
        // The account list is stored as passed, not copied, so the caller and this object share
        // it.
        this.accounts = accounts;
    }

    @Override
    public String toString() {
        return "ConnectItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", isTest=" + isTest +
                ", apiUrl='" + apiUrl + '\'' +
                ", liveUrl='" + liveUrl + '\'' +
                ", socketUrl='" + socketUrl + '\'' +
                ", accounts=" + accounts +
                '}';
    }

    /**
     * Holds one user name, password and note for the enclosing connection; toString prints all
     * three fields.
     */
    public static class Account {

        public String user = "";
        public String pswd = "";
        public String note = "";

        public Account() {
        }

        public Account(String user, String pswd, String note) {
            this.user = user;
            this.pswd = pswd;
            this.note = note;
        }

        @Override
        public String toString() {
            return "Account{" +
                    "user='" + user + '\'' +
                    ", pswd='" + pswd + '\'' +
                    ", note='" + note + '\'' +
                    '}';
        }
    }

}
