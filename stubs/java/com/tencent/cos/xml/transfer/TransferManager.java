// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs uploads on a background thread. */
public class TransferManager {
    private final CosXmlSimpleService service;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts storing the file at srcPath as cosPath in bucket; uploadId (resume) is not needed locally. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, new PutObjectRequest(bucket, cosPath, srcPath));
        executor.execute(task::run);
        return task;
    }
}
