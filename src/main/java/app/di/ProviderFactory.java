/*
 * Builds every object in the graph by number: kind 0 selects the app-wide bindings that
 * AppComponent caches, any other kind selects the screen view models named in ScopeHolder, and
 * index picks the constructor within that kind. Each case fetches its dependencies from the owning
 * AppComponent's providers instead of constructing them, so shared objects are the cached
 * instances and dependency order is resolved on demand. An index outside the known range ends in
 * an AssertionError.
 */
package app.di;

import app.account.AboutAppScreen;
import app.account.AdFreeScreen;
import app.account.BindPhoneScreen;
import app.account.ClockScreen;
import app.account.PayScreen;
import app.account.QuestionScreen;
import app.account.UserEditContent;
import app.account.WebPageState;

import app.counter.auth.UserRepository;
import app.counter.auth.BackgroundRepository;
import app.counter.auth.CategoryViewModel;
import app.counter.auth.CouponRepository;
import app.counter.auth.EventRepository;
import app.counter.auth.GoodsRepository;
import app.counter.auth.PreferenceStore;
import app.counter.auth.ServerClock;
import app.counter.auth.SettingsViewModel;
import app.counter.auth.TaskTracker;
import app.counter.auth.VersionRepository;
import app.counter.auth.WidgetRefresher;

import app.counter.bridge.CategoryEdit;
import app.counter.bridge.CategoryList;
import app.counter.bridge.DateCalculator;

import app.counter.lambdas.WidgetChooseScreen;
import app.counter.lambdas.WidgetEvents;
import app.counter.lambdas.WidgetSettingContent2;

import app.counter.ui.BgEdit;
import app.counter.ui.BgMarket;
import app.counter.ui.BgPreview;
import app.counter.ui.CategoryBgViewModel;
import app.counter.ui.ChooseEvent;
import app.counter.ui.MineBgView;

import app.counter.ui2.EventDetail;
import app.counter.ui2.EventEditScreen;
import app.counter.ui2.EventListScreen;
import app.counter.ui2.EventScreenShot;

import app.counter.ui3.EntryViewModel;
import app.counter.ui3.MainScreen;
import app.counter.ui3.SplashScreen;

import app.data.CalendarWidgetRepository;
import app.data.ListWidgetManager;
import app.data.WidgetRepository;

import app.global.Globals;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.render.CalendarViewModel;
import app.render.CategoryScreen;
import app.render.Home;
import app.render.MineScreen;

import app.ui.login.LoginViewModel;
import app.ui.login.PhoneLogin;
import app.ui.login.ResetPassWord;

public final class ProviderFactory implements dagger.internal.Provider {
    /**
     * Picks the branch in get(): 0 for the app-wide bindings (indexes 0 to 14), any other value
     * for the view models (indexes 0 to 33).
     */
    public final int kind;
    /**
     * get() reads dependencies from this component's providers at call time, not from values
     * captured when the factory was made.
     */
    public final AppComponent component;
    /**
     * The same number means different objects under different kinds, e.g. index 5 is
     * UserRepository under kind 0 but BindPhoneScreen otherwise.
     */
    public final int index;

    public ProviderFactory(AppComponent component, int index, int kind) {
        this.kind = kind;
        this.component = component;
        this.index = index;
    }

    /**
     * Every case constructs a new object; reuse happens only when a wrapper such as AppComponent's
     * DoubleCheck providers caches the result.
     */
    @Override
    public final Object get() {
        // kind 0 builds the app-wide bindings, any other kind builds the view models
        switch (this.kind) {
            case 0 -> {
                AppComponent component = this.component;
                int index = this.index;
                return switch (index) {
                    // WidgetRepository, CalendarWidgetRepository (3) and ListWidgetManager (4)
                    // share one recipe: the EventRepository from index 1, the SettingsViewModel
                    // from index 2 and the application context from the module.
                    case 0 -> {
                        Object companion = WidgetRepository.Companion;
                        yield new WidgetRepository(
                                (EventRepository) component.settingsStore.get(),
                                (SettingsViewModel) component.preferenceStore.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    }
                    // EventRepository and SettingsViewModel take no arguments; indexes 0, 3, 4, 6
                    // and 7 read them, so they are built as a side effect of requesting any of
                    // those.
                    case 1 -> new EventRepository();
                    case 2 -> new SettingsViewModel();
                    case 3 -> {
                        Object companion = CalendarWidgetRepository.Companion;
                        yield new CalendarWidgetRepository(
                                (EventRepository) component.settingsStore.get(),
                                (SettingsViewModel) component.preferenceStore.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    }
                    case 4 -> {
                        Object companion = ListWidgetManager.Companion;
                        yield new ListWidgetManager(
                                (EventRepository) component.settingsStore.get(),
                                (SettingsViewModel) component.preferenceStore.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    }
                    // UserRepository needs WidgetRefresher (6) and ServerClock (8), so the first
                    // get() of counterDao also builds index 6, which in turn pulls indexes 0 to 4,
                    // 7 and 8.
                    case 5 -> {
                        yield new UserRepository(
                                (WidgetRefresher) component.notifier.get(),
                                (ServerClock) component.timerState.get());
                    }
                    // Widest app-wide binding: it takes the three widget stores, the category view
                    // model, the clock and the context, and none of the bindings it pulls reaches
                    // back to index 5 or 6.
                    case 6 -> {
                        yield new WidgetRefresher(
                                (SettingsViewModel) component.preferenceStore.get(),
                                (CategoryViewModel) component.sessionHolder.get(),
                                (EventRepository) component.settingsStore.get(),
                                (WidgetRepository) component.databaseHelper.get(),
                                (ListWidgetManager) component.dataSource.get(),
                                (CalendarWidgetRepository) component.repository.get(),
                                (ServerClock) component.timerState.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(component.module)
                        );
                    }
                    // CategoryViewModel only needs the EventRepository, so the first get() of
                    // sessionHolder also creates index 1 if it does not exist yet.
                    case 7 -> new CategoryViewModel((EventRepository) component.settingsStore.get());
                    // Both fields are set to -1 and the same instance is stored in
                    // Globals.serverClock before it is returned, so readers of the global and
                    // injected consumers share one clock; under AppComponent's DoubleCheck this
                    // case runs once per component.
                    case 8 -> {
                        ServerClock serverClock = new ServerClock();
                        serverClock.offsetMillis = -1;
                        serverClock.syncedAtElapsed = -1;
                        Globals.serverClock = serverClock;
                        yield serverClock;
                    }
                    // TaskTracker, BackgroundRepository, VersionRepository, GoodsRepository and
                    // PreferenceStore (9, 10, 12, 13, 14) take no arguments, so building them
                    // touches no other provider.
                    case 9 -> new TaskTracker();
                    case 10 -> new BackgroundRepository();
                    // CouponRepository depends on ServerClock and UserRepository, so the first
                    // get() of resultStore can build indexes 5, 6, 8 and everything
                    // WidgetRefresher needs.
                    case 11 -> {
                        yield new CouponRepository(
                                (ServerClock) component.timerState.get(),
                                (UserRepository) component.counterDao.get());
                    }
                    case 12 -> new VersionRepository();
                    case 13 -> new GoodsRepository();
                    case 14 -> new PreferenceStore();
                    // Indexes must stay in step with the numbers AppComponent passes; an unmatched
                    // one fails at the first get(), not when the factory is created.
                    default -> throw new AssertionError(index);
                };
            }
            // Every kind other than 0 lands here; the index order is the one
            // ScopeHolder.VIEW_MODELS lists, e.g. index 6 is its seventh name,
            // app.render.CalendarViewModel.
            default -> {
                AppComponent component2 = this.component;
                int index2 = this.index;
                return switch (index2) {
                    // Each view model case reads only providers, so building one view model never
                    // creates another.
                    case 0 -> new AboutAppScreen((SettingsViewModel) component2.preferenceStore.get());
                    case 1 -> new AdFreeScreen((UserRepository) component2.counterDao.get(),(TaskTracker) component2.clock.get());
                    case 2 -> new BgEdit((BackgroundRepository) component2.logger.get(),(SettingsViewModel) component2.preferenceStore.get(),(TaskTracker) component2.clock.get());
                    case 3 -> new BgMarket((BackgroundRepository) component2.logger.get(),(SettingsViewModel) component2.preferenceStore.get(),(TaskTracker) component2.clock.get(),(UserRepository) component2.counterDao.get());
                    case 4 -> new BgPreview((BackgroundRepository) component2.logger.get(),(SettingsViewModel) component2.preferenceStore.get(),(TaskTracker) component2.clock.get(),(UserRepository) component2.counterDao.get());
                    case 5 -> new BindPhoneScreen((UserRepository) component2.counterDao.get(),(TaskTracker) component2.clock.get());
                    // The dependencies are fetched in one order but passed as (categoryViewModel,
                    // eventRepository); the constructor's argument order is what counts.
                    case 6 -> {
                        Object companion = CalendarViewModel.Companion;
                        EventRepository eventRepository = (EventRepository) component2.settingsStore.get();
                        CategoryViewModel categoryViewModel = (CategoryViewModel) component2.sessionHolder.get();
                        yield new CalendarViewModel(categoryViewModel, eventRepository);
                    }
                    case 7 -> new CategoryBgViewModel((CategoryViewModel) component2.sessionHolder.get());
                    // CategoryEdit and EventDetail (15) take the same six dependency types in the
                    // same order.
                    case 8 -> new CategoryEdit((BackgroundRepository) component2.logger.get(),(CategoryViewModel) component2.sessionHolder.get(),(TaskTracker) component2.clock.get(),(EventRepository) component2.settingsStore.get(),(SettingsViewModel) component2.preferenceStore.get(),(UserRepository) component2.counterDao.get());
                    case 9 -> new CategoryList((CategoryViewModel) component2.sessionHolder.get(),(EventRepository) component2.settingsStore.get());
                    case 10 -> new CategoryScreen((CategoryViewModel) component2.sessionHolder.get(),(EventRepository) component2.settingsStore.get());
                    case 11 -> new ChooseEvent((CategoryViewModel) component2.sessionHolder.get(),(EventRepository) component2.settingsStore.get());
                    case 12 -> new ClockScreen((SettingsViewModel) component2.preferenceStore.get());
                    // DateCalculator (13) and WebPageState (30) take no dependencies, so their
                    // get() touches no provider.
                    case 13 -> new DateCalculator();
                    // The first get() of databaseHelper or dataSource here also creates
                    // EventRepository and SettingsViewModel if they are not yet cached.
                    case 14 -> new EntryViewModel((TaskTracker) component2.clock.get(),(SettingsViewModel) component2.preferenceStore.get(),(WidgetRepository) component2.databaseHelper.get(),(ListWidgetManager) component2.dataSource.get(),(EventRepository) component2.settingsStore.get(),(UserRepository) component2.counterDao.get());
                    case 15 -> new EventDetail((BackgroundRepository) component2.logger.get(),(CategoryViewModel) component2.sessionHolder.get(),(TaskTracker) component2.clock.get(),(EventRepository) component2.settingsStore.get(),(SettingsViewModel) component2.preferenceStore.get(),(UserRepository) component2.counterDao.get());
                    case 16 -> {
                        Object companion = EventEditScreen.Companion;
                        yield new EventEditScreen(
                                (EventRepository) component2.settingsStore.get(),
                                (CategoryViewModel) component2.sessionHolder.get(),
                                (SettingsViewModel) component2.preferenceStore.get(),
                                (WidgetRepository) component2.databaseHelper.get(),
                                (ListWidgetManager) component2.dataSource.get());
                    }
                    case 17 -> new EventListScreen((EventRepository) component2.settingsStore.get(),(CategoryViewModel) component2.sessionHolder.get(),(SettingsViewModel) component2.preferenceStore.get(),(ListWidgetManager) component2.dataSource.get());
                    case 18 -> new EventScreenShot((EventRepository) component2.settingsStore.get(),(SettingsViewModel) component2.preferenceStore.get(),(TaskTracker) component2.clock.get(),(UserRepository) component2.counterDao.get());
                    case 19 -> {
                        Object companion = Home.Companion;
                        yield new Home(
                                (EventRepository) component2.settingsStore.get(),
                                (CategoryViewModel) component2.sessionHolder.get(),
                                (SettingsViewModel) component2.preferenceStore.get());
                    }
                    case 20 -> {
                        yield new LoginViewModel(
                                (UserRepository) component2.counterDao.get(),
                                (TaskTracker) component2.clock.get());
                    }
                    // Requesting resultStore builds CouponRepository, whose UserRepository pulls
                    // in WidgetRefresher and every widget store; MainScreen, PayScreen and
                    // WidgetSettingContent2 are the view models that take it.
                    case 21 -> new MainScreen((EventRepository) component2.settingsStore.get(), (CategoryViewModel) component2.sessionHolder.get(),(UserRepository) component2.counterDao.get(),(WidgetRepository) component2.databaseHelper.get(),(ListWidgetManager) component2.dataSource.get(),(CouponRepository) component2.resultStore.get(),(TaskTracker) component2.clock.get());
                    case 22 -> new MineBgView((BackgroundRepository) component2.logger.get(),(SettingsViewModel) component2.preferenceStore.get());
                    case 23 -> new MineScreen((UserRepository) component2.counterDao.get(),(VersionRepository) component2.sharedHelper.get(),(TaskTracker) component2.clock.get(),(BackgroundRepository) component2.logger.get());
                    // PayScreen is the only view model that takes ServerClock (timerState) and
                    // GoodsRepository (flagProvider) directly.
                    case 24 -> new PayScreen((TaskTracker) component2.clock.get(),(GoodsRepository) component2.flagProvider.get(), (UserRepository) component2.counterDao.get(), (CouponRepository) component2.resultStore.get(),(ServerClock) component2.timerState.get());
                    case 25 -> {
                        yield new PhoneLogin(
                                (UserRepository) component2.counterDao.get(),
                                (TaskTracker) component2.clock.get());
                    }
                    // QuestionScreen is the only consumer of widgetHolder, which yields
                    // PreferenceStore (index 14), not the SettingsViewModel behind
                    // preferenceStore.
                    case 26 -> new QuestionScreen((PreferenceStore) component2.widgetHolder.get(),(TaskTracker) component2.clock.get());
                    case 27 -> new ResetPassWord((UserRepository) component2.counterDao.get(),(TaskTracker) component2.clock.get());
                    case 28 -> new SplashScreen((UserRepository) component2.counterDao.get(),(SettingsViewModel) component2.preferenceStore.get(),(VersionRepository) component2.sharedHelper.get());
                    case 29 -> new UserEditContent((UserRepository) component2.counterDao.get(),(TaskTracker) component2.clock.get());
                    case 30 -> new WebPageState();
                    case 31 -> new WidgetChooseScreen((EventRepository) component2.settingsStore.get(), (WidgetRepository) component2.databaseHelper.get(), (ListWidgetManager) component2.dataSource.get(), (CalendarWidgetRepository) component2.repository.get());
                    case 32 -> new WidgetEvents((CategoryViewModel) component2.sessionHolder.get(),(EventRepository) component2.settingsStore.get(),(ListWidgetManager) component2.dataSource.get(),(WidgetRepository) component2.databaseHelper.get());
                    case 33 -> new WidgetSettingContent2((WidgetRepository) component2.databaseHelper.get(),(EventRepository) component2.settingsStore.get(),(ListWidgetManager) component2.dataSource.get(),(UserRepository) component2.counterDao.get(),(CouponRepository) component2.resultStore.get(),(TaskTracker) component2.clock.get());
                    // There are 34 view model cases, so any index below 0 or above 33 ends here.
                    default -> throw new AssertionError(index2);
                };
            }
        }
    }
}
