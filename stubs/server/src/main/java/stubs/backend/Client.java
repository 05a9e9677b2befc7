/*
 * Stand-in backend (not the real servers): auth and client REST. Login checks the account's
 * password and issues tokens; the other calls read the account of the token in Authorization
 * (or X-Authorization for the JWE token).
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigDecimal;
import java.util.Arrays;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class Client {
    private final Store s;

    Client(Store s) {
        this.s = s;
    }

    void register(Http http) {
        http.on("POST", "/mobile/v1/auth/login", this::login);
        http.on("POST", "/mobile/v1/auth/refresh", this::refresh);
        http.on("PUT", "/mobile/v1/client/change-password", this::changePassword);
        http.on("GET", "/mobile/v2/client", r -> Http.Res.ok(clientInfo(account(r))));
        http.on("GET", "/mobile/v1/my-bets/last-sum-won", r -> Http.Res.ok(lastSumWon(account(r))));
        // Both read a bare list (the newer screen's request decodes a list, not {finOperations: [...]}).
        http.on("GET", "/mobile/v1/client/operation", r -> Http.Res.ok(operations(account(r), r, LEGACY_TIME)));
        http.on("GET", "/client/v2/operation", r -> Http.Res.ok(operations(account(r), r, DateTimeFormatter.ISO_INSTANT)));
        http.on("POST", "/mobile/v1/client/get-rg-limits", r -> Http.Res.ok(limits(account(r))));
        http.on("POST", "/mobile/v1/client/set-rg-limits", this::setLimits);
        http.on("POST", "/mobile/v1/client/rg-freeze-account", r -> freeze(r, false));
        http.on("POST", "/mobile/v1/client/rg-exclude-self", r -> freeze(r, true));
        http.on("GET", "/web/v1/registration/geolocation", r -> Http.Res.ok(Http.JSON.getNodeFactory().textNode("PL")));
        http.on("POST", "/mobile/v1/client/notification-token", r -> {
            account(r);
            return Http.Res.empty(204);
        });
        http.on("POST", "/mobile/v1/notification/event", r -> Http.Res.empty(204));
        http.on("GET", "/detail", this::redirect);
        // Logging and tracking sinks: accepted and counted, nothing else.
        for (String path : new String[] {"/events-staging", "/events", "/api/appsflyer_clients", "/frontend/track/proxy"}) {
            http.on("POST", path, r -> Http.Res.ok(Http.JSON.createObjectNode().put("status", "OK")
                    .put("message", "logged " + logged.incrementAndGet())));
        }
    }

    private final java.util.concurrent.atomic.AtomicLong logged = new java.util.concurrent.atomic.AtomicLong();

    /** A redirect deep link: the app, mobile and desktop addresses for the given parameters. */
    private Http.Res redirect(Http.Req r) {
        StringBuilder q = new StringBuilder();
        r.query.forEach((k, v) -> q.append(q.length() == 0 ? "" : "&").append(k).append('=')
                .append(java.net.URLEncoder.encode(v, java.nio.charset.StandardCharsets.UTF_8)));
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("rule", String.join(",", r.query.keySet()));
        o.put("desktopUri", "https://www.bookmaker.example/?" + q);
        o.put("mobileUri", "https://m.bookmaker.example/?" + q);
        o.put("appUri", "pl-sts-betapp://open_page?" + q); // the app's own deep link (its Const.PL_STS_BETAPP), the same keys
        return Http.Res.ok(o);
    }

    /** The account of the request's token, or a 401 in the shape the core network layer reads. */
    Store.Account account(Http.Req r) {
        Store.Account a = s.byToken(r.header("Authorization"));
        if (a == null) a = s.byToken(r.header("X-Authorization"));
        if (a == null) throw new Http.Fail(401, Http.error("UNAUTHORIZED", "Brak lub nieważny token"));
        return a;
    }

    private Http.Res login(Http.Req r) {
        JsonNode b = r.json();
        Store.Account a = s.findAccount(b.path("email").asText(null));
        if (a == null || !a.password.equals(b.path("password").asText())) {
            throw new Http.Fail(401, Http.error("INVALID_CREDENTIALS", "Nieprawidłowy login lub hasło"));
        }
        if (a.excludedUntil != null && Instant.now().isBefore(a.excludedUntil)) {
            throw new Http.Fail(403, Http.error("CLIENT_RG_LIMIT_SELF_EXCLUSION", "Konto wykluczone"));
        }
        return Http.Res.ok(tokens(a));
    }

    private ObjectNode tokens(Store.Account a) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("access_token", s.issue(a, "access"));
        o.put("refresh_token", s.issue(a, "refresh"));
        return o;
    }

    private Http.Res refresh(Http.Req r) {
        String t = r.json().path("refresh_token").asText("");
        Store.Account a = t.startsWith("refresh.") ? s.byToken(t) : null;
        s.tokens.remove(t);
        if (a == null) throw new Http.Fail(401, Http.error("INVALID_REFRESH_TOKEN", "Nieważny token odświeżania"));
        return Http.Res.ok(tokens(a));
    }

    private Http.Res changePassword(Http.Req r) {
        Store.Account a = account(r);
        JsonNode b = r.json();
        if (!a.password.equals(b.path("old_password").asText())) {
            throw new Http.Fail(400, Http.error("INVALID_OLD_PASSWORD", "Stare hasło jest nieprawidłowe"));
        }
        String n = b.path("new_password").asText("");
        if (n.length() < 6) throw new Http.Fail(400, Http.error("INVALID_NEW_PASSWORD", "Nowe hasło jest za krótkie"));
        a.password = n;
        return Http.Res.empty(204);
    }

    ObjectNode clientInfo(Store.Account a) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("id", a.id);
        o.put("username", a.username);
        o.put("name", a.name);
        o.put("surname", a.surname);
        o.put("email", a.email);
        o.putNull("bank_account_number");
        o.put("client_account_completed", !a.temporary);
        o.put("client_account_temporary", a.temporary);
        o.put("client_incomplete", false);
        o.put("jwe_token", s.issue(a, "jwe"));
        o.put("responsible_gaming_active", !a.limits.isEmpty());
        o.put("agree_bonus", true);
        o.put("registration_time", a.registered);
        // Not in the REST client model; read by the legacy views through the same names.
        o.put("credit", Store.fmt(a.balance));
        o.put("bonus", Store.fmt(a.bonus));
        return o;
    }

    /** Credit info as pushed on the client-info socket: {timestamp, credit, bonus, creditAllowed}. */
    ObjectNode creditInfo(Store.Account a) {
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("timestamp", DateTimeFormatter.ISO_INSTANT.format(Instant.now()));
        o.put("credit", Store.fmt(a.balance));
        o.put("bonus", Store.fmt(a.bonus));
        o.put("creditAllowed", Store.fmt(a.balance));
        return o;
    }

    /**
     * The bonus serie of the client (null: not signed in): one day a day from the server's start for the rules'
     * duration; a day is passed when a ticket placed that day meets the minimum stake and the odds range.
     */
    ObjectNode bonusSerie(Store.Account a) {
        JsonNode r = s.bonusSerie;
        ObjectNode o = ((ObjectNode) r).deepCopy().put("isClientSignedIn", a != null);
        if (a == null) return o;
        LocalDate first = LocalDate.ofInstant(s.started, Rpc.ZONE);
        int days = r.get("duration").asInt();
        o.put("activationDate", first.toString()).put("isVerified", true)
                .put("startAt", first.atStartOfDay(Rpc.ZONE).toInstant().toString())
                .put("endAt", first.plusDays(days).atStartOfDay(Rpc.ZONE).toInstant().toString());
        ArrayNode activity = o.putArray("streakActivity");
        for (int i = 0; i < days; i++) {
            LocalDate day = first.plusDays(i);
            boolean passed = a.tickets.stream().anyMatch(t -> !t.state.equals("REJECTED")
                    && LocalDate.ofInstant(t.created, Rpc.ZONE).equals(day)
                    && t.stake.doubleValue() >= r.get("minimumStake").asDouble()
                    && t.totalOdds.doubleValue() >= r.get("minimumOdds").asDouble()
                    && t.totalOdds.doubleValue() <= r.get("maximumOdds").asDouble());
            activity.addObject().put("date", day.toString()).put("passed", String.valueOf(passed));
        }
        return o;
    }

    private ObjectNode lastSumWon(Store.Account a) {
        BigDecimal sum = a.tickets.stream().filter(t -> t.paid != null && t.settledAt != null)
                .max((x, y) -> x.settledAt.compareTo(y.settledAt)).map(t -> t.paid).orElse(BigDecimal.ZERO);
        return Http.JSON.createObjectNode().put("last_sum_won", Store.fmt(sum));
    }

    /** The legacy client's local time ("yyyy-MM-dd HH:mm:ss"). */
    private static final DateTimeFormatter LEGACY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(Rpc.ZONE);

    private static int typeId(Store.Operation op) {
        return switch (op.type()) {
            case "BET" -> 1;
            case "WIN" -> 2;
            case "CASHOUT" -> 3;
            default -> 4;
        };
    }

    private ArrayNode operations(Store.Account a, Http.Req r, DateTimeFormatter time) {
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "20"));
        ArrayNode arr = Http.JSON.createArrayNode();
        // the newer screen's filter: the allowed operation type ids
        String allowed = r.query.get("allowed_financial_operation_types");
        a.operations.stream().filter(op -> allowed == null || Arrays.asList(allowed.split(",")).contains("" + typeId(op)))
                .skip((long) Math.max(0, page - 1) * limit).limit(limit).forEach(op -> {
            ObjectNode o = arr.addObject();
            if (op.ticketNumber() == null) o.putNull("ticket_number");
            else o.put("ticket_number", op.ticketNumber());
            int typeId = typeId(op);
            o.putObject("type").put("id", typeId).put("name", op.type()).put("direction", op.direction())
                    .put("operation_type", op.type());
            o.put("direction", 1); // along its type's direction: the clients sign the amount by their product
            o.put("amount", Store.fmt(op.amount()));
            o.put("created_at", time.format(op.at()));
            o.put("description", op.description());
            o.put("balance", op.balance().doubleValue());
        });
        return arr;
    }

    // ---- responsible gaming ----

    private static final String[] LIMITS = {"stakes/day", "stakes/month", "login_duration/day", "login_duration/month"};

    private ObjectNode limits(Store.Account a) {
        ObjectNode o = Http.JSON.createObjectNode();
        ObjectNode l = o.putObject("limits");
        Instant now = Instant.now();
        for (String k : LIMITS) {
            ObjectNode e = l.putObject(k);
            Long v = a.limits.get(k);
            if (v == null) {
                e.putNull("current");
            } else {
                ObjectNode c = e.putObject("current").put("since", now.toString()).put("value", v);
                if (k.startsWith("stakes")) {
                    Instant from = now.minus(Duration.ofDays(k.endsWith("day") ? 1 : 30));
                    BigDecimal staked = a.tickets.stream().filter(t -> t.created.isAfter(from))
                            .map(t -> t.stake).reduce(BigDecimal.ZERO, BigDecimal::add);
                    c.put("remaining", Math.max(0, v - staked.longValue()));
                } else {
                    c.put("remaining", String.valueOf(v));
                }
            }
            e.putNull("pending");
            e.put("times_increased", 0);
        }
        putUntil(l, "frozen_account", a.frozenUntil);
        putUntil(l, "self_excluded", a.excludedUntil);
        return o;
    }

    private static void putUntil(ObjectNode l, String key, Instant until) {
        if (until == null || until.isBefore(Instant.now())) l.putNull(key);
        else l.putObject(key).put("until", until.toString());
    }

    private Http.Res setLimits(Http.Req r) {
        Store.Account a = account(r);
        JsonNode l = r.json().path("limits");
        for (String k : LIMITS) {
            JsonNode v = l.path(k);
            if (v.isNumber()) a.limits.put(k, v.asLong());
            else if (v.isNull()) a.limits.remove(k);
        }
        return Http.Res.empty(204);
    }

    private Http.Res freeze(Http.Req r, boolean exclude) {
        Store.Account a = account(r);
        Instant until = Instant.now().plus(Duration.ofDays(exclude ? 90 : 1));
        if (exclude) a.excludedUntil = until;
        else a.frozenUntil = until;
        return Http.Res.ok(Http.JSON.createObjectNode().put("status", "OK").put("until", until.toString()));
    }
}
