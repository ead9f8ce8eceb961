/*
 * Runs one of many composable screens or widgets through a single Function2 class. Each instance
 * holds a target object, a set of change flags and a case index, and invoke picks the composable
 * by that index, casts the target to the type that case expects and calls it with the given
 * Composer. The flags are adjusted once per call before any branch runs, and invoke always returns
 * Unit.INSTANCE. Index and target type must agree, since a mismatch fails at the cast with a
 * ClassCastException.
 */
package app.counter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.reflect.KProperty;

import app.counter.bridge.CategoryEdit;
import app.counter.bridge.CategoryList;
import app.counter.bridge.DateCalculator;
import app.counter.ui2.EventEditScreen;
import app.counter.ui2.EventListScreen;
import app.ui.login.LoginViewModel;
import app.ui.login.PhoneLogin;
import app.ui.login.ResetPassWord;
import app.render.CategoryScreen;
import app.render.Home;
import app.account.AboutAppScreen;
import app.account.AdFreeScreen;
import app.account.BindPhoneScreen;
import app.account.ClockScreen;
import app.account.PayScreen;
import app.account.QuestionScreen;
import app.account.UserEditContent;
import app.account.WebPageState;
import app.counter.lambdas.WidgetChooseScreen;
import app.counter.lambdas.WidgetEvents;
import app.counter.lambdas.WidgetItemsKt;
import app.counter.event.ImageSaver;
import app.counter.widgets.DatePickerKt2;
import app.counter.widgets.DatePickerState2;
import app.counter.widgets.DialogItem;
import app.counter.widgets.DialogsKt;
import app.counter.widgets.EmptyDataKt;
import app.counter.widgets.RepeatOption;

public final class ComposableInvoker implements Function2 {
    /**
     * Selects the switch branch: 0 through 28 pick named cases, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Receiver or argument of the chosen composable; its runtime type must match the case, for
     * example BgMarket for 0 or a List for 24.
     */
    public final Object target;
    /**
     * Flags supplied by the creator; invoke sets their lowest bit before passing them on.
     */
    public final int changedFlags;

    /**
     * No checks happen here; a wrong target or index only shows up when invoke runs.
     */
    public ComposableInvoker(Object target, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    /**
     * Expects p0 to be a Composer and x2 a boxed Integer, as the casts in every branch require; a
     * null x2 would fail when unboxed.
     */
    @Override
    public final Object invoke(Object p0, Object x2) {
        // The stored flags with bit 0 set, so 6 becomes 7, go through
        // RecomposeScopeImplKt.updateChangedFlags, and that result is what every branch passes on
        // instead of changedFlags itself.
        var $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (caseIndex) {
            // Cases 0 to 23 and case 25 call a content method on the target itself with the
            // Composer and the adjusted flags.
            case 0: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                BgMarket bgMarket = (BgMarket) target;
                bgMarket.content(p0_cast, $changed);
                break;
            }
            case 1: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                CategoryBgViewModel categoryBgViewModel = (CategoryBgViewModel) target;
                categoryBgViewModel.content(p0_cast, $changed);
                break;
            }
            case 2: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                ChooseEvent chooseEvent = (ChooseEvent) target;
                chooseEvent.content(p0_cast, $changed);
                break;
            }
            case 3: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                MineBgView mineBgView = (MineBgView) target;
                mineBgView.content(p0_cast, $changed);
                break;
            }
            case 4: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                CategoryEdit categoryEdit = (CategoryEdit) target;
                categoryEdit.content(p0_cast, $changed);
                break;
            }
            case 5: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                CategoryList categoryList = (CategoryList) target;
                categoryList.content(p0_cast, $changed);
                break;
            }
            case 6: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                DateCalculator dateCalculator = (DateCalculator) target;
                dateCalculator.content(p0_cast, $changed);
                break;
            }
            case 7: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                EventEditScreen eventEditScreen = (EventEditScreen) target;
                // Case 7 reads a static state holder of EventEditScreen before calling content;
                // cases 9, 10 and 13 do the same with their own static fields.
                MutableState categoryState = EventEditScreen.selectedCategoryState;
                eventEditScreen.content(p0_cast, $changed);
                break;
            }
            case 8: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                EventListScreen eventListScreen = (EventListScreen) target;
                eventListScreen.content(p0_cast, $changed);
                break;
            }
            case 9: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                LoginViewModel loginViewModel = (LoginViewModel) target;
                // The property array is read through the class, not the instance, before content
                // runs.
                KProperty[] properties = LoginViewModel.delegatedProperties;
                loginViewModel.content(p0_cast, $changed);
                break;
            }
            case 10: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                PhoneLogin phoneLogin = (PhoneLogin) target;
                KProperty[] properties = PhoneLogin.delegatedProperties;
                phoneLogin.content(p0_cast, $changed);
                break;
            }
            case 11: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                ResetPassWord resetPassWord = (ResetPassWord) target;
                resetPassWord.content(p0_cast, $changed);
                break;
            }
            case 12: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                CategoryScreen categoryScreen = (CategoryScreen) target;
                categoryScreen.content(p0_cast, $changed);
                break;
            }
            case 13: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                Home home = (Home) target;
                // Home's screen state is a static field, read here before the instance's content
                // call.
                MutableState screenState = Home.currentScreen;
                home.content(p0_cast, $changed);
                break;
            }
            case 14: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                // Cases 14 to 21 cast to types from app.account, and each still renders with the
                // Composer received as p0, within the caller's composition.
                AboutAppScreen aboutAppScreen = (AboutAppScreen) target;
                aboutAppScreen.content(p0_cast, $changed);
                break;
            }
            case 15: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                AdFreeScreen adFreeScreen = (AdFreeScreen) target;
                adFreeScreen.content(p0_cast, $changed);
                break;
            }
            case 16: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                BindPhoneScreen bindPhoneScreen = (BindPhoneScreen) target;
                bindPhoneScreen.content(p0_cast, $changed);
                break;
            }
            case 17: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                ClockScreen clockScreen = (ClockScreen) target;
                clockScreen.content(p0_cast, $changed);
                break;
            }
            case 18: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                PayScreen payScreen = (PayScreen) target;
                payScreen.content(p0_cast, $changed);
                break;
            }
            case 19: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                QuestionScreen questionScreen = (QuestionScreen) target;
                questionScreen.content(p0_cast, $changed);
                break;
            }
            case 20: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                UserEditContent userEditContent = (UserEditContent) target;
                userEditContent.content(p0_cast, $changed);
                break;
            }
            case 21: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                WebPageState webPageState = (WebPageState) target;
                webPageState.content(p0_cast, $changed);
                break;
            }
            case 22: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                WidgetChooseScreen widgetChooseScreen = (WidgetChooseScreen) target;
                widgetChooseScreen.content(p0_cast, $changed);
                break;
            }
            case 23: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                WidgetEvents widgetEvents = (WidgetEvents) target;
                widgetEvents.content(p0_cast, $changed);
                break;
            }
            case 24: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                // Case 24 passes the target as a List argument to the top-level
                // WidgetItemsKt.Item4x4 instead of calling a method on it.
                List list = (List) target;
                WidgetItemsKt.Item4x4(list, p0_cast, $changed);
                break;
            }
            case 25: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                ImageSaver imageSaver = (ImageSaver) target;
                imageSaver.content(p0_cast, $changed);
                break;
            }
            case 26: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                // Cases 26 to 28 likewise hand the target to top-level functions: DatePicker for a
                // DatePickerState2, Repeat for a RepeatOption and CommonDialog for a DialogItem.
                DatePickerState2 datePickerState2 = (DatePickerState2) target;
                DatePickerKt2.DatePicker(datePickerState2, p0_cast, $changed);
                break;
            }
            case 27: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                RepeatOption repeatOption = (RepeatOption) target;
                DatePickerKt2.Repeat(repeatOption, p0_cast, $changed);
                break;
            }
            case 28: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                DialogItem dialogItem = (DialogItem) target;
                DialogsKt.CommonDialog(dialogItem, p0_cast, $changed);
                break;
            }
            // Catches every index outside 0 to 28 and treats the target as a Function0 passed to
            // EmptyDataKt.emptyData, so an unexpected index with any other target type fails at
            // this cast.
            default: {
                Composer p0_cast = (Composer) p0;
                int x2_cast = (int) x2;
                Function0 function0 = (Function0) target;
                EmptyDataKt.emptyData(function0, p0_cast, $changed);
                break;
            }
        }
        // Every branch ends here, and the result is Unit whichever composable ran.
        return Unit.INSTANCE;
    }
}
