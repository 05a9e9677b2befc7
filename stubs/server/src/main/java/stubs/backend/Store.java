/*
 * Stand-in backend (not the real servers): the offer, accounts and tickets it serves, read from
 * data/*.json at start and kept in memory while it runs. Every reply is computed from here.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    record Sport(long id, String code, String name, int order) {
    }

    record Region(long id, Sport sport, String code, String name, int order) {
    }

    record League(long id, Region region, String name, int order) {
    }

    record Tip(long id, String shortName, String longName) {
    }

    record MarketType(long id, String name, int order, String bundle, String handicap, boolean main,
                      List<Tip> tips, Set<Long> sports) {
    }

    static final class Match {
        long id;
        League league;
        String home;
        String away;
        Instant start;
        String score = "";
        String part = "";
        /** Its live stream's address and live tracker's event id ("" when it has none). */
        String stream = "";
        String tracker = "";
        /** Its betradar id, the key of its statistics page (null when it has none). */
        Long betradar;
        /** A BetGames round: the id of the tip it draws (0 for a match, settled on its score). */
        long drawn;
        final List<Oppty> oppties = new ArrayList<>();

        boolean live(Instant now) {
            return !now.isBefore(start) && now.isBefore(end());
        }

        boolean finished(Instant now) {
            return !now.isBefore(end());
        }

        /** Minutes from the start to the end; 0 takes the sport's usual length. */
        long minutes;

        Instant end() {
            long m = minutes > 0 ? minutes : switch (league.region.sport.code) {
                case "pilka_nozna" -> 110;
                case "koszykowka" -> 140;
                default -> 150;
            };
            return start.plus(Duration.ofMinutes(m));
        }

        int minute(Instant now) {
            return (int) Math.max(0, Duration.between(start, now).toMinutes());
        }

        String name() {
            return home + " - " + away;
        }

        Sport sport() {
            return league.region.sport;
        }
    }

    static final class Oppty {
        long id;
        Match match;
        MarketType type;
        final List<Odd> odds = new ArrayList<>();
    }

    static final class Odd {
        long id;
        Oppty oppty;
        Tip tip;
        int pos;
        volatile BigDecimal value;
        volatile long changedAt;
        /** For a custom bet: the selections it stands for. */
        List<Odd> parts;
    }

    static final class Account {
        long id;
        String username;
        String email;
        String password;
        String name;
        String surname;
        String registered;
        /** A temporary account: registered, data not yet verified. */
        boolean temporary;
        BigDecimal balance;
        BigDecimal bonus;
        final List<Ticket> tickets = new CopyOnWriteArrayList<>();
        final List<Operation> operations = new CopyOnWriteArrayList<>();
        final Map<String, Long> limits = new ConcurrentHashMap<>();
        volatile Instant frozenUntil;
        volatile Instant excludedUntil;
        /** Private messages (data) not read yet; they are read on a web page this stand-in does not serve. */
        int unreadMessages;
    }

    record Leg(Odd odd, BigDecimal value, String group) {
    }

    static final class Ticket {
        String number;
        String uuid;
        String requestId;
        Account account;
        Instant created;
        Instant updated;
        String type;
        boolean live;
        boolean eTicket;
        /** Paid from the bonus account (use_bonus). */
        boolean bonus;
        BigDecimal stake;
        /** The stake a trader offers instead (state VALIDATION). */
        BigDecimal suggested;
        BigDecimal totalOdds;
        BigDecimal possibleWin;
        final List<Leg> legs = new ArrayList<>();
        volatile String state = "ACTIVE";
        volatile BigDecimal paid;
        volatile Instant settledAt;
        /** Hidden by the client from its e-coupon list (legacy ticketHideRequest). */
        volatile boolean hidden;
    }

    record Operation(String ticketNumber, String type, int direction, BigDecimal amount, Instant at,
                     String description, BigDecimal balance) {
    }

    final Instant started = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
    final Map<Long, Sport> sports = new LinkedHashMap<>();
    final Map<Long, Region> regions = new LinkedHashMap<>();
    final Map<Long, League> leagues = new LinkedHashMap<>();
    final Map<Long, MarketType> marketTypes = new LinkedHashMap<>();
    final Map<Long, Match> matches = new LinkedHashMap<>();
    final Map<Long, Oppty> oppties = new ConcurrentHashMap<>();
    final Map<Long, Odd> odds = new ConcurrentHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final JsonNode virtual;
    final JsonNode betgames;
    /** The bonus serie's rules (accounts.json): name, duration in days, possibleBonus, minimum/maximumOdds, minimumStake. */
    final JsonNode bonusSerie;
    final List<String> httpsHosts = new ArrayList<>();
    final List<String> socketIoHosts = new ArrayList<>();
    final List<String> webSocketHosts = new ArrayList<>();
    final List<String> wildcards = new ArrayList<>();

    /** Issued tokens (session, access, refresh, JWE) to their account. */
    final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** When each token expires: its kind's lifetime (accounts.json tokenSeconds) from its issue or its last keep-alive. */
    final Map<String, Instant> expires = new ConcurrentHashMap<>();
    JsonNode tokenSeconds;
    final Map<String, Ticket> ticketsByNumber = new ConcurrentHashMap<>();
    final Map<String, Ticket> ticketsByRequest = new ConcurrentHashMap<>();
    final Map<String, Ticket> ticketsByUuid = new ConcurrentHashMap<>();
    final Map<String, Object[]> cashouts = new ConcurrentHashMap<>();
    private final AtomicLong ticketSeq = new AtomicLong(4100000000L);
    private final SecureRandom random = new SecureRandom();

    Store(Path dataDir) throws IOException {
        JsonNode offer = Http.JSON.readTree(Files.readAllBytes(dataDir.resolve("offer.json")));
        for (JsonNode n : offer.get("sports")) {
            sports.put(n.get("id").asLong(), new Sport(n.get("id").asLong(), n.get("code").asText(),
                    n.get("name").asText(), n.get("order").asInt()));
        }
        for (JsonNode n : offer.get("regions")) {
            regions.put(n.get("id").asLong(), new Region(n.get("id").asLong(), sports.get(n.get("sport").asLong()),
                    n.get("code").asText(), n.get("name").asText(), n.get("order").asInt()));
        }
        for (JsonNode n : offer.get("leagues")) {
            leagues.put(n.get("id").asLong(), new League(n.get("id").asLong(), regions.get(n.get("region").asLong()),
                    n.get("name").asText(), n.get("order").asInt()));
        }
        for (JsonNode n : offer.get("marketTypes")) {
            List<Tip> tips = new ArrayList<>();
            for (JsonNode t : n.get("tips")) {
                tips.add(new Tip(t.get("id").asLong(), t.get("short").asText(), t.get("long").asText()));
            }
            Set<Long> sp = new HashSet<>();
            n.get("sports").forEach(s -> sp.add(s.asLong()));
            marketTypes.put(n.get("id").asLong(), new MarketType(n.get("id").asLong(), n.get("name").asText(),
                    n.get("order").asInt(), n.path("bundle").asText(""), n.path("handicap").asText(null),
                    n.path("main").asBoolean(false), tips, sp));
        }
        for (JsonNode n : offer.get("matches")) {
            Match m = new Match();
            m.id = n.get("id").asLong();
            m.league = leagues.get(n.get("league").asLong());
            m.home = n.get("home").asText();
            m.away = n.get("away").asText();
            m.start = started.plus(Duration.ofMinutes(n.get("start").asLong()));
            m.score = n.path("score").asText("0:0");
            m.part = n.path("part").asText("");
            m.stream = n.path("stream").asText("");
            m.tracker = n.path("tracker").asText("");
            m.betradar = n.has("betradar") ? n.get("betradar").asLong() : null;
            n.get("markets").fields().forEachRemaining(e -> {
                MarketType type = marketTypes.get(Long.parseLong(e.getKey()));
                Oppty o = new Oppty();
                o.id = m.id * 100 + type.id;
                o.match = m;
                o.type = type;
                for (int i = 0; i < type.tips.size(); i++) {
                    Odd d = new Odd();
                    d.id = o.id * 10 + i + 1;
                    d.oppty = o;
                    d.tip = type.tips.get(i);
                    d.pos = i + 1;
                    d.value = money(e.getValue().get(i).asText());
                    o.odds.add(d);
                    odds.put(d.id, d);
                }
                m.oppties.add(o);
                oppties.put(o.id, o);
            });
            matches.put(m.id, m);
        }
        virtual = offer.get("virtual");
        betgames = offer.get("betgames");
        JsonNode acc = Http.JSON.readTree(Files.readAllBytes(dataDir.resolve("accounts.json")));
        for (JsonNode n : acc.get("accounts")) {
            Account a = new Account();
            a.id = n.get("id").asLong();
            a.username = n.get("username").asText();
            a.email = n.get("email").asText();
            a.password = n.get("password").asText();
            a.name = n.get("name").asText();
            a.surname = n.get("surname").asText();
            a.registered = n.get("registered").asText();
            a.temporary = n.path("temporary").asBoolean();
            a.balance = money(n.get("balance").asText());
            a.bonus = money(n.get("bonus").asText());
            for (JsonNode m : n.path("messages")) if (!m.path("read").asBoolean()) a.unreadMessages++;
            // The opening balance as the account's first deposit, at its registration.
            a.operations.add(new Operation(null, "DEPOSIT", 1, a.balance,
                    java.time.LocalDateTime.parse(a.registered.replace(' ', 'T')).atZone(Rpc.ZONE).toInstant(), "Wpłata", a.balance));
            accounts.put(a.id, a);
        }
        bonusSerie = acc.get("bonusSerie");
        tokenSeconds = acc.path("tokenSeconds");
        JsonNode hosts = Http.JSON.readTree(Files.readAllBytes(dataDir.resolve("hosts.json")));
        hosts.get("https").forEach(h -> httpsHosts.add(h.asText()));
        hosts.get("socketio").forEach(h -> socketIoHosts.add(h.asText()));
        hosts.get("websocket").forEach(h -> webSocketHosts.add(h.asText()));
        hosts.get("wildcards").forEach(h -> wildcards.add(h.asText()));
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s.trim().replace(',', '.')).setScale(2, RoundingMode.HALF_UP);
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Finds the account by user name or e-mail; null when there is none. */
    Account findAccount(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (Account a : accounts.values()) {
            if (a.username.equalsIgnoreCase(l) || a.email.equalsIgnoreCase(l)) return a;
        }
        return null;
    }

    /** A fresh random token bound to the account. */
    String issue(Account a, String kind) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        String t = kind + "." + a.id + "." + java.util.HexFormat.of().formatHex(b);
        tokens.put(t, a);
        touch(t);
        return t;
    }

    /** The token stays valid for its kind's lifetime from now (a run's own with -Dstub.tokenSeconds.KIND=N). */
    void touch(String t) {
        String kind = t.substring(0, t.indexOf('.'));
        expires.put(t, Instant.now().plusSeconds(Long.getLong("stub.tokenSeconds." + kind, tokenSeconds.path(kind).asLong(3600))));
    }

    /** The account of a token, or null. Accepts "Bearer x" as well as a bare token. */
    Account byToken(String header) {
        if (header == null || header.isBlank()) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        Instant until = expires.get(t);
        return until == null || Instant.now().isAfter(until) ? null : tokens.get(t);
    }

    void revoke(Account a, String kind) {
        tokens.entrySet().removeIf(e -> e.getValue() == a && e.getKey().startsWith(kind + "."));
    }

    String nextTicketNumber() {
        return Long.toString(ticketSeq.incrementAndGet());
    }

    String newUuid() {
        return UUID.randomUUID().toString();
    }

    List<Match> matchList() {
        return new ArrayList<>(matches.values());
    }

    /** Record a money movement and return it. */
    synchronized Operation book(Account a, String ticket, String type, int direction, BigDecimal amount,
                                String description) {
        a.balance = a.balance.add(direction > 0 ? amount : amount.negate());
        Operation op = new Operation(ticket, type, direction, amount, Instant.now(), description, a.balance);
        a.operations.add(0, op);
        return op;
    }
}
