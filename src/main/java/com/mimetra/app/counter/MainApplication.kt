package com.mimetra.app.counter

import ads.AdsUtil
import ads.AppHolder
import android.app.Application
import app.di.AppComponent
import app.counter.event.PrivacyAgreement
import app.sdk.SdkInitUtils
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
import dagger.hilt.android.internal.modules.ApplicationContextModule

class MainApplication : Application() {
    /** The app's DI graph (app/di); Hilt_MainActivity and the widget receivers take their objects from it. */
    val component: AppComponent by lazy { AppComponent(ApplicationContextModule(this)) }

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
        AppHolder.context = this
        registerActivityLifecycleCallbacks(AppHolder)
        registerActivityLifecycleCallbacks(AdsUtil)
        // The SDKs start only once the privacy agreement is accepted: here on later launches, on the
        // splash screen right after it is first accepted.
        if (PrivacyAgreement.isAgreed) SdkInitUtils.initSdks(this)
    }

    companion object {
        /** Set once SdkInitUtils.initSdks has started the SDKs, so they start once a process. */
        var sdkInitialized = false
    }
}
