package com.mimetra.app.counter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentHolder;
import app.di.ActivityContextListener;
import app.di.AppHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * MainActivity's base in the form Hilt generates: it injects the activity once its context is
 * available (ActivityContextListener) and gives view models Hilt's factory over the app's component.
 */
public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    private volatile ActivityComponentHolder componentHolder;

    Hilt_MainActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            componentHolder = new AppHolder(((MainApplication) getApplication()).getComponent());
        }
        return componentHolder;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
