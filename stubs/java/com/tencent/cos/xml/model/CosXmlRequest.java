// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml.model;

/** A request on one object of a bucket. */
public abstract class CosXmlRequest {
    private final String bucket;
    private final String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }
}
