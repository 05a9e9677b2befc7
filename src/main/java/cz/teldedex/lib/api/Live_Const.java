/*
 * Gathers the constants of the live layer: a refresh interval, socket command names, the keys of
 * fields in the live data, and a small record describing one change notification. Columns keys are
 * the strings handed to DataApiItem getters and to DataApiList elements when reading the data.
 * NotifyItem pairs a numeric kind with a text value.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.Dev;

class Live_Const extends Thread
{
	//Upgrade Time Interval
    static final int INVALID_INTERVAL = 15;

	//Socket commands
	static final String EMIT_SUBSCRIBE = "subscribe";
	/**
	 * Command names sent over the socket; each must match what the server listens for.
	 */
	static final String EMIT_SUBSCRIBE_OPPTY = "subscribeOppty";
	static final String EMIT_UNSUBSCRIBE_OPPTY = "unsubscribeOppty";

	/**
	 * DataApiItem stores fields in a HashMap, so each key here must match the field name in the
	 * data exactly, including case. Changing a value changes which field every reader picks up.
	 * Some keys are short codes and others full words, so a name's length says nothing about which
	 * field it reads.
	 */
	public static class Columns
	{
		public static final String ACTIVE = "a";

		public static final String AGG_OPPORTUNITY_TIMESTAMP = "aot";
		public static final String BESTSELLER_STANDING = "bestseller_standing";
		public static final String CONTESTANT1_NAME = "c1n";
		public static final String CONTESTANT2_NAME = "c2n";
		public static final String EVENTS = "events";
		public static final String GAME_CONFIG = "gc";

		public static final String GAME_DATA_PROVIDER_ID = "gdpi";
		public static final String GAME_EVENT_ACTIVE = "gea";

		public static final String GAME_EVENT_TEAM = "gete";
		public static final String GAME_EVENT_DESCRIPTION = "getc";
		public static final String GAME_EVENT_TYPE_NAME = "getn";
		public static final String GAME_EVENT_TIME = "get";
		public static final String GAME_EVENT_TYPE_CODE = "game_event_type_code";
		public static final String GAME_EVENT_PLAYER_NAME = "game_event_player_name";
		public static final String GAME_FINISHED = "gf";
		public static final String GAME_TIME = "gt";
		public static final String GAME_HIDDEN = "gh";
		public static final String GAME_ONSERVICE = "go";
		public static final String GAME_PART_NAME = "gpn";
		public static final String GAME_PARTS_STARTING_MINUTE = "gpsm";
		public static final String GAME_PART_DISPLAY_TYPE = "gpdt";
		public static final String GAME_SCORE_PART = "gsp";
		public static final String GAME_SCORE_GAME = "gsg";
		public static final String GAME_SCORE_OVERALL = "gso";
		public static final String GAME_SHOW_TIME = "gsti";
		public static final String GAME_START_DATE = "gsd";
		public static final String GAME_START_TIME = "gst";
		public static final String GAME_PARTS_PLAYED = "game_parts_played";
		public static final String GAME_STREAM_IDENT = "gsi";
		public static final String GAME_STREAM_IDENT_PERFORM = "gsip";
		public static final String GAME_STREAM_IDENT_PRIMARY_URL = "gsiurl";
		public static final String GAME_STREAM_IDENT_UNASTV = "gsium";
		public static final String GAME_STREAM_IDENT_IMG = "gsii";
		public static final String GAME_SOFTNET_LIVETRACKER_ID = "gsli";
		public static final String GAME_HAS_STREAM = "game_has_stream";

		public static final String GAME_IS_TOP = "game_is_top";
		public static final String HAS_GAME_BETRADAR_LIVETRACKER = "hgbl";
		public static final String HOME_TEAM = "ht";
		public static final String ID_GAME = "ig";
		public static final String ID_GAME_EVENT = "ige";
		public static final String ID_GAME_PART = "id_game_part";
		public static final String ID_LEAGUE = "il";
		public static final String ID_PROVIDER = "idp";
		public static final String ID_SPORT_EVENT = "ise";
		public static String ID_SPORT = "id_sport";
		public static final String ID_OPPTY_REGION = "id_oppty_region";
		public static final String ID_OPPTY_TYPE_BUNDLE = "id_oppty_type_bundle";
		public static final String LEAGUE_NAME = "ln";
		public static final String LEAGUE_ORDER = "lo";
		public static final String MATCH_NAME = "mn";

		public static final String ODDS_STATUS = "os";
		public static final String OPPTY_NOTE = "on";	//Note

		public static final String ODDS_VALUE = "ov";
		public static final String ODDS = "odds";


		public static final String OPPTY_TYPE_ALLOW_COMBINATION = "otac";
		public static final String OPPORTUNITIES = "opportunities";
		public static final String OPPTY_TYPE_BUNDLE_ORDER = "otbo";
		public static final String OPPTY_TYPE_BUNDLE_NAME = "otbn";
		public static final String OPPTY_TYPE_GAMMER = "iotost";    //Vedlejsi tip
		public static final String OPPTY_TYPE_NAME = "otn";
		public static final String OPPTY_TYPE_ORDER = "oto";
		public static final String OPPTY_REGION_CODE = "orc";
		public static final String OPPTY_REGION_NAME = "orn";
		public static final String ID_OPPTY_TYPE = "iot";
		public static final String ID_OPPORTUNITY = "iop";
		public static final String ID_ODDS = "iod";
		public static final String ID_TIP = "it";
		public static final String TIMESTAMP_START_GAME_PARTS = "tsgp";
		public static final String ODDS_TIP_LONGNAME = "otl";
		public static final String TIP_NAME = "tn";
		public static final String REGION_SPORT_NAME = "rsn";
		public static final String SPORT_CODE = "sc";
		public static final String SPORT_NAME = "sn";
		public static final String TIP_ORDER = "to";
		public static final String SPORT_REGION_ORDER = "sro";
		public static final String SPORT_ORDER = "so";
		public static final String OPPTY_TYPE_CAN_BE_MAIN = "oppty_type_can_be_main";
		public static final String OPPTY_HANDICAP_VALUE = "ohv";

		public static final String OPPTY_NAME = "oppty_name";

		public static final String OPPTY_INFO_NUMBER = "oin";
	}

	/**
	 * One notification: type holds one of the four kind constants and value holds the related
	 * text.
	 */
	static class NotifyItem
	{
		public static final int MATCH = 0;
		public static final int OPPTY = 1;
		public static final int ODDS = 2;
		public static final int EVENT = 3;

		/**
		 * Minus one marks an item whose kind was never set, since create always assigns one.
		 */
		public int type = -1;
		public String value = "";

		/**
		 * Factory that fills both fields in one call.
		 */
		public static NotifyItem create(int type, String value)
		{
			NotifyItem item = new NotifyItem();
			item.type = type;
			item.value = value;
			return item;
		}

		@Override
		public String toString()
		{
			// Passes this class and the numeric type to Dev.tool.constToString, then adds the
			// value after a space.
			return Dev.tool.constToString(NotifyItem.class, "", this.type) + " " + value;
		}
	}



}
