/*
 * Stand-in backend (not the real servers): the offer. Prematch REST (web/v1/offer/prematch...),
 * live REST (offer/, short_offer/, main_opportunities/, match/{id}/) with odds that move while it
 * runs, virtual sports (v3/markets-filter, v3/offer), BetGames (betgames/offer/), featured events,
 * banners, _now, and the legacy JSON-RPC prematch rows. All built from data/offer.json.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Offer {
    /** Receives live changes (Socket.IO event name and payload). */
    interface Listener {
        void push(String event, ObjectNode payload, long matchId);
    }

    private final Store s;
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final LegacyDb legacyDb;
    private long tickCount;

    Offer(Store s) {
        this.s = s;
        this.legacyDb = new LegacyDb(s);
    }

    void register(Http http) {
        http.on("GET", "/web/v1/offer/prematch", r -> Http.Res.ok(prematchList(r.query, null)));
        http.on("GET", "/web/v1/offer/prematch/popular", r -> Http.Res.ok(popular()));
        http.on("GET", "/web/v1/offer/prematch/by-market", r -> Http.Res.ok(prematchList(r.query, marketIds(r.query))));
        http.on("GET", "/web/v1/offer/prematch/markets", r -> Http.Res.ok(marketTypes(r.query)));
        http.on("GET", "/web/v1/offer/prematch/(\\d+)", r -> {
            Store.Match m = s.matches.get(Long.parseLong(r.group(1)));
            if (m == null) throw new Http.Fail(404, Http.error("NOT_FOUND", "No such event"));
            return Http.Res.ok(prematch(m, null));
        });
        http.on("GET", "/offer/", r -> Http.Res.ok(liveList(false)));
        http.on("GET", "/short_offer/", r -> Http.Res.ok(liveList(true)));
        http.on("GET", "/main_opportunities/", r -> Http.Res.ok(mainOpportunities()));
        http.on("GET", "/match/(\\d+)/", r -> {
            long id = Long.parseLong(r.group(1));
            Store.Match m = s.matches.get(id);
            if (m != null) return Http.Res.ok(live(m, false));
            ObjectNode bg = betGame(id);
            if (bg == null) throw new Http.Fail(404, Http.error("NOT_FOUND", "No such match"));
            return Http.Res.ok(bg.put("mn", bg.get("mn").asText()).put("go", 1)); // a live match's types, not the offer's
        });
        http.on("GET", "/betgames/offer/", r -> Http.Res.ok(betGamesOffer()));
        http.on("GET", "/v3/markets-filter", r -> Http.Res.ok(virtualMarketsFilter()));
        http.on("GET", "/v3/offer", r -> Http.Res.ok(virtualOffer(r.query)));
        http.on("GET", "/v2/virtual-sports/mobile/offer", r -> Http.Res.ok(legacyVirtualOffer()));
        http.on("GET", "/featured-events/(.+)", r -> Http.Res.ok(featured()));
        http.on("GET", "/banner/MOBILE_BANNER/list", r -> Http.Res.ok(banners()));
        http.on("GET", "/_now", r -> Http.Res.ok(Http.JSON.createObjectNode()
                .put("now", System.currentTimeMillis() / 1000.0)));
        http.on("GET", "(?:\\.content/)?devices/common/any/market_description/json/markets_description.json",
                r -> Http.Res.ok(marketDescriptions()));
        http.on("GET", "/compare_sports_all/json/events.json", r -> Http.Res.ok(linkedEvents()));
        http.on("GET", "/v1/mobile/calculate", r -> Http.Res.ok(customBet(r.query, false, true)));
        http.on("GET", "/v2/mobile/calculate", r -> Http.Res.ok(customBet(r.query, false, false)));
        http.on("GET", "/v1/mobile/create", r -> Http.Res.ok(customBet(r.query, true, false)));
        http.on("GET", "/v1/insights/(prematch|live)", r -> Http.Res.ok(insights(r.query)));
        http.on("GET", "/api/dashboard/recommendations(/[^/]+)?", r -> Http.Res.ok(dashboardRecommendations()));
        http.on("GET", "/api/v2/betslip/recommendations", r -> Http.Res.ok(betslipRecommendations(r.query)));
    }

    // ---- custom bet (bet builder): selections of one match priced together ----

    static final BigDecimal CUSTOM_BET_FACTOR = new BigDecimal("0.92");
    private static final Store.MarketType CUSTOM_BET = new Store.MarketType(900, "Bet Builder", 99, "Bet Builder",
            null, false, List.of(new Store.Tip(900, "BB", "Bet Builder")), java.util.Set.of());
    private final java.util.concurrent.atomic.AtomicLong customSeq = new java.util.concurrent.atomic.AtomicLong();

    /**
     * Betbooster insights of the match with these home and away names: for each of its markets, the favourite (the
     * lowest odds) with the chance its odds give.
     */
    private ObjectNode insights(Map<String, String> q) {
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode arr = o.putArray("insights");
        s.matchList().stream().filter(m -> m.home.equals(q.get("home")) && m.away.equals(q.get("away"))).findFirst()
                .ifPresent(m -> m.oppties.forEach(op -> op.odds.stream().min(Comparator.comparing((Store.Odd d) -> d.value)).ifPresent(d -> {
                    ObjectNode i = arr.addObject().put("text", op.type.name() + ": " + d.tip.longName() + " - kurs " + Store.fmt(d.value)
                            + ", " + BigDecimal.valueOf(100).divide(d.value, 0, java.math.RoundingMode.HALF_UP) + "% szans");
                    ObjectNode opp = i.putArray("opportunities").addObject().put("oppty_type_id", op.type.id()).put("tip_id", d.tip.id());
                    if (op.type.handicap() != null) opp.putArray("params").addObject().put("name", "handicap").put("value", op.type.handicap());
                })));
        return o;
    }

    private ObjectNode customBet(Map<String, String> q, boolean create, boolean perOppty) {
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode errors = o.putArray("errors");
        List<Store.Odd> sel = new ArrayList<>();
        for (String v : q.getOrDefault("oddsIDs", "").split(",")) {
            if (v.isBlank()) continue;
            Store.Odd d = s.odds.get(Long.parseLong(v.trim()));
            if (d == null) errors.add("NONEXISTENT_ODDS");
            else sel.add(d);
        }
        Store.Match m = sel.isEmpty() ? null : sel.get(0).oppty.match;
        for (Store.Odd d : sel) {
            if (d.oppty.match != m) errors.add("NOT_SAME_MATCH");
            if (sel.stream().filter(x -> x.oppty == d.oppty).count() > 1) errors.add("INVALID_COMBINATION");
        }
        if (m != null && !m.start.isAfter(Instant.now())) errors.add("EVENT_NOT_FOUND");
        ArrayNode avail = o.putArray(perOppty ? "availableOpportunities" : "availableOdds");
        if (m != null) {
            for (Store.Oppty op : m.oppties) {
                if (sel.stream().anyMatch(d -> d.oppty == op)) continue;
                if (perOppty) avail.add(op.id);
                else op.odds.forEach(d -> avail.add(d.id));
            }
        }
        if (!errors.isEmpty() || sel.size() < 2) {
            if (sel.size() < 2 && errors.isEmpty()) errors.add("TOO_FEW_ODDS");
            o.putObject("hint").putNull("oddsValue");
            return o;
        }
        BigDecimal value = CUSTOM_BET_FACTOR;
        for (Store.Odd d : sel) value = value.multiply(d.value);
        value = value.setScale(2, java.math.RoundingMode.DOWN);
        ObjectNode data = o.putObject("data").put("oddsValue", value.doubleValue());
        o.putObject("hint").put("oddsValue", value.doubleValue());
        if (create) {
            String expected = q.get("expectedValue");
            if (expected != null && Store.money(expected).compareTo(value) != 0) {
                errors.add("ODDS_VALUE_CHANGED");
                o.remove("data");
                return o;
            }
            Store.Oppty op = new Store.Oppty();
            op.id = 800000000L + customSeq.incrementAndGet();
            op.match = m;
            op.type = CUSTOM_BET;
            Store.Odd d = new Store.Odd();
            d.id = op.id * 10 + 1;
            d.oppty = op;
            d.tip = CUSTOM_BET.tips().get(0);
            d.pos = 1;
            d.value = value;
            d.parts = List.copyOf(sel);
            op.odds.add(d);
            s.oppties.put(op.id, op);
            s.odds.put(d.id, d);
            data.put("betSlipOddsID", d.id);
        }
        return o;
    }

    // ---- recommendations: coming matches, ranked by how often their odds were bet ----

    private long popularity(Store.Odd d) {
        return s.accounts.values().stream().flatMap(a -> a.tickets.stream()).flatMap(t -> t.legs.stream())
                .filter(l -> l.odd() == d).count();
    }

    private ObjectNode dashboardRecommendations() {
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode arr = o.putArray("recommendations");
        Instant now = Instant.now();
        s.matchList().stream().filter(m -> m.start.isAfter(now))
                .sorted(Comparator.comparing((Store.Match m) -> -m.oppties.get(0).odds.stream()
                        .mapToLong(this::popularity).sum()).thenComparing(m -> m.start))
                .limit(5).forEach(m -> arr.addObject().put("idOpportunity", m.oppties.get(0).id)
                        .put("idOpportunityParent", m.id).put("endTime", m.start.toEpochMilli()).put("version", "1"));
        o.put("test_version", "A");
        return o;
    }

    private ObjectNode betslipRecommendations(Map<String, String> q) {
        List<Long> chosen = new ArrayList<>();
        for (String key : new String[] {"selections", "excluded_events"}) {
            for (String v : q.getOrDefault(key, "").split("[,;]")) {
                if (v.isBlank()) continue;
                long id = Long.parseLong(v.trim());
                Store.Odd d = s.odds.get(id);
                chosen.add(d != null ? d.oppty.match.id : id);
            }
        }
        int limit = Integer.parseInt(q.getOrDefault("limit", "3"));
        Instant now = Instant.now();
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode arr = o.putArray("recommendations");
        s.matchList().stream().filter(m -> m.start.isAfter(now) && !chosen.contains(m.id)).map(m -> {
            Store.Oppty main = m.oppties.get(0);
            return main.odds.stream().min(Comparator.comparing((Store.Odd d) -> d.value)).orElseThrow();
        }).sorted(Comparator.comparing((Store.Odd d) -> -popularity(d)).thenComparing(d -> d.value)).limit(limit)
                .forEach(d -> arr.addObject().put("event_id", d.oppty.match.id).put("market_id", d.oppty.id)
                        .put("selection_id", d.id).put("selection_popularity", 1 + popularity(d)));
        return o;
    }

    // ---- helpers ----

    private static String iso(Instant i) {
        return i.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    private static Instant instant(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return Instant.parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    private static Long num(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.isBlank()) return null;
        return Long.parseLong(v.trim());
    }

    List<Store.Match> topMatches(int n) {
        return topMatches(n, false);
    }

    /** The first n unfinished matches by start; with prematch only the coming ones (those the prematch offer holds). */
    List<Store.Match> topMatches(int n, boolean prematch) {
        Instant now = Instant.now();
        return s.matchList().stream().filter(m -> prematch ? m.start.isAfter(now) : !m.finished(now))
                .sorted(Comparator.comparing((Store.Match m) -> m.start)).limit(n).toList();
    }

    // ---- prematch REST ----

    private List<Long> marketIds(Map<String, String> q) {
        List<Long> ids = new ArrayList<>();
        q.forEach((k, v) -> {
            if (k.equals("market_id") || k.startsWith("market_ids")) ids.add(Long.parseLong(v));
        });
        return ids;
    }

    private Predicate<Store.Match> prematchFilter(Map<String, String> q) {
        Instant now = Instant.now();
        Instant from = instant(q.get("from"));
        Instant to = instant(q.get("to"));
        Long sport = num(q, "sport_id");
        Long region = num(q, "region_id");
        Long league = num(q, "league_id");
        String text = q.getOrDefault("q", "").toLowerCase();
        return m -> m.start.isAfter(now)
                && (from == null || !m.start.isBefore(from))
                && (to == null || !m.start.isAfter(to))
                && (sport == null || m.sport().id() == sport)
                && (region == null || m.league.region().id() == region)
                && (league == null || m.league.id() == league)
                && (text.isEmpty() || m.name().toLowerCase().contains(text)
                || m.league.name().toLowerCase().contains(text));
    }

    private ArrayNode prematchList(Map<String, String> q, List<Long> types) {
        ArrayNode arr = Http.JSON.createArrayNode();
        s.matchList().stream().filter(prematchFilter(q)).sorted(Comparator.comparing((Store.Match m) -> m.start))
                .forEach(m -> arr.add(prematch(m, types)));
        return arr;
    }

    private static ObjectNode named(long id, String name, int order, String code) {
        ObjectNode o = Http.JSON.createObjectNode().put("id", id).put("name", name).put("order", order);
        if (code != null) o.put("code", code);
        return o;
    }

    ObjectNode prematch(Store.Match m, List<Long> types) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("id", m.id);
        o.put("name", m.name());
        o.put("home_team_name", m.home);
        o.put("away_team_name", m.away);
        o.set("league", named(m.league.id(), m.league.name(), m.league.order(), null));
        Store.Region r = m.league.region();
        o.set("region", named(r.id(), r.name(), r.order(), r.code()));
        o.set("sport", named(m.sport().id(), m.sport().name(), m.sport().order(), m.sport().code()));
        o.put("score", m.start.isAfter(Instant.now()) ? "" : m.score);
        o.put("start_at", iso(m.start));
        o.put("is_custom_bet_available", m.oppties.size() > 1);
        ArrayNode markets = o.putArray("markets");
        for (Store.Oppty op : m.oppties) {
            if (types != null && !types.isEmpty() && !types.contains(op.type.id())) continue;
            markets.add(market(op));
        }
        o.put("markets_count", m.oppties.size());
        return o;
    }

    private ObjectNode market(Store.Oppty op) {
        ObjectNode mk = Http.JSON.createObjectNode();
        mk.put("betradar_id", op.match.betradar); // the match's, on each of its markets
        mk.put("id", op.id);
        mk.put("info_number", op.id % 100000);
        mk.put("name", op.match.name());
        mk.put("odds_sort_type", 1);
        mk.put("type_id", op.type.id());
        mk.put("type_name", op.type.name());
        mk.put("order", op.type.order());
        if (op.type.handicap() != null) mk.put("handicap", op.type.handicap());
        mk.put("is_custom_bet_market_available", op.match.oppties.size() > 1);
        mk.putArray("bundles").addObject().put("name", op.type.bundle()).put("order", 1);
        mk.put("tree_type_id", 1);
        ArrayNode odds = mk.putArray("odds");
        for (Store.Odd d : op.odds) {
            ObjectNode od = odds.addObject();
            od.put("id", d.id);
            if (op.type.tips().size() == 3 && d.pos != 2 || op.type.tips().size() == 2 && op.type.handicap() == null) {
                od.put("is_home_team", d.pos == 1);
            } else {
                od.putNull("is_home_team");
            }
            ObjectNode sel = od.putObject("selection");
            sel.put("id", d.tip.id()).put("name", d.tip.shortName()).put("long_name", d.tip.longName())
                    .put("order", d.pos);
            if (op.type.handicap() != null) sel.put("handicap", op.type.handicap());
            od.put("value", Store.fmt(d.value));
        }
        return mk;
    }

    private ArrayNode popular() {
        ArrayNode arr = Http.JSON.createArrayNode();
        Instant now = Instant.now();
        for (Store.Sport sp : s.sports.values()) {
            List<Store.Match> ms = s.matchList().stream().filter(m -> m.sport() == sp && m.start.isAfter(now))
                    .sorted(Comparator.comparing((Store.Match m) -> m.start)).limit(3).toList();
            if (ms.isEmpty()) continue;
            ObjectNode o = arr.addObject();
            o.put("sport", sp.code());
            ArrayNode ev = o.putArray("events");
            ms.forEach(m -> ev.add(prematch(m, null)));
        }
        return arr;
    }

    private ArrayNode marketTypes(Map<String, String> q) {
        Map<Store.MarketType, Integer> counts = new LinkedHashMap<>();
        s.matchList().stream().filter(prematchFilter(q))
                .forEach(m -> m.oppties.forEach(op -> counts.merge(op.type, 1, Integer::sum)));
        ArrayNode arr = Http.JSON.createArrayNode();
        counts.entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().order()))
                .forEach(e -> arr.addObject().put("id", e.getKey().id()).put("name", e.getKey().name())
                        .put("order", e.getKey().order()).put("count", e.getValue()));
        return arr;
    }

    private ArrayNode marketDescriptions() {
        ArrayNode arr = Http.JSON.createArrayNode();
        for (Store.MarketType t : s.marketTypes.values()) {
            ObjectNode o = arr.addObject().put("market", t.name());
            o.putArray("iot").add(t.id());
            o.put("description", t.tips().stream().map(Store.Tip::longName).collect(Collectors.joining(", ")));
        }
        return arr;
    }

    // ---- live REST ----

    /** offer/ is the long list (running and coming games, the live calendar); short_offer/ only the running ones. */
    private ArrayNode liveList(boolean shortOffer) {
        Instant now = Instant.now();
        ArrayNode arr = Http.JSON.createArrayNode();
        s.matchList().stream().filter(m -> shortOffer ? m.live(now) : !m.finished(now))
                .sorted(Comparator.comparing((Store.Match m) -> m.start)).forEach(m -> arr.add(live(m, shortOffer)));
        return arr;
    }

    ObjectNode live(Store.Match m, boolean mainOnly) {
        Instant now = Instant.now();
        ObjectNode o = Http.JSON.createObjectNode();
        Store.Region r = m.league.region();
        o.put("ig", m.id);
        o.put("gh", 0);
        o.put("gf", iso(m.end()));
        o.put("gt", String.valueOf(m.minute(now)));
        o.put("gsttz", iso(m.start));
        o.put("gsd", Rpc.DATE.format(m.start)); // start date and time as MatchItem.parseFrom reads them
        o.put("gst", Rpc.TIME.format(m.start));
        o.put("tsgp", iso(m.start));
        o.put("gpsm", "0");
        o.put("gpn", m.part);
        o.put("gso", m.start.isAfter(now) ? "" : m.score);
        if (!m.stream.isEmpty()) o.put("gsiurl", m.stream);
        if (!m.tracker.isEmpty()) o.put("gsli", m.tracker);
        boolean esport = esport(m); // the live offer names an esport match by its game (the region) under the region code "esport"
        o.put("sn", esport ? r.name() : m.sport().name());
        o.put("sc", esport ? r.code() : m.sport().code());
        o.put("so", m.sport().order());
        o.put("id_sport", m.sport().id());
        o.put("id_oppty_region", r.id());
        o.put("sro", r.order());
        o.put("rsn", r.name());
        o.put("orn", r.name());
        o.put("orc", esport ? "esport" : r.code());
        o.put("c1n", m.home);
        o.put("c2n", m.away);
        o.put("mn", m.name());
        o.put("idp", 1);
        o.put("il", m.league.id());
        o.put("ln", m.league.name());
        o.put("lo", m.league.order());
        o.put("gpdt", m.finished(now) ? 2 : m.live(now) ? 1 : 0);
        o.put("gdpi", m.id);
        o.put("hgbl", 0);
        o.put("hgsl", 0);
        o.put("ghs", false);
        o.put("game_is_top", 0);
        o.put("go", 1);
        o.put("gc", 0);
        o.put("ra", (double) System.currentTimeMillis());
        o.putArray("events");
        ArrayNode ops = o.putArray("opportunities");
        for (Store.Oppty op : m.oppties) {
            if (mainOnly && !op.type.main()) continue;
            ops.add(oppty(op));
        }
        return o;
    }

    private static boolean esport(Store.Match m) {
        return "esport".equals(m.sport().code());
    }

    ObjectNode oppty(Store.Oppty op) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("iop", op.id);
        o.put("iot", op.type.id());
        o.put("ig", op.match.id);
        o.put("a", 1);
        if (op.type.handicap() != null) o.put("ohv", Double.parseDouble(op.type.handicap()));
        o.put("oto", op.type.order());
        o.put("otac", "1");
        o.put("sc", esport(op.match) ? op.match.league.region().code() : op.match.sport().code());
        o.put("modt", "1");
        o.put("moo", op.type.main() ? 1 : op.type.order());
        o.put("oin", (int) (op.id % 100000));
        o.put("otn", op.type.name());
        o.put("otbn", op.type.bundle());
        o.put("otbo", 1);
        o.put("cc", op.odds.size());
        o.put("oppty_name", op.match.name());
        o.put("oppty_type_can_be_main", op.type.main() ? "1" : "0");
        o.put("ra", (double) System.currentTimeMillis());
        ArrayNode odds = o.putArray("odds");
        op.odds.forEach(d -> odds.add(odd(d)));
        return o;
    }

    ObjectNode odd(Store.Odd d) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("iod", d.id);
        o.put("ig", d.oppty.match.id);
        o.put("iop", d.oppty.id);
        o.put("it", d.tip.id());
        o.put("to", d.pos);
        o.put("tn", d.tip.shortName());
        o.put("ov", d.value.doubleValue());
        o.put("otl", d.tip.longName());
        o.put("os", 1);
        o.put("ht", d.pos == 1 ? "1" : "0");
        o.put("ra", (double) Math.max(d.changedAt, 1));
        return o;
    }

    private ObjectNode mainOpportunities() {
        Instant now = Instant.now();
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode odds = o.putArray("odds");
        ArrayNode ops = o.putArray("oppties");
        for (Store.Match m : s.matchList()) {
            if (!m.live(now)) continue;
            for (Store.Oppty op : m.oppties) {
                if (!op.type.main()) continue;
                ObjectNode on = oppty(op);
                on.remove("odds");
                ops.add(on);
                op.odds.forEach(d -> odds.add(odd(d)));
            }
        }
        return o;
    }

    private ArrayNode linkedEvents() {
        ArrayNode arr = Http.JSON.createArrayNode();
        Instant now = Instant.now();
        s.matchList().stream().filter(m -> m.live(now))
                .forEach(m -> arr.addObject().put("id_prem", m.id).put("id_live", m.id));
        return arr;
    }

    /**
     * One step of the live feed: the clock of each running match and one odd per running match
     * move; the changes go to the listeners as u:match and u:odds.
     */
    void tick() {
        Instant now = Instant.now();
        tickCount++;
        for (Store.Match m : s.matchList()) {
            if (!m.live(now)) continue;
            ObjectNode mu = Http.JSON.createObjectNode().put("ig", m.id).put("gt", String.valueOf(m.minute(now)))
                    .put("ra", (double) System.currentTimeMillis());
            listeners.forEach(l -> l.push("u:match", mu, m.id));
            List<Store.Odd> all = m.oppties.stream().flatMap(op -> op.odds.stream()).toList();
            Store.Odd d = all.get((int) (tickCount % all.size()));
            BigDecimal step = new BigDecimal(tickCount % 2 == 0 ? "0.05" : "-0.03");
            BigDecimal v = d.value.add(step);
            d.value = v.compareTo(new BigDecimal("1.02")) < 0 ? new BigDecimal("1.02") : v;
            d.changedAt = System.currentTimeMillis();
            ObjectNode ou = Http.JSON.createObjectNode().put("iod", d.id).put("iop", d.oppty.id).put("ig", m.id)
                    .put("ov", d.value.doubleValue()).put("os", 1).put("ra", (double) d.changedAt);
            listeners.forEach(l -> l.push("u:odds", ou, m.id));
        }
    }

    // ---- app-info parts computed from the offer ----

    ArrayNode liveOpptyFilters() {
        ArrayNode arr = Http.JSON.createArrayNode();
        for (Store.Sport sp : s.sports.values()) {
            ObjectNode f = arr.addObject().put("sport_code", sp.code());
            ArrayNode items = f.putArray("items");
            s.marketTypes.values().stream().filter(t -> t.sports().contains(sp.id())).forEach(t -> {
                ObjectNode it = items.addObject().put("otn", t.name()).put("order", t.order());
                it.putArray("iot").add(t.id());
                ArrayNode h = it.putArray("headers");
                t.tips().forEach(tip -> h.add(tip.shortName()));
            });
        }
        return arr;
    }

    ObjectNode betGamesConfig() {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("betGamesEnabled", true);
        o.put("betGamesMessage", "");
        o.putArray("videoOverlayButtons");
        ArrayNode leagues = o.putArray("betGamesLeagues");
        int order = 1;
        for (JsonNode g : s.betgames.get("games")) {
            ObjectNode l = leagues.addObject();
            l.put("id_league", g.get("id").asLong()).put("code", g.get("code").asText())
                    .put("name", g.get("name").asText()).put("enabled", true).put("visible", true)
                    .put("order", order++).put("cardBoxInVideo", false).put("oddBoxInVideo", false)
                    .put("stream_url", "https://content.bookmaker.example/betgames/" + g.get("code").asText());
            ObjectNode b = l.putArray("bundles").addObject().put("id", g.get("code").asText()).put("name", "Główne")
                    .put("order", 1).put("showVideo", false);
            ArrayNode ids = b.putArray("oppty"); // the tips the bundle groups (an odd's "it")
            for (JsonNode t : g.get("tips")) ids.add(t.get("id").asLong());
        }
        return o;
    }

    // ---- BetGames: a round every roundSeconds; the current round is the match ----

    /** A game's round length: its roundSeconds (offer.json), or a run's own for every game (-Dstub.betgames.roundSeconds). */
    private static long roundSeconds(JsonNode g) {
        return Long.getLong("stub.betgames.roundSeconds", g.get("roundSeconds").asLong());
    }

    private long betGameRound(JsonNode g) {
        long secs = Duration.between(s.started, Instant.now()).getSeconds();
        return g.get("id").asLong() * 100000 + secs / roundSeconds(g);
    }

    private ArrayNode betGamesOffer() {
        ArrayNode arr = Http.JSON.createArrayNode();
        for (JsonNode g : s.betgames.get("games")) arr.add(betGame(betGameRound(g)));
        return arr;
    }

    private ObjectNode betGame(long round) {
        for (JsonNode g : s.betgames.get("games")) {
            long id = g.get("id").asLong();
            if (round / 100000 != id) continue;
            long per = roundSeconds(g);
            Instant start = s.started.plusSeconds((round % 100000) * per);
            ObjectNode o = Http.JSON.createObjectNode();
            o.put("ig", round).put("c1n", g.get("name").asText()).put("c2n", "").put("gdpi", round)
                    .put("gpdt", 1).put("gpn", "Runda " + round % 100000).put("gst", iso(start))
                    .put("gsttz", iso(start)).put("gtv", "").put("hgbl", 0).put("hgsl", 0).put("idp", 3)
                    .put("il", id).put("ln", g.get("name").asText()).put("lo", 1).put("mn", round)
                    .put("orn", "BetGames").put("os", String.valueOf(round % 100000)).put("orc", "betgames")
                    .put("sc", "betgames").put("sn", "BetGames").put("so", 90).put("sro", 1)
                    .put("gt", String.valueOf(Duration.between(start, Instant.now()).getSeconds())).put("go", "1");
            ObjectNode op = o.putArray("opportunities").addObject();
            op.put("iop", round * 10).put("iot", id).put("ig", round).put("a", 1).put("otn", g.get("name").asText())
                    .put("sc", "betgames").put("ra", (double) System.currentTimeMillis());
            ArrayNode odds = op.putArray("odds");
            int pos = 1;
            for (JsonNode t : g.get("tips")) {
                odds.addObject().put("iod", round * 10 + pos).put("ig", round).put("iop", round * 10)
                        .put("it", t.get("id").asLong()).put("to", pos++).put("tn", t.get("name").asText())
                        .put("otl", t.get("name").asText()).put("ov", t.get("odds").asDouble()).put("os", 1);
            }
            registerBetGame(g, round, start);
            return o;
        }
        return null;
    }

    /**
     * Makes a BetGames round's odds known to the store, so that tickets can be placed on it while it runs; the tip it
     * draws comes from the round number, and it ends with the round.
     */
    private void registerBetGame(JsonNode g, long round, Instant start) {
        if (s.oppties.containsKey(round * 10)) return;
        Store.Sport sport = new Store.Sport(0, "betgames", "BetGames", 90);
        Store.Region region = new Store.Region(g.get("id").asLong(), sport, g.get("code").asText(), g.get("name").asText(), 1);
        Store.Match m = new Store.Match();
        m.id = round;
        m.league = new Store.League(g.get("id").asLong(), region, g.get("name").asText(), 1);
        m.home = g.get("name").asText();
        m.away = "Runda " + round % 100000;
        m.start = start;
        m.minutes = Math.max(1, roundSeconds(g) / 60);
        List<Store.Tip> tips = new ArrayList<>();
        for (JsonNode t : g.get("tips")) tips.add(new Store.Tip(t.get("id").asLong(), t.get("name").asText(), t.get("name").asText()));
        m.drawn = tips.get((int) (round * 7 % tips.size())).id();
        Store.Oppty op = new Store.Oppty();
        op.id = round * 10;
        op.match = m;
        op.type = new Store.MarketType(g.get("id").asLong(), g.get("name").asText(), 1, "Główne", null, true, tips, java.util.Set.of());
        for (int k = 0; k < tips.size(); k++) {
            Store.Odd d = new Store.Odd();
            d.id = round * 10 + k + 1;
            d.oppty = op;
            d.tip = tips.get(k);
            d.pos = k + 1;
            d.value = Store.money(g.get("tips").get(k).get("odds").asText());
            op.odds.add(d);
            s.odds.put(d.id, d);
        }
        m.oppties.add(op);
        s.oppties.put(op.id, op);
    }

    // ---- virtual sports: each league plays a round every roundMinutes ----

    private ArrayNode virtualMarketsFilter() {
        ArrayNode arr = Http.JSON.createArrayNode();
        JsonNode sport = s.virtual.get("sport");
        for (JsonNode l : s.virtual.get("leagues")) {
            ObjectNode f = arr.addObject().put("region_id", l.get("id").asLong()).put("sport_id", sport.get("id").asLong());
            ObjectNode mk = f.putArray("markets").addObject().put("name", "1X2");
            mk.putArray("ids").add(1);
        }
        return arr;
    }

    /** One virtual match: a pairing of the league's teams in a coming round. */
    private record VMatch(JsonNode league, long round, Instant start, String home, String away, long id) {
        long oddId(int k) {
            return id * 100 + k + 1;
        }

        BigDecimal odd(int k) {
            return BigDecimal.valueOf(league.get("odds").get(k).asDouble());
        }
    }

    private static final String[] VIRTUAL_TIPS = {"1", "X", "2"};

    private static final Store.MarketType VIRTUAL_1X2 = new Store.MarketType(1, "1X2", 1, "Główne", null, true,
            List.of(new Store.Tip(1, "1", "1"), new Store.Tip(2, "X", "X"), new Store.Tip(3, "2", "2")), java.util.Set.of());

    /**
     * Makes the virtual match's odds known to the store, so that tickets can be placed on them; its
     * result comes from the match id, and it ends when its round does.
     */
    private void registerVirtual(VMatch v) {
        if (s.oppties.containsKey(v.id() * 10)) return;
        JsonNode l = v.league();
        JsonNode sp = s.virtual.get("sport");
        Store.Sport sport = new Store.Sport(sp.get("id").asLong(), sp.get("code").asText(), sp.get("name").asText(), 99);
        Store.Region region = new Store.Region(l.get("id").asLong(), sport, l.get("code").asText(), l.get("name").asText(), 1);
        Store.Match m = new Store.Match();
        m.id = v.id();
        m.league = new Store.League(l.get("id").asLong(), region, l.get("name").asText(), 1);
        m.home = v.home();
        m.away = v.away();
        m.start = v.start();
        m.minutes = l.get("roundMinutes").asLong();
        m.score = (v.id() * 7 % 4) + ":" + (v.id() * 3 % 3);
        Store.Oppty op = new Store.Oppty();
        op.id = v.id() * 10;
        op.match = m;
        op.type = VIRTUAL_1X2;
        for (int k = 0; k < 3; k++) {
            Store.Odd d = new Store.Odd();
            d.id = v.oddId(k);
            d.oppty = op;
            d.tip = VIRTUAL_1X2.tips().get(k);
            d.pos = k + 1;
            d.value = Store.money(v.odd(k).toPlainString());
            op.odds.add(d);
            s.odds.put(d.id, d);
        }
        m.oppties.add(op);
        s.oppties.put(op.id, op);
    }

    private List<VMatch> virtualMatches(Long region) {
        List<VMatch> list = new ArrayList<>();
        long now = Duration.between(s.started, Instant.now()).toMinutes();
        for (JsonNode l : s.virtual.get("leagues")) {
            long lid = l.get("id").asLong();
            if (region != null && region != lid) continue;
            long per = l.get("roundMinutes").asLong();
            List<String> teams = new ArrayList<>();
            l.get("teams").forEach(t -> teams.add(t.asText()));
            long current = now / per + 1;
            for (long round = current; round < current + l.get("rounds").asInt(); round++) {
                Instant start = s.started.plus(Duration.ofMinutes(round * per));
                int shift = (int) (round % teams.size());
                for (int i = 0; i + 1 < teams.size(); i += 2) {
                    VMatch v = new VMatch(l, round, start, teams.get((i + shift) % teams.size()),
                            teams.get((i + 1 + shift) % teams.size()), lid * 1000000 + round * 10 + i / 2);
                    registerVirtual(v);
                    list.add(v);
                }
            }
        }
        return list;
    }

    private ArrayNode virtualOffer(Map<String, String> q) {
        ArrayNode arr = Http.JSON.createArrayNode();
        JsonNode sport = s.virtual.get("sport");
        for (VMatch v : virtualMatches(num(q, "ior"))) {
            JsonNode l = v.league();
            long lid = l.get("id").asLong();
            ObjectNode o = arr.addObject();
            o.put("id", v.id()).put("video_url", "").put("offer_type", "MATCH").put("home_team_name", v.home())
                    .put("away_team_name", v.away()).put("is_custom_bet_market_available", false)
                    .put("name", v.home() + " - " + v.away()).put("market_count", 1);
            o.set("league", named(lid, l.get("name").asText(), 1, l.get("code").asText()));
            o.set("sport", named(sport.get("id").asLong(), sport.get("name").asText(), 1, sport.get("code").asText()));
            o.set("region", named(lid, l.get("name").asText(), 1, l.get("code").asText()));
            o.putObject("season").put("id", lid).put("round", v.round()).put("rounds_count", l.get("rounds").asInt());
            ObjectNode mk = o.putArray("markets").addObject();
            mk.put("id", v.id() * 10).put("name", v.home() + " - " + v.away()).put("type_name", "1X2").put("type_id", 1)
                    .put("round", v.round()).put("start_at", iso(v.start())).put("betradar_id", 0)
                    .put("tree_type_id", 1).put("info_number", v.id() % 100000).put("order", 1);
            mk.putObject("bundle").put("name", "Główne").put("order", 1);
            ArrayNode odds = mk.putArray("odds");
            for (int k = 0; k < 3; k++) {
                ObjectNode od = odds.addObject().put("id", v.oddId(k)).put("value", Store.fmt(v.odd(k)));
                od.putObject("selection").put("id", k + 1).put("name", VIRTUAL_TIPS[k]).put("order", k + 1);
            }
        }
        return arr;
    }

    /** The legacy library's virtual offer (v2/virtual-sports/mobile/offer): leagues with their matches. */
    private ArrayNode legacyVirtualOffer() {
        ArrayNode arr = Http.JSON.createArrayNode();
        Map<Long, ObjectNode> leagues = new LinkedHashMap<>();
        for (VMatch v : virtualMatches(null)) {
            JsonNode l = v.league();
            ObjectNode lg = leagues.computeIfAbsent(l.get("id").asLong(), id -> {
                ObjectNode n = arr.addObject().put("ior", id).put("orn", l.get("name").asText())
                        .put("orc", l.get("code").asText()).put("ost", Rpc.TIME.format(v.start()).substring(0, 5))
                        .put("max_rounds", l.get("rounds").asInt()).put("video_url", "");
                n.putArray("matches");
                return n;
            });
            ObjectNode m = ((ArrayNode) lg.get("matches")).addObject();
            m.put("iop", v.id()).put("iopp", v.id()).put("il", l.get("id").asLong()).put("c1n", v.home())
                    .put("c2n", v.away()).put("dt", Rpc.DATE_TIME.format(v.start())).put("opn", v.home() + " - " + v.away())
                    .put("bn", "1X2").put("otn", "1X2").put("ln", l.get("name").asText()).put("oin", v.id() % 100000)
                    .put("sbc", 0).put("r", String.valueOf(v.round())).put("si", String.valueOf(l.get("id").asLong()))
                    .put("orn", l.get("name").asText()).put("ior", l.get("id").asLong());
            ArrayNode odds = m.putArray("odds");
            for (int k = 0; k < 3; k++) {
                odds.addObject().put("io", v.oddId(k)).put("tn", VIRTUAL_TIPS[k]).put("otl", VIRTUAL_TIPS[k])
                        .put("ov", Store.fmt(v.odd(k))).putArray("spl");
            }
        }
        return arr;
    }

    // ---- featured events and banners: the nearest matches ----

    private ArrayNode featured() {
        ArrayNode arr = Http.JSON.createArrayNode();
        topMatches(3).forEach(m -> arr.addObject().put("event_id", m.id)
                .put("image", "https://content.bookmaker.example/featured/" + m.sport().code() + ".png"));
        return arr;
    }

    private ArrayNode banners() {
        ArrayNode arr = Http.JSON.createArrayNode();
        Instant now = Instant.now();
        for (Store.Match m : topMatches(3)) {
            boolean live = m.live(now);
            ObjectNode b = arr.addObject();
            b.put("id", m.id).put("title", m.name()).put("subtitle", m.league.name())
                    .put("dateTimeStart", iso(now.minus(Duration.ofHours(1)))).put("dateTimeEnd", iso(m.end()))
                    .putNull("url").putNull("deepLink").put("sportId", m.sport().id()).put("leagueId", m.league.id())
                    .put("showOdds", true).put("oddsColor", "#FFFFFF").put("frameOddsColor", "#1B5E20")
                    .put("backgroundOddsColor", "#2E7D32")
                    .put("backgroundFile", "https://content.bookmaker.example/banners/" + m.sport().code() + ".png")
                    .putNull("oddsData").putNull("prematchOfferUrl")
                    .put("fallbackImage", "https://content.bookmaker.example/banners/default.png");
            if (live) {
                b.putNull("prematchEventId");
                b.put("liveEventId", m.id);
            } else {
                b.put("prematchEventId", m.id);
                b.putNull("liveEventId");
            }
            b.putArray("locations").add("MOBILE,DASHBOARD_MAIN");
            ArrayNode week = b.putArray("schedule"); // Monday..Sunday, isActive 0: the whole day
            for (int d = 0; d < 7; d++) week.addObject().put("isActive", 0);
        }
        return arr;
    }

    // ---- legacy JSON-RPC prematch rows ----

    /**
     * prematch.league: the league's coming matches (on the day dateFilter, when given), one row each with
     * its main odds, or with the odds of the market type opptyType (when not 0; matches without it left out).
     */
    ArrayNode legacyLeague(JsonNode p) {
        long league = p.path("league").asLong();
        long type = p.path("opptyType").asLong(0);
        String day = p.path("dateFilter").asText("");
        Instant now = Instant.now();
        ArrayNode arr = Http.JSON.createArrayNode();
        s.matchList().stream().filter(m -> m.league.id() == league && m.start.isAfter(now))
                .filter(m -> day.isEmpty() || Rpc.DATE.format(m.start).equals(day))
                .sorted(Comparator.comparing((Store.Match m) -> m.start)).forEach(m -> {
                    Store.Oppty main = m.oppties.stream().filter(op -> type == 0 || op.type.id() == type).findFirst().orElse(null);
                    if (main == null) return;
                    ObjectNode o = arr.addObject();
                    o.put("id_opportunity", main.id).put("id_opportunity_main", m.oppties.get(0).id) // the match as the offer database names it
                            .put("team_name_1", m.home).put("team_name_2", m.away)
                            .put("oppty_name", m.name()).put("oppty_note", "")
                            .put("oppty_end_date", Rpc.DATE.format(m.start)).put("oppty_end_time", Rpc.TIME.format(m.start))
                            .put("id_oppty_type", main.type.id()).put("oppty_type_name", main.type.name())
                            .put("oppty_info_number", main.id % 100000).put("oppty_type_order", main.type.order())
                            .put("count_of_sidebets", m.oppties.size() - 1)
                            .put("custom_bet_match_available", m.oppties.size() > 1 ? 1 : 0);
                    if (main.type.handicap() != null) o.put("oppty_handicap_value", main.type.handicap());
                    ArrayNode odds = o.putArray("odds");
                    for (Store.Odd d : main.odds) {
                        odds.addObject().put("id_odds", d.id).put("tip_shortname", d.tip.shortName())
                                .put("id_tip", d.tip.id()).put("tip_name", d.tip.longName())
                                .put("id_oppty_type_odds_sort_type", 1).put("odds_value_numeric", Store.fmt(d.value));
                    }
                });
        return arr;
    }

    /** prematch.detail: the match with its main odds and side bets. */
    ObjectNode legacyDetail(long id) {
        Store.Match m = s.matches.get(id);
        if (m == null) {
            Store.Oppty op = s.oppties.get(id);
            m = op == null ? null : op.match;
        }
        ObjectNode o = Http.JSON.createObjectNode();
        if (m == null) return Rpc.fail(404, "Match not found");
        o.put("status", "OK");
        o.putObject("match").put("name", m.name()).put("note", "");
        ObjectNode opp = o.putObject("opportunity");
        ArrayNode main = opp.putArray("main_odds");
        ArrayNode side = opp.putArray("side_bets");
        for (int i = 0; i < m.oppties.size(); i++) {
            Store.Oppty op = m.oppties.get(i);
            if (i == 0) {
                for (Store.Odd d : op.odds) {
                    main.addObject().put("id_opportunity", op.id).put("oppty_type_name", op.type.name())
                            .put("oppty_name", m.name()).put("id_oppty_type", op.type.id())
                            .put("oppty_info_number", op.id % 100000).put("oppty_type_order", op.type.order())
                            .put("oppty_handicap_value", op.type.handicap() == null ? "0" : op.type.handicap())
                            .put("custom_bet_market_available", 1).put("id_odds", d.id)
                            .put("tip_shortname", d.tip.shortName()).put("id_tip", d.tip.id())
                            .put("tip_name", d.tip.longName()).put("odds_value", Store.fmt(d.value));
                }
                continue;
            }
            ObjectNode sb = side.addObject();
            sb.put("id_opportunity", op.id).put("oppty_type_name", op.type.name()).put("oppty_name", m.name())
                    .put("oppty_note", "").put("oppty_info_number", op.id % 100000)
                    .put("oppty_type_order", op.type.order())
                    .put("oppty_handicap_value", op.type.handicap() == null ? "0" : op.type.handicap())
                    .put("id_oppty_tree_type", 1).put("id_oppty_type", op.type.id())
                    .put("custom_bet_market_available", 1);
            ArrayNode so = sb.putArray("side_oppty");
            for (Store.Odd d : op.odds) {
                so.addObject().put("id_odds", d.id).put("tip_name", d.tip.longName())
                        .put("tip_shortname", d.tip.shortName()).put("id_tip", d.tip.id())
                        .put("contestant_name", "").put("oppty_name", m.name())
                        .put("is_home_team_player_market", false).put("odds_value", Store.fmt(d.value));
            }
        }
        return o;
    }

    /**
     * prematch.opptyFilter: market types of the league with the number of coming matches offering each
     * (on the day dateFilter, up to dateEndFilter, when given).
     */
    ArrayNode legacyOpptyFilter(JsonNode p) {
        long leagueId = p.path("league").asLong();
        String from = p.path("dateFilter").asText(""), to = p.path("dateEndFilter").asText("");
        Predicate<Store.Match> day = m -> from.isEmpty() || (Rpc.DATE.format(m.start).compareTo(from) >= 0
                && Rpc.DATE.format(m.start).compareTo(to.isEmpty() ? from : to) <= 0);
        Instant now = Instant.now();
        ArrayNode arr = Http.JSON.createArrayNode();
        for (Store.MarketType t : s.marketTypes.values()) {
            long n = s.matchList().stream().filter(m -> m.league.id() == leagueId && m.start.isAfter(now) && day.test(m))
                    .filter(m -> m.oppties.stream().anyMatch(op -> op.type == t)).count();
            if (n == 0) continue;
            arr.addObject().put("id_oppty_type", t.id()).put("oppty_type_name", t.name())
                    .put("oppty_type_name_cnt", n).put("oppty_type_order", t.order());
        }
        return arr;
    }

    /** prematch.dbdata: the offer database, or an empty "data" when the client's version is current. */
    ObjectNode legacyDbData(String version) {
        ObjectNode o = Rpc.status("OK");
        try {
            o.put("data", legacyDb.data(version));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        o.put("version", legacyDb.version());
        return o;
    }
}
