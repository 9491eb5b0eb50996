/*
 * Plain stand-in for the Alibaba media SDK's MultipartBuilder (an outside upload service, not
 * rebuilt). It collects the named files of a multipart body; since the stand-in HttpUtils sends
 * nothing, the body is not encoded.
 */
package com.alibaba.sdk.android.media.utils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class MultipartBuilder {

    /** 多部分请求体 */
    public static final class Body {
        final String boundary;
        final Map<String, File> parts;

        Body(String boundary, Map<String, File> parts) {
            this.boundary = boundary;
            this.parts = parts;
        }
    }

    private final Map<String, File> parts = new LinkedHashMap<String, File>();

    public void addPart(String name, File file) {
        parts.put(name, file);
    }

    public Body build(String boundary) {
        return new Body(boundary != null ? boundary : UUID.randomUUID().toString(),
                new LinkedHashMap<String, File>(parts));
    }
}
