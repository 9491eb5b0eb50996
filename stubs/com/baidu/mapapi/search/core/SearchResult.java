/*
 * Plain stand-in for the Baidu map SDK's SearchResult (an outside service, not rebuilt): the
 * error state of a result from the stand-in GeoCoder.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

	/**
	 * Baidu's enum has more values.
	 */
	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
	}

	public ERRORNO error;
}
