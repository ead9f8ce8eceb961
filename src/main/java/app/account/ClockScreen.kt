/*
 * Shows a page with a today alarm and a tomorrow alarm, lets the user pick a time for each and
 * saves the choice. content reads both alarms from the SettingsViewModel's settings state and
 * draws one Item row per alarm. Tapping a row opens a time picker, and the tomorrow row also has
 * an on/off switch. Every change goes through saveAlarm, which writes the encoded alarm onto the
 * current Parse settings object, saves it eventually, copies the new AlarmTime into the shared
 * settings state so the rows recompose, and then reschedules the alarms.
 */
package app.account

import android.Manifest
import android.app.TimePickerDialog
import app.counter.widgets.TitleBar
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.counter.auth.SettingsViewModel
import app.counter.ui3.PageViewModel
import app.parse.toParseValue
import app.util.AppUtils
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.encode

/**
 * Settings are both read and written through s, and the activity used for dialogs and scheduling
 * comes from the page.
 */
class ClockScreen(val s: SettingsViewModel) : PageViewModel() {
    @Composable
    override fun content() {
        // Both values are null until settings have loaded, and the rows then fall back to 0:00 and
        // disabled.
        val today = s.settings.value?.todayAlarm
        val tomorrow = s.settings.value?.tomorrowAlarm
        // Notifications need a runtime permission only from API 33. The result callback is empty,
        // so the screen acts the same whether the permission is granted or denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { }

            // Runs once when this content enters composition.
            LaunchedEffect(Unit) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        Scaffold(
            topBar = { TitleBar("每日闹钟") },
            containerColor = MaterialTheme.colorScheme.surfaceVariant,
            content = {
                Column(Modifier.padding(it)) {
                    // The today row is always enabled, and its toggle saves the stored time again
                    // (0:00 if there is none) with the new flag.
                    Item(true, "今天闹钟时间", true, today) {
                        saveAlarm(today?.hour ?: 0, today?.minute ?: 0, true, it)
                    }
                    // The tomorrow row works only while today's alarm is enabled, so it stays
                    // disabled until settings load.
                    Item(false, "明天闹钟时间", today?.enable ?: false, tomorrow) {
                        saveAlarm(tomorrow?.hour ?: 0, tomorrow?.minute ?: 0, false, it)
                    }
                }
            }
        )
    }

    @Composable
    fun Item(isToday: Boolean, title: String, enable: Boolean, time: AlarmTime?, onToggle: (Boolean) -> Unit) {
        // Seeded from the time passed in, and again whenever its enable changes (e.g. once the
        // settings load).
        val v = remember(time?.enable) { mutableStateOf(time?.enable ?: false) }
        // Keeps a reference to the page so the picker can use its activity as context.
        val page = this
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // A blocked tap shows a toast and resets the local switch state to the stored
                    // value.
                    if (!enable) {
                        showToast("次日闹钟要今日闹钟开启后才能设置哦！")
                        v.value = time?.enable ?: false
                        return@clickable
                    }
                    // When a time is set, onToggle(true) first saves the old stored time as
                    // enabled, and then saveAlarm overwrites it with the picked time. For example,
                    // picking 7:30 in the tomorrow row leaves tomorrowAlarm enabled at 7:30.
                    TimePickerDialog(page.activity, { _, h, m ->
                                onToggle(true)
                                saveAlarm(h, m, isToday, true)
                            }, time?.hour ?: 0, time?.minute ?: 0, true).show()
                }.padding(horizontal = 12.dp, vertical = if (isToday) 12.dp else 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = if (isToday) Icons.Outlined.AccessTime else Icons.Outlined.NotificationsActive,
                null,
                modifier = Modifier.size(24.dp),
            )
            Text(
                title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
                color = if (isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
            // Only the tomorrow row shows a switch. Flipping it updates the local state at once
            // and saves the stored time with the new flag.
            if (!isToday) Switch(
                modifier = Modifier.size(52.dp, 32.dp),
                checked = v.value,
                onCheckedChange = {
                    v.value = it
                    onToggle(it)
                }
            )
        }
    }

    /**
     * With no current Parse settings object, nothing is stored or copied, but the alarms are still
     * rescheduled below.
     */
    fun saveAlarm(hour: Int, minute: Int, isToday: Boolean, enable: Boolean) {
        val alarmTime = AlarmTime(
            enable = enable,
            hour = hour,
            minute = minute
        )
        s.currentParseSettings()?.apply {
            if (isToday) todayAlarm = encode(alarmTime).toParseValue()
            else tomorrowAlarm = encode(alarmTime).toParseValue()
            // saveEventually queues the save, so the state update below does not wait for it.
            saveEventually()
            // Replaces only the changed day's alarm and keeps the other. This is skipped while
            // settings are still null.
            s.settings.value = s.settings.value?.let {
                it.copy(
                    todayAlarm = if (isToday) alarmTime else it.todayAlarm,
                    tomorrowAlarm = if (isToday) it.tomorrowAlarm else alarmTime
                )
            }
        }
        AppUtils.scheduleAlarms(activity, s)
    }
}
