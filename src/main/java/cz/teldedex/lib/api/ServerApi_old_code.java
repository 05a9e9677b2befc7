/*
 * Wraps a set of server procedures for the client. Each public method builds a request object and
 * wraps it in a ServerArg, adding requestName and responseName when the call goes through a
 * communicator. It then passes the ServerArg to ServerRpc.call and reads fields from the returned
 * DataApiItem, falling back to defaults such as an empty string or -1. Stream lookup for a match
 * tries several sources in a fixed order; the image and perform sources each take two round trips,
 * first for an API URL and then to that URL. Match notification state is mirrored in
 * LibMain.data.gameIdNotify, and reads of that state come from the local set, not the server.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.Properties;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.request.GameGetNotificationRequestSts;
import cz.teldedex.lib.request.GameListTopItemsRequest;
import cz.teldedex.lib.request.GameSetNotificationRequestSts;
import cz.teldedex.lib.request.GameUrlRequest;
import cz.teldedex.lib.request.NotificationResponse;
import cz.teldedex.lib.request.NotificationTokenRegistrationRequest;
import cz.teldedex.lib.request.PremDataOfferRequest;
import cz.teldedex.lib.request.TicketModifyRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

abstract class ServerApi_old_code extends Server_Client {

    /**
     * The cast only succeeds when the runtime object is a ServerApi (this class is a parent of it).
     */
    private final ServerApi self = (ServerApi) this;

    /**
     * Asks the communicator chosen by ServerApi.getCommunicator(false) for the top items and keeps
     * each "-itemID" as a long. An entry without that field reads as -1 and is skipped, so entries
     * [{-itemID:5},{}] give [5].
     */
    public ArrayList<Long> gameListTopItems() {
        ArrayList<Long> items = new ArrayList<Long>();
        GameListTopItemsRequest request = new GameListTopItemsRequest();
        ServerArg sa = new ServerArg(ServerApi.getCommunicator(false), request);
        sa.requestName = "gameListTopItemsRequest";
        sa.responseName = "gameListTopItemsResponse";
        DataApiItem values = (DataApiItem)ServerRpc.call(sa);
        DataApiList list = values.getArray("top-item");
        for(DataApiItem item : list) {
            long idTopitem = item.getLong("-itemID", -1L);
            if(idTopitem != -1L) items.add(idTopitem);
        }
        return items;
    }

    /**
     * function for get new match-list lite data from server
     * @param version data version
     * @return data, if is fail return empty string
     */
    public String prematchDbData(String version){
        PremDataOfferRequest request = new PremDataOfferRequest();
        // A null or empty version is sent as an empty string, so the request never carries null
        // here.
        request.version = (Func.isNoEmpty(version) ? version : "");
        DataApiItem resp = (DataApiItem) ServerRpc.call(new ServerArg("prematch.dbdata", request));
        return resp.getString("data", "");
    }

    public boolean notificationTokenRegistration(NotificationTokenRegistrationRequest request){
        // A null request returns false without contacting the server.
        if(request == null) return false;
        // When both the token and the current language are set, the language is appended after a
        // semicolon, so token "abc" with language "cs" is sent as "abc;cs". The caller's request
        // object is changed in place, so reusing it appends the language again.
        if(Func.isNoEmpty(request.notificationToken) && Func.isNoEmpty(LibMain.envrs.lang)) request.notificationToken += ";"+LibMain.envrs.lang;
        ServerArg sa = new ServerArg("communicator.client", request);
        sa.requestName = "clientNotificationTokenRegistrationRequest";
        sa.responseName = "clientNotificationTokenRegistrationResponse";
        DataApiItem response = (DataApiItem) ServerRpc.call(sa);
        // Success needs "-status" to be exactly "OK"; a missing status reads as "fail".
        return Func.isEquals(response.getString("-status", "fail"), "OK");
    }

    public DataApiList branches() {
        // Passing null params leaves ServerArg's default empty Object, which Gson writes as {}.
        DataApiItem resp = (DataApiItem) ServerRpc.call(new ServerArg("client.listOfBranches", null));
        return resp.getArray("branches");
    }

    public String matchStreamUrl(MatchDetail detail){
        // A detail resolves through its parent match; a null detail or a null parent gives an
        // empty string.
        return (detail != null && detail.parent != null) ? matchStreamUrl(detail.parent) : "";
    }
    /**
     * Sources are tried in the order image, perform, the third id, then streamId. A later source
     * replaces the earlier result whenever it gets past its own URL check, even if it produces an
     * empty string. The streamId lookup runs only when nothing before it left a non-empty URL.
     */
    public String matchStreamUrl(final MatchItem match){

        String stream = "";

        if(match != null && match.hasStream) {

            if (match.streamIMGId != null) {
                String imgUrl = gameImgUrl(match.streamIMGId);
                if (Func.isNoEmpty(imgUrl)) stream = gameImgStream(imgUrl);
            }

            if (match.streamPerformId != null) {
                String performUrl = gamePerformUrl(match.streamPerformId);
                if (Func.isNoEmpty(performUrl)) stream = gamePerformStream(performUrl);
            }

            if (match.streamUnasTvId != null) {
                // The web kind appends the id to a fixed page URL, the other recognised kind uses
                // the StorageApi lookup, and any other kind fetches a signed XML descriptor.
                if (match.streamIsWeb()) {
                    stream = "https://content.bookmaker.example/devices/android/pl/custom-video/?id=" + match.streamUnasTvId;
                }
                else if (match.streamIsBetradar()) {
                    stream = StorageApi.getBetradarStream(match);
                }
                else {
                    String unasUrl = gameUnasTvUrl(match.streamUnasTvId);
                    if (Func.isNoEmpty(unasUrl)) {
                        String xml = Server.getString(unasUrl, null, Server.Progress.NIL);
                        if (Func.isNoEmpty(xml)) {
                            int pos = xml.indexOf("url=\"");
                            if (pos > -1) {
                                xml = xml.substring(pos + 5);
                                pos = xml.indexOf("\"");
                                if (pos > -1) stream = xml.substring(0, pos);
                            }
                        }
                    }
                }
            }

            if (match.streamId != null && Func.isEmpty(stream)) {
                stream = StorageApi.getBetradarStream(match);
            }

        }

        return stream;
    }

    /**
     * Builds a signed descriptor URL: the stream id, partner id, UTC timestamp and key are
     * concatenated in that order and hashed with MD5 for the auth parameter. Because the timestamp
     * has one-second resolution, the URL changes from call to call.
     */
    private String gameUnasTvUrl(Long streamId) {
        String staticUniqueKey = "bookie";
        String localPartnerId = "53";
        String localKey1 = "UNAS_TV_AUTH_KEY";
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        // UTC keeps the timestamp independent of the device time zone, and Locale.US keeps the
        // digits ASCII.
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        String localTimestamp = f.format(new Date());
        String data = streamId+localPartnerId+localTimestamp+localKey1;
        String localAuth = Func.getHash(data, "MD5");
        return "https://mobilestreamaccess.unas.tv/multistreaming/" + localPartnerId + "/" + streamId + ".xml?streamid=" + streamId + "&partnerid=" + localPartnerId + "&unikey=" + staticUniqueKey + "&timestamp=" + localTimestamp + "&protocol=android_mp4&auth=" + localAuth;
    }

    private String gameImgUrl(Long eventId) {
        GameUrlRequest request = gameUrlRequest(eventId);
        DataApiItem resp = (DataApiItem) ServerRpc.call(new ServerArg("videoStream.getApiUrlForImg", request));
        // An empty string tells matchStreamUrl to skip the second round trip.
        return resp.getString("apiUrl", "");
    }

    private String gameImgStream(String url) {
        // The API URL is called directly through StreamClient rather than through the JSON-RPC
        // path; the playable address is read from "hlsUrl".
        DataApiItem resp = ServerRpc.callImg(url);
        return resp.getString("hlsUrl", "");
    }

    private String gamePerformUrl(Long eventId) {
        GameUrlRequest request = gameUrlRequest(eventId);
        DataApiItem resp = (DataApiItem) ServerRpc.call(new ServerArg("videoStream.getApiUrlForPerform", request));
        return resp.getString("apiUrl", "");
    }

    /**
     * The image and perform lookups share this request: the event id as a decimal string, the
     * client id from LibMain.data.clientInfo, and the current session as appId.
     */
    private GameUrlRequest gameUrlRequest(Long eventId) {
        GameUrlRequest request = new GameUrlRequest();
        request.eventId = eventId +"";
        request.clientId = LibMain.data.clientInfo.idClient;
        request.appId = self.getSession();
        return request;
    }

    /**
     * Takes streamLaunchCode from each mediaFormat in turn and stops at the first one whose
     * playerAlias is "hlsmed". For formats A, B(hlsmed), C the result is B's code; with no match,
     * the last code read wins. A missing child makes item(0) null, and the resulting exception is
     * logged before the loop goes on.
     */
    private String gamePerformStream(String url) {
        String result = "";
        Document doc = ServerRpc.callPerform(url);
        if(doc != null){
            NodeList nList = doc.getElementsByTagName("mediaFormat");
            for(int cnt = 0; cnt < nList.getLength(); cnt++){
                try {
                    Element elm = (Element) nList.item(cnt);
                    result = elm.getElementsByTagName("streamLaunchCode").item(0).getTextContent().trim();
                    String alias = elm.getElementsByTagName("playerAlias").item(0).getTextContent();
                    if (alias != null && alias.equals("hlsmed")) break;
                } catch (Exception e) {
                    Dev.log.err(ServerApi_old_code.this, e);
                }
            }
        }
        return result;
    }

    /**
     * Sends the wanted state. If the reply status is not "OK", the state is read back from the
     * server instead, so the local set follows the server. The result is then taken from the local
     * set after the update.
     */
    public boolean notifySetMatchSts(String gameId, boolean notif, boolean idfa){
        final GameSetNotificationRequestSts request = new GameSetNotificationRequestSts(Properties.self.deviceHardwareId, gameId, notif);
        ServerArg sa = new ServerArg(getCommunicator(idfa), request);
        sa.requestName = "gameSetNotificationRequest";
        sa.responseName = "gameSetNotificationResponse";
        DataApiItem response = (DataApiItem) ServerRpc.call(sa);
        if (!response.getString("-status", "").equals("OK")) {
            notif = notifyGetMatchStsOnServer(gameId, idfa);
        }

        // A gameId that is not numeric becomes -1, which skips the local update.
        long id = Convert.stringToLong(gameId, -1L);
        if(id != -1L){
            int count = LibMain.data.gameIdNotify.size();
            if(notif){
                LibMain.data.gameIdNotify.add(id);
            }else{
                LibMain.data.gameIdNotify.remove(id);
            }
            // The set is saved only when its size changed, so adding an id already present or
            // removing an absent one causes no write.
            if(count != LibMain.data.gameIdNotify.size()) LibMain.data.gameIdNotify.save();
        }
        return notifyGetMatchSts(gameId, idfa);
    }

    public boolean notifyGetMatchSts(String gameId, boolean idfa){
        // Answers from the local set without a server call; a non-numeric id is looked up as -1.
        long ident = Convert.stringToLong(gameId, -1L);
        return LibMain.data.gameIdNotify.isExist(ident);
    }

    private boolean notifyGetMatchStsOnServer(String gameId, boolean idfa){
        GameGetNotificationRequestSts request = new GameGetNotificationRequestSts(Properties.self.deviceHardwareId, gameId);
        ServerArg sa = new ServerArg(getCommunicator(idfa), request);
        sa.requestName = "gameGetNotificationRequest";
        sa.responseName = "gameGetNotificationResponse";
        DataApiItem response = (DataApiItem) ServerRpc.call(sa);
        // Any positive notification-state counts as on; a missing value reads as 0, which is off.
        int state = response.getInteger("notification-state", 0);
        return (state > 0);
    }

    public NotificationResponse notifyticket(String ticketId, boolean notif, boolean idfa){
        final TicketModifyRequest request = new TicketModifyRequest(ticketId, notif);
        ServerArg sa = new ServerArg(getCommunicator(idfa), request);
        sa.requestName = "ticketModifyRequest";
        sa.responseName = "ticketModifyResponse";
        DataApiItem response = (DataApiItem) ServerRpc.call(sa);
        NotificationResponse result = new NotificationResponse();
        result.id = ticketId;
        // A missing "-status" reads as "FAIL", and a missing "-result" gives a status code of 0.
        result.finishedSuccesfully = response.getString("-status", "FAIL").equals("OK");
        result.statusCode = response.getInteger("-result", 0);
        final TicketInfo ticket = new TicketInfo(); ticket.ticketId = ticketId;
        // Either an "OK" status or code 200 counts as accepted, and only then is the
        // notification-changed flag cleared on a TicketInfo that carries just this id.
        if (result.finishedSuccesfully || result.statusCode == 200) {
            ticket.setNotificationChanged(idfa, false);
        }
        return result;
    }

    public static String getCommunicator(boolean idfa){
        // true selects the live communicator and false the prematch one.
        return (idfa ? "communicator.live" : "communicator.prematch");
    }
}
