package com.mimetra.app.counter

import android.app.Application
import com.parse.Parse

class MainApplication : Application() {
    companion object {
        /** Set once SdkInitUtils.initSdks has started the SDKs, so they start once a process. */
        var sdkInitialized = false
    }

    override fun onCreate() {
        super.onCreate()
        // The local datastore (pins, fetchFromLocalDatastore, saveEventually) is switched on through the
        // configuration: in parse-android 1.17.3 initialize() takes the flag from it.
        Parse.initialize(
            Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .enableLocalDataStore()
                .build()
        )
    }
}
