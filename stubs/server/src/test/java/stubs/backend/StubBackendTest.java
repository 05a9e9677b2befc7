package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the stand-in on a free port and walks login, offer, bet and tickets over HTTPS. */
public class StubBackendTest {
    private static StubBackend backend;
    private static HttpClient http;
    private static String api;

    @BeforeClass
    public static void up() throws Exception {
        Path tls = Path.of("target/stub-tls");
        backend = StubBackend.start(0, Path.of("data"), tls);
        http = HttpClient.newBuilder().sslContext(Tls.clientContext(tls)).build();
        api = "https://api.bookmaker.example:" + backend.port();
    }

    @AfterClass
    public static void down() {
        backend.stop();
    }

    private static HttpResponse<String> send(String method, String url, String token, String body, String... headers)
            throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", token);
        for (int i = 0; i < headers.length; i += 2) b.header(headers[i], headers[i + 1]);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonNode json(HttpResponse<String> r) throws Exception {
        return Http.JSON.readTree(r.body());
    }

    @Test
    public void loginOfferBetAndTickets() throws Exception {
        // app info links point at served hosts
        JsonNode info = json(send("POST", "https://bookmaker.example:" + backend.port() + "/appinfo/", null,
                "{\"app-version\":\"1\",\"params\":{\"app_id\":\"x\",\"build\":\"1\",\"platform\":\"ANDROID\"},\"station-name\":\"androidapp\"}"));
        assertEquals("https://mapi.bookmaker.example/", info.at("/result/config/links/baseApi").asText());

        // JSON-RPC login: wrong password refused, right one gives a session and client info
        String rpc = "https://mapi.bookmaker.example:" + backend.port() + "/";
        JsonNode bad = json(send("POST", rpc, null, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"client.login\","
                + "\"params\":{\"username\":\"jan\",\"password\":\"zle\"},\"session\":\"\"}"));
        assertEquals("FAIL", bad.at("/result/status").asText());
        String session = json(send("POST", rpc, null, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"client.login\","
                + "\"params\":{\"username\":\"jan\",\"password\":\"Tajne123\"},\"session\":\"\"}")).at("/result/session").asText();
        JsonNode ci = json(send("POST", rpc, null, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"communicator.client\","
                + "\"params\":{\"clientInfoRequest\":{}},\"session\":\"" + session + "\"}"));
        assertEquals("OK", ci.at("/result/clientInfoResponse/-status").asText());
        JsonNode db = json(send("POST", rpc, null, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"prematch.dbdata\","
                + "\"params\":{\"os\":\"ANDROID\",\"version\":\"\"},\"session\":\"\"}"));
        assertTrue(db.at("/result/data").asText().length() > 100);

        // REST login
        assertEquals(401, send("POST", api + "/mobile/v1/auth/login", null,
                "{\"email\":\"jan@mail.example\",\"password\":\"zle\"}").statusCode());
        String token = json(send("POST", api + "/mobile/v1/auth/login", null,
                "{\"email\":\"jan@mail.example\",\"password\":\"Tajne123\"}")).get("access_token").asText();

        // offer: first prematch market, its first odd
        JsonNode offer = json(send("GET", api + "/web/v1/offer/prematch?sport_id=1", null, null));
        JsonNode odd = offer.get(0).at("/markets/0/odds/0");
        String item = "{\"id_odds\":\"" + odd.get("id").asText() + "\",\"odds_value\":\"" + odd.get("value").asText() + "\"}";

        // a stake above the balance is refused, a small one accepted
        String big = "{\"items\":[" + item + "],\"verify\":{\"total_stake\":\"9999.00\"}}";
        assertEquals(422, send("POST", api + "/mobile/v1/ticket/create/prematch/ako", token, big,
                "X-Request-UUID", "r-1").statusCode());
        String ok = "{\"items\":[" + item + "],\"verify\":{\"total_stake\":\"10.00\"}}";
        HttpResponse<String> created = send("POST", api + "/mobile/v1/ticket/create/prematch/ako", token, ok,
                "X-Request-UUID", "r-2");
        assertEquals(201, created.statusCode());
        assertTrue(created.headers().firstValue("Location").orElse("").contains("request_id=r-2"));
        JsonNode st = json(send("POST", api + "/mobile/v1/ticket/get-status", token, "{\"request_id\":\"r-2\"}"));
        assertEquals("SAVED", st.get("status").asText());

        JsonNode active = json(send("GET", api + "/mobile/v3/ticket/active?page=1&limit=20", token, null));
        assertEquals(st.get("ticket_number").asText(), active.at("/tickets/0/number").asText());
        JsonNode after = json(send("POST", rpc, null, "{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"communicator.client\","
                + "\"params\":{\"clientCreditInfoRequest\":{}},\"session\":\"" + session + "\"}"));
        String credit = "";
        for (JsonNode p : after.at("/result/clientCreditInfoResponse/parameter")) {
            if (p.get("-name").asText().equals("client_credit")) credit = p.get("-value").asText();
        }
        assertEquals("240.00", credit);
    }
}
