/*
 * Integer error codes for news requests, held alongside a SCOPE string; the codes sit in three
 * ranges, 10001 to 10016, 11000 to 11002 and 90000 to 90001, and each value is used once.
 */
package com.taltevo.rest.news;

public interface NewsServiceErrorCode {
	public static final String SCOPE = "news";
	
	public static final int ERROR_NEWS_OWNER_TYPE_INVALID = 10001;
	public static final int ERROR_NEWS_OWNER_ID_INVALID = 10002;
	public static final int ERROR_NEWS_NEWSTOKEN_INVALID = 10003;
	public static final int ERROR_NEWS_COMMENT_CONTENT_TYPE_INVALID = 10004;
	public static final int ERROR_NEWS_NEWSID_COMMENTID_NOT_MATCH = 10005;
	public static final int ERROR_NEWS_SCENETOKEN_INVALID = 10006;	
	public static final int ERROR_NEWS_PROCESS_EXCEL_ERROR = 10007;
	public static final int ERROR_NEWS_CONTENT_URL_INVALID = 10008;	
	public static final int ERROR_NEWS_VISIBLE_INVALID = 10009;
	public static final int ERROR_PM_ID_INVALID = 10010;
	public static final int ERROR_PROJECT_ID_INVALID = 10011;
	public static final int ERROR_USER_PROJECT_NOT_LEGAL = 10012;
	public static final int ERROR_PORTAL_VERSION_NOT_FOUND = 10013;
	public static final int ERROR_NEWS_MODULE_NOT_FOUND = 10014;
	public static final int ERROR_ENCODE_STRING_EXCEPTION = 10015;
	public static final int ERROR_PORTAL_ITEM_GROUP_NOT_FOUND = 10016;
	
	/**
	 * Declaration order here is not numeric order, since 11001 follows 11002, so a new code must
	 * be checked against every value in the range, not just the last line.
	 */
	public static final int ERROR_NEWS_NOT_FOUND = 11000;
	public static final int ERROR_NEWS_OWNER_NOT_FOUND = 11002;
	public static final int ERROR_PARAMS_NOT_VALID = 11001;
	
	/**
	 * This range is also listed out of numeric order, with 90000 declared after 90001.
	 */
	public static final int ERROR_APPKEY_NAMESPACE_MAP_NOT_FOUND = 90001;
	public static final int ERROR_NOT_LEGAL_REQUEST = 90000;
	
}
