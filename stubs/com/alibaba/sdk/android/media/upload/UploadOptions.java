/*
 * Plain stand-in for the Alibaba media SDK's UploadOptions (an outside upload service, not
 * rebuilt): the tag and alias of an upload, kept on its task.
 */
package com.alibaba.sdk.android.media.upload;

public final class UploadOptions {

    final String tag;
    final String aliases;

    UploadOptions(Builder builder) {
        tag = builder.tag;
        aliases = builder.aliases;
    }

    public static final class Builder {
        String tag;
        String aliases;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder aliases(String aliases) {
            this.aliases = aliases;
            return this;
        }

        public UploadOptions build() {
            return new UploadOptions(this);
        }
    }
}
