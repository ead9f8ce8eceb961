package ads

import com.bytedance.sdk.openadsdk.TTCustomController
import com.kwad.sdk.api.KsCustomController

/** Pangle's privacy controller as SdkInitUtils hands it over: the SDK's own answers stand. */
class TtCustomControllerImpl : TTCustomController()

/** The Kuaishou controller's settings. */
class KsControllerConfig

/** Kuaishou's privacy controller as SdkInitUtils hands it over, with its settings. */
class KsCustomControllerImpl(val config: KsControllerConfig) : KsCustomController()
