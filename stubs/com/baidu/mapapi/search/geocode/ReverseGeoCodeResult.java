/*
 * Plain stand-in for the Baidu map SDK's ReverseGeoCodeResult (an outside service, not rebuilt).
 * Only the type exists, for the listener; the stand-in GeoCoder does no reverse lookups.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public final class ReverseGeoCodeResult extends SearchResult {
}
