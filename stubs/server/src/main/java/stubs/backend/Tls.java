/*
 * Stand-in backend (not the real servers): TLS and name set-up for the local replacement.
 * Makes a self-signed certificate whose SubjectAlternativeNames cover every served host, a PKCS12
 * trust store holding it, and a hosts file mapping each name to a loopback address.
 */
package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {
    public static final String PASSWORD = "stubstub";
    public static final String KEYSTORE = "server.p12";
    public static final String TRUSTSTORE = "truststore.p12";
    public static final String HOSTS = "hosts";

    private Tls() {
    }

    /** The folder the certificate, trust store and hosts file go to unless one is given. */
    public static Path defaultDir() {
        return Path.of(System.getProperty("stub.tls.dir", "target/stub-tls")).toAbsolutePath();
    }

    /**
     * System properties the app's JVM needs (set them before any network class loads):
     * javax.net.ssl.trustStore, javax.net.ssl.trustStorePassword, javax.net.ssl.trustStoreType,
     * jdk.net.hosts.file.
     */
    public static Map<String, String> systemProperties(Path dir) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("javax.net.ssl.trustStore", dir.resolve(TRUSTSTORE).toString());
        p.put("javax.net.ssl.trustStorePassword", PASSWORD);
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        p.put("jdk.net.hosts.file", dir.resolve(HOSTS).toString());
        return p;
    }

    /** Sets {@link #systemProperties(Path)} on this JVM. */
    public static void applySystemProperties(Path dir) {
        systemProperties(dir).forEach(System::setProperty);
    }

    /**
     * Writes the key store (when missing or made for other names), the trust store and the hosts
     * file. groups: loopback address to the host names served there.
     */
    static void prepare(Path dir, Map<String, List<String>> groups, List<String> wildcards) throws IOException {
        Files.createDirectories(dir);
        List<String> names = new ArrayList<>();
        StringBuilder hosts = new StringBuilder("# stand-in backend: served host names\n");
        groups.forEach((ip, list) -> list.forEach(n -> {
            names.add(n);
            hosts.append(ip).append(' ').append(n).append('\n');
        }));
        names.addAll(wildcards);
        StringBuilder san = new StringBuilder("SAN=");
        for (String n : names) san.append(san.length() > 4 ? "," : "").append("dns:").append(n);
        Path key = dir.resolve(KEYSTORE);
        Path stamp = dir.resolve("san.txt");
        boolean fresh = Files.exists(key) && Files.exists(stamp)
                && Files.readString(stamp).equals(san.toString());
        if (!fresh) {
            Files.deleteIfExists(key);
            Files.deleteIfExists(dir.resolve(TRUSTSTORE));
            Path cer = dir.resolve("server.cer");
            Files.deleteIfExists(cer);
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in backend", "-ext", san.toString(), "-keystore", key.toString(),
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-alias", "stub", "-keystore", key.toString(), "-storepass", PASSWORD,
                    "-file", cer.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cer.toString(),
                    "-keystore", dir.resolve(TRUSTSTORE).toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            Files.writeString(stamp, san.toString());
        }
        Files.writeString(dir.resolve(HOSTS), hosts.toString());
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    static KeyStore load(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        return ks;
    }

    /** Server side context from the key store. */
    static SSLContext serverContext(Path dir) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(dir.resolve(KEYSTORE)), PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Client side context that trusts the stand-in's certificate (for tests and tools). */
    public static SSLContext clientContext(Path dir) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(load(dir.resolve(TRUSTSTORE)));
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }
}
