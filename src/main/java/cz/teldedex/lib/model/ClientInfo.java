/*
 * Holds the client's account data parsed from the server. parseFrom reads a list of name/value
 * parameters into fields, rounds the credits and records any JWE token together with the time it
 * arrived, which isNeedRefreshJwtToken compares against a tolerance. The status, temporary-account
 * and welcome-offer checks derive from the parsed flags and registration time. getClientHashSTS
 * builds a hash from the client id while the client is logged in.
 */
package cz.teldedex.lib.model;

import com.selrevan.tool.survey.ClientSurveyItem;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.lib.util.Money;

import java.util.ArrayList;

public class ClientInfo extends EntityItem {
	static final String PARAMETER 			= "parameter";
	static final String NAME 				= "-name";
	static final String VALUE 				= "-value";
	/**
	 * Tolerance in seconds: 30 * 60 = 1800.
	 */
	static final long JWE_TOKEN_VALIDITY_TOLERANCE = 30 * 60;

	public enum Status {
		TEMPORARY,
		INCOMPLETE,
		COMPLETED,
	}

	public String idClient                      = ""     ;
	public double credit                        = 0.0d   ;
	public double creditBonus                   = 0.0d   ;
	public long   creditTimestamp               = 0L     ;
	public String nickname                      = ""     ;
	public String givenName                     = ""     ;
	public String surname                       = ""     ;
	public String email                         = ""     ;
	public String bankAccountNumber             = ""     ;
	public String clientAcountTemporary         = ""     ;
	public boolean responsibleGamingActive		= true  ;
	public boolean clientPaymentsBlocked        = false  ;
	public boolean clientAccountCompleted       = true  ;
	public boolean client_incomplete			= false  ;
	public boolean is_allowed_stream            = true  ;
	public String client_language               = "pl"  ;
	public String jwt_token                     = "" ;
	/**
	 * Seconds since the epoch. It stays 0 until a token is parsed, so a fresh instance reports
	 * that a refresh is needed.
	 */
	public long last_jwe_token_refresh          = 0;
	public Money clientCreditAllowed			= new Money();
	public boolean welcomeOfferAgreed 			= false;
	public ArrayList<ClientSurveyItem> clientSurveyList = null;
	public DateTime registrationTime 			= null;

	/**
	 * True once more than 1800 s have passed since the last token; for example, a refresh at 10000
	 * gives true from 11801 on.
	 */
	public boolean isNeedRefreshJwtToken() {
		long currentTime = System.currentTimeMillis() / 1000;
		return last_jwe_token_refresh + JWE_TOKEN_VALIDITY_TOLERANCE < currentTime;
	}

	/**
	 * True when any one of these holds: responsible gaming is not active, payments are blocked, or
	 * the account is not completed.
	 */
	public boolean isAccountTemporary() {
		return !responsibleGamingActive
				|| clientPaymentsBlocked
				|| !clientAccountCompleted;
	}

	/**
	 * Empty unless the client is logged in locally and has a non-empty id. In that case the id
	 * joined with a fixed suffix is hashed with MD5 via Func.getHash.
	 */
	public String getClientHashSTS()
	{
		String hash = "";

		if(LibMain.server.isClientLoggedOnLocal())
		{
			String partnerCode = idClient;
			if(Func.isNoEmpty(partnerCode))
			{
				String mix = partnerCode + "STS_HASH_SALT_PLACEHOLDER";
				hash = Func.getHash(mix, "MD5");
			}
		}

		return hash;
	}

	/**
	 * False unless the offer was agreed and a registration time is known. It is true while the
	 * registration time plus the given number of days is still in the future; with 30 days, a
	 * client registered ten days ago qualifies.
	 */
	public boolean isElligibleForWelcomeOffer(int sinceDayAfterRegistration) {
		if (!welcomeOfferAgreed) return false;

		DateTime rt = registrationTime == null ? null : registrationTime.clone().addDays(sinceDayAfterRegistration);
		return rt != null && rt.isFuture();

	}

	/**
	 * Parses the client parameters (name/value pairs) into this ClientInfo.
	 *
	 * @param item data to parse
	 */
	public void parseFrom(DataApiItem item){
		// The base entity fields are parsed first; the parameter entries below then fill the
		// client-specific fields.
		super.parseFrom(item);

		String  nameValue;

		for (DataApiItem data : item.getArray(PARAMETER)) {
			// Unknown parameter names are ignored. A missing value keeps the field's current
			// content, except that client_incomplete falls back to false and client_credit_allowed
			// falls back to 0.
			nameValue  =    data.getString(NAME, "");

			if (Func.isEquals(nameValue,"id_client")) {
				idClient    =     data.getString(VALUE, idClient);

			} else if (Func.isEquals(nameValue,"client_credit")) {
				credit      =     data.getDouble(VALUE, credit);
				credit      = Func.round(credit);

			} else if (Func.isEquals(nameValue,"client_credit_bonus")) {
				creditBonus =     data.getDouble(VALUE, creditBonus);
				creditBonus = Func.round(creditBonus);


			} else if (Func.isEquals(nameValue,"client_nickname")) {
				nickname	=     data.getString(VALUE, nickname);

			} else if (Func.isEquals(nameValue,"client_name")) {
				givenName	=     data.getString(VALUE, givenName);

			} else if (Func.isEquals(nameValue,"client_surname")) {
				surname	=     data.getString(VALUE, surname);

			} else if (Func.isEquals(nameValue,"client_email")) {
				email	=     data.getString(VALUE, email);

			} else if (Func.isEquals(nameValue,"client_bank_account_number")) {
					bankAccountNumber = data.getString(VALUE, bankAccountNumber);

			} else if (Func.isEquals(nameValue,"client_account_temporary")) {
				clientAcountTemporary = data.getString(VALUE, clientAcountTemporary);

			} else if (Func.isEquals(nameValue,"client_credit_allowed")) {
				clientCreditAllowed.set(data.getDouble(VALUE,0.0d));

			} else if (Func.isEquals(nameValue,"responsible_gaming_active")) {
				responsibleGamingActive = data.getBoolean(VALUE, responsibleGamingActive);

			} else if (Func.isEquals(nameValue,"client_payments_blocked")) {
				clientPaymentsBlocked = data.getBoolean(VALUE, clientPaymentsBlocked);

			} else if (Func.isEquals(nameValue,"client_account_completed")) {
				clientAccountCompleted = data.getBoolean(VALUE, clientAccountCompleted);

			} else if (Func.isEquals(nameValue,"client_incomplete")) {
				client_incomplete = data.getBoolean(VALUE, false);

			} else if (Func.isEquals(nameValue, "is_allowed_stream")){
				is_allowed_stream = data.getBoolean(VALUE, is_allowed_stream);

			} else if (Func.isEquals(nameValue, "client_language")){
				client_language = data.getString(VALUE, client_language);

			} else if ( Func.isEquals(nameValue, "client_registration_time")){
				String rt = data.getString(VALUE, "");
				// An empty value leaves any earlier registrationTime in place.
				if (!rt.isEmpty()) {
					DateTime time = new DateTime();
					time.setDateTime(rt);
					registrationTime = time;
				}

			} else if (Func.isEquals(nameValue, "client_agree_bonus")){
				welcomeOfferAgreed = data.getBoolean(VALUE, welcomeOfferAgreed);

			}
		}

		// The refresh clock restarts only when the response carries jwe_token.
		if (item.has("jwe_token")) {
			jwt_token = item.getString("jwe_token", jwt_token);
			long currentTime = System.currentTimeMillis() / 1000;
			last_jwe_token_refresh = currentTime;
		}
	}

	/**
	 * clientAccountCompleted takes precedence over client_incomplete; when both are false the
	 * status is TEMPORARY.
	 */
	public ClientInfo.Status getStatus() {
		if (clientAccountCompleted) {
			return ClientInfo.Status.COMPLETED;
		} else if (client_incomplete) {
			return ClientInfo.Status.INCOMPLETE;
		}

		return ClientInfo.Status.TEMPORARY;
	}

}
