/*
 * Packs a case index, a target, an argument and an int so that one of thirty composable calls can
 * be run later as a Function2 of Composer and Integer. invoke casts the first argument to Composer
 * and switches on caseIndex. Cases 0 to 15 and 26 onward call a Content-style member or static
 * method with recomputed flags and return Unit. Cases 16 to 25 pass target, argument, the raw
 * stored int, the composer and the incoming int to a library helper and return that helper's
 * result.
 */
package app.counter.ui2;

import app.account.AdFreeDialog;
import app.account.CouponDialog;
import app.account.DeregisterDialog;
import app.account.InviteCodeDialog;
import app.account.MinePageDialog;
import app.account.PayMethodDialog;
import app.account.TextEditDialog;
import app.account.VipFuncDialog;

import app.counter.event.BackgroundPosition;
import app.counter.ui3.PageContent;
import app.counter.ui3.PageFooter;
import app.counter.widgets.AlertItem;
import app.counter.widgets.BgImage;
import app.ui.login.PrivacyPolicyDialog;
import app.widget.CalendarGlanceWidget;

import ads.AdsUtil;

import android.app.Activity;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.mimetra.app.counter.data.model.Event;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Values 0 to 28 each have their own branch, and any other value falls to the PageFooter
     * default.
     */
    public final int caseIndex;
    /**
     * This is the receiver or first argument of the chosen call. Its runtime type must match what
     * the case casts it to, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * This is the second value for the call, cast per case to ColumnScope, Event, String,
     * Activity, a function, a collection or another type.
     */
    public final Object argument;
    /**
     * In the Content-style branches this value has bit 0 set and then goes through
     * updateChangedFlags. In cases 16 to 25 it is passed on unchanged.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order, with flags before the index: new
     * ComposeLambdaWrapper(0, 5, dialog, scope) builds case 5 with flags 0.
     */
    public ComposeLambdaWrapper(int changedFlags, int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseIndex at 23, the one branch that reads target as Object[] and argument as
     * ComposableLambdaNImpl.
     */
    public ComposeLambdaWrapper(Object[] target, int changedFlags, ComposableLambdaNImpl argument) {
        this.caseIndex = 23;
        this.target = target;
        this.changedFlags = changedFlags;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, whatever the case.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.caseIndex) {
            case 0:
                ChooseCategory chooseCategory = (ChooseCategory) this.target;
                ColumnScope columnScope = (ColumnScope) this.argument;
                // Sets the lowest bit before updateChangedFlags, so stored flags of 8 go in as 9.
                // Every Content-style branch below repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                chooseCategory.Content(columnScope, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                CommentDialog commentDialog = (CommentDialog) this.target;
                ColumnScope columnScope2 = (ColumnScope) this.argument;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                commentDialog.Content(columnScope2, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Unlike its neighbours, this case takes an Event as its argument rather than a
                // ColumnScope.
                EventScreenShot eventScreenShot = (EventScreenShot) this.target;
                Event event = (Event) this.argument;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                eventScreenShot.ScreenShotContent(event, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) this.target;
                ColumnScope columnScope3 = (ColumnScope) this.argument;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                privacyPolicyDialog.Content(columnScope3, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                AdFreeDialog adFreeDialog = (AdFreeDialog) this.target;
                ColumnScope columnScope4 = (ColumnScope) this.argument;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                adFreeDialog.Content(columnScope4, composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            case 5:
                MinePageDialog minePageDialog = (MinePageDialog) this.target;
                ColumnScope columnScope5 = (ColumnScope) this.argument;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                minePageDialog.Content(columnScope5, composer, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            case 6:
                CouponDialog couponDialog = (CouponDialog) this.target;
                ColumnScope columnScope6 = (ColumnScope) this.argument;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                couponDialog.Content(columnScope6, composer, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
            case 7:
                DeregisterDialog deregisterDialog = (DeregisterDialog) this.target;
                ColumnScope columnScope7 = (ColumnScope) this.argument;
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                deregisterDialog.Content(columnScope7, composer, updateChangedFlags8);
                return kotlin.Unit.INSTANCE;
            case 8:
                InviteCodeDialog inviteCodeDialog = (InviteCodeDialog) this.target;
                ColumnScope columnScope8 = (ColumnScope) this.argument;
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                inviteCodeDialog.Content(columnScope8, composer, updateChangedFlags9);
                return kotlin.Unit.INSTANCE;
            case 9:
                // This is the same call as case 5, so both indices drive a MinePageDialog target.
                MinePageDialog minePageDialog2 = (MinePageDialog) this.target;
                ColumnScope columnScope9 = (ColumnScope) this.argument;
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                minePageDialog2.Content(columnScope9, composer, updateChangedFlags10);
                return kotlin.Unit.INSTANCE;
            case 10:
                PayMethodDialog payMethodDialog = (PayMethodDialog) this.target;
                ColumnScope columnScope10 = (ColumnScope) this.argument;
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                payMethodDialog.Content(columnScope10, composer, updateChangedFlags11);
                return kotlin.Unit.INSTANCE;
            case 11:
                TextEditDialog textEditDialog = (TextEditDialog) this.target;
                ColumnScope columnScope11 = (ColumnScope) this.argument;
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                textEditDialog.Content(columnScope11, composer, updateChangedFlags12);
                return kotlin.Unit.INSTANCE;
            case 12:
                VipFuncDialog vipFuncDialog = (VipFuncDialog) this.target;
                ColumnScope columnScope12 = (ColumnScope) this.argument;
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                vipFuncDialog.Content(columnScope12, composer, updateChangedFlags13);
                return kotlin.Unit.INSTANCE;
            case 13:
                // This is the same call as case 11 on a TextEditDialog target.
                TextEditDialog textEditDialog2 = (TextEditDialog) this.target;
                ColumnScope columnScope13 = (ColumnScope) this.argument;
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                textEditDialog2.Content(columnScope13, composer, updateChangedFlags14);
                return kotlin.Unit.INSTANCE;
            case 14:
                AlertItem alertItem = (AlertItem) this.target;
                ColumnScope columnScope14 = (ColumnScope) this.argument;
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                alertItem.Content(columnScope14, composer, updateChangedFlags15);
                return kotlin.Unit.INSTANCE;
            case 15:
                // Here the target is a String and the call is the static BgImage.Content, with a
                // BackgroundPosition as the second value.
                String str = (String) this.target;
                BackgroundPosition backgroundPosition = (BackgroundPosition) this.argument;
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BgImage.Content(str, backgroundPosition, composer, updateChangedFlags16);
                return kotlin.Unit.INSTANCE;
            case 16:
                // From this case through case 25, the branch returns the helper's own result
                // instead of Unit. The stored int is passed without the bit-0 step, and the
                // incoming Integer is unboxed again as the last argument.
                return Transition.b(
                        (Transition) this.target,
                        this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 17:
                return CanvasKt.b(
                        (Modifier) this.target,
                        (Function1) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 18:
                return ContextMenuScope.a(
                        (ContextMenuScope) this.target,
                        (ContextMenuColors) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 19:
                // This case takes a single ProvidedValue, while case 20 takes an array of them.
                return CompositionLocalKt.a(
                        (ProvidedValue) this.target,
                        (Function2) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 20:
                return CompositionLocalKt.c(
                        (ProvidedValue[]) this.target,
                        (Function2) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 21:
                return CompositionLocalKt.b(
                        (CompositionLocalContext) this.target,
                        (Function2) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 22:
                return ComposableLambdaImpl.o(
                        (ComposableLambdaImpl) this.target,
                        this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 23:
                // This is the only helper call where the stored int comes before the argument
                // rather than after it.
                return ComposableLambdaNImpl.a(
                        (Object[]) this.target,
                        this.changedFlags,
                        (ComposableLambdaNImpl) this.argument, composer,
                        ((Integer) obj2).intValue());
            case 24:
                // Target and argument must be a List and a Collection here.
                return DialogHostKt.e(
                        (List) this.target,
                        (Collection) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 25:
                return NavBackStackEntryProviderKt.b(
                        (SaveableStateHolder) this.target,
                        (Function2) this.argument,
                        this.changedFlags, composer,
                        ((Integer) obj2).intValue());
            case 26:
                // Here the argument is an Activity, passed to the NativeAd method of an AdsUtil
                // target.
                AdsUtil adsUtil = (AdsUtil) this.target;
                Activity activity = (Activity) this.argument;
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                adsUtil.NativeAd(activity, composer, updateChangedFlags17);
                return kotlin.Unit.INSTANCE;
            case 27:
                CalendarGlanceWidget calendarGlanceWidget = (CalendarGlanceWidget) this.target;
                String str2 = (String) this.argument;
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order differs here: the String comes after the composer and the
                // flags, not before them.
                calendarGlanceWidget.Content(composer, updateChangedFlags18, str2);
                return kotlin.Unit.INSTANCE;
            case 28:
                PageContent pageContent = (PageContent) this.target;
                ColumnScope columnScope15 = (ColumnScope) this.argument;
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                pageContent.Content(columnScope15, composer, updateChangedFlags19);
                return kotlin.Unit.INSTANCE;
            // Catches 29 and any index outside 0 to 28, and treats the target as a PageFooter.
            default:
                PageFooter pageFooter = (PageFooter) this.target;
                ColumnScope columnScope16 = (ColumnScope) this.argument;
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                pageFooter.Content(columnScope16, composer, updateChangedFlags20);
                return kotlin.Unit.INSTANCE;
        }
    }
}
