/*
 * Stand-in (not the real service) for the two Firebase endpoints the app's configuration sync needs:
 * Firebase Installations (an installation id and its auth token) and the Remote Config fetch, whose
 * values come from data/remoteconfig.json. The firebase libraries reach it by host name like the
 * app's own hosts (data/hosts.json).
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

final class Firebase {
    static final String INSTALLATIONS = "firebaseinstallations.googleapis.com";
    static final String REMOTE_CONFIG = "firebaseremoteconfig.googleapis.com";
    private final JsonNode remoteConfig;

    Firebase(Path dataDir) throws IOException {
        remoteConfig = Http.JSON.readTree(Files.readAllBytes(dataDir.resolve("remoteconfig.json")));
        // a run's own values (-Dstub.remoteconfig={"namespaces":{...}}): merged over remoteconfig.json
        String over = System.getProperty("stub.remoteconfig");
        if (over != null) Http.JSON.readerForUpdating(remoteConfig).readValue(over);
    }

    void register(Http http) {
        http.on("POST", INSTALLATIONS, "/v1/projects/([^/]+)/installations", this::install);
        http.on("POST", INSTALLATIONS, "/v1/projects/([^/]+)/installations/([^/]+)/authTokens:generate", r -> Http.Res.ok(token()));
        http.on("POST", REMOTE_CONFIG, "/v1/projects/([^/]+)/namespaces/([^/:]+):fetch", this::fetch);
    }

    private Http.Res install(Http.Req r) throws IOException {
        byte[] body = "gzip".equalsIgnoreCase(r.header("Content-Encoding"))
                ? new GZIPInputStream(new ByteArrayInputStream(r.body)).readAllBytes() : r.body;
        String fid = Http.JSON.readTree(body).path("fid").asText(UUID.randomUUID().toString());
        ObjectNode res = Http.JSON.createObjectNode()
                .put("name", "projects/" + r.group(1) + "/installations/" + fid)
                .put("fid", fid)
                .put("refreshToken", UUID.randomUUID().toString());
        res.set("authToken", token());
        return Http.Res.ok(res);
    }

    private static ObjectNode token() {
        return Http.JSON.createObjectNode().put("token", UUID.randomUUID().toString()).put("expiresIn", "604800s");
    }

    /** The namespace's values (each a string, as Remote Config sends them); a namespace without data has no template. */
    private Http.Res fetch(Http.Req r) {
        JsonNode values = remoteConfig.path("namespaces").path(r.group(2));
        ObjectNode res = Http.JSON.createObjectNode();
        if (values.isMissingNode()) return Http.Res.ok(res.put("state", "NO_TEMPLATE"));
        ObjectNode entries = res.put("state", "UPDATE").put("templateVersion", 1).putObject("entries");
        values.fields().forEachRemaining(e -> entries.put(e.getKey(), e.getValue().isTextual() ? e.getValue().asText() : e.getValue().toString()));
        return Http.Res.ok(res);
    }
}
