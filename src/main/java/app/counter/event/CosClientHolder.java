/*
 * Process-wide slots for a shared COS service and transfer manager, both null until some code
 * assigns them.
 */
package app.counter.event;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.TransferManager;

public abstract class CosClientHolder {

    public static CosXmlSimpleService simpleService;

    public static TransferManager transferManager;
}
