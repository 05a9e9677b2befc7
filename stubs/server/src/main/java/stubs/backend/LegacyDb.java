/*
 * Stand-in backend (not the real servers): prematch.dbdata for the legacy library, an SQLite
 * database of the coming matches (tables matches, odds, confs), gzipped and Base64-encoded, built
 * from the offer. An unchanged version answers an empty "data" (nothing new).
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.time.Instant;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

final class LegacyDb {
    private static final String MATCH_COLUMNS = "id_opportunity,id_sport,sport_name,sport_code,sport_index,"
            + "sport_order,id_oppty_region,oppty_region_name,oppty_region_code,regions_order,region_order,id_league,"
            + "league_name,event_note,league_index,oppty_name,oppty_end_date,oppty_end_time,oppty_end_date_format,"
            + "oppty_end_time_format,oppty_type_name,oppty_note,oppty_info_number,team_name_1,team_name_2,"
            + "bestseller_standing,count_of_sidebets,statisticUrl,custom_bet_match_available,ascii_leagues,"
            + "ascii_contestants";
    private static final String ODD_COLUMNS = "id_opportunity,id_odds,tip_name,odds_value,odds_value_numeric,id_tip,"
            + "in_ticket,tip_shortname,tip_order";

    private final Store s;

    LegacyDb(Store s) {
        this.s = s;
    }

    /** The version of the prematch data: it changes when the set of coming matches changes. */
    String version() {
        Instant now = Instant.now();
        return Long.toString(s.started.getEpochSecond() * 31 + s.matchList().stream()
                .filter(m -> m.start.isAfter(now)).mapToLong(m -> m.id).sum());
    }

    String data(String clientVersion) throws Exception {
        String version = version();
        if (version.equals(clientVersion)) return "";
        Path file = Files.createTempFile("stub-prematch", ".db");
        try {
            Files.delete(file);
            try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file)) {
                fill(c, version);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
                gz.write(Files.readAllBytes(file));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private void fill(Connection c, String version) throws Exception {
        try (Statement st = c.createStatement()) {
            st.execute("CREATE TABLE android_metadata (locale TEXT)");
            st.execute("INSERT INTO android_metadata VALUES ('pl_PL')");
            st.execute("CREATE TABLE confs (key INTEGER PRIMARY KEY, val TEXT)");
            st.execute("CREATE TABLE matches (" + MATCH_COLUMNS + ")");
            st.execute("CREATE TABLE odds (" + ODD_COLUMNS + ")");
        }
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO confs VALUES (?, ?)")) {
            ps.setInt(1, 10);
            ps.setString(2, "1");
            ps.addBatch();
            ps.setInt(1, 20);
            ps.setString(2, version);
            ps.addBatch();
            ps.executeBatch();
        }
        Instant now = Instant.now();
        List<Store.Match> coming = s.matchList().stream().filter(m -> m.start.isAfter(now))
                .sorted(Comparator.comparing((Store.Match m) -> m.start)).toList();
        try (PreparedStatement pm = c.prepareStatement("INSERT INTO matches VALUES (" + marks(MATCH_COLUMNS) + ")");
             PreparedStatement po = c.prepareStatement("INSERT INTO odds VALUES (" + marks(ODD_COLUMNS) + ")")) {
            int rank = 1;
            for (Store.Match m : coming) {
                Store.Oppty main = m.oppties.get(0);
                Store.Region r = m.league.region();
                Object[] row = {main.id, m.sport().id(), m.sport().name(), m.sport().code(), m.sport().order(),
                    m.sport().order(), r.id(), r.name(), r.code(), r.order(), r.order(), m.league.id(),
                    m.league.name(), "", m.league.order(), m.name(), Rpc.DATE.format(m.start), Rpc.TIME.format(m.start),
                    Rpc.DATE.format(m.start), Rpc.TIME.format(m.start).substring(0, 5), main.type.name(), "",
                    main.id % 100000, m.home, m.away, rank++, m.oppties.size() - 1, "", m.oppties.size() > 1 ? 1 : 0,
                    ascii(m.league.name() + " " + r.name()), ascii(m.home + " " + m.away)};
                for (int i = 0; i < row.length; i++) pm.setObject(i + 1, row[i]);
                pm.addBatch();
                for (Store.Odd d : main.odds) {
                    Object[] odd = {main.id, d.id, d.tip.longName(), Store.fmt(d.value), d.value.doubleValue(),
                        d.tip.id(), 0, d.tip.shortName(), d.pos};
                    for (int i = 0; i < odd.length; i++) po.setObject(i + 1, odd[i]);
                    po.addBatch();
                }
            }
            pm.executeBatch();
            po.executeBatch();
        }
    }

    private static String marks(String columns) {
        return String.join(",", java.util.Collections.nCopies(columns.split(",").length, "?"));
    }

    /** Lower case without diacritics, as the legacy search compares (Convert.textToAscii). */
    static String ascii(String s) {
        String n = java.text.Normalizer.normalize(s.replace('ł', 'l').replace('Ł', 'L'), java.text.Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}", "").toLowerCase();
    }
}
