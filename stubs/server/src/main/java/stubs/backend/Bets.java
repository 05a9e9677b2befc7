/*
 * Stand-in backend (not the real servers): betting and tickets. A ticket create checks the odds
 * against the current offer and the stake against the balance; an accepted ticket lowers the
 * balance, answers 201 with a Location (the betting socket) and shows in the ticket lists.
 * Cashout pays the computed value back and settles the ticket.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

final class Bets {
    /** Told about accepted tickets and balance changes (for the sockets). */
    interface Listener {
        void ticket(Store.Ticket t, ObjectNode status);

        void balance(Store.Account a);
    }

    static final BigDecimal CASHOUT_MARGIN = new BigDecimal("0.90");
    static final BigDecimal MIN_STAKE = new BigDecimal("1.00");
    /** The highest possible win accepted without a trader (above it the ticket waits, offered a lower stake); -Dstub.autoaccept=WIN sets a run's own. */
    static final BigDecimal AUTO_ACCEPT_WIN = new BigDecimal(System.getProperty("stub.autoaccept", "300.00"));

    private final Store s;
    private final Client client;
    private final String bettingSocket;
    private final String cashoutSocket;
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    Bets(Store s, Client client, String bettingSocket, String cashoutSocket) {
        this.s = s;
        this.client = client;
        this.bettingSocket = bettingSocket;
        this.cashoutSocket = cashoutSocket;
    }

    void register(Http http) {
        http.on("POST", "/mobile/v1/ticket/create/(live|prematch)/(ako|multi-win|maxi-combi|safe-bet)", this::create);
        http.on("POST", "/mobile/v1/ticket/get-status", r -> {
            Store.Account a = client.account(r);
            Store.Ticket t = s.ticketsByRequest.get(r.json().path("request_id").asText(""));
            if (t == null || t.account != a) throw new Http.Fail(404, Http.error("TICKET_NOT_FOUND", "Nie ma takiego kuponu"));
            return Http.Res.ok(status(t));
        });
        http.on("POST", "/mobile/v1/ticket/authorization-confirmation/stake-(accept|reject)", this::stake);
        http.on("GET", "/mobile/v3/ticket/active", r -> Http.Res.ok(list(client.account(r), r, t -> t.state.equals("ACCEPTED"))));
        http.on("GET", "/mobile/v3/ticket/settled", r -> Http.Res.ok(list(client.account(r), r, t -> !t.state.equals("ACCEPTED"))));
        http.on("GET", "/mobile/v2/ticket/updated", r -> {
            Instant from = parse(r.query.get("from"));
            return Http.Res.ok(list(client.account(r), r, t -> from == null || !t.updated.isBefore(from)));
        });
        http.on("GET", "/mobile/v2/ticket/drafts(/[^/]+)?", r -> Http.Res.ok(drafts(client.account(r), r)));
        http.on("DELETE", "/mobile/v2/ticket/drafts(/[^/]+)?", r -> {
            Store.Account a = client.account(r);
            a.tickets.stream().filter(t -> r.group(1) == null || t.number.equals(r.group(1).substring(1))).forEach(t -> t.hidden = true);
            return Http.Res.empty(204);
        });
        http.on("GET", "/mobile/v2/ticket/(\\d+)", r -> Http.Res.ok(ticket(own(client.account(r), r.group(1)))));
        http.on("POST", "/v1/ticket/cashout-calculation", this::calculate);
        http.on("POST", "/v1/ticket/cashout/(\\d+)", this::cashout);
        http.on("GET", "/v1/ticket/cashout-result/([^/]+)", r -> {
            client.account(r);
            Object[] res = s.cashouts.get(r.group(1));
            if (res == null) throw new Http.Fail(404, Http.error("CASHOUT_RESULT_NOT_FOUND", "Brak wyniku"));
            return Http.Res.ok(cashoutInfo((ObjectNode) res[0]));
        });
        http.on("POST", "/api/tickets/shared", this::share);
    }

    private static Instant parse(String v) {
        try {
            return v == null || v.isBlank() ? null : Instant.parse(v);
        } catch (Exception e) {
            return null;
        }
    }

    private Store.Ticket own(Store.Account a, String number) {
        Store.Ticket t = s.ticketsByNumber.get(number);
        if (t == null || t.account != a) throw new Http.Fail(404, Http.error("TICKET_NOT_FOUND", "Nie ma takiego kuponu"));
        return t;
    }

    // ---- create ----

    private static Http.Fail reject(String code, String message, ObjectNode parameters) {
        ObjectNode b = Http.JSON.createObjectNode();
        b.put("status", "REJECTED");
        b.put("code", code);
        b.put("error", code);
        b.put("message", message);
        if (parameters != null) b.set("parameters", parameters);
        ArrayNode errs = b.putArray("errors");
        ObjectNode e = errs.addObject().put("error", code).put("message", message);
        if (parameters != null) e.set("parameters", parameters);
        return new Http.Fail(422, b);
    }

    private Http.Res create(Http.Req r) {
        Store.Account a = client.account(r);
        boolean live = r.group(1).equals("live");
        String type = r.group(2);
        JsonNode body = r.json();
        if (body.isTextual()) {
            try {
                body = Http.JSON.readTree(body.asText());
            } catch (Exception e) {
                throw new Http.Fail(400, Http.error("BAD_REQUEST", "Ticket body is not JSON"));
            }
        }
        String requestId = r.header("X-Request-UUID");
        if (requestId == null || requestId.isBlank()) requestId = s.newUuid();
        Store.Ticket existing = s.ticketsByRequest.get(requestId);
        if (existing != null) return created(existing);

        Instant now = Instant.now();
        if (a.frozenUntil != null && now.isBefore(a.frozenUntil)) {
            throw reject("CLIENT_RG_LIMIT_FREEZE", "Konto jest zamrożone", null);
        }
        JsonNode items = body.path("items");
        if (!items.isArray() || items.isEmpty()) throw reject("TICKET_VALIDATION_ERROR_MULTIPLE_ERRORS", "Kupon jest pusty", null);
        boolean tolerateUp = body.path("toleration").path("up").asBoolean(false);
        boolean tolerateDown = body.path("toleration").path("down").asBoolean(false);
        List<Store.Leg> legs = new ArrayList<>();
        BigDecimal total = BigDecimal.ONE;
        for (JsonNode it : items) {
            long oddId = it.path("id_odds").asLong(-1);
            Store.Odd d = s.odds.get(oddId);
            ObjectNode params = Http.JSON.createObjectNode().put("odds_id", String.valueOf(oddId));
            if (d == null) throw reject("TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS", "Nie ma takiego kursu", params);
            Store.Match m = d.oppty.match;
            params.put("opportunity_id", String.valueOf(d.oppty.id)).put("info_number", String.valueOf(d.oppty.id % 100000));
            boolean open = live ? m.live(now) : m.start.isAfter(now);
            if (!open) throw reject("TICKET_OPPORTUNITY_IS_NOT_OPEN", "Zakład " + m.name() + " jest zamknięty", params);
            for (Store.Leg l : legs) {
                if (l.odd().oppty.match == m) {
                    params.putArray("correlated_odds_ids").add(String.valueOf(l.odd().id)).add(String.valueOf(oddId));
                    throw reject("CORRELATED_PARLAY", "Zdarzenia z jednego meczu nie mogą być łączone", params);
                }
            }
            BigDecimal sent = Store.money(it.path("odds_value").asText("0"));
            BigDecimal current = d.value;
            int cmp = current.compareTo(sent);
            if (cmp != 0 && !(cmp > 0 && tolerateUp) && !(cmp < 0 && tolerateDown)) {
                params.put("odds_value", current.doubleValue());
                throw reject("TICKET_ODDS_WAS_CHANGED", "Kurs zmienił się na " + Store.fmt(current), params);
            }
            legs.add(new Store.Leg(d, current, it.path("group").asText(null)));
            total = total.multiply(current);
        }
        total = total.setScale(2, RoundingMode.HALF_UP);
        BigDecimal stake = stake(body);
        if (stake.compareTo(MIN_STAKE) < 0) {
            throw reject("TOTAL_STAKE_TOO_LOW", "Minimalna stawka to " + Store.fmt(MIN_STAKE), null);
        }
        boolean useBonus = body.path("use_bonus").asBoolean(false);
        synchronized (s) {
            BigDecimal available = useBonus ? a.bonus : a.balance;
            if (stake.compareTo(available) > 0) {
                ObjectNode p = Http.JSON.createObjectNode().put("total_stake_old", stake.doubleValue())
                        .put("total_stake_new", available.doubleValue());
                throw reject(useBonus ? "CLIENT_BONUS_CREDIT_TOO_LOW" : "CLIENT_CREDIT_TOO_LOW",
                        "Za mało środków na koncie: " + Store.fmt(available), p);
            }
            Long dayLimit = a.limits.get("stakes/day");
            if (dayLimit != null) {
                Instant from = now.minusSeconds(86400);
                BigDecimal staked = a.tickets.stream().filter(t -> t.created.isAfter(from)).map(t -> t.stake)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                if (staked.add(stake).compareTo(BigDecimal.valueOf(dayLimit)) > 0) {
                    throw reject("CLIENT_RG_LIMIT_REACHED_STAKE_PER_DAY", "Przekroczony dzienny limit stawek", null);
                }
            }
            Store.Ticket t = new Store.Ticket();
            t.number = s.nextTicketNumber();
            t.uuid = s.newUuid();
            t.requestId = requestId;
            t.account = a;
            t.created = now;
            t.updated = now;
            t.type = type;
            t.live = live;
            t.eTicket = body.path("e_ticket").asBoolean(false);
            t.bonus = useBonus;
            t.stake = stake;
            t.totalOdds = total;
            t.possibleWin = stake.multiply(total).setScale(2, RoundingMode.HALF_UP);
            t.legs.addAll(legs);
            s.ticketsByRequest.put(requestId, t);
            s.ticketsByUuid.put(t.uuid, t);
            if (t.possibleWin.compareTo(AUTO_ACCEPT_WIN) > 0) {
                // a win above what is accepted by itself waits for a trader, who offers the stake that wins that much
                t.state = "VALIDATION";
                t.suggested = AUTO_ACCEPT_WIN.divide(total, 2, RoundingMode.DOWN);
            } else accept(a, t);
            ObjectNode st = status(t);
            listeners.forEach(l -> {
                l.ticket(t, st);
                l.balance(a);
            });
            return created(t);
        }
    }

    private void accept(Store.Account a, Store.Ticket t) {
        t.state = "ACCEPTED";
        if (t.bonus) a.bonus = a.bonus.subtract(t.stake);
        else s.book(a, t.number, "BET", -1, t.stake, "Zakład " + t.number);
        a.tickets.add(0, t);
        s.ticketsByNumber.put(t.number, t);
    }

    private static BigDecimal stake(JsonNode body) {
        String total = body.path("verify").path("total_stake").asText("");
        if (!total.isBlank()) return Store.money(total);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonNode b : body.path("bets")) sum = sum.add(Store.money(b.path("bet_value").asText("0")));
        return sum;
    }

    private Http.Res created(Store.Ticket t) {
        return Http.Res.empty(201).header("Location", bettingSocket + "?request_id=" + t.requestId);
    }

    /** The betting TicketResponse of an accepted ticket. */
    ObjectNode status(Store.Ticket t) {
        ObjectNode o = Http.JSON.createObjectNode();
        if (t.state.equals("VALIDATION")) { // no ticket number yet: with one the legacy betslip reads it as accepted
            o.put("status", "VALIDATION").put("ticket_uuid", t.uuid).putObject("parameters")
                    .put("total_stake_old", Store.fmt(t.stake)).put("total_stake_new", Store.fmt(t.suggested));
            return o;
        }
        boolean rejected = t.state.equals("REJECTED");
        o.put("status", rejected ? "REJECTED" : "SAVED");
        o.put("ticket_number", t.number);
        o.put("total_odds_value", String.valueOf(t.totalOdds.doubleValue())); // strings, as the legacy BSTicketResponse reads them (the new TicketResponse reads numbers from them too)
        o.put("total_win_to_pay", String.valueOf(t.possibleWin.doubleValue()));
        o.put("total_win", String.valueOf(t.possibleWin.doubleValue()));
        o.put("split_count", 1);
        o.put("ticket_uuid", t.uuid);
        // the betting socket's reader (BettingRepoImpl.toTicketResponse) takes the ticket number from here
        o.putObject("parameters").put("ticket_number", t.number).put("total_odds_value", o.get("total_odds_value").asText())
                .put("total_win", o.get("total_win").asText()).put("total_win_to_pay", o.get("total_win_to_pay").asText()).put("split_count", 1);
        if (rejected) o.put("error", "VALIDATION_REJECTED_BY_USER");
        return o;
    }

    private Http.Res stake(Http.Req r) {
        Store.Account a = client.account(r);
        Store.Ticket t = s.ticketsByUuid.get(r.json().path("ticket_uuid").asText(""));
        if (t == null || t.account != a) throw new Http.Fail(404, Http.error("TICKET_NOT_FOUND", "Nie ma takiego kuponu"));
        if (t.state.equals("VALIDATION")) {
            synchronized (s) {
                t.updated = Instant.now();
                if (r.group(1).equals("reject")) t.state = "REJECTED";
                else {
                    t.stake = t.suggested;
                    t.possibleWin = t.stake.multiply(t.totalOdds).setScale(2, RoundingMode.HALF_UP);
                    accept(a, t);
                }
            }
            listeners.forEach(l -> l.balance(a));
        } else if (r.group(1).equals("reject") && t.state.equals("ACCEPTED")) {
            synchronized (s) {
                t.state = "REJECTED";
                t.updated = Instant.now();
                s.book(a, t.number, "REFUND", 1, t.stake, "Zwrot stawki " + t.number);
            }
            listeners.forEach(l -> l.balance(a));
        }
        // a rejection answers with no body (the betting layer counts only a 204 as rejected)
        return r.group(1).equals("reject") ? Http.Res.empty(204) : Http.Res.ok(status(t));
    }

    // ---- lists ----

    private ObjectNode list(Store.Account a, Http.Req r, Predicate<Store.Ticket> f) {
        int page = Integer.parseInt(r.query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(r.query.getOrDefault("limit", "20"));
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode arr = o.putArray("tickets");
        a.tickets.stream().filter(f).sorted(Comparator.comparing((Store.Ticket t) -> t.created).reversed())
                .skip((long) Math.max(0, page - 1) * limit).limit(limit).forEach(t -> arr.add(ticket(t)));
        o.put("current_datetime", Instant.now().toString());
        return o;
    }

    /** The my-bets TicketResponse. */
    ObjectNode ticket(Store.Ticket t) {
        Instant now = Instant.now();
        ObjectNode o = Http.JSON.createObjectNode();
        o.putArray("bets").addObject().put("bet_value", Store.fmt(t.stake)).put("combination", t.legs.size());
        BigDecimal co = cashoutValue(t, now);
        o.putObject("cashout").put("permitted", co != null).put("value_gross", co == null ? "" : Store.fmt(co))
                .put("value", co == null ? "" : Store.fmt(co));
        if (t.state.equals("CASHOUTED")) o.put("cashed_at", t.settledAt.toString());
        else o.putNull("cashed_at");
        o.put("created_at", t.created.toString());
        if (t.settledAt == null) o.putNull("evaluated_at");
        else o.put("evaluated_at", t.settledAt.toString());
        o.put("credit_source", t.bonus ? "BONUS" : "DEPOSIT"); // BSBet.CreditSource
        o.put("e_ticket", t.eTicket);
        o.put("is_retail_ticket", false);
        o.put("possible_win", Store.fmt(t.possibleWin));
        o.put("possible_win_gross", Store.fmt(t.possibleWin));
        ArrayNode groups = o.putArray("groups");
        ObjectNode g = groups.addObject().put("name", "A").put("odds_value", Store.fmt(t.totalOdds));
        ArrayNode events = g.putArray("events");
        for (Store.Leg l : t.legs) events.add(event(l, now));
        o.put("number", t.number);
        o.put("source", t.live ? "live" : "prematch"); // BSBet.Source
        o.put("stake", Store.fmt(t.stake));
        o.put("state", t.state);
        o.put("total_odds", Store.fmt(t.totalOdds));
        // the app's Ticket reads every nullable field without a default as present (explicit null)
        if (t.paid != null) o.put("total_odds_evaluated", Store.fmt(t.paid.divide(t.stake, 2, RoundingMode.HALF_UP)));
        else o.putNull("total_odds_evaluated");
        o.put("win_to_pay", Store.fmt(t.paid == null ? t.possibleWin : t.paid));
        o.put("type", t.type.toUpperCase().replace("-", "")); // SAFEBET, MULTIWIN, MAXICOMBI, as the app's ticket types are named
        if (t.paid != null) o.put("win", Store.fmt(t.paid));
        else o.putNull("win");
        return o;
    }

    private ObjectNode event(Store.Leg l, Instant now) {
        Store.Odd d = l.odd();
        Store.Match m = d.oppty.match;
        ObjectNode e = Http.JSON.createObjectNode();
        e.put("id", d.oppty.id);
        e.put("name", m.name());
        e.put("detail_id", m.id);
        e.put("home_team_name", m.home);
        e.put("away_team_name", m.away);
        String state = m.finished(now) ? "FINISHED" : m.live(now) ? "LIVE" : "NOT_STARTED";
        e.put("state", state);
        e.putObject("league").put("id", m.league.id()).put("name", m.league.name());
        ObjectNode mk = e.putObject("market");
        mk.put("id", d.oppty.id).put("name", d.oppty.type.name()).put("odds_id", d.id)
                .put("odds_name_long", d.tip.longName()).put("odds_name_short", d.tip.shortName())
                .put("odds_value", Store.fmt(l.value()));
        if (d.oppty.type.handicap() != null) mk.put("oppty_handicap_value", d.oppty.type.handicap());
        e.putObject("region").put("id", m.league.region().id()).put("name", m.league.region().name());
        e.putObject("result").put("state", "UNRESOLVED").putNull("value");
        e.putObject("sport").put("code", m.sport().code()).put("id", m.sport().id()).put("name", m.sport().name());
        // local time with its offset, the form the app cuts at '+' and reads
        e.put("started_at", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").format(m.start.atZone(java.time.ZoneId.systemDefault())));
        if (m.live(now)) e.put("live_id", m.id);
        return e;
    }

    /** The e-coupons: those named in "tickets" (any client's, as a shop pays them) and the client's own not hidden. */
    private ObjectNode drafts(Store.Account a, Http.Req r) {
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode arr = o.putArray("tickets");
        java.util.stream.Stream.concat(Arrays.stream(r.query.getOrDefault("tickets", "").split(",")).map(s.ticketsByNumber::get)
                .filter(Objects::nonNull), a.tickets.stream().filter(t -> !t.hidden))
                .filter(t -> t.eTicket).distinct().forEach(t -> arr.add(ticket(t)));
        o.put("current_datetime", Instant.now().toString());
        return o;
    }

    // ---- settlement: once all its matches are over, a ticket is won or lost on the final scores ----

    /** Settles the tickets whose matches are all finished; called by the live feed. */
    void settle() {
        Instant now = Instant.now();
        for (Store.Account a : s.accounts.values()) {
            for (Store.Ticket t : a.tickets) {
                if (!t.state.equals("ACCEPTED")) continue;
                if (t.legs.stream().anyMatch(l -> !l.odd().oppty.match.finished(now))) continue;
                boolean won = t.legs.stream().allMatch(l -> wins(l.odd()));
                synchronized (s) {
                    if (!t.state.equals("ACCEPTED")) continue;
                    t.settledAt = now;
                    t.updated = now;
                    if (won) {
                        t.state = "WINNING";
                        t.paid = t.possibleWin;
                        s.book(a, t.number, "WIN", 1, t.paid, "Wygrana " + t.number);
                    } else {
                        t.state = "NON-WINNING";
                        t.paid = BigDecimal.ZERO;
                    }
                }
                if (won) listeners.forEach(l -> l.balance(a));
            }
        }
    }

    /** Whether a selection won, by its tip on the match's final score (home:away). */
    static boolean wins(Store.Odd d) {
        if (d.parts != null) return d.parts.stream().allMatch(Bets::wins);
        if (d.oppty.match.drawn != 0) return d.tip.id() == d.oppty.match.drawn;
        String[] sc = d.oppty.match.score.split(":");
        int home = Integer.parseInt(sc[0].trim());
        int away = Integer.parseInt(sc[1].trim());
        String h = d.oppty.type.handicap();
        return switch (d.tip.shortName()) {
            case "1" -> home > away;
            case "X" -> home == away;
            case "2" -> away > home;
            case "1X" -> home >= away;
            case "12" -> home != away;
            case "X2" -> away >= home;
            case "+" -> home + away > Double.parseDouble(h);
            case "-" -> home + away < Double.parseDouble(h);
            default -> false;
        };
    }

    // ---- cashout ----

    /** Stake times placed odds over current odds, less the margin; null when cashout is not possible. */
    BigDecimal cashoutValue(Store.Ticket t, Instant now) {
        if (!t.state.equals("ACCEPTED")) return null;
        BigDecimal placed = BigDecimal.ONE;
        BigDecimal current = BigDecimal.ONE;
        for (Store.Leg l : t.legs) {
            if (l.odd().oppty.match.finished(now)) return null;
            placed = placed.multiply(l.value());
            current = current.multiply(l.odd().value);
        }
        return t.stake.multiply(placed).multiply(CASHOUT_MARGIN).divide(current, 2, RoundingMode.DOWN);
    }

    private Http.Res calculate(Http.Req r) {
        Store.Account a = client.account(r);
        Instant now = Instant.now();
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode tickets = o.putArray("tickets");
        ArrayNode errors = o.putArray("error_ticket_numbers");
        JsonNode nums = r.json().path("ticket_number");
        for (JsonNode n : nums) {
            String num = n.isObject() ? n.path("value").asText() : n.asText();
            Store.Ticket t = s.ticketsByNumber.get(num);
            if (t == null || t.account != a) {
                errors.add(num);
                continue;
            }
            BigDecimal v = cashoutValue(t, now);
            ObjectNode it = tickets.addObject().put("ticket_number", num).put("state", t.state);
            ObjectNode c = it.putObject("cashout").put("is_permitted", v != null);
            if (v != null) c.put("value_brutto", Store.fmt(v)).put("value_netto", Store.fmt(v));
        }
        return Http.Res.ok(o);
    }

    private Http.Res cashout(Http.Req r) {
        Store.Account a = client.account(r);
        Store.Ticket t = own(a, r.group(1));
        JsonNode b = r.json();
        String uuid = s.newUuid();
        ObjectNode msg = Http.JSON.createObjectNode().put("name", uuid);
        ObjectNode data = msg.putObject("data");
        synchronized (s) {
            Instant now = Instant.now();
            BigDecimal v = cashoutValue(t, now);
            BigDecimal asked = b.hasNonNull("cashout_value") ? Store.money(b.get("cashout_value").asText()) : null;
            if (v == null) {
                data.put("result", "error");
                data.putObject("error").put("code", "CASHOUT_NOT_PERMITTED").put("reason", "REASON_TICKET_STATE_TYPE")
                        .put("expected_cashout_value", "");
            } else if (asked != null && asked.compareTo(v) != 0 && !b.path("toleration").asBoolean(false)) {
                data.put("result", "error");
                data.putObject("error").put("code", "INVALID_CASHOUT_VALUE").put("reason", "REASON_SELECTION_CURRENT_VALUE")
                        .put("expected_cashout_value", Store.fmt(v));
            } else {
                t.state = "CASHOUTED";
                t.paid = v;
                t.settledAt = now;
                t.updated = now;
                s.book(a, t.number, "CASHOUT", 1, v, "Cashout " + t.number);
                data.put("result", "success");
                data.put("amount", Store.fmt(v));
                listeners.forEach(l -> l.balance(a));
            }
        }
        s.cashouts.put(uuid, new Object[] {msg, a});
        ObjectNode o = Http.JSON.createObjectNode().put("uuid", uuid).put("location", cashoutSocket + uuid);
        return Http.Res.ok(o);
    }

    private static ObjectNode cashoutInfo(ObjectNode msg) {
        JsonNode d = msg.path("data");
        ObjectNode o = Http.JSON.createObjectNode();
        o.put("result", d.path("result").asText());
        o.put("code", d.path("error").path("code").asText(""));
        o.put("message", d.path("error").path("reason").asText(""));
        if (d.has("amount")) o.put("amount", d.get("amount").asText());
        if (d.has("error")) o.putObject("error_values").put("expected_cashout_value",
                d.path("error").path("expected_cashout_value").asText(""));
        return o;
    }

    /** The message the cashout WebSocket sends for an operation uuid, or null. */
    ObjectNode cashoutMessage(String uuid) {
        Object[] res = s.cashouts.get(uuid);
        return res == null ? null : (ObjectNode) res[0];
    }

    private Http.Res share(Http.Req r) {
        Store.Account a = client.account(r);
        ObjectNode o = Http.JSON.createObjectNode();
        ArrayNode errors = o.putArray("errors");
        for (JsonNode n : r.json().path("ticketNumbers")) {
            Store.Ticket t = s.ticketsByNumber.get(n.asText());
            if (t == null || t.account != a) {
                errors.addObject().put("ticket_number", n.asText()).put("code", "TICKET_NOT_FOUND")
                        .put("message", "Nie ma takiego kuponu");
            }
        }
        return Http.Res.json(201, o); // shared (created): the legacy SocialRepo takes only 201
    }
}
