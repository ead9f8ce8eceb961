/*
 * Maps an integer index to one Hilt-backed view model class. When called inside a composition, it
 * fetches or creates that view model from the current ViewModelStoreOwner and returns it as a
 * PageViewModel. Thirty shared constants, one for each index from 0 to 29, let callers pass a
 * ready-made instance wherever a two-argument function of a Composer and a changed number is
 * expected. Every branch of invoke runs the same steps: open a replace group, optionally start a
 * trace, look up the store owner, build the Hilt factory, request the class, close the groups,
 * cast the result and return it. Indices 0 to 28 each have their own case, and every other index,
 * including 29, goes to the default branch. An instance holds nothing but its index, so the only
 * caching is in the owner's store.
 */
package app.counter.ui3;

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
import app.account.AboutAppScreen;
import app.account.AdFreeScreen;
import app.account.BindPhoneScreen;
import app.account.ClockScreen;
import app.account.PayScreen;
import app.account.UserEditContent;
import app.account.WebPageState;
import app.render.CategoryScreen;
import app.render.Home;
import app.ui.login.LoginViewModel;
import app.ui.login.PhoneLogin;
import app.ui.login.ResetPassWord;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw kotlin.jvm.functions.Function2, so Kotlin callers can use any instance as a
 * lambda taking a Composer and an Int and returning Any. Because the type is raw, both arguments
 * arrive as Object and the result leaves as Object. All type checking is done by the casts inside
 * invoke.
 */
public final class ViewModelComposable implements Function2 {
    /**
     * Index 0, which requests CategoryList from app.counter.bridge. The letters r to z hold
     * indices 0 to 8, and A to U hold 9 to 29, so letter order within each run matches index
     * order. Each constant is one instance shared by all callers, which works because an instance
     * carries only its index.
     */
    public static final ViewModelComposable r = new ViewModelComposable(0);
    /**
     * Index 1, which requests CategoryEdit from app.counter.bridge.
     */
    public static final ViewModelComposable s = new ViewModelComposable(1);
    /**
     * Index 2, which requests DateCalculator, the last of the three app.counter.bridge classes.
     */
    public static final ViewModelComposable t = new ViewModelComposable(2);
    /**
     * Index 3, which requests AboutAppScreen from app.account.
     */
    public static final ViewModelComposable u = new ViewModelComposable(3);
    /**
     * Index 4, which requests AdFreeScreen from app.account.
     */
    public static final ViewModelComposable v = new ViewModelComposable(4);
    /**
     * Index 5, which requests UserEditContent from app.account.
     */
    public static final ViewModelComposable w = new ViewModelComposable(5);
    /**
     * Index 6, which requests ClockScreen from app.account.
     */
    public static final ViewModelComposable x = new ViewModelComposable(6);
    /**
     * Index 7, which requests BindPhoneScreen from app.account.
     */
    public static final ViewModelComposable y = new ViewModelComposable(7);
    /**
     * Index 8, which requests WebPageState from app.account.
     */
    public static final ViewModelComposable z = new ViewModelComposable(8);
    /**
     * Index 9, which requests BgMarket from app.counter.ui.
     */
    public static final ViewModelComposable A = new ViewModelComposable(9);
    /**
     * Index 10; the class it requests is named where its case is handled in invoke.
     */
    public static final ViewModelComposable B = new ViewModelComposable(10);
    /**
     * Index 11, which requests BgPreview from app.counter.ui.
     */
    public static final ViewModelComposable C = new ViewModelComposable(11);
    /**
     * Index 12, which requests MineBgView from app.counter.ui.
     */
    public static final ViewModelComposable D = new ViewModelComposable(12);
    /**
     * Index 13, which requests BgEdit from app.counter.ui.
     */
    public static final ViewModelComposable E = new ViewModelComposable(13);
    /**
     * Index 14, which requests CategoryBgViewModel from app.counter.ui.
     */
    public static final ViewModelComposable F = new ViewModelComposable(14);
    /**
     * Index 15, which requests ChooseEvent from app.counter.ui.
     */
    public static final ViewModelComposable G = new ViewModelComposable(15);
    /**
     * Index 16, which requests WidgetSettingContent2 from app.counter.lambdas.
     */
    public static final ViewModelComposable H = new ViewModelComposable(16);
    /**
     * Index 17, which requests WidgetChooseScreen from app.counter.lambdas.
     */
    public static final ViewModelComposable I = new ViewModelComposable(17);
    /**
     * Index 18, which requests WidgetEvents from app.counter.lambdas.
     */
    public static final ViewModelComposable J = new ViewModelComposable(18);
    /**
     * Index 19, which requests PayScreen from app.account.
     */
    public static final ViewModelComposable K = new ViewModelComposable(19);
    /**
     * Index 20; the class it requests is named where its case is handled in invoke.
     */
    public static final ViewModelComposable L = new ViewModelComposable(20);
    /**
     * Index 21, which requests LoginViewModel from app.ui.login.
     */
    public static final ViewModelComposable M = new ViewModelComposable(21);
    /**
     * Index 22, which requests PhoneLogin from app.ui.login.
     */
    public static final ViewModelComposable N = new ViewModelComposable(22);
    /**
     * Index 23, which requests ResetPassWord from app.ui.login.
     */
    public static final ViewModelComposable O = new ViewModelComposable(23);
    /**
     * Index 24, which requests EventListScreen from app.counter.ui2.
     */
    public static final ViewModelComposable P = new ViewModelComposable(24);
    /**
     * Index 25, which requests EventEditScreen from app.counter.ui2.
     */
    public static final ViewModelComposable Q = new ViewModelComposable(25);
    /**
     * Index 26, which requests EventDetail from app.counter.ui2.
     */
    public static final ViewModelComposable R = new ViewModelComposable(26);
    /**
     * Index 27, which requests EventScreenShot from app.counter.ui2.
     */
    public static final ViewModelComposable S = new ViewModelComposable(27);
    /**
     * Index 28, which requests Home from app.render; it is the highest index with a case of its
     * own.
     */
    public static final ViewModelComposable T = new ViewModelComposable(28);
    /**
     * Index 29 has no case label, so invoke sends it to the default branch, which requests
     * CategoryScreen from app.render. Any other index outside 0 to 28 takes the same branch and
     * gets the same view model, for example -1 or 30 passed to the public constructor.
     */
    public static final ViewModelComposable U = new ViewModelComposable(29);
    // selects which Hilt view model this destination creates
    public final int index;

    /**
     * Stores the index without a range check, so a value outside 0 to 29 is never rejected; it
     * simply reaches the default branch. The constructor is public, so callers can build more
     * instances. An instance built here with index 5 behaves exactly like w, since the index is
     * its only state.
     */
    public ViewModelComposable(int i) {
        this.index = i;
    }

    /**
     * Must be called while composing, with the caller's active Composer first and its changed
     * value as a boxed number second. A first argument that is not a Composer, or a second that is
     * not a Number, throws ClassCastException. A null second argument throws NullPointerException
     * when it is unboxed, and a null first argument fails on the first group call. The result is
     * the view model typed as Object, already checked against PageViewModel.
     */
    @Override
    public final Object invoke(Object composer0, Object changed) {
        // Branches differ only in the class literal passed to the view model request. Each branch
        // returns directly, so no case falls through into the next.
        switch (this.index) {
            case 0:
                // Unpacks the raw arguments. The int taken from changed is only passed to tracing
                // as its dirty value and plays no part in choosing or creating the view model.
                Composer composer = (Composer) composer0;
                int i = ((Number) changed).intValue();
                // Outer replace group wrapping the whole lookup; the last endReplaceGroup, just
                // before the return, closes it. Every branch uses the same key and the same
                // nesting: this group, then two replaceable groups, each closed in reverse order.
                // That keeps the composer's group stack balanced.
                composer.startReplaceGroup(1425256716);
                // Trace calls run only while a composition trace is being recorded; otherwise each
                // one costs a single boolean check. This start is paired with the traceEventEnd
                // after the cast.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                // First replaceable group, covering the owner lookup, the factory and the request.
                // It is closed by the second of the two endReplaceableGroup calls below.
                composer.startReplaceableGroup(1890788296);
                // Reads the nearest ViewModelStoreOwner provided to this part of the composition.
                // The view model returned below is kept in that owner's store. It therefore
                // outlives recompositions and lasts until the owner's store is cleared, not until
                // this composable leaves.
                ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                // Null means no owner was provided above this point. The throw happens before any
                // factory is built or any view model is created.
                if (localViewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                // Built before the request because the request takes it as an argument. Hilt's
                // compose navigation helper derives it from the same owner, so construction can
                // use Hilt bindings.
                ViewModelProvider.Factory hiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner, composer, 0);
                // Second replaceable group, nested inside the first and wrapping only the request;
                // it is the first of the two to close.
                composer.startReplaceableGroup(1729797275);
                // A null key lets the provider store the instance under a default key derived from
                // the class. The first call for a given owner creates CategoryList through the
                // factory, and each later call with that owner returns the same object. Creation
                // extras come from the owner's defaults when it implements
                // HasDefaultViewModelProviderFactory, and from the empty set otherwise.
                ViewModel viewModel = ViewModelKt.viewModel(CategoryList.class, localViewModelStoreOwner, null, hiltViewModelFactory, localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer, 36936, 0);
                // Closes the nested group, then the outer replaceable group; the closing order
                // must mirror the order in which they were opened.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // Rule: the class requested above must be assignable to PageViewModel, or this
                // cast throws ClassCastException. The throw comes after the view model has already
                // been created and put in the owner's store. PageViewModel resolves from this
                // package, since no import names it.
                PageViewModel eventListCallback = (PageViewModel) viewModel;
                // The trace check is made again here rather than remembered, matching the check
                // made before traceEventStart.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the outer replace group. This must run after both replaceable groups are
                // closed and before the return.
                composer.endReplaceGroup();
                // Returned as Object to fit the raw Function2 signature; Kotlin callers see it
                // through the lambda type they declared.
                return eventListCallback;
            case 1:
                Composer composer2 = (Composer) composer0;
                int i2 = ((Number) changed).intValue();
                composer2.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i2, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory2 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner2, composer2, 0);
                composer2.startReplaceableGroup(1729797275);
                // Same steps as index 0, but for CategoryEdit. Because the default key differs per
                // class, CategoryList and CategoryEdit requested from one owner are two separate
                // entries. Invoking r twice with owner X yields one object twice, while invoking r
                // then s with X yields two distinct objects.
                ViewModel viewModel2 = ViewModelKt.viewModel(CategoryEdit.class, localViewModelStoreOwner2, null, hiltViewModelFactory2, localViewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer2, 36936, 0);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                PageViewModel eventListCallback2 = (PageViewModel) viewModel2;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return eventListCallback2;
            case 2:
                Composer composer3 = (Composer) composer0;
                int i3 = ((Number) changed).intValue();
                composer3.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i3, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                // The group nesting here matches index 0, so every branch leaves the same shape:
                // one replace group holding one replaceable group, which holds another.
                composer3.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer3, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner3 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory3 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner3, composer3, 0);
                composer3.startReplaceableGroup(1729797275);
                // Requests DateCalculator. A new factory is built on every invocation, but it is
                // used only when the owner's store has no DateCalculator yet. On later
                // recompositions the stored object is returned and the new factory goes unused.
                ViewModel viewModel3 = ViewModelKt.viewModel(DateCalculator.class, localViewModelStoreOwner3, null, hiltViewModelFactory3, localViewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner3).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer3, 36936, 0);
                composer3.endReplaceableGroup();
                composer3.endReplaceableGroup();
                PageViewModel eventListCallback3 = (PageViewModel) viewModel3;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return eventListCallback3;
            case 3:
                Composer composer4 = (Composer) composer0;
                int i4 = ((Number) changed).intValue();
                composer4.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i4, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer4.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner4 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer4, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner4 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory4 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner4, composer4, 0);
                composer4.startReplaceableGroup(1729797275);
                // Requests AboutAppScreen. The instance belongs to the owner read above, so two
                // different owners each get their own AboutAppScreen, while one owner always gets
                // the instance it already holds.
                ViewModel viewModel4 = ViewModelKt.viewModel(AboutAppScreen.class, localViewModelStoreOwner4, null, hiltViewModelFactory4, localViewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner4).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer4, 36936, 0);
                composer4.endReplaceableGroup();
                composer4.endReplaceableGroup();
                PageViewModel eventListCallback4 = (PageViewModel) viewModel4;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceGroup();
                return eventListCallback4;
            case 4:
                Composer composer5 = (Composer) composer0;
                int i5 = ((Number) changed).intValue();
                composer5.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i5, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer5.startReplaceableGroup(1890788296);
                // Owner lookup for AdFreeScreen. If it returns null, the branch throws
                // IllegalStateException with a fixed message and nothing further runs. A caller
                // must therefore provide LocalViewModelStoreOwner, for example through
                // CompositionLocalProvider, before invoking v.
                ViewModelStoreOwner localViewModelStoreOwner5 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer5, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner5 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory5 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner5, composer5, 0);
                composer5.startReplaceableGroup(1729797275);
                ViewModel viewModel5 = ViewModelKt.viewModel(AdFreeScreen.class, localViewModelStoreOwner5, null, hiltViewModelFactory5, localViewModelStoreOwner5 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner5).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer5, 36936, 0);
                composer5.endReplaceableGroup();
                composer5.endReplaceableGroup();
                PageViewModel eventListCallback5 = (PageViewModel) viewModel5;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer5.endReplaceGroup();
                return eventListCallback5;
            case 5:
                Composer composer6 = (Composer) composer0;
                // i5, like the changed value in every other branch, reaches only traceEventStart.
                // Calling w with changed 0 or with any other number returns the same
                // UserEditContent for the same owner.
                int i6 = ((Number) changed).intValue();
                composer6.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i6, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer6.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner6 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer6, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner6 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory6 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner6, composer6, 0);
                composer6.startReplaceableGroup(1729797275);
                ViewModel viewModel6 = ViewModelKt.viewModel(UserEditContent.class, localViewModelStoreOwner6, null, hiltViewModelFactory6, localViewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner6).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer6, 36936, 0);
                composer6.endReplaceableGroup();
                composer6.endReplaceableGroup();
                PageViewModel eventListCallback6 = (PageViewModel) viewModel6;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer6.endReplaceGroup();
                return eventListCallback6;
            case 6:
                Composer composer7 = (Composer) composer0;
                int i7 = ((Number) changed).intValue();
                composer7.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i7, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer7.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner7 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer7, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner7 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory7 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner7, composer7, 0);
                composer7.startReplaceableGroup(1729797275);
                // Requests ClockScreen. The extras argument is chosen on each call. An owner that
                // implements HasDefaultViewModelProviderFactory passes its default creation
                // extras, so state it supplies by default can reach the new view model. Any other
                // owner passes CreationExtras.Empty, which gives creation nothing extra.
                ViewModel viewModel7 = ViewModelKt.viewModel(ClockScreen.class, localViewModelStoreOwner7, null, hiltViewModelFactory7, localViewModelStoreOwner7 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner7).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer7, 36936, 0);
                composer7.endReplaceableGroup();
                composer7.endReplaceableGroup();
                PageViewModel eventListCallback7 = (PageViewModel) viewModel7;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer7.endReplaceGroup();
                return eventListCallback7;
            case 7:
                Composer composer8 = (Composer) composer0;
                int i8 = ((Number) changed).intValue();
                composer8.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i8, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer8.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner8 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer8, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner8 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory8 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner8, composer8, 0);
                composer8.startReplaceableGroup(1729797275);
                // Requests BindPhoneScreen. Only the first request per owner runs the factory. If
                // that creation throws, nothing is stored, so the next invocation under the same
                // owner tries to create it again.
                ViewModel viewModel8 = ViewModelKt.viewModel(BindPhoneScreen.class, localViewModelStoreOwner8, null, hiltViewModelFactory8, localViewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner8).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer8, 36936, 0);
                composer8.endReplaceableGroup();
                composer8.endReplaceableGroup();
                PageViewModel eventListCallback8 = (PageViewModel) viewModel8;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer8.endReplaceGroup();
                return eventListCallback8;
            case 8:
                Composer composer9 = (Composer) composer0;
                int i9 = ((Number) changed).intValue();
                composer9.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i9, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer9.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner9 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer9, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner9 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory9 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner9, composer9, 0);
                composer9.startReplaceableGroup(1729797275);
                // Requests WebPageState. Because the key is fixed at null, only one WebPageState
                // can exist per owner through this path. Two call sites invoking z under the same
                // owner share that one object and see each other's state.
                ViewModel viewModel9 = ViewModelKt.viewModel(WebPageState.class, localViewModelStoreOwner9, null, hiltViewModelFactory9, localViewModelStoreOwner9 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner9).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer9, 36936, 0);
                composer9.endReplaceableGroup();
                composer9.endReplaceableGroup();
                PageViewModel eventListCallback9 = (PageViewModel) viewModel9;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer9.endReplaceGroup();
                return eventListCallback9;
            case 9:
                Composer composer10 = (Composer) composer0;
                int i10 = ((Number) changed).intValue();
                composer10.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i10, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer10.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner10 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer10, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner10 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory10 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner10, composer10, 0);
                composer10.startReplaceableGroup(1729797275);
                // Requests BgMarket, the first app.counter.ui class; that package supplies indices
                // 9 and 11 to 15. After this call, the nested group closes before the outer
                // replaceable group, mirroring the order in which they were opened.
                ViewModel viewModel10 = ViewModelKt.viewModel(BgMarket.class, localViewModelStoreOwner10, null, hiltViewModelFactory10, localViewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner10).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer10, 36936, 0);
                composer10.endReplaceableGroup();
                composer10.endReplaceableGroup();
                PageViewModel eventListCallback10 = (PageViewModel) viewModel10;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer10.endReplaceGroup();
                return eventListCallback10;
            // Index 10, field B: SplashScreen, which resolves from this package since no
            // import names it.
            case 10:
                Composer composer11 = (Composer) composer0;
                int i11 = ((Number) changed).intValue();
                composer11.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i11, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer11.startReplaceableGroup(1890788296);
                // The owner read here decides how long the SplashScreen instance lives. It
                // survives every recomposition that calls B again and is dropped only when that
                // owner's store is cleared.
                ViewModelStoreOwner localViewModelStoreOwner11 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer11, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner11 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory11 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner11, composer11, 0);
                composer11.startReplaceableGroup(1729797275);
                ViewModel viewModel11 = ViewModelKt.viewModel(SplashScreen.class, localViewModelStoreOwner11, null, hiltViewModelFactory11, localViewModelStoreOwner11 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner11).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer11, 36936, 0);
                composer11.endReplaceableGroup();
                composer11.endReplaceableGroup();
                PageViewModel eventListCallback11 = (PageViewModel) viewModel11;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer11.endReplaceGroup();
                return eventListCallback11;
            case 11:
                Composer composer12 = (Composer) composer0;
                int i12 = ((Number) changed).intValue();
                composer12.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i12, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer12.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner12 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer12, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner12 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory12 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner12, composer12, 0);
                composer12.startReplaceableGroup(1729797275);
                // Requests BgPreview. The result comes back typed as the base ViewModel, so the
                // cast below is the only place the PageViewModel relation is checked for this
                // class. Compiling this line proves only that BgPreview is a ViewModel.
                ViewModel viewModel12 = ViewModelKt.viewModel(BgPreview.class, localViewModelStoreOwner12, null, hiltViewModelFactory12, localViewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner12).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer12, 36936, 0);
                composer12.endReplaceableGroup();
                composer12.endReplaceableGroup();
                PageViewModel eventListCallback12 = (PageViewModel) viewModel12;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer12.endReplaceGroup();
                return eventListCallback12;
            case 12:
                Composer composer13 = (Composer) composer0;
                int i13 = ((Number) changed).intValue();
                composer13.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i13, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer13.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner13 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer13, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner13 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory13 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner13, composer13, 0);
                composer13.startReplaceableGroup(1729797275);
                // Requests MineBgView. Recomposing the same call site runs this whole branch
                // again, including the owner lookup and the factory build. The store still returns
                // the existing MineBgView, so its state stays consistent across recompositions.
                ViewModel viewModel13 = ViewModelKt.viewModel(MineBgView.class, localViewModelStoreOwner13, null, hiltViewModelFactory13, localViewModelStoreOwner13 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner13).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer13, 36936, 0);
                composer13.endReplaceableGroup();
                composer13.endReplaceableGroup();
                PageViewModel eventListCallback13 = (PageViewModel) viewModel13;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer13.endReplaceGroup();
                return eventListCallback13;
            case 13:
                Composer composer14 = (Composer) composer0;
                int i14 = ((Number) changed).intValue();
                composer14.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i14, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer14.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner14 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer14, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner14 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory14 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner14, composer14, 0);
                composer14.startReplaceableGroup(1729797275);
                // Requests BgEdit. The two trailing int arguments are the same constants in every
                // branch and do not change with the class requested.
                ViewModel viewModel14 = ViewModelKt.viewModel(BgEdit.class, localViewModelStoreOwner14, null, hiltViewModelFactory14, localViewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner14).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer14, 36936, 0);
                composer14.endReplaceableGroup();
                composer14.endReplaceableGroup();
                PageViewModel eventListCallback14 = (PageViewModel) viewModel14;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer14.endReplaceGroup();
                return eventListCallback14;
            case 14:
                Composer composer15 = (Composer) composer0;
                int i15 = ((Number) changed).intValue();
                composer15.startReplaceGroup(1425256716);
                // The trace label passed to traceEventStart is the same string in every branch, so
                // a trace cannot tell the indices apart. CategoryBgViewModel, requested below, is
                // the only thing this branch changes.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i15, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer15.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner15 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer15, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner15 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory15 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner15, composer15, 0);
                composer15.startReplaceableGroup(1729797275);
                ViewModel viewModel15 = ViewModelKt.viewModel(CategoryBgViewModel.class, localViewModelStoreOwner15, null, hiltViewModelFactory15, localViewModelStoreOwner15 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner15).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer15, 36936, 0);
                composer15.endReplaceableGroup();
                composer15.endReplaceableGroup();
                PageViewModel eventListCallback15 = (PageViewModel) viewModel15;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer15.endReplaceGroup();
                return eventListCallback15;
            case 15:
                Composer composer16 = (Composer) composer0;
                int i16 = ((Number) changed).intValue();
                composer16.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i16, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer16.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner16 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer16, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner16 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory16 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner16, composer16, 0);
                composer16.startReplaceableGroup(1729797275);
                // Requests ChooseEvent, the last app.counter.ui class. A caller that needs
                // ChooseEvent must use G or build an instance with index 15. The class can only be
                // chosen through the index, never at the call.
                ViewModel viewModel16 = ViewModelKt.viewModel(ChooseEvent.class, localViewModelStoreOwner16, null, hiltViewModelFactory16, localViewModelStoreOwner16 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner16).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer16, 36936, 0);
                composer16.endReplaceableGroup();
                composer16.endReplaceableGroup();
                PageViewModel eventListCallback16 = (PageViewModel) viewModel16;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer16.endReplaceGroup();
                return eventListCallback16;
            case 16:
                Composer composer17 = (Composer) composer0;
                int i17 = ((Number) changed).intValue();
                composer17.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i17, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer17.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner17 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer17, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner17 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory17 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner17, composer17, 0);
                composer17.startReplaceableGroup(1729797275);
                // Requests WidgetSettingContent2, the first of three app.counter.lambdas classes
                // at indices 16 to 18. Because invoke reads LocalViewModelStoreOwner itself, a
                // caller cannot pass in a different owner. To scope this view model elsewhere, the
                // caller must change the owner provided around the invocation.
                ViewModel viewModel17 = ViewModelKt.viewModel(WidgetSettingContent2.class, localViewModelStoreOwner17, null, hiltViewModelFactory17, localViewModelStoreOwner17 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner17).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer17, 36936, 0);
                composer17.endReplaceableGroup();
                composer17.endReplaceableGroup();
                PageViewModel eventListCallback17 = (PageViewModel) viewModel17;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer17.endReplaceGroup();
                return eventListCallback17;
            case 17:
                Composer composer18 = (Composer) composer0;
                int i18 = ((Number) changed).intValue();
                composer18.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i18, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer18.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner18 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer18, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner18 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory18 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner18, composer18, 0);
                composer18.startReplaceableGroup(1729797275);
                // Requests WidgetChooseScreen. Each run opens and closes its own groups, so one
                // invocation adds a single balanced replace group at the caller's current position
                // in the composition.
                ViewModel viewModel18 = ViewModelKt.viewModel(WidgetChooseScreen.class, localViewModelStoreOwner18, null, hiltViewModelFactory18, localViewModelStoreOwner18 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner18).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer18, 36936, 0);
                composer18.endReplaceableGroup();
                composer18.endReplaceableGroup();
                PageViewModel eventListCallback18 = (PageViewModel) viewModel18;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer18.endReplaceGroup();
                return eventListCallback18;
            case 18:
                Composer composer19 = (Composer) composer0;
                int i19 = ((Number) changed).intValue();
                composer19.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i19, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer19.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner19 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer19, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner19 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory19 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner19, composer19, 0);
                composer19.startReplaceableGroup(1729797275);
                // Requests WidgetEvents. Through this path, a WidgetEvents is created only by the
                // Hilt factory, and only on the first request per owner. J cannot be used outside
                // composition, because the branch needs a live Composer and reads a composition
                // local.
                ViewModel viewModel19 = ViewModelKt.viewModel(WidgetEvents.class, localViewModelStoreOwner19, null, hiltViewModelFactory19, localViewModelStoreOwner19 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner19).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer19, 36936, 0);
                composer19.endReplaceableGroup();
                composer19.endReplaceableGroup();
                PageViewModel eventListCallback19 = (PageViewModel) viewModel19;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer19.endReplaceGroup();
                return eventListCallback19;
            case 19:
                Composer composer20 = (Composer) composer0;
                int i20 = ((Number) changed).intValue();
                composer20.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i20, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer20.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner20 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer20, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner20 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory20 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner20, composer20, 0);
                composer20.startReplaceableGroup(1729797275);
                // Requests PayScreen from app.account. It sits after the app.counter.lambdas run
                // rather than among indices 3 to 8. Reordering these fields or cases would hand
                // callers a different view model, because callers select by index alone.
                ViewModel viewModel20 = ViewModelKt.viewModel(PayScreen.class, localViewModelStoreOwner20, null, hiltViewModelFactory20, localViewModelStoreOwner20 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner20).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer20, 36936, 0);
                composer20.endReplaceableGroup();
                composer20.endReplaceableGroup();
                PageViewModel eventListCallback20 = (PageViewModel) viewModel20;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer20.endReplaceGroup();
                return eventListCallback20;
            // Index 20, field L: MainScreen, which resolves from this package since no import
            // names it.
            case 20:
                Composer composer21 = (Composer) composer0;
                int i21 = ((Number) changed).intValue();
                composer21.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i21, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer21.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner21 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer21, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner21 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory21 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner21, composer21, 0);
                composer21.startReplaceableGroup(1729797275);
                // Requests the class named above. It is stored under its own class key, so one
                // owner can hold it alongside any of the other twenty-nine classes at the same
                // time.
                ViewModel viewModel21 = ViewModelKt.viewModel(MainScreen.class, localViewModelStoreOwner21, null, hiltViewModelFactory21, localViewModelStoreOwner21 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner21).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer21, 36936, 0);
                composer21.endReplaceableGroup();
                composer21.endReplaceableGroup();
                PageViewModel eventListCallback21 = (PageViewModel) viewModel21;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer21.endReplaceGroup();
                return eventListCallback21;
            case 21:
                Composer composer22 = (Composer) composer0;
                int i22 = ((Number) changed).intValue();
                composer22.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i22, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer22.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner22 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer22, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner22 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory22 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner22, composer22, 0);
                composer22.startReplaceableGroup(1729797275);
                // Requests LoginViewModel, the first of three app.ui.login classes at indices 21
                // to 23. Hilt's factory builds it with its injected dependencies on first use. Any
                // later request from the same owner gets that same object, whether it comes
                // through M or through another instance with index 21.
                ViewModel viewModel22 = ViewModelKt.viewModel(LoginViewModel.class, localViewModelStoreOwner22, null, hiltViewModelFactory22, localViewModelStoreOwner22 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner22).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer22, 36936, 0);
                composer22.endReplaceableGroup();
                composer22.endReplaceableGroup();
                PageViewModel eventListCallback22 = (PageViewModel) viewModel22;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer22.endReplaceGroup();
                return eventListCallback22;
            case 22:
                Composer composer23 = (Composer) composer0;
                int i23 = ((Number) changed).intValue();
                composer23.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i23, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer23.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner23 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer23, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner23 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory23 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner23, composer23, 0);
                composer23.startReplaceableGroup(1729797275);
                // Requests PhoneLogin. Every branch reads the owner before building the factory
                // because the factory is derived from that owner; with the steps swapped there
                // would be no owner to pass.
                ViewModel viewModel23 = ViewModelKt.viewModel(PhoneLogin.class, localViewModelStoreOwner23, null, hiltViewModelFactory23, localViewModelStoreOwner23 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner23).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer23, 36936, 0);
                composer23.endReplaceableGroup();
                composer23.endReplaceableGroup();
                PageViewModel eventListCallback23 = (PageViewModel) viewModel23;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer23.endReplaceGroup();
                return eventListCallback23;
            case 23:
                Composer composer24 = (Composer) composer0;
                int i24 = ((Number) changed).intValue();
                composer24.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i24, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer24.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner24 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer24, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner24 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory24 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner24, composer24, 0);
                composer24.startReplaceableGroup(1729797275);
                // Requests ResetPassWord, the last app.ui.login class. The result is not
                // remembered in a composition slot. Caching depends only on the owner's store, so
                // every invocation repeats the full lookup.
                ViewModel viewModel24 = ViewModelKt.viewModel(ResetPassWord.class, localViewModelStoreOwner24, null, hiltViewModelFactory24, localViewModelStoreOwner24 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner24).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer24, 36936, 0);
                composer24.endReplaceableGroup();
                composer24.endReplaceableGroup();
                PageViewModel eventListCallback24 = (PageViewModel) viewModel24;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer24.endReplaceGroup();
                return eventListCallback24;
            case 24:
                Composer composer25 = (Composer) composer0;
                int i25 = ((Number) changed).intValue();
                composer25.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i25, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer25.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner25 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer25, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner25 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory25 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner25, composer25, 0);
                composer25.startReplaceableGroup(1729797275);
                // Requests EventListScreen, the first of four app.counter.ui2 classes at indices
                // 24 to 27. The branch needs nothing from earlier calls, so under the same owner
                // it can run before or after any other index without changing its result.
                ViewModel viewModel25 = ViewModelKt.viewModel(EventListScreen.class, localViewModelStoreOwner25, null, hiltViewModelFactory25, localViewModelStoreOwner25 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner25).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer25, 36936, 0);
                composer25.endReplaceableGroup();
                composer25.endReplaceableGroup();
                PageViewModel eventListCallback25 = (PageViewModel) viewModel25;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer25.endReplaceGroup();
                return eventListCallback25;
            case 25:
                Composer composer26 = (Composer) composer0;
                int i26 = ((Number) changed).intValue();
                composer26.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i26, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer26.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner26 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer26, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner26 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory26 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner26, composer26, 0);
                composer26.startReplaceableGroup(1729797275);
                // Requests EventEditScreen. When the owner's store is cleared, the stored
                // EventEditScreen is cleared with it. The next invocation, under a new owner,
                // builds a fresh one through the factory.
                ViewModel viewModel26 = ViewModelKt.viewModel(EventEditScreen.class, localViewModelStoreOwner26, null, hiltViewModelFactory26, localViewModelStoreOwner26 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner26).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer26, 36936, 0);
                composer26.endReplaceableGroup();
                composer26.endReplaceableGroup();
                PageViewModel eventListCallback26 = (PageViewModel) viewModel26;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer26.endReplaceGroup();
                return eventListCallback26;
            case 26:
                Composer composer27 = (Composer) composer0;
                int i27 = ((Number) changed).intValue();
                composer27.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i27, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer27.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner27 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer27, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner27 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory27 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner27, composer27, 0);
                composer27.startReplaceableGroup(1729797275);
                // Requests EventDetail. Because the key passed is null, one owner cannot hold two
                // EventDetail instances through this path; separate instances need separate
                // owners.
                ViewModel viewModel27 = ViewModelKt.viewModel(EventDetail.class, localViewModelStoreOwner27, null, hiltViewModelFactory27, localViewModelStoreOwner27 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner27).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer27, 36936, 0);
                composer27.endReplaceableGroup();
                composer27.endReplaceableGroup();
                PageViewModel eventListCallback27 = (PageViewModel) viewModel27;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer27.endReplaceGroup();
                return eventListCallback27;
            case 27:
                Composer composer28 = (Composer) composer0;
                int i28 = ((Number) changed).intValue();
                composer28.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i28, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer28.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner28 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer28, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner28 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory28 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner28, composer28, 0);
                composer28.startReplaceableGroup(1729797275);
                // Requests EventScreenShot, the last app.counter.ui2 class. A failure at any step,
                // whether the owner check, factory creation or the cast, propagates out of invoke
                // to the composing caller, since nothing here catches it.
                ViewModel viewModel28 = ViewModelKt.viewModel(EventScreenShot.class, localViewModelStoreOwner28, null, hiltViewModelFactory28, localViewModelStoreOwner28 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner28).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer28, 36936, 0);
                composer28.endReplaceableGroup();
                composer28.endReplaceableGroup();
                PageViewModel eventListCallback28 = (PageViewModel) viewModel28;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer28.endReplaceGroup();
                return eventListCallback28;
            case 28:
                Composer composer29 = (Composer) composer0;
                int i29 = ((Number) changed).intValue();
                composer29.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i29, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer29.startReplaceableGroup(1890788296);
                // The owner is read again on each call rather than captured at construction. That
                // is why the shared constants can be used under any owner.
                ViewModelStoreOwner localViewModelStoreOwner29 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer29, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner29 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory29 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner29, composer29, 0);
                composer29.startReplaceableGroup(1729797275);
                // Requests Home from app.render; this is index 28, field T, the last index with
                // its own case.
                ViewModel viewModel29 = ViewModelKt.viewModel(Home.class, localViewModelStoreOwner29, null, hiltViewModelFactory29, localViewModelStoreOwner29 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner29).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer29, 36936, 0);
                composer29.endReplaceableGroup();
                composer29.endReplaceableGroup();
                PageViewModel eventListCallback29 = (PageViewModel) viewModel29;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer29.endReplaceGroup();
                return eventListCallback29;
            // Handles index 29, field U, and every index without a case label. A constructor value
            // of 30 or -1 therefore also yields CategoryScreen rather than an error, and a new
            // index added without its own case would receive CategoryScreen as well.
            default:
                Composer composer30 = (Composer) composer0;
                int i30 = ((Number) changed).intValue();
                composer30.startReplaceGroup(1425256716);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1425256716, i30, -1, "com.mimetra.app.counter.utils.register.<anonymous> (ExtNavigation.kt:27)");
                }
                composer30.startReplaceableGroup(1890788296);
                ViewModelStoreOwner localViewModelStoreOwner30 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer30, LocalViewModelStoreOwner.$stable);
                if (localViewModelStoreOwner30 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
                ViewModelProvider.Factory hiltViewModelFactory30 = HiltViewModelKt.createHiltViewModelFactory(localViewModelStoreOwner30, composer30, 0);
                composer30.startReplaceableGroup(1729797275);
                // Same request as in every other branch, here for CategoryScreen from app.render.
                ViewModel viewModel30 = ViewModelKt.viewModel(CategoryScreen.class, localViewModelStoreOwner30, null, hiltViewModelFactory30, localViewModelStoreOwner30 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner30).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer30, 36936, 0);
                composer30.endReplaceableGroup();
                composer30.endReplaceableGroup();
                PageViewModel eventListCallback30 = (PageViewModel) viewModel30;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer30.endReplaceGroup();
                // Final return; every path through the switch ends in a return or a throw, so
                // nothing follows it.
                return eventListCallback30;
        }
    }
}
