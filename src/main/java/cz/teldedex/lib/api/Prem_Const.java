/*
 * Names the tables, columns, config keys, SQL fragments and column lists used to query the
 * prematch offer database, plus a few dotted prematch identifiers. Prem_Members extends this class
 * and Prem_Db extends Prem_Members, so both use these names without qualification. Nothing here
 * runs except the static initializers that build the StringArray column lists and their joined
 * COLUMNS_ strings.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.tool.StringArray;

class Prem_Const {

	static final String	ID_TIP				= "id_tip";
	static final String	ID						= "id";
	static final String	ID_OPPORTUNITY		= "id_opportunity";
	static final String	ID_SPORT			= "id_sport";
	static final String	ID_OPPTY_REGION	= "id_oppty_region";
	static final String	ID_LEAGUE			= "id_league";
	static final String	ID_OPPTY_TYPE		= "id_oppty_type";
	static final String	ID_ODDS				= "id_odds";
	static final String	ID_OPPTY_TREE_TYPE=	"id_oppty_tree_type";
	static final String	ID_OPPORTUNITY_MAIN=	"id_opportunity_main";
	static final String	IN_TICKET			= "in_ticket";
	static final String	SPORT_CODE			= "sport_code";
	static final String	SPORT_NAME			= "sport_name";
	static final String	SPORT_INDEX			= "sport_index";
	static final String	SPORT_ORDER			= "sport_order";

	static final String	OPPTY_REGION_NAME		= "oppty_region_name";
	static final String	OPPTY_REGION_CODE		= "oppty_region_code";
	static final String	REGION_ORDER			= "region_order";
	static final String	REGIONS_ORDER			= "regions_order";

	static final String	LEAGUE_NAME				= "league_name";
	static final String	LEAGUE_INDEX			= "league_index";
	static final String	OPPTY_NAME				= "oppty_name";
	static final String	OPPTY_DIFF				= "oppty_diff";
	static final String	OPPTY_HANDICAP_VALUE= "oppty_handicap_value";
	static final String	OPPTY_INFO_NUMBER		= "oppty_info_number";
	static final String	OPPTY_TYPE_NAME		= "oppty_type_name";
	static final String	OPPTY_TYPE_ORDER		= "oppty_type_order";
	static final String	TIP_NAME					= "tip_name";
	static final String	TIP_SHORTNAME			= "tip_shortname";
	static final String	TIP_ORDER				= "tip_order";
	static final String	ODDS_VALUE				= "odds_value";
	static final String	ODDS_VALUE_NUMERIC	= "odds_value_numeric";
	static final String	ODDS_TS					= "odds_ts";
	static final String	OPPTY_NOTE				= "oppty_note";
	static final String	TEAM_NAME_1				= "team_name_1";
	static final String	TEAM_NAME_2				= "team_name_2";
	static final String	OPPTY_TS					= "oppty_ts";

	static final String	OPPTY_END_TIME			= "oppty_end_time";
	static final String	OPPTY_END_DATE			= "oppty_end_date";
	static final String	OPPTY_END_TIME_FORMAT= "oppty_end_time_format";
	static final String	OPPTY_END_DATE_FORMAT=	"oppty_end_date_format";
	static final String	IS_HOME_TEAM_PLAYER_MARKET= "is_home_team_player_market";

	static final String	LEAGUES					= "leagues";
	static final String	MATCHES					= "matches";
	static final String	ODDS						= "odds";
	static final String	VIRTUAL_SEASSON		= "virtual_season";
	static final String	VIRTUAL_ROUND			= "virtual_round";
	static final String	CONFS_KEY				= "key";
	static final String	CONFS_VAL				= "val";

	static final String	CONFS_TABLE				= "confs";
	/**
	 * The table names reuse the matches and odds keys, so renaming MATCHES or ODDS also renames
	 * the tables the queries read.
	 */
	static final String	TABLE_MATCHES			= MATCHES;
	static final String	TABLE_ODDS				= ODDS;

	static final String	MAIN_ODDS				= "main_odds";
	static final String	ODDS_DIFF				= "odds_diff";
	static final String	SIDE_BETS				= "side_bets";
	static final String	SIDE_OPPTY				= "side_oppty";
	static final String	SORT_TYPE				= "id_oppty_type_odds_sort_type";
	/**
	 * Holds the same value as OPPTY_NAME, so both constants name one column.
	 */
	static final String	ODD_OPPTY_NAME			= "oppty_name";
	static final String	ODD_CONTESTANT_NAME	= "contestant_name";

	static final String	SPORTS					= "sports";
	static final String	REGIONS					= "regions";
	static final String	ASCII_LEAGUES			= "ascii_leagues";
	static final String	ASCII_CONTESTANTS		= "ascii_contestants";
	static final String	OPPORTUNITY				= "opportunity";

	static final String	BESTSELLER				= "bestseller_standing";
	static final String	COUNT_OF_SIDEBETS		= "count_of_sidebets";
	static final String	EVENT_NOTE				= "event_note";
	static final String	STATISTICS_URL			= "statisticUrl";
	static final String	CUSTOM_BET_AVAILABLE_OPPTY= "custom_bet_market_available";
	static final String	CUSTOM_BET_AVAILABLE_MATCH= "custom_bet_match_available";

	/**
	 * These are integer keys of the confs table, and Prem_Db.dbConfValue looks one up with a WHERE
	 * key=<id> clause; for example, CONFS_KEY_TS_ODDS gives WHERE key=101.
	 */
	static final int		CONFS_KEY_VERSION_DB	= 10;
	static final int		CONFS_KEY_TS_DB		= 20;
	static final int		CONFS_KEY_TS_OPPTY	= 100;
	static final int		CONFS_KEY_TS_ODDS		= 101;

	/**
	 * Keeps rows whose end date and end time, joined into one SQLite datetime, are not earlier
	 * than the current local time; SQLite's date() and time() normalise each part before the join.
	 */
	static final String	FILTR_ALL_VALID		= "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','localtime'))";
	/**
	 * Applies the same test shifted forward two minutes, so a match ending within the next two
	 * minutes is already filtered out.
	 */
	static final String	FILTR_ALL_VALID_15		= "(datetime(date(oppty_end_date) || ' ' || time(oppty_end_time)) >= datetime('now','+2 minute','localtime'))";
	/**
	 * Each GROUP and ORDER fragment starts with a space so it can be appended straight after a
	 * table name or WHERE clause.
	 */
	static final String	GROUP_SPORT				= " GROUP BY id_sport";
	static final String	GROUP_REGION_LEAGUE	= " GROUP BY id_oppty_region,id_league";
	static final String	GROUP_DATE				= " GROUP BY oppty_end_date";
	/**
	 * Sorts regions by regions_order, breaks ties by region name, and orders leagues within a
	 * region by league_index.
	 */
	static final String	ORDER_REGION_LEAGUE	= " ORDER BY regions_order,oppty_region_name,league_index";

	/**
	 * Each array fixes a set and order of column names; ARRAY_REGION carries both REGIONS_ORDER
	 * and REGION_ORDER, which are separate columns.
	 */
	static final StringArray	ARRAY_SPORT		= new StringArray(ID_SPORT, SPORT_NAME, SPORT_CODE, SPORT_INDEX, SPORT_ORDER);
	static final StringArray	ARRAY_REGION	= new StringArray(ID_OPPTY_REGION, OPPTY_REGION_NAME, OPPTY_REGION_CODE, REGIONS_ORDER, REGION_ORDER);
	static final StringArray	ARRAY_LEAGUE	= new StringArray(ID_LEAGUE, LEAGUE_NAME, EVENT_NOTE, LEAGUE_INDEX);
	static final StringArray	ARRAY_ODD		= new StringArray(ID_OPPORTUNITY, ID_ODDS, TIP_NAME, ODDS_VALUE, ODDS_VALUE_NUMERIC, ID_TIP, IN_TICKET, TIP_SHORTNAME);
	static final StringArray	ARRAY_MATCH		= new StringArray(ID_OPPORTUNITY, OPPTY_NAME, OPPTY_END_DATE, OPPTY_END_TIME, OPPTY_END_DATE_FORMAT, OPPTY_END_TIME_FORMAT, OPPTY_TYPE_NAME, OPPTY_NOTE, OPPTY_INFO_NUMBER, TEAM_NAME_1, TEAM_NAME_2, BESTSELLER, COUNT_OF_SIDEBETS, STATISTICS_URL, CUSTOM_BET_AVAILABLE_MATCH);

	/**
	 * These fields must stay below the ARRAY_ fields: static fields initialise in textual order,
	 * so moving them up would call toString on a still-null array and fail class initialisation.
	 */
	static final String			COLUMNS_SPORT		= ARRAY_SPORT.toString(",");
	/**
	 * The region columns come first, then a comma, then the league columns, giving one select list
	 * for a query that groups by region and league.
	 */
	static final String			COLUMNS_REGION_LEAGUE= ARRAY_REGION.toString(",") +"," +ARRAY_LEAGUE.toString(",");
	static final String			COLUMNS_MATCH		= ARRAY_MATCH.toString(",");
	static final String			COLUMNS_ODD			= ARRAY_ODD.toString(",");

	static final String	PREMATCH_OFFERT			= "prematch.offer";
	static final String	PREMATCH_VIRTUALK_OFFER	= "prematch.virtualoffer";
	static final String	PREMATCH_LEAGUE_INFO	= "prematch.leagueInfo";
	static final String	PREMATCH_DETAIL		= "prematch.detail";
	static final String	PREMATCH_OPPTY_FILTER= "prematch.opptyFilter";

}
