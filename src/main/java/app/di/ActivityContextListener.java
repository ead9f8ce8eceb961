/*
 * Injects MainActivity's dependencies the first time its context becomes available, reaching the
 * app-wide AppComponent through the activity's generated component and reading the activity's
 * fields from that component's cached providers.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mimetra.app.counter.Hilt_MainActivity;
import com.mimetra.app.counter.MainActivity;

import app.counter.auth.UserRepository;
import app.counter.auth.WidgetRefresher;

import app.data.CalendarWidgetRepository;
import app.data.ListWidgetManager;
import app.data.WidgetRepository;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public ActivityContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity hiltActivity = this.activity;
        // The injected flag makes this run once per activity instance; later callbacks leave the
        // fields as they are.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ActivityComponentHolder componentHolder = (ActivityComponentHolder) hiltActivity.generatedComponent();
            // Both casts throw ClassCastException unless the activity is a MainActivity and its
            // generated component is an AppHolder.
            MainActivity mainActivity = (MainActivity) hiltActivity;
            AppComponent appComponent = ((AppHolder) componentHolder).component;
            mainActivity.accountManager = (UserRepository) appComponent.counterDao.get();
            mainActivity.widgetRefresher = (WidgetRefresher) appComponent.notifier.get();
            // Each get() here builds its repository on the first call and returns the cached one
            // after that.
            WidgetRepository wr =  (WidgetRepository) appComponent.databaseHelper.get();
            ListWidgetManager lw = (ListWidgetManager) appComponent.dataSource.get();
            CalendarWidgetRepository cw = (CalendarWidgetRepository) appComponent.repository.get();
        }
    }
}
