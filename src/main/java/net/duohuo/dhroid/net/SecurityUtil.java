/*
 * Builds a signature string from a parameter map: the values are taken in the sorted order of
 * their keys, joined with no separator, then hashed with SHA-1 and Base64-encoded by getSHA. Both
 * sign methods skip the entry keyed "sign" and any null value, so a map that already carries its
 * signature gets the same result.
 */
package net.duohuo.dhroid.net;

import android.test.AndroidTestCase;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class SecurityUtil extends AndroidTestCase {
	public static String getSHA(String string) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-1");
			md.update(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {

		} catch (UnsupportedEncodingException e) {

		}
		// If no digest could be created, the empty array is encoded instead, so the method still
		// returns a string.
		byte[] sha1hash = new byte[0];
		if (md != null) {
			sha1hash = md.digest();
		}
		return new String(Base64.encode(sha1hash, Base64.DEFAULT));

	}

	public static String getAndroidSign(Map<String, String> map) {

		// TreeSet puts the keys in natural String order, so {b=2, a=1, sign=x} joins to "12".
		TreeSet<String> sortSet = new TreeSet<String>();
		sortSet.addAll(map.keySet());
		StringBuilder sb = new StringBuilder();
		Iterator<String> it = sortSet.iterator();
		for (; it.hasNext();) {
			String key = it.next();
			String value = null;
			if (!"sign".equals(key)) {

				Object vo = map.get(key);
				if (vo == null) {
					value = null;
				} else {
					value = vo.toString();
				}

				if (value != null) {
					sb.append(value);
				}
			}

		}
		return getSHA(sb.toString());

	}

	public static String getAndroidSignOB(Map<String, Object> map) {


		TreeSet<String> sortSet = new TreeSet<String>();
		sortSet.addAll(map.keySet());

		StringBuilder sb = new StringBuilder();
		Iterator<String> it = sortSet.iterator();
		for (; it.hasNext();) {
			String key = it.next();
			String value = null;
			if (!"sign".equals(key)) {
				Object vo = map.get(key);
				if (vo == null) {
					value = null;
				} else {
					value = vo.toString();
				}
				if (value != null) {
					sb.append(value);
				}
			}
		}


		return getSHA(sb.toString());


	}
}
