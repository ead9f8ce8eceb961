/*
 * Holds the app-wide object graph as one provider per shared binding. Each provider is a
 * ProviderFactory of kind 0 whose index picks what it builds, wrapped by DoubleCheck so the object
 * is created on the first get() and reused after that. The factories read their dependencies back
 * through this component, so every consumer of a binding gets the same cached instance.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppComponent implements SingletonComponent, GeneratedComponent {
    public final AppComponent selfRef = this;

    /**
     * Field names don't describe what a provider yields; the ProviderFactory index does, e.g.
     * counterDao (index 5) yields UserRepository and timerState (index 8) yields ServerClock.
     */
    public final Provider clock;
    public final Provider counterDao;
    public final Provider dataSource;
    public final Provider databaseHelper;
    public final Provider flagProvider;
    public final Provider logger;
    public final ApplicationContextModule module;
    public final Provider notifier;
    public final Provider preferenceStore;
    public final Provider repository;
    public final Provider resultStore;
    public final Provider sessionHolder;
    public final Provider settingsStore;
    public final Provider sharedHelper;
    public final Provider timerState;
    public final Provider widgetHolder;

    /**
     * Nothing is built here, because DoubleCheck.provider only wraps the factory, so assignment
     * order doesn't matter; module must still be set before the first get() of index 0, 3, 4 or 6,
     * which read the application context from it.
     */
    public AppComponent(ApplicationContextModule appContainer) {
        this.settingsStore = DoubleCheck.provider(new ProviderFactory(this, 1, 0));
        this.preferenceStore = DoubleCheck.provider(new ProviderFactory(this, 2, 0));
        this.databaseHelper  = DoubleCheck.provider(new ProviderFactory(this, 0, 0));
        this.repository = DoubleCheck.provider(new ProviderFactory(this, 3, 0));
        this.dataSource = DoubleCheck.provider(new ProviderFactory(this, 4, 0));
        sessionHolder = DoubleCheck.provider(new ProviderFactory(this, 7, 0));
        timerState = DoubleCheck.provider(new ProviderFactory(this, 8, 0));
        notifier = DoubleCheck.provider(new ProviderFactory(this, 6, 0));
        counterDao = DoubleCheck.provider(new ProviderFactory(this, 5, 0));
        clock = DoubleCheck.provider(new ProviderFactory(this, 9, 0));
        logger = DoubleCheck.provider(new ProviderFactory(this, 10, 0));
        resultStore = DoubleCheck.provider(new ProviderFactory(this, 11, 0));
        sharedHelper = DoubleCheck.provider(new ProviderFactory(this, 12, 0));
        flagProvider = DoubleCheck.provider(new ProviderFactory(this, 13, 0));
        widgetHolder = DoubleCheck.provider(new ProviderFactory(this, 14, 0));
        module = appContainer;
    }
}
