package app.di;

import app.inject.Provider;
import app.module.AppContainer;

/**
 * Holds one provider per app-wide binding. Each wraps a kind-0 ProviderFactory whose index, not
 * the field name, picks the type.
 */
public final class AppComponent implements CategoryRepository, app.entry.ContextAware,
        app.entry.Lifecycle2, app.entry.Saver2, app.entry.Observer, app.entry.Restorer,
        app.injector.Injectable, app.injector.Bindable, app.registry.Registrar, app.component.ComponentGetter {
    public final AppComponent selfRef = this;

    public final Provider clock;
    public final Provider counterDao;
    public final Provider dataSource;
    public final Provider databaseHelper;
    public final Provider flagProvider;
    public final Provider logger;
    public final AppContainer module;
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
     * The factories only capture this, and nothing is built until get(), so these assignments need
     * not follow dependency order. module is assigned last, so no get() may run before this
     * constructor returns, because indices 0, 3, 4 and 6 read module.context.
     */
    public AppComponent(AppContainer appContainer) {
        this.settingsStore = app.inject.Providers.of(new ProviderFactory(this, 1, 0));
        this.preferenceStore = app.inject.Providers.of(new ProviderFactory(this, 2, 0));
        // Index 0 builds the WidgetRepository.
        this.databaseHelper  = app.inject.Providers.of(new ProviderFactory(this, 0, 0));
        this.repository = app.inject.Providers.of(new ProviderFactory(this, 3, 0));
        this.dataSource = app.inject.Providers.of(new ProviderFactory(this, 4, 0));
        sessionHolder = app.inject.Providers.of(new ProviderFactory(this, 7, 0));
        timerState = app.inject.Providers.of(new ProviderFactory(this, 8, 0));
        notifier = app.inject.Providers.of(new ProviderFactory(this, 6, 0));
        counterDao = app.inject.Providers.of(new ProviderFactory(this, 5, 0));
        clock = app.inject.Providers.of(new ProviderFactory(this, 9, 0));
        logger = app.inject.Providers.of(new ProviderFactory(this, 10, 0));
        resultStore = app.inject.Providers.of(new ProviderFactory(this, 11, 0));
        sharedHelper = app.inject.Providers.of(new ProviderFactory(this, 12, 0));
        flagProvider = app.inject.Providers.of(new ProviderFactory(this, 13, 0));
        widgetHolder = app.inject.Providers.of(new ProviderFactory(this, 14, 0));
        module = appContainer;
    }
}
