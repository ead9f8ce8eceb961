/*
 * Before any broadcast reaches the Glance receiver, fetches two objects from the application's
 * component once and hands them to the AppWidget subclass; every broadcast then continues to the
 * superclass.
 */
package com.mimetra.app.counter.appwidgets.receivers;

import app.di.AppComponent;

import app.data.WidgetRepository;

import app.counter.auth.SettingsViewModel;

import com.mimetra.app.counter.MainApplication;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public abstract class Hilt_AppWidget extends GlanceAppWidgetReceiver {
  public volatile boolean injected = false;
  public final Object injectionLock = new Object();

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Inject the widget's dependencies once, before the first broadcast is handled.
    if (!injected) {
      synchronized (injectionLock) {
        // Checked again under the lock so a second thread that waited here does not inject twice.
        if (!injected) {
          AppWidget widget = (AppWidget) this;
          AppComponent component = ((MainApplication) context.getApplicationContext()).getComponent();
          widget.setGlanceProvider((WidgetRepository) component.databaseHelper.get());
          widget.settingsRepo = (SettingsViewModel) component.preferenceStore.get();
          // Set last, so a thread reading the volatile flag as true also sees both assigned
          // fields.
          injected = true;
        }
      }
    }
    super.onReceive(context, intent);
  }
}
