package com.mimetra.app.counter

import android.app.Application

class MainApplication : Application() {
    companion object {
        /** Set once SdkInitUtils.initSdks has started the SDKs, so they start once a process. */
        var sdkInitialized = false
    }
}
