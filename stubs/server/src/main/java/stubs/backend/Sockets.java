/*
 * Stand-in backend (not the real servers): the sockets.
 * Socket.IO (netty-socketio), one server for every Socket.IO link:
 *  - live offer: "subscribe:offer", "subscribe:main_opportunities", "subscribe:match"/"unsubscribe:match"
 *    ({"matchId": n}); pushes "u:match", "u:event", "u:oppty", "u:odds" as the offer moves;
 *  - betting (the Location of a ticket create, ?request_id=...): pushes "ticket" with the status;
 *  - client info (?token=<jwe>): pushes "credit" {timestamp, credit, bonus, creditAllowed} on connect
 *    and whenever the balance changes;
 *  - private messages: "subscribe:unread_count" with the jwe -> "unread_count" (a bare number);
 *  - bonus serie, namespace /public/bonuseria (?auth=<jwe>): pushes "bonus_serie" on connect and
 *    whenever the client's tickets or balance change.
 * WebSocket (Java-WebSocket), the cashout location wss://host/cashout/{uuid}: sends the cashout result
 * {name, data: {result, amount, error}} once connected.
 */
package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketConfig;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

final class Sockets {
    static final String CREDIT_EVENT = "credit";
    static final String BONUS_SERIE_NAMESPACE = "/public/bonuseria";

    private final Store s;
    private final Client client;
    private final Bets bets;
    private final Offer offer;
    private SocketIOServer io;
    private SocketIONamespace bonusSerie;
    private final java.util.Set<java.util.UUID> greeted = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-socket-greet");
        t.setDaemon(true);
        return t;
    });
    private WebSocketServer ws;

    Sockets(Store s, Client client, Bets bets, Offer offer) {
        this.s = s;
        this.client = client;
        this.bets = bets;
        this.offer = offer;
        offer.listeners.add((event, payload, matchId) -> send(() -> { // live updates go out as JSON text
            if (io == null) return;
            io.getRoomOperations("offer").sendEvent(event, payload.toString()); // the legacy live socket takes text only
            for (SocketIOClient c : io.getRoomOperations("match:" + matchId).getClients()) {
                if (!c.getAllRooms().contains("offer")) c.sendEvent(event, payload.toString());
            }
        }));
        bets.listeners.add(new Bets.Listener() {
            @Override
            public void ticket(Store.Ticket t, ObjectNode status) {
                send(() -> io.getRoomOperations("ticket:" + t.requestId).sendEvent("ticket", status));
            }

            @Override
            public void balance(Store.Account a) {
                ObjectNode info = client.creditInfo(a);
                ObjectNode serie = client.bonusSerie(a);
                send(() -> io.getRoomOperations("client:" + a.id).sendEvent(CREDIT_EVENT, info));
                send(() -> bonusSerie.getRoomOperations("client:" + a.id).sendEvent("bonus_serie", serie));
            }
        });
    }

    void startSocketIo(String host, int port, Path tlsDir) throws Exception {
        Configuration c = new Configuration();
        c.setHostname(host);
        c.setPort(port);
        c.setKeyStoreFormat("PKCS12");
        c.setKeyStore(new ByteArrayInputStream(Files.readAllBytes(tlsDir.resolve(Tls.KEYSTORE))));
        c.setKeyStorePassword(Tls.PASSWORD);
        c.setBossThreads(1);
        c.setWorkerThreads(2);
        SocketConfig sc = new SocketConfig();
        sc.setReuseAddress(true);
        c.setSocketConfig(sc);
        io = new SocketIOServer(c);
        io.addConnectListener(this::connected);
        io.addDisconnectListener(cl -> greeted.remove(cl.getSessionId()));
        io.addEventListener("subscribe:offer", Object.class, (cl, d, ack) -> cl.joinRoom("offer"));
        io.addEventListener("subscribe:main_opportunities", Object.class, (cl, d, ack) -> cl.joinRoom("offer"));
        io.addEventListener("subscribe:match", Object.class, (cl, d, ack) -> {
            long id = matchId(d);
            cl.joinRoom("match:" + id);
            Store.Match m = s.matches.get(id);
            if (m != null) send(() -> cl.sendEvent("u:match", offer.live(m, false).toString()));
        });
        io.addEventListener("unsubscribe:match", Object.class, (cl, d, ack) -> cl.leaveRoom("match:" + matchId(d)));
        io.addEventListener("subscribe:oppty", Object.class, (cl, d, ack) -> cl.joinRoom("offer"));
        io.addEventListener("unsubscribe:oppty", Object.class, (cl, d, ack) -> { });
        io.addEventListener("subscribe:unread_count", String.class, (cl, jwe, ack) -> {
            Store.Account a = s.byToken(jwe);
            if (a != null) send(() -> cl.sendEvent("unread_count", a.unreadMessages));
        });
        bonusSerie = io.addNamespace(BONUS_SERIE_NAMESPACE);
        bonusSerie.addConnectListener(cl -> {
            Store.Account a = s.byToken(cl.getHandshakeData().getSingleUrlParam("auth"));
            if (a != null) cl.joinRoom("client:" + a.id);
            later.schedule(() -> cl.sendEvent("bonus_serie", client.bonusSerie(a)), 150, TimeUnit.MILLISECONDS);
        });
        io.start();
    }

    private static long matchId(Object d) {
        try {
            JsonNode n = d instanceof String str ? Http.JSON.readTree(str) : Http.JSON.valueToTree(d);
            return n.path("matchId").asLong(n.path("match_id").asLong(-1));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Every send runs on the one "later" thread: sends to one polling client from two threads at
     * once can garble its packets. The greeting runs after the connect, once a
     * polling client has upgraded: an event sent during the upgrade can arrive garbled.
     */
    private void connected(SocketIOClient cl) {
        if (!greeted.add(cl.getSessionId())) return;
        later.schedule(() -> greet(cl, 0), 150, TimeUnit.MILLISECONDS);
    }

    /** Waits (up to about 2 s) for a polling client to finish its upgrade to WebSocket. */
    private void greet(SocketIOClient cl, int tries) {
        if (cl.getTransport() == Transport.POLLING && tries < 20) {
            later.schedule(() -> greet(cl, tries + 1), 100, TimeUnit.MILLISECONDS);
            return;
        }
        String request = cl.getHandshakeData().getSingleUrlParam("request_id");
        if (request != null) {
            cl.joinRoom("ticket:" + request);
            Store.Ticket t = s.ticketsByRequest.get(request);
            if (t != null) cl.sendEvent("ticket", bets.status(t));
        }
        String token = cl.getHandshakeData().getSingleUrlParam("token");
        Store.Account a = s.byToken(token);
        if (a != null) {
            cl.joinRoom("client:" + a.id);
            cl.sendEvent(CREDIT_EVENT, client.creditInfo(a));
        }
    }

    void startWebSocket(String host, int port, Path tlsDir) throws Exception {
        ws = new WebSocketServer(new InetSocketAddress(host, port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake hs) {
                String path = hs.getResourceDescriptor();
                String uuid = path.replaceFirst("\\?.*$", "").replaceFirst("^.*/", "");
                ObjectNode msg = bets.cashoutMessage(uuid);
                if (msg == null) {
                    msg = Http.JSON.createObjectNode().put("name", uuid);
                    msg.putObject("data").put("result", "error").putObject("error")
                            .put("code", "CASHOUT_RESULT_NOT_FOUND").put("reason", "").put("expected_cashout_value", "");
                }
                conn.send(msg.toString());
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        ws.setReuseAddr(true);
        ws.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(Tls.serverContext(tlsDir)));
        ws.start();
    }

    private void send(Runnable r) {
        try {
            later.execute(r);
        } catch (java.util.concurrent.RejectedExecutionException stopped) {
            // the server is stopping
        }
    }

    void stop() {
        later.shutdownNow();
        if (io != null) io.stop();
        if (ws != null) {
            try {
                ws.stop(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
