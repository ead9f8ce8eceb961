// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.qcloud.core.auth;

/** Credentials that hold for a limited time. */
public interface QCloudLifecycleCredentials {
    boolean isValid();
}
