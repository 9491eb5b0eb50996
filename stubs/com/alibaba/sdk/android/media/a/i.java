/*
 * Plain stand-in for part of the Alibaba media SDK's log reporting (an outside upload service, not
 * rebuilt): the reporter that b implements, taking one log record.
 */
package com.alibaba.sdk.android.media.a;

import java.util.Map;

interface i {

    void a(Map<String, String> content);
}
