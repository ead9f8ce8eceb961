// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml.model;

/** The result of a request: accessUrl is where the stored object can be read (a file: URL). */
public class CosXmlResult {
    public String accessUrl;
}
