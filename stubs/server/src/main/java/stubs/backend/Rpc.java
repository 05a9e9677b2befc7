/*
 * Stand-in backend (not the real servers): the app-info configuration (POST appinfo/) and the
 * JSON-RPC API of the legacy library (client.*, communicator.*, application.*, prematch.*), and the shop kiosks'
 * server (kiosk.ping, kiosk.conf: POST appinfo at www.kiosk-server.example).
 * Envelope in: {jsonrpc, id, method, params, session, lang, app-id, station-name};
 * envelope out: {jsonrpc, id, result, session, ip, version}.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Rpc {
    /** Local dates and times are written in this machine's zone, the one the app compares with. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZONE);
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);
    static final String VERSION = "stub-1.0";
    /** A newer build published on this stand-in (-Dstub.release=BUILD, 0: none): appinfo offers it, GET serves its package. */
    static final int RELEASE = Integer.getInteger("stub.release", 0);

    private final Store s;
    private final JsonNode appInfo;
    private final Offer offer;
    private final Bets bets;
    private final Map<String, Set<String>> notifications = new ConcurrentHashMap<>();

    Rpc(Store s, Offer offer, Bets bets, Path dataDir) throws IOException {
        this.s = s;
        this.offer = offer;
        this.bets = bets;
        this.appInfo = Http.JSON.readTree(Files.readAllBytes(dataDir.resolve("appinfo.json")));
        // a run's own configuration (-Dstub.appinfo={...}, e.g. maintenance): merged over appinfo.json
        String over = System.getProperty("stub.appinfo");
        if (over != null) Http.JSON.readerForUpdating(appInfo).readValue(over);
    }

    void register(Http http) {
        http.on("POST", "/", this::call);
        http.on("POST", "/login/", this::call);
        http.on("POST", "/appinfo/", this::call);
        http.on("GET", "/app-(\\d+)\\.apk", r -> Integer.parseInt(r.group(1)) == RELEASE
                ? new Http.Res(200, releasePackage(RELEASE)).header("Content-Type", "application/vnd.android.package-archive")
                : Http.Res.json(404, Http.error("NOT_FOUND", r.path)));
        // the location check (Server_Common.getCurrentLocation posts an empty body): the country and block of the configuration
        for (String method : new String[] {"GET", "POST"}) {
            http.on(method, "/cf_location/", r -> Http.Res.ok(Http.JSON.createObjectNode()
                    .put("country", appInfo.at("/geolocation/geolocationIsoCode").asText("PL"))
                    .put("blocked", appInfo.at("/geolocation/geolocationBlock").asBoolean(false))));
        }
    }

    Http.Res call(Http.Req r) {
        JsonNode req = r.json();
        String method = req.path("method").asText("");
        if (method.isEmpty() && r.path.startsWith("/appinfo")) method = "application.initialize";
        if (method.isEmpty() && r.path.startsWith("/login")) method = "client.login";
        JsonNode params = req.path("params");
        String session = req.path("session").asText("");
        Object result;
        switch (method) {
            case "application.initialize" -> result = appInfoResult(params);
            case "application.serviceinfo" -> result = serviceInfo();
            case "application.offered" -> result = offered();
            case "client.ping" -> result = status("OK");
            case "client.login" -> result = login(params);
            case "client.logout" -> {
                Store.Account a = s.byToken(params.path("session").asText(session));
                if (a != null) s.revoke(a, "session");
                result = status("OK");
            }
            case "client.changePassword" -> result = changePassword(session, params);
            case "client.editLanguage" -> result = s.byToken(session) == null ? fail(112, "Session expired") : status("OK");
            case "communicator.client", "communicator.prematch", "communicator.live" ->
                    result = communicator(session, params);
            case "kiosk.ping" -> // a kiosk reports itself (id, ip, branchId, appVer, failed PIN attempts) and gets its service PIN
                    result = status("OK").put("pin", appInfo.at("/kiosk/servicePin").asText());
            case "kiosk.conf" -> { // a kiosk's configuration (PROD): its virtual sports settings
                ObjectNode o = status("OK");
                JsonNode k = appInfo.get("kiosk");
                o.putObject("application").putObject("vsportConfig")
                        .put("vsportEnabled", appInfo.at("/vsport/vsportEnabled").asBoolean() ? 1 : 0)
                        .put("vsportUrl", k.path("vsportUrl").asText()).put("vsport_url_stat", k.path("vsportUrlStat").asText())
                        .put("vsportHides", k.path("vsportHides").asText());
                result = o;
            }
            case "prematch.league", "prematch.virtualleague" -> result = offer.legacyLeague(params);
            case "prematch.detail" -> result = offer.legacyDetail(params.path("match").asLong());
            case "prematch.opptyFilter" -> result = offer.legacyOpptyFilter(params);
            case "prematch.dbdata" -> result = offer.legacyDbData(params.path("version").asText(""));
            default -> {
                ObjectNode err = Http.JSON.createObjectNode();
                err.putObject("error").put("code", -32601).put("message", "Method not found: " + method);
                return Http.Res.ok(envelope(req, session, null).setAll(err));
            }
        }
        ObjectNode out = envelope(req, session, result);
        if ("client.login".equals(method) && result instanceof ObjectNode o && o.has("session")) {
            out.put("session", o.get("session").asText());
        }
        return Http.Res.ok(out);
    }

    private ObjectNode envelope(JsonNode req, String session, Object result) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("jsonrpc", "2.0");
        // The id is always echoed as text, so a numeric id 7 comes back as "7", and a request with
        // no id is answered with id "1"; JSON-RPC 2.0 instead returns the request's id with its
        // original type, and gives no response at all to a request without an id.
        o.put("id", req.path("id").asText("1"));
        if (result != null) o.set("result", Http.JSON.valueToTree(result));
        o.put("session", session);
        o.put("ip", "127.0.0.1");
        o.put("version", VERSION);
        return o;
    }

    static ObjectNode status(String status) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("status", status);
        o.put("-status", status);
        return o;
    }

    static ObjectNode fail(int code, String message) {
        ObjectNode o = status("FAIL");
        o.put("error-code", code);
        o.put("-result", code);
        o.put("error", message);
        o.put("errorToDisplay", message);
        o.put("error_to_display", message);
        return o;
    }

    // ---- client.login ----

    private ObjectNode login(JsonNode p) {
        Store.Account a = s.findAccount(p.path("username").asText(null));
        if (a == null || !a.password.equals(p.path("password").asText())) {
            return fail(51, "Nieprawidłowy login lub hasło"); // 51: bad login or password (5 is a geo block)
        }
        if (a.excludedUntil != null && Instant.now().isBefore(a.excludedUntil)) {
            return fail(81, "Konto wykluczone do " + DATE_TIME.format(a.excludedUntil));
        }
        ObjectNode o = status("OK");
        o.put("session", s.issue(a, "session"));
        o.put("error-code", 0);
        return o;
    }

    private ObjectNode changePassword(String session, JsonNode p) {
        Store.Account a = s.byToken(session);
        if (a == null) return fail(112, "Session expired");
        if (!a.password.equals(p.path("client_old_password").asText())) return fail(50, "Nieprawidłowe hasło");
        String n = p.path("client_password").asText("");
        if (n.length() < 6 || !n.equals(p.path("client_password_confirm").asText(n))) {
            return fail(51, "Nowe hasło jest nieprawidłowe");
        }
        a.password = n;
        return status("OK");
    }

    // ---- communicator.* : params {"xxxRequest": {...}} -> result {"xxxResponse": {...}} ----

    private ObjectNode communicator(String session, JsonNode params) {
        ObjectNode result = Http.JSON.createObjectNode();
        Iterator<Map.Entry<String, JsonNode>> it = params.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> e = it.next();
            String name = e.getKey();
            if (!name.endsWith("Request")) continue;
            String resName = name.substring(0, name.length() - "Request".length()) + "Response";
            result.set(resName, communicatorOne(name, session, e.getValue()));
        }
        return result;
    }

    private ObjectNode communicatorOne(String name, String session, JsonNode p) {
        Store.Account a = s.byToken(session);
        boolean needsClient = !Set.of("gameListTopItemsRequest", "ticketInfoRequest", "ticketListRequest").contains(name);
        if (needsClient && a == null) return fail(112, "Session expired");
        switch (name) {
            case "clientInfoRequest", "clientCreditInfoRequest" -> {
                ObjectNode o = status("OK");
                o.set("parameter", clientParameters(a));
                o.put("jwe_token", s.issue(a, "jwe"));
                return o;
            }
            case "keepAliveRequest" -> {
                s.touch(session);
                return status("OK");
            }
            case "clientUseVoucherRequest" -> {
                String message = "Nieznany kod vouchera: " + p.path("voucher-code").asText("");
                return fail(404, message).put("voucher-message", message); // the legacy client shows voucher-message
            }
            case "clientNotificationTokenRegistrationRequest" -> {
                return status("OK");
            }
            case "gameListTopItemsRequest" -> {
                ObjectNode o = status("OK");
                ArrayNode top = o.putArray("top-item");
                offer.topMatches(5, true).forEach(m -> top.addObject().put("-itemID", m.oppties.get(0).id)); // prematch: the legacy offer names a coming match by its main market (id_opportunity)
                return o;
            }
            case "gameSetNotificationRequest", "gameGetNotificationRequest" -> {
                Set<String> set = notifications.computeIfAbsent(a.username, k -> ConcurrentHashMap.newKeySet());
                String game = p.path("game-id").asText("");
                if (name.startsWith("gameSet")) {
                    if ("1".equals(p.path("status").asText())) set.add(game);
                    else set.remove(game);
                }
                ObjectNode o = status("OK");
                o.put("notification-state", set.contains(game) ? 1 : 0); // read by ServerApi_old_code.notifyGetMatchStsOnServer
                return o;
            }
            case "ticketModifyRequest" -> {
                Store.Ticket t = s.ticketsByNumber.get(p.path("ticketID").asText(""));
                if (t == null || t.account != a) return fail(404, "Ticket not found");
                return status("OK");
            }
            case "ticketInfoRequest" -> {
                // all-clients "1": any client's ticket by its number (a scanned coupon)
                Store.Ticket t = s.ticketsByNumber.get(p.path("ticketID").asText(""));
                if (t == null || t.account != a && !"1".equals(p.path("all-clients").asText())) return fail(404, "Nie ma takiego kuponu");
                ObjectNode o = status("OK");
                o.set("ticket", ticketInfo(t));
                return o;
            }
            case "ticketListRequest" -> {
                // by number (id-list, ';'-separated, any client), else the client's own; ecoupon 1: its e-coupons not hidden
                String ids = p.path("id-list").asText("");
                if (ids.isBlank() && a == null) return fail(112, "Session expired");
                boolean eCoupons = p.path("ecoupon").asInt(0) == 1;
                List<Store.Ticket> found = ids.isBlank() ? a.tickets : Arrays.stream(ids.split(";"))
                        .map(n -> s.ticketsByNumber.get(n.trim())).filter(Objects::nonNull).toList();
                ObjectNode o = status("OK");
                ArrayNode list = o.putArray("ticket");
                found.stream().filter(t -> !eCoupons || t.eTicket && !t.hidden).limit(p.path("limit").asInt(100))
                        .forEach(t -> list.add(ticketRow(t)));
                return o;
            }
            case "ticketHideRequest" -> {
                Store.Ticket t = s.ticketsByNumber.get(p.path("id-ticket").asText(""));
                if (t == null || t.account != a) return fail(404, "Nie ma takiego kuponu");
                t.hidden = true;
                return status("OK");
            }
            default -> {
                return fail(400, "Unknown request " + name);
            }
        }
    }

    // ---- legacy tickets (ticketList / ticketInfo) ----

    private static String legacyStatus(Store.Ticket t) {
        return t.state.equals("REJECTED") ? "CANCELED" : t.state.replace('-', '_');
    }

    private static final Map<String, String> LEGACY_MODE = Map.of("ako", "AKO", "multi-win", "MULTIWIN",
            "maxi-combi", "COMBI", "safe-bet", "SAFE_BET");

    private ObjectNode ticketRow(Store.Ticket t) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("-ticketID", t.number).put("-IDticket", t.uuid).put("-clientID", t.account.id)
                .put("-status", legacyStatus(t)).put("-date", DATE_TIME.format(t.created)).put("-mode", LEGACY_MODE.get(t.type))
                .put("-total-bet-value", Store.fmt(t.stake)).put("-total-pay-value", Store.fmt(t.stake))
                .put("-total-odds-value", Store.fmt(t.totalOdds)).put("-total-prize", Store.fmt(t.possibleWin))
                .put("-items-count", t.legs.size()).put("-isFromShop", "0");
        if (t.paid != null) o.put("-total-taking", Store.fmt(t.paid));
        if (t.live) o.put("-game", "L");
        BigDecimal co = bets.cashoutValue(t, Instant.now());
        o.put("-cashout-allowed", co == null ? "0" : "1").put("cashout-value", co == null ? "" : Store.fmt(co));
        return o;
    }

    private ObjectNode ticketInfo(Store.Ticket t) {
        Instant now = Instant.now();
        BigDecimal co = bets.cashoutValue(t, now);
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("-ticketID", t.number).put("-IDticket", t.uuid).put("-clientID", String.valueOf(t.account.id))
                .put("-status", legacyStatus(t)).put("-date", DATE.format(t.created)).put("-time", TIME.format(t.created))
                .put("-mode", LEGACY_MODE.get(t.type)).put("-cashout-permitted", co != null)
                .put("-cashout-value", co == null ? "" : Store.fmt(co));
        ObjectNode sum = o.putObject("summary").put("points", "0").put("total-odds-value", Store.fmt(t.totalOdds))
                .put("total-bet-value", Store.fmt(t.stake)).put("total-price", Store.fmt(t.stake))
                .put("total-prize", Store.fmt(t.possibleWin));
        if (t.paid != null) sum.put("total-taking", Store.fmt(t.paid));
        ObjectNode preview = o.putObject("preview");
        Map<String, List<Store.Leg>> groups = new java.util.LinkedHashMap<>();
        t.legs.forEach(l -> groups.computeIfAbsent(l.group() == null ? "A" : l.group(), k -> new java.util.ArrayList<>()).add(l));
        ArrayNode g = preview.putArray("group");
        groups.forEach((name, legs) -> {
            ArrayNode types = g.addObject().put("-group", name).put("-odds", Store.fmt(legs.stream()
                    .map(Store.Leg::value).reduce(BigDecimal.ONE, BigDecimal::multiply))).putArray("bet-type");
            for (Store.Leg l : legs) types.add(betLine(l, now));
        });
        preview.putArray("bet").addObject().put("-index", 0).put("number", 1).put("pay-value", Store.fmt(t.stake));
        return o;
    }

    private static ObjectNode betLine(Store.Leg l, Instant now) {
        Store.Odd d = l.odd();
        Store.Match m = d.oppty.match;
        String result = !m.finished(now) ? "UNRESOLVED" : Bets.wins(d) ? "WINNING" : "NON_WINNING";
        ObjectNode b = Http.JSON.createObjectNode();
        b.put("action", m.league.name()).put("region", m.league.region().name()).put("date", DATE.format(m.start))
                .put("time", TIME.format(m.start)).put("result", result).put("itemID", d.oppty.id).put("parentID", m.id)
                .put("infoID", d.oppty.id % 100000).put("name", m.name()).put("subname", d.oppty.type.name())
                .put("accepted-odds-value", Store.fmt(l.value())).put("final-odds-value", Store.fmt(l.value()))
                .put("score", m.live(now) || m.finished(now) ? m.score : "").put("sport", m.sport().name())
                .put("sport-code", m.sport().code());
        if (m.live(now)) b.put("liveID", m.id);
        if (d.oppty.type.handicap() != null) b.put("handicap", d.oppty.type.handicap());
        b.putObject("odds").put("oddsID", d.id).put("long-name", d.tip.longName()).put("name", d.tip.shortName())
                .put("id-game", m.id);
        return b;
    }

    ArrayNode clientParameters(Store.Account a) {
        ArrayNode list = Http.JSON.createArrayNode();
        BiParam add = (k, v) -> list.addObject().put("-name", k).put("-value", v);
        add.put("id_client", String.valueOf(a.id));
        add.put("client_credit", Store.fmt(a.balance));
        add.put("client_credit_bonus", Store.fmt(a.bonus));
        add.put("client_credit_allowed", Store.fmt(a.balance));
        add.put("client_nickname", a.username);
        add.put("client_name", a.name);
        add.put("client_surname", a.surname);
        add.put("client_email", a.email);
        add.put("client_account_completed", a.temporary ? "0" : "1");
        add.put("client_account_temporary", a.temporary ? "1" : "0");
        add.put("client_incomplete", "0");
        add.put("is_allowed_stream", "1");
        add.put("client_language", "pl");
        add.put("client_registration_time", a.registered);
        add.put("responsible_gaming_active", a.limits.isEmpty() ? "0" : "1");
        return list;
    }

    private interface BiParam {
        void put(String k, String v);
    }

    // ---- application.* ----

    private ObjectNode offered() {
        ObjectNode o = status("OK");
        ArrayNode arr = o.putArray("offered");
        Instant now = Instant.now();
        s.matchList().stream().filter(m -> m.start.isAfter(now)).sorted(Comparator.comparing(m -> m.start))
                .forEach(m -> arr.addObject().put("id", String.valueOf(m.id)).put("type", m.sport().code())
                        .put("title", m.name()).put("dateStart", DATE_TIME.format(m.start))
                        .put("dateEnd", DATE_TIME.format(m.end())));
        return o;
    }

    private ObjectNode serviceInfo() {
        JsonNode app = appInfo.get("application");
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("build", app.get("build").asInt());
        o.put("environment", app.get("environment").asText());
        o.put("version", app.get("version").asText());
        o.put("minVer", app.get("minVer").asText());
        o.put("url", app.get("url").asText());
        o.put("serviceEnabled", appInfo.at("/maintenance/serviceEnabled").asBoolean(true));
        o.put("serviceMessage", appInfo.at("/maintenance/serviceMessage").asText(""));
        return o;
    }

    /** The application.initialize result: status, application, changelog, config. */
    ObjectNode appInfoResult(JsonNode params) {
        ObjectNode res = Http.JSON.createObjectNode();
        res.put("status", "OK");
        res.set("application", appInfo.get("application").deepCopy());
        if (RELEASE > 0) { // the published build, its package at the download address and the package's size
            ObjectNode app = (ObjectNode) res.get("application");
            app.put("build", RELEASE).put("apk_size", (releasePackage(RELEASE).length + 1023) / 1024 + " kB")
                    .put("url", app.path("url").asText() + "app-" + RELEASE + ".apk");
        }
        res.set("changelog", appInfo.has("changelog") ? appInfo.get("changelog").deepCopy() : Http.JSON.createArrayNode());
        ObjectNode c = res.putObject("config");

        ObjectNode server = c.putObject("server");
        Instant now = Instant.now();
        server.put("server_date_time", DateTimeFormatter.ISO_INSTANT.format(now));
        server.put("server_time", now.getEpochSecond());
        server.setAll((ObjectNode) appInfo.get("maintenance"));
        server.setAll((ObjectNode) appInfo.get("geolocation"));
        server.setAll((ObjectNode) appInfo.get("gameShow"));
        server.put("serviceMessageGeolocation", false);
        server.set("connect", appInfo.get("servers").deepCopy());

        c.set("client", appInfo.get("client").deepCopy());
        c.set("betgames", offer.betGamesConfig());
        c.putArray("liveBg");
        c.set("liveOpptyFilters", offer.liveOpptyFilters());
        c.set("finOperationsFilters", appInfo.get("finOperationsFilters").deepCopy());
        c.putArray("mobileBanners");
        c.putArray("productMenu");
        c.putArray("propagBanners");
        c.set("sideMenu", appInfo.get("sideMenu").deepCopy());
        ArrayNode sport = c.putArray("sport");
        for (Store.Sport sp : s.sports.values()) {
            boolean streamed = s.matchList().stream().anyMatch(m -> m.sport() == sp && !m.stream.isEmpty());
            sport.addObject().put("sport_code", sp.code()).put("bet_booster_show", true) // insights are served for each
                    .put("live_stream_show", streamed).put("live_stream_public", false);
        }
        c.putArray("surveys");
        c.set("vsport", appInfo.get("vsport").deepCopy());
        c.set("xtremePush", appInfo.get("xtremePush").deepCopy());
        c.set("links", appInfo.get("links").deepCopy());
        c.putArray("linksOverride");
        c.set("menus", appInfo.get("menus").deepCopy());
        return res;
    }

    List<String> linkValues() {
        return List.copyOf(Http.JSON.convertValue(appInfo.get("links"), Map.class).values());
    }

    /** The published build's package: a zip whose entry names the build (several 4 kB chunks, so a download shows progress). */
    static byte[] releasePackage(int build) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.setLevel(0);
            zip.putNextEntry(new java.util.zip.ZipEntry("build.txt"));
            zip.write(("versionCode=" + build + "\n").repeat(1000).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
