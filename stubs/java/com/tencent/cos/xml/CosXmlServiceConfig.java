// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml;

/** Where the service is: the region names the folder objects are stored in. */
public class CosXmlServiceConfig {
    private final String region;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region = "default";

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /** Local files need no transport, so the scheme changes nothing here. */
        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
