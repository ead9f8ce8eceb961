// A local stand-in for the Tencent COS (cloud object storage) SDK, which no registry serves:
// objects are stored as files under the app's files dir (files/cos/<region>/<bucket>/<key>).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

/**
 * One upload. Its outcome goes to the result listener once, whether the listener is set before or
 * after the upload ends.
 */
public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final PutObjectRequest request;
    private CosXmlResultListener listener;
    private boolean done;
    private CosXmlResult result;
    private CosXmlClientException error;

    COSXMLUploadTask(CosXmlSimpleService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliver;
        synchronized (this) {
            this.listener = listener;
            deliver = done;
        }
        if (deliver) deliver();
    }

    void run() {
        try {
            CosXmlResult r = service.putObject(request);
            synchronized (this) {
                result = r;
            }
        } catch (CosXmlClientException e) {
            synchronized (this) {
                error = e;
            }
        }
        synchronized (this) {
            done = true;
            if (listener == null) return;
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener l;
        synchronized (this) {
            l = listener;
            listener = null;
        }
        if (l == null) return;
        if (error != null) {
            l.onFail(request, error, null);
        } else {
            l.onSuccess(request, result);
        }
    }
}
