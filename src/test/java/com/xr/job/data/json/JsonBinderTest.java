/*
 * Checks that JsonBinder.toMap turns a SendMsgParam into request keys, adds the shared BaseParams
 * version and token, and leaves the token key out while it is null.
 */
package com.xr.job.data.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.xr.job.data.param.BaseParams;
import com.xr.job.data.param.SendMsgParam;

import java.util.Map;

import org.junit.Test;

public class JsonBinderTest {

	@Test
	public void paramObjectBecomesRequestKeysWithTheCommonParamsAndWithoutNulls() {
		// BaseParams is static and shared, so both values are set here first.
		BaseParams.token = null;
		BaseParams.version = "1.0";
		Map<?, ?> keys = JsonBinder.toMap(new SendMsgParam("13800000000", "REGISTER"));
		assertEquals("13800000000", keys.get("userMobile"));
		assertEquals("REGISTER", keys.get("bizId"));
		assertEquals("1.0", keys.get("version"));
		assertFalse(keys.containsKey("token"));

		BaseParams.token = "t-1";
		assertEquals("t-1", JsonBinder.toMap(new SendMsgParam("1", "2")).get("token"));
	}
}
