/*
 * Stand-in backend (not the real servers): a small local replacement for the servers the app
 * calls, serving from its own data (stubs/server/data) over HTTPS on one port:
 *   127.0.0.1  every HTTPS host (app info, JSON-RPC, REST)          (JDK HttpsServer)
 *   127.0.0.2  every Socket.IO host (live offer, betting, client info) (netty-socketio)
 *   127.0.0.3  the cashout WebSocket host                             (Java-WebSocket)
 * The app reaches it through the hosts file and trust store this class writes (see systemProperties).
 */
package stubs.backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StubBackend {
    /** The loopback net of the three addresses (-Dstub.net=127.0.N lets several backends run side by side). */
    static final String NET = System.getProperty("stub.net", "127.0.0");
    public static final String HTTPS_ADDRESS = NET + ".1";
    public static final String SOCKET_IO_ADDRESS = NET + ".2";
    public static final String WEBSOCKET_ADDRESS = NET + ".3";
    /** Seconds between two steps of the live feed. */
    static final long LIVE_TICK_SECONDS = 10;

    private final int port;
    private final Path tlsDir;
    private final Http http = new Http();
    private Sockets sockets;
    private ScheduledExecutorService ticker;

    private StubBackend(int port, Path tlsDir) {
        this.port = port;
        this.tlsDir = tlsDir;
    }

    /** Starts on the port (0 picks a free one) with the TLS files in {@link Tls#defaultDir()}. */
    public static StubBackend start(int port, Path dataDir) throws Exception {
        return start(port, dataDir, Tls.defaultDir());
    }

    /** Starts on the port (0 picks a free one), reading dataDir and writing the TLS files to tlsDir. */
    public static StubBackend start(int port, Path dataDir, Path tlsDir) throws Exception {
        int p = port == 0 ? freePort() : port;
        StubBackend b = new StubBackend(p, tlsDir.toAbsolutePath());
        b.run(dataDir.toAbsolutePath());
        return b;
    }

    private void run(Path dataDir) throws Exception {
        Store store = new Store(dataDir);
        Map<String, java.util.List<String>> groups = new LinkedHashMap<>();
        groups.put(HTTPS_ADDRESS, store.httpsHosts);
        groups.put(SOCKET_IO_ADDRESS, store.socketIoHosts);
        groups.put(WEBSOCKET_ADDRESS, store.webSocketHosts);
        Tls.prepare(tlsDir, groups, store.wildcards);

        String portPart = port == 443 ? "" : ":" + port;
        String bettingSocket = "https://" + store.socketIoHosts.get(0) + portPart + "/";
        String cashoutSocket = "wss://" + store.webSocketHosts.get(0) + portPart + "/cashout/";

        Offer offer = new Offer(store);
        Client client = new Client(store);
        Bets bets = new Bets(store, client, bettingSocket, cashoutSocket);
        Rpc rpc = new Rpc(store, offer, bets, dataDir);
        offer.register(http);
        rpc.register(http);
        client.register(http);
        bets.register(http);
        new Firebase(dataDir).register(http);
        new KioskFiles(store, dataDir).register(http);
        http.start(new InetSocketAddress(InetAddress.getByName(HTTPS_ADDRESS), port), Tls.serverContext(tlsDir));

        sockets = new Sockets(store, client, bets, offer);
        sockets.startSocketIo(SOCKET_IO_ADDRESS, port, tlsDir);
        sockets.startWebSocket(WEBSOCKET_ADDRESS, port, tlsDir);

        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-live-feed");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            try {
                offer.tick();
                bets.settle();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, LIVE_TICK_SECONDS, LIVE_TICK_SECONDS, TimeUnit.SECONDS);
    }

    public int port() {
        return port;
    }

    public Path tlsDir() {
        return tlsDir;
    }

    /** The system properties for a JVM that should reach this server (trust store and hosts file). */
    public Map<String, String> systemProperties() {
        return Tls.systemProperties(tlsDir);
    }

    /** Same for a server started with the default TLS folder, usable before it starts. */
    public static Map<String, String> systemProperties(Path tlsDir) {
        return Tls.systemProperties(tlsDir);
    }

    public void stop() {
        if (ticker != null) ticker.shutdownNow();
        if (sockets != null) sockets.stop();
        http.stop();
    }

    private static int freePort() throws IOException {
        for (int i = 0; i < 20; i++) {
            int p;
            try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName(HTTPS_ADDRESS))) {
                p = ss.getLocalPort();
            }
            if (free(SOCKET_IO_ADDRESS, p) && free(WEBSOCKET_ADDRESS, p)) return p;
        }
        throw new IOException("no free port");
    }

    private static boolean free(String host, int p) {
        try (ServerSocket ss = new ServerSocket(p, 1, InetAddress.getByName(host))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** java -jar stub-backend-1.0.jar [port=443] [dataDir=stubs/server/data] [tlsDir=target/stub-tls] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        Path data = Path.of(args.length > 1 ? args[1] : defaultData());
        Path tls = args.length > 2 ? Path.of(args[2]) : Tls.defaultDir();
        StubBackend b = start(port, data, tls);
        System.out.println("stand-in backend on port " + b.port() + " (data " + data.toAbsolutePath() + ")");
        System.out.println("JVM options for the app:");
        b.systemProperties().forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        Thread.currentThread().join();
    }

    private static String defaultData() {
        return Files.isDirectory(Path.of("data")) ? "data" : "stubs/server/data";
    }
}
