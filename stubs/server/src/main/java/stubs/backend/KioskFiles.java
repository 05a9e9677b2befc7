/*
 * Stand-in (not the real service) for the shop kiosks' download host (downloads.kiosk.example): the offer files that the
 * kiosk's offer screen downloads (GET data/tablety_android/{file}.7z, one HTML page in a 7z archive, LZMA2) and the
 * icons (data/tablety_android/icons.zip, a ZIP), made at each request from the offer and data/kiosk.json.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

final class KioskFiles {
    static final String HOST = "downloads.kiosk.example";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd.MM HH:mm").withZone(Rpc.ZONE);
    private final Store store;
    private final JsonNode conf;

    KioskFiles(Store store, Path dataDir) throws IOException {
        this.store = store;
        conf = Http.JSON.readTree(Files.readAllBytes(dataDir.resolve("kiosk.json")));
    }

    void register(Http http) {
        http.on("GET", HOST, "/data/tablety_android/([^/]+)\\.7z", this::offer);
        http.on("GET", HOST, "/data/tablety_android/icons\\.zip", r -> file(icons(), "application/zip"));
    }

    private static Http.Res file(byte[] body, String type) {
        return new Http.Res(200, body).header("Content-Type", type);
    }

    /** The page's matches (each with its sport's icon, time, league, teams and main odds or score) in a 7z archive. */
    private Http.Res offer(Http.Req r) throws IOException {
        JsonNode page = conf.path("pages").path(r.group(1));
        if (page.isMissingNode()) return Http.Res.json(404, Http.error("NOT_FOUND", r.path));
        Instant now = Instant.now();
        LocalDate today = LocalDate.now(Rpc.ZONE);
        boolean results = page.path("results").asBoolean(false);
        StringBuilder rows = new StringBuilder();
        List<Store.Match> matches = store.matchList();
        matches.sort(Comparator.comparing(m -> m.start));
        for (Store.Match m : matches) {
            long day = ChronoUnit.DAYS.between(today, m.start.atZone(Rpc.ZONE).toLocalDate());
            if (m.drawn != 0 || m.finished(now) != results || day < page.get("from").asLong() || day >= page.get("to").asLong()) continue;
            rows.append("<tr><td><img src=\"").append(m.sport().code()).append(".svg\"></td><td>").append(TIME.format(m.start))
                    .append("</td><td>").append(m.league.name()).append("</td><td>").append(m.name()).append("</td>");
            if (results) rows.append("<td>").append(m.score).append("</td>");
            else if (!m.oppties.isEmpty()) m.oppties.get(0).odds.forEach(o -> rows.append("<td>").append(o.tip.shortName()).append(" ").append(o.value).append("</td>"));
            rows.append("</tr>\n");
        }
        String title = page.get("title").asText();
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n<h1>" + title
                + "</h1>\n<table>\n" + (rows.length() > 0 ? rows : "<tr><td>Brak</td></tr>\n") + "</table>\n</body></html>\n";
        SeekableInMemoryByteChannel channel = new SeekableInMemoryByteChannel();
        try (SevenZOutputFile out = new SevenZOutputFile(channel)) {
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName(r.group(1));
            out.putArchiveEntry(entry);
            out.write(html.getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        return file(java.util.Arrays.copyOf(channel.array(), (int) channel.size()), "application/x-7z-compressed");
    }

    /** One SVG a sport of the offer: a solid circle in its colour from kiosk.json. */
    private byte[] icons() throws IOException {
        Set<String> sports = new LinkedHashSet<>();
        store.matchList().forEach(m -> sports.add(m.sport().code()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String s : sports) {
                zip.putNextEntry(new ZipEntry(s + ".svg"));
                zip.write(("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"16\" height=\"16\"><circle cx=\"8\" cy=\"8\" r=\"8\" fill=\""
                        + conf.path("icons").path(s).asText("#607d8b") + "\"/></svg>\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
