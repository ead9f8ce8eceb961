// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

/** Stores the file at srcPath as object cosPath of bucket. */
public class PutObjectRequest extends CosXmlRequest {
    private final String srcPath;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        super(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public String getSrcPath() {
        return srcPath;
    }
}
