// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The storage service. Each request first asks the credential provider for credentials, as the
 * real service does before signing, then works on the local store.
 */
public class CosXmlSimpleService {
    private final File root;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.root = new File(new File(context.getFilesDir(), "cos"), config.getRegion());
        this.credentialProvider = credentialProvider;
    }

    /** Copies the request's source file into the store and returns its file: URL. */
    public CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException {
        try {
            credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e);
        }
        String key = request.getCosPath();
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        File target = new File(new File(root, request.getBucket()), key);
        try {
            target.getParentFile().mkdirs();
            Files.copy(new File(request.getSrcPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        }
        CosXmlResult result = new CosXmlResult();
        result.accessUrl = Uri.fromFile(target).toString();
        return result;
    }
}
