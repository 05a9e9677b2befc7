/*
 * Builds SQLite SELECT statements against the local "matches" and "odds" tables and turns each
 * result row into sport, league, region, match and odd model objects. Each query method creates an
 * anonymous DBSelect whose onRow callback receives the cursor rows, appends WHERE, GROUP BY, ORDER
 * BY or LIMIT text to its cmd builder, and passes it to dbQuery. Results go into a caller-supplied
 * list or into a RefVal captured by the callback. Most time filters compare the combined
 * oppty_end_date and oppty_end_time with SQLite's local "now", so finished matches are left out.
 * The row builders nest: a match row builds its league, the league builds its region, and the
 * region builds its sport, all from the same cursor row.
 */
package cz.teldedex.lib.api;

import android.database.Cursor;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.DBSelect;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.SportList;
import cz.teldedex.lib.tool.SqlHelper;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.lib.util.RefVal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * Prem SQL query
 */
@SuppressWarnings({"WeakerAccess"})
class Prem_Select extends Prem_Load {
    /*sport stuff*/

    public void selectSport(EntityList<? extends EntityItem> list, int filterId) {
        // Delegates with an empty filter parameter; of the getFilter cases, only CUSTOM reads that
        // parameter.
        selectSport(list, filterId, "");
    }

    public void selectSport(EntityList<? extends EntityItem> list, int filterId, String filterParam) {
        // For LIVE_ALL_ACTIVE no query runs and the list is left as it was passed in.
        if (filterId != Const.MatchFilter.LIVE_ALL_ACTIVE) {
            EntityList<SportItem> items = (EntityList<SportItem>) list.cast();
            DBSelect sql = new DBSelect("matches", COLUMNS_SPORT) {
                @Override
                public void onRow(Cursor cursor) {
                    SportItem item = getSport(cursor);
                    // Sports whose tiles the app settings force-hide are not added to the list.
                    if (!LibMain.data.appInfo.isTileForceHide(item.code))
                        items.add(item);
                }
            };
            // The condition built by getFilter is passed through SqlHelper.getWhere; for NONE that
            // condition is an empty string.
            sql.cmd.append(SqlHelper.getWhere(getFilter(filterId, filterParam)));
            // Many match rows share one sport, so grouping by id_sport yields one row per sport.
            sql.cmd.append(" GROUP BY id_sport");
            dbQuery(sql);
        }
    }

    // Returns the first sport with this sport_code. Returns null when the code is empty or no row
    // matches, because the RefVal starts at null.
    public SportItem selectSport(String sportCode) {
        final RefVal<SportItem> res = new RefVal<>(null);
        if (Func.isNoEmpty(sportCode)) {
            DBSelect sql = new DBSelect("matches", COLUMNS_SPORT) {
                @Override
                public void onRow(Cursor cursor) {
                    res.set(getSport(cursor));
                }
            };
            // The code is escaped so that a quote inside it cannot end the SQL literal early.
            sql.cmd.append(" WHERE ").append("sport_code='").append(sqlEscape(sportCode)).append("'");
            sql.cmd.append(" LIMIT 1");
            dbQuery(sql);
        }
        return res.get();
    }

    // Works like the lookup by code, but matches id_sport.
    public SportItem selectSportById(String id_sport) {
        final RefVal<SportItem> res = new RefVal<>(null);
        if (Func.isNoEmpty(id_sport)) {
            DBSelect sql = new DBSelect("matches", COLUMNS_SPORT) {
                @Override
                public void onRow(Cursor cursor) {
                    res.set(getSport(cursor));
                }
            };
            // The id is appended without quotes, so it is compared as a number.
            sql.cmd.append(" WHERE ").append("id_sport=").append(id_sport);
            sql.cmd.append(" LIMIT 1");
            dbQuery(sql);
        }
        return res.get();
    }

    // Fills param.idSport by loading every sport with no filter and matching on item.id, which
    // getSport derives from the sport name through Convert.stringToId. When no sport matches,
    // idSport keeps its previous value. Each call runs a full sport query.
    public void setIdSport(SportItem param) {
        SportList list = new SportList();
        selectSport(list, Const.MatchFilter.NONE);
        for (SportItem item : list) {
            if (item.id == param.id) {
                param.idSport = item.idSport;
                break;
            }
        }
    }

    /*league stuff*/

    public boolean selectLeagues(EntityList<? extends EntityItem> list, SportItem sport, int filterId) {
        // Delegates with an empty filter parameter.
        return selectLeagues(list, sport, filterId, "");
    }

    public boolean selectLeagues(EntityList<? extends EntityItem> list, SportItem sport, int filterId, String filterParam) {
        // Queries only for filters that Const.MatchFilter.isPrem accepts; the method returns true
        // in either case.
        if (Const.MatchFilter.isPrem(filterId)) {
            EntityList<LeagueItem> items = (EntityList<LeagueItem>) list.cast();
            // Sport columns are selected as well, because getRegion reads them from the row
            // whenever the sport passed in is null.
            DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT) {
                @Override
                public void onRow(Cursor cursor) {
                    LeagueItem item = getLeague(cursor, sport, null);
                    items.add(item);
                }
            };
            // Combines the sport restriction with the time or day filter through
            // SqlHelper.getWhere.
            sql.cmd.append(SqlHelper.getWhere(getFilter(sport), getFilter(filterId, filterParam)));
            // Grouping gives one row per region and league pair; the ordering keeps leagues of one
            // region together, in region order, then by region name, then by league index.
            sql.cmd.append(" GROUP BY id_oppty_region,id_league");
            sql.cmd.append(" ORDER BY regions_order,oppty_region_name,league_index");
            dbQuery(sql);
        }
        return true;
    }

    public void selectLeagues(EntityList<? extends EntityItem> list, String param) {
        // The search text is converted with Convert.textToAscii so it can be compared against the
        // ascii_leagues column; text that ends up empty triggers no query.
        param = Convert.textToAscii(param, true);
        if (Func.isNoEmpty(param)) {
            EntityList<LeagueItem> items = (EntityList<LeagueItem>) list.cast();
            DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT) {
                @Override
                public void onRow(Cursor cursor) {
                    LeagueItem item = getLeague(cursor, null, null);
                    items.add(item);
                }
            };
            // Keeps only leagues that have a match ending at or after the current local time.
            sql.cmd.append(" WHERE (datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) AND ");
            // Percent signs on both sides make this a substring match, so "liga" finds any league
            // text containing it.
            sql.cmd.append("ascii_leagues LIKE " + "'%" + sqlEscape(param) + "%'");
            sql.cmd.append(" GROUP BY id_oppty_region,id_league");
            sql.cmd.append(" ORDER BY regions_order,oppty_region_name,league_index");
            dbQuery(sql);
        }
    }

    // Returns null when Func.isNoEmpty rejects the id or when no row has it.
    public LeagueItem selectLeague(long idLeague) {
        final RefVal<LeagueItem> res = new RefVal<>(null);
        if (Func.isNoEmpty(idLeague)) {
            DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT) {
                @Override
                public void onRow(Cursor cursor) {
                    res.set(getLeague(cursor, null, null));
                }
            };
            sql.cmd.append(" WHERE ").append("id_league=").append(idLeague);
            sql.cmd.append(" LIMIT 1");
            dbQuery(sql);
        }
        return res.get();
    }

    /*match stuff*/

    public int selectMatchCount(SportItem sport) {
        // Starts at 0; onRow replaces it with the count from the single result column.
        final RefVal<Integer> res = new RefVal<>(0);
        DBSelect sql = new DBSelect("matches", "count(*)") {
            @Override
            public void onRow(Cursor cursor) {
                res.set(cursor.getInt(0));
            }
        };
        // With no sport, only the not-yet-finished time test applies. With a sport, the ALL_ACTIVE
        // filter is joined with the sport id condition.
        if (sport == null)
            sql.cmd.append(" WHERE ").append("(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime'))");
        else
            sql.cmd.append(SqlHelper.getWhere(getFilter(Const.MatchFilter.ALL_ACTIVE, ""), getFilter(sport)));


        dbQuery(sql);
        return res.get();
    }

    public int selectMatchCount(SportItem sport, int filterId) {
        final RefVal<Integer> res = new RefVal<>(0);
        DBSelect sql = new DBSelect("matches", "count(*)") {
            @Override
            public void onRow(Cursor cursor) {
                res.set(cursor.getInt(0));
            }
        };
        // Passes an empty parameter to getFilter, so the result depends only on filterId and the
        // sport.
        sql.cmd.append(SqlHelper.getWhere(getFilter(filterId, ""), getFilter(sport)));

        dbQuery(sql);
        return res.get();
    }

    // Fetches the requested opportunities by id. Entries of -1 are skipped; for example, [12, -1,
    // 30] yields "id_opportunity=12 OR id_opportunity=30". When every entry is -1, the method
    // returns before any query runs.
    public void selectGamesTop(EntityList<? extends EntityItem> list, ArrayList<Long> opptyList) {
        if (opptyList.size() > 0) {
            StringBuilder opptyFilter = new StringBuilder();
            String opptyFilterSpace = "";
            for (Long id_oppty : opptyList) {
                if (id_oppty != -1) {
                    opptyFilter.append(opptyFilterSpace);
                    opptyFilter.append("id_opportunity=" + id_oppty);
                    opptyFilterSpace = " OR ";
                }
            }
            if (opptyFilter.length() == 0)
                return;

            EntityList<MatchItem> items = (EntityList<MatchItem>) list.cast();
            DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH) {
                @Override
                public void onRow(Cursor cursor) {
                    MatchItem item = getMatch(cursor, null);
                    if (!LibMain.data.appInfo.isTileForceHide(item.getSport().code))
                        selectOdd(item.mainOppty.odds, item);
                    items.add(item);
                }
            };
            sql.cmd.append(" WHERE ");
            // The opening parenthesis, closed after the id chain, keeps the time condition applied
            // to every OR branch and not just the first one.
            sql.cmd.append("(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) AND (");
            sql.cmd.append(opptyFilter);
            sql.cmd.append(")");
            dbQuery(sql);

            // keep the order in which the ids were requested
            Collections.sort(items, (o1, o2) -> Func.compare(opptyList.indexOf(o1.id), opptyList.indexOf(o2.id)));
        }
    }

    // Searches upcoming matches by contestant text converted to ASCII. Odds are loaded for every
    // row, and rows of force-hidden sports are then dropped.
    public void selectMatches(EntityList<? extends EntityItem> list, String param) {
        param = Convert.textToAscii(param, true);
        if (Func.isNoEmpty(param)) {
            String columns = COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH;
            EntityList<MatchItem> items = (EntityList<MatchItem>) list.cast();
            DBSelect sql = new DBSelect("matches", columns) {
                @Override
                public void onRow(Cursor cursor) {
                    MatchItem item = getMatch(cursor, null);
                    // This runs a separate odds query for each match row inside onRow.
                    selectOdd(item.mainOppty.odds, item);
                    if (!LibMain.data.appInfo.isTileForceHide(item.getSport().code))
                        items.add(item);
                }
            };
            sql.cmd.append(" WHERE (datetime(date(").append("oppty_end_date").append(") || ' ' || time(").append("oppty_end_time").append(")) >= datetime('now','localtime')) AND ")
                    .append("ascii_contestants").append(" LIKE '%").append(sqlEscape(param)).append("%'");
            // Ordering ends with id_opportunity, so matches ending at the same moment keep a fixed
            // order.
            sql.cmd.append(" ORDER BY oppty_end_date,oppty_end_time,id_opportunity");
            dbQuery(sql);
        }
    }

    // Returns one page of upcoming matches; rows are added only when their sport tile is not
    // force-hidden.
    public void selectComingMatches(EntityList<? extends EntityItem> list, int position, int count) {
        EntityList<MatchItem> items = (EntityList<MatchItem>) list.cast();
        DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH) {
            @Override
            public void onRow(Cursor cursor) {
                MatchItem item = getMatch(cursor, null);
                selectOdd(item.mainOppty.odds, item);
                if (!LibMain.data.appInfo.isTileForceHide(item.getSport().code))
                    items.add(item);
            }
        };

        // The '+2 minute' modifier leaves out matches that end within the next two minutes.
        sql.cmd.append(" WHERE (datetime(date(")
                .append("oppty_end_date").append(") || ' ' || time(").append("oppty_end_time").append(")) >= datetime('now','+2 minute','localtime'))");
        sql.cmd.append(" ORDER BY oppty_end_date,oppty_end_time,sport_index,league_index,id_opportunity");
        // SQLite's "LIMIT offset,count" form: position 20 with count 10 returns the 21st to 30th
        // row.
        sql.cmd.append(" LIMIT " + position + "," + count);

        dbQuery(sql);
    }

    // Maps each distinct oppty_end_date string that has an active match to a Calendar set to that
    // date's millis, as parsed by DateTime.setDate.
    public HashMap<String, Calendar> selectActiveDays() {
        HashMap<String, Calendar> calendareDays = new HashMap<>();
        DBSelect sql = new DBSelect("matches", "oppty_end_date") {
            @Override
            public void onRow(Cursor cursor) {
                String day = SqlHelper.getString(cursor, "oppty_end_date", "");
                DateTime item = new DateTime().setDate(day);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(item.getMillis());

                calendareDays.put(day, calendar);
            }
        };
        sql.cmd.append(SqlHelper.getWhere(getFilter(Const.MatchFilter.ALL_ACTIVE, "")));
        // Grouping by date yields one row per day, so each key is put once.
        sql.cmd.append(" GROUP BY oppty_end_date");
        dbQuery(sql);
        return calendareDays;
    }

    // Maps sport name to SportItem for matches on the given day that end at least two minutes from
    // now. Later rows overwrite earlier ones with the same name, and the HashMap does not keep the
    // ORDER BY order.
    public HashMap<String, SportItem> selectSportsInDay(String day) {
        HashMap<String, SportItem> tempSportMap = new HashMap<>();
        DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH) {
            @Override
            public void onRow(Cursor cursor) {
                MatchItem item = getMatch(cursor, null);
                if (!LibMain.data.appInfo.isTileForceHide(item.getSport().code))
                    tempSportMap.put(item.getSport().name, item.getSport());
            }
        };
        sql.cmd.append(" WHERE (datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','+2 minute','localtime'))");
        sql.cmd.append(" AND oppty_end_date='").append(sqlEscape(day)).append("'");
        sql.cmd.append(" ORDER BY sport_code");
        dbQuery(sql);
        return tempSportMap;
    }

    // Calendar page for one day, optionally limited to one sport_code. Force-hidden sports are
    // skipped before their odds query runs.
    public void selectComingMatchesCalendar(EntityList<? extends EntityItem> list, String day, int position, int count, String filterParam) {
        EntityList<MatchItem> items = (EntityList<MatchItem>) list.cast();
        DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH) {
            @Override
            public void onRow(Cursor cursor) {
                MatchItem item = getMatch(cursor, null);
                if (!LibMain.data.appInfo.isTileForceHide(item.getSport().code)) {
                    selectOdd(item.mainOppty.odds, item);
                    items.add(item);
                }
            }
        };
        sql.cmd.append(" WHERE (datetime(date(")
                .append("oppty_end_date").append(") || ' ' || time(")
                .append("oppty_end_time")
                .append(")) >= datetime('now','+2 minute','localtime'))");
        sql.cmd.append(" AND ").append("oppty_end_date").append("='").append(sqlEscape(day)).append("'");
        // An empty filterParam adds no sport restriction.
        if (Func.isNoEmpty(filterParam))
            sql.cmd.append(" AND sport_code='").append(sqlEscape(filterParam)).append("'");
        sql.cmd.append(" ORDER BY oppty_end_date,oppty_end_time,sport_index,league_index,id_opportunity");
        sql.cmd.append(" LIMIT " + position + "," + count);
        dbQuery(sql);
    }

    // Lists matches with their odds, optionally limited to one region.
    public void selectMatches(EntityList<? extends EntityItem> list, RegionItem region, int filterId, String filterParam) {
        EntityList<MatchItem> items = (EntityList<MatchItem>) list.cast();
        DBSelect sql = new DBSelect("matches", COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH) {
            @Override
            public void onRow(Cursor cursor) {
                MatchItem item = getMatch(cursor, null);
                selectOdd(item.mainOppty.odds, item);
                items.add(item);
            }
        };

        // No filter clause is written for NONE, so the region condition must start the WHERE
        // clause itself.
        if (filterId != Const.MatchFilter.NONE) {
            sql.cmd.append(SqlHelper.getWhere(getFilter(filterId, filterParam)));
        }

        String dateFilter;
        if (filterId == Const.MatchFilter.NONE) {
            dateFilter = " WHERE ";
        } else {
            dateFilter = " AND ";
        }

        // With a null region, no region condition is added.
        if (region != null) {
            sql.cmd.append(dateFilter).append("id_oppty_region=" + region.id);
        }

        // Ordering by league first keeps the matches of one league next to each other.
        sql.cmd.append(" ORDER BY id_league,oppty_end_date,oppty_end_time,id_opportunity");

        dbQuery(sql);
    }

    // Returns the match with its odds only if it has not finished yet; otherwise it returns null.
    // If several rows match, the last one wins.
    public MatchItem selectMatch(long idMatch) {
        String columns = COLUMNS_REGION_LEAGUE + "," + COLUMNS_SPORT + "," + COLUMNS_MATCH;
        final RefVal<MatchItem> res = new RefVal<>(null);
        DBSelect sql = new DBSelect("matches", columns) {
            @Override
            public void onRow(Cursor cursor) {
                MatchItem item = getMatch(cursor, null);
                selectOdd(item.mainOppty.odds, item);
                res.set(item);
            }
        };
        sql.cmd.append(" WHERE (datetime(date(").append("oppty_end_date").append(") || ' ' || time(").append("oppty_end_time").append(")) >= datetime('now','localtime')) AND ").append("id_opportunity").append("=").append(idMatch);
        dbQuery(sql);
        return res.get();
    }

    // Finds the opportunity that owns an odd, returning -1 when the odd is not in the table.
    public Long getMatchId(long idOdd) {
        final RefVal<Long> res = new RefVal<>(-1L);
        DBSelect sql = new DBSelect("odds", "id_opportunity") {
            @Override
            public void onRow(Cursor cursor) {
                res.set(SqlHelper.getLong(cursor, "id_opportunity", -1L));
            }
        };

        sql.cmd.append(" WHERE ").append("id_odds").append("=").append(idOdd);
        sql.cmd.append(" LIMIT 1");
        dbQuery(sql);
        return res.get();
    }

    // Runs on a new background thread and returns at once. The thread reloads the match, requires
    // it to end in the future, fetches detail data through loadDetailDataApi, and looks up the odd
    // there. Nothing is added when any step finds nothing.
    public void addOddOnCoupon(long idOdd, long idMatch) {
        Runnable addTask = () -> {
            MatchItem match = selectMatch(idMatch);
            if (match != null && match.dateFinish.isFuture()) {
                OddItem odd = loadDetailDataApi(match).findOdd(idOdd);
                if (odd != null) {
                    // The coupon is changed only on the UI thread.
                    LibMain.runOnUiThread(() -> LibMain.data.couponPrem.append(odd, false));
                }
            }
        };

        Thread thread = new Thread(addTask);
        thread.start();
    }


    // Parses text of the form "match%odd#payload"; for example, "123%456#abc" gives match 123, odd
    // 456 and payload "abc". String.split drops trailing empty parts, so "123%456#" yields one
    // part and the method returns null.
    public OddItem selectOdds(String param) {
        OddItem res = null;
        String[] parts = param.split("#");

        if (parts.length == 2) {
            String[] ids = parts[0].split("%");
            long _idMatch = Convert.stringToLong(ids.length > 0 ? ids[0] : "", -1L);
            long _idOdd = Convert.stringToLong(ids.length > 1 ? ids[1] : "", -1L);

            // Both ids must be positive; a missing or unparsable id becomes -1 and stops here.
            if (_idMatch > 0 && _idOdd > 0) {
                MatchItem match = selectMatch(_idMatch);
                if (match != null) {
                    OddItem odd = null;
                    for (OddItem oi : match.mainOppty.odds) {
                        if (oi.id == _idOdd) {
                            odd = oi;
                            break;
                        }
                    }
                    // When the match's loaded odds lack this id, an odd is rebuilt from the
                    // payload and linked to the match; if parsing fails, the method returns null.
                    if (odd == null) {
                        odd = OddItem.create(_idOdd);
                        if (odd.parseFromString(parts[1])) {
                            odd.oppty.match = match;
                            res = odd;
                        }
                    } else {
                        res = odd;
                    }
                }
            }
        }
        return res;
    }

    // Loads the odds of one match in tip_order and links each of them to match.mainOppty.
    public void selectOdd(EntityList<? extends EntityItem> list, MatchItem match) {
        EntityList<OddItem> items = (EntityList<OddItem>) list.cast();
        DBSelect sql = new DBSelect("odds", COLUMNS_ODD) {
            @Override
            public void onRow(Cursor cursor) {
                OddItem item = OddItem.create(SqlHelper.getLong(cursor, "id_odds", -1L));
                item.oppty = match.mainOppty;
                item.name = SqlHelper.getString(cursor, "tip_shortname", item.name);
                // The fallback is item.name, which by this point already holds the tip_shortname
                // value.
                item.longText = SqlHelper.getString(cursor, "tip_name", item.name);
                item.setValue(SqlHelper.getString(cursor, "odds_value_numeric", ""));
                items.add(item);
            }
        };

        sql.cmd.append(" WHERE ");
        sql.cmd.append("id_opportunity").append("=").append(match.id);
        sql.cmd.append(" ORDER BY tip_order");
        dbQuery(sql);
    }


    // Builds the WHERE condition for a filter id. Every case except NONE begins with the test that
    // the match's end date and time are not yet past. Day filters compare oppty_end_date with
    // date('now','localtime') shifted by '+1 day', '+2 day' and so on.
    private String getFilter(int filterId, String filterParam) {
        switch (filterId) {
            case Const.MatchFilter.NONE:
                return "";
            case Const.MatchFilter.CUSTOM:
                // filterParam is passed to SQLite date() with 'localtime' and compared with
                // oppty_end_date.
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and oppty_end_date = date('" + sqlEscape(filterParam) + "', 'localtime') ";
            case Const.MatchFilter.ALL_TODAY:
            case Const.MatchFilter.PREM_TODAY:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and oppty_end_date = date('now','localtime')";
            case Const.MatchFilter.PREM_TOMORROW:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and oppty_end_date = date('now','localtime', '+1 day')";
            case Const.MatchFilter.PREM_DAY_AFTER_TOMORROW:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and oppty_end_date = date('now','localtime', '+2 day')";
            case Const.MatchFilter.PREM_2DAYS_AFTER_TOMORROW:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and oppty_end_date = date('now','localtime', '+3 day')";
            case Const.MatchFilter.ALL_TODAY_TOMOROW:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and oppty_end_date >= date('now','localtime') and oppty_end_date <= date('now','localtime', '+1 day')";
            case Const.MatchFilter.PREM_TILL_1_HOUR:
                // Compares date and time separately, so only matches ending today and no later
                // than one hour from now by clock time count.
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and date(oppty_end_date) = date('now','localtime') and time(oppty_end_time) <= time('now','localtime', '+1 hour')";
            case Const.MatchFilter.HOUR:
                // Compares full datetimes, so the one-hour window can run past midnight into the
                // next day.
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and (datetime(date(oppty_end_date) || ' ' || time(oppty_end_time))) <= datetime('now','localtime','+1 hour')";
            case Const.MatchFilter.HALF_HOUR:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and (datetime(date(oppty_end_date) || ' ' || time(oppty_end_time))) <= datetime('now','localtime','+30 minute')";
            case Const.MatchFilter.THREE_HOUR:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and (datetime(date(oppty_end_date) || ' ' || time(oppty_end_time))) <= datetime('now','localtime','+3 hour')";
            case Const.MatchFilter.PREM_TILL_6_HOUR:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime')) and date(oppty_end_date) = date('now','localtime') and time(oppty_end_time) <= time('now','localtime', '+6 hour')";
            // Any other filter id gets only the not-yet-finished test.
            default:
                return "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime'))";
        }
    }

    // Resolves the sport's idSport through setIdSport before use, which updates the SportItem
    // passed in. Returns an empty condition for a null sport.
    private String getFilter(SportItem sport) {
        if (sport != null) {
            setIdSport(sport);
            return "id_sport=" + sport.idSport;
        }
        return "";
    }

    // doubles single quotes so the value can be used inside an SQL string literal
    private static String sqlEscape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /*create items*/

    private SportItem getSport(Cursor cursor) {
        // Builds a sport from the sport columns of the current row; the current item values serve
        // as defaults when a column yields nothing.
        SportItem item = new SportItem();

        item.name = SqlHelper.getString(cursor, "sport_name", item.name);
        item.code = SqlHelper.getString(cursor, "sport_code", item.code);
        item.idSport = SqlHelper.getLong(cursor, "id_sport", item.idSport);

        // The id comes from the name, not from id_sport; setIdSport relies on this to match
        // sports.
        item.id = Convert.stringToId(item.name);
        item.index = SqlHelper.getInteger(cursor, "sport_index", item.index);
        item.premOrder = SqlHelper.getInteger(cursor, "sport_order", item.premOrder);
        // Starts icon downloads for every sport item built, so a query that returns many rows
        // starts one for each row.
        item.startIconDownloads();
        return item;
    }

    private RegionItem getRegion(Cursor cursor, SportItem sport) {
        RegionItem item = new RegionItem();
        // Uses -1 as the fallback passed to SqlHelper when the region id cannot be read.
        item.id = SqlHelper.getLong(cursor, "id_oppty_region", -1L);
        // Reuses the given sport; otherwise it reads the sport from the same row, which needs the
        // sport columns in the query.
        item.sport = (sport == null) ? getSport(cursor) : sport;
        item.name = SqlHelper.getString(cursor, "oppty_region_name", item.name);
        item.code = SqlHelper.getString(cursor, "oppty_region_code", item.code);

        // An empty region code falls back to the region name.
        if (Func.isEmpty(item.code)) {
            item.code = item.name;
        }

        item.premOrder = SqlHelper.getInteger(cursor, "region_order", item.premOrder);
        // For the "esport" sport code, the region name is also stored as sportName.
        if (item.sport.code.equals("esport")) {
            item.sportName = item.name;
        }
        item.startIconDownloads();
        return item;
    }

    private LeagueItem getLeague(Cursor cursor, SportItem sport, RegionItem region) {
        LeagueItem item = new LeagueItem();
        item.id = SqlHelper.getLong(cursor, "id_league", item.idLeague);
        item.name = SqlHelper.getString(cursor, "league_name", item.name);
        item.index = SqlHelper.getInteger(cursor, "league_index", item.index);
        // A league_index of 0 is replaced with 1000000.
        if (item.index == 0) {
            item.index = 1000000;
        }

        item.idLeague = item.id;
        // Builds the region from the same row unless a region is supplied.
        item.region = (region == null) ? getRegion(cursor, sport) : region;
        return item;
    }

    private MatchItem getMatch(Cursor cursor, LeagueItem league) {
        MatchItem item = new MatchItem();

        // Matches built from these tables are marked as not live.
        item.isLive = false;
        item.id = SqlHelper.getLong(cursor, "id_opportunity", item.id);
        // Builds the league, region and sport from this row, so every query using getMatch selects
        // the region and league, sport and match columns.
        item.league = (league == null) ? getLeague(cursor, null, null) : league;
        item.contestant1Name = SqlHelper.getString(cursor, "team_name_1", item.contestant1Name);
        item.contestant2Name = SqlHelper.getString(cursor, "team_name_2", item.contestant2Name);

        item.note = SqlHelper.getString(cursor, "oppty_note", item.mainOppty.opptyNote);
        String dateFinish = SqlHelper.getString(cursor, "oppty_end_date", item.partName);
        String timeFinish = SqlHelper.getString(cursor, "oppty_end_time", item.timeName);
        // dateFinish is set from the end date and time strings; addOddOnCoupon checks it with
        // isFuture.
        item.dateFinish.setDate(dateFinish).setTime(timeFinish);
        item.timeName = Convert.pretyDateTime(dateFinish, timeFinish);
        item.timeOnlyName = Convert.pretyDateTimeOnly(dateFinish, timeFinish);

        // The main opportunity points back to the match and shares its id, and selectOdd queries
        // odds by that id.
        item.mainOppty.match = item;
        item.mainOppty.id = item.id;
        item.mainOppty.name = SqlHelper.getString(cursor, "oppty_type_name", mMainBetsName);

        item.mainOppty.opptyName = SqlHelper.getString(cursor, "oppty_name", mMainBetsName);
        // When both team names are empty, they are taken from oppty_name through
        // parseContestantsFromOppty.
        if (item.contestant1Name.isEmpty() && item.contestant2Name.isEmpty()) {
            parseContestantsFromOppty(item, item.mainOppty.opptyName);
        }

        item.mainOppty.infoNumber = SqlHelper.getLong(cursor, "oppty_info_number", item.mainOppty.infoNumber);
        item.mainOppty.order = SqlHelper.getInteger(cursor, "oppty_type_order", item.mainOppty.order);
        item.countOfSidebets = SqlHelper.getInteger(cursor, "count_of_sidebets", item.countOfSidebets);
        item.statisticUrl = SqlHelper.getString(cursor, "statisticUrl", "");
        // Defaults to 0 when the row gives no value.
        item.customBetAvailable = SqlHelper.getInteger(cursor, "custom_bet_match_available", 0);
        return item;
    }
}
