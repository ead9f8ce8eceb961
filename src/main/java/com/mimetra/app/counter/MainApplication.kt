package com.mimetra.app.counter

import android.app.Application
import app.counter.event.prefs
import com.mimetra.app.counter.data.parse.ParseBackground
import com.mimetra.app.counter.data.parse.ParseCategory
import com.mimetra.app.counter.data.parse.ParseCoupon
import com.mimetra.app.counter.data.parse.ParseEvent
import com.mimetra.app.counter.data.parse.ParseSettings
import com.mimetra.app.counter.data.parse.ParseUserCoupon
import com.mimetra.app.counter.data.parse.ParseVersion
import com.parse.Parse
import com.parse.ParseObject

class MainApplication : Application() {
    override fun onCreate() {
        ParseObject.registerSubclass(ParseEvent::class.java)
        ParseObject.registerSubclass(ParseCategory::class.java)
        ParseObject.registerSubclass(ParseSettings::class.java)
        ParseObject.registerSubclass(ParseBackground::class.java)
        ParseObject.registerSubclass(ParseCoupon::class.java)
        ParseObject.registerSubclass(ParseUserCoupon::class.java)
        ParseObject.registerSubclass(ParseVersion::class.java)
        super.onCreate()
        prefs = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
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

    companion object {
        /** Set once SdkInitUtils.initSdks has started the SDKs, so they start once a process. */
        var sdkInitialized = false
    }
}
