/*
 * Shows an alarm settings screen in two halves: the upper rows choose a time for today's and
 * tomorrow's alarm through a 24-hour picker, and the lower rows switch each alarm on or off. Both
 * paths end in saveAlarm. It writes the encoded AlarmTime to the object from
 * settingsRepo.parseSettings(), saves it with saveEventually, copies the change into
 * settingsRepo.settings and then calls scheduleAlarms. Content reads settingsRepo.settings.value
 * on each composition, so that state update is what refreshes the rows after a change.
 */
package com.mimetra.app.counter.ui.others

import alarm.scheduleAlarms
import android.Manifest
import android.app.TimePickerDialog
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material.icons.outlined.NotificationsActive
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mimetra.app.counter.data.model.AlarmTime
import com.mimetra.app.counter.data.model.encode
import com.mimetra.app.counter.ui.Page
import repo.SettingsRepo

class Clock(val settingsRepo: SettingsRepo) : Page() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // settings may be null; then both alarms are null, the pickers open at 00:00 and the
        // switches start unchecked.
        val settings = settingsRepo.settings.value
        val todayAlarm = settings?.todayAlarm
        val tomorrowAlarm = settings?.tomorrowAlarm
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request. The result callback is empty, so a denial changes nothing on this
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {

                }
            // Keyed on Unit, the request fires once when Content enters composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        Scaffold(
            topBar = {
                TopAppBar(title = { Text("提醒设置") })
            },
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Time rows show no switch, so their onCheckedChange is never called and is
                    // left empty.
                    Item(true, "今天", true, todayAlarm) {}
                    HorizontalDivider()
                    Item(true, "明天", false, tomorrowAlarm) {}
                }
                HorizontalDivider()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // Toggling keeps the stored hour and minute and changes only enable. With no
                    // stored alarm the time falls back to 00:00, so switching tomorrow on from
                    // nothing saves AlarmTime(true, 0, 0).
                    Item(
                        false,
                        "今天",
                        true,
                        todayAlarm
                    ) { enable ->
                        saveAlarm(todayAlarm?.hour ?: 0, todayAlarm?.minute ?: 0, true, enable)
                    }
                    HorizontalDivider()
                    Item(
                        false,
                        "明天",
                        false,
                        tomorrowAlarm
                    ) { enable ->
                        saveAlarm(tomorrowAlarm?.hour ?: 0, tomorrowAlarm?.minute ?: 0, false, enable)
                    }
                }
            }
        }
    }

    /**
     * Clickable rows open a 24-hour time picker, and other rows show a switch instead. checked is
     * seeded from alarmTime and re-seeded whenever its enable changes.
     */
    @Composable
    fun Item(
        clickable: Boolean,
        label: String,
        isToday: Boolean,
        alarmTime: AlarmTime?,
        onCheckedChange: (Boolean) -> Unit
    ) {
        var checked by remember(alarmTime?.enable) { mutableStateOf(alarmTime?.enable ?: false) }
        // Only clickable rows react to taps. The dialog opens at the stored time or 00:00, and the
        // enable it carries over is false when no alarm exists. Picking 07:30 on the today row of
        // an enabled alarm saves AlarmTime(true, 7, 30) into todayAlarm.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(clickable) {
                    // pick a new time, keeping the current enabled state
                    TimePickerDialog(activity, { _, hour, minute ->
                        saveAlarm(hour, minute, isToday, alarmTime?.enable ?: false)
                    }, alarmTime?.hour ?: 0, alarmTime?.minute ?: 0, true).show()
                }
                .padding(horizontal = 12.dp, vertical = if (clickable) 12.dp else 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start)
        ) {
            Icon(
                imageVector = if (clickable) Icons.Outlined.AccessTime else Icons.Outlined.NotificationsActive,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = if (clickable) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            if (!clickable) {
                // The switch sets its local state first, so it moves at once, then reports upward.
                // saveAlarm's update of settings then changes alarmTime.enable, the remember key,
                // which rebuilds checked with the same value.
                Switch(
                    checked = checked,
                    modifier = Modifier.size(width = 52.dp, height = 32.dp),
                    onCheckedChange = {
                        checked = it
                        onCheckedChange(it)
                    }
                )
            }
        }
    }

    /**
     * The AlarmTime is built once and used both for the stored encoded bytes and for the in-memory
     * copy, so the two agree. isToday picks which of the two slots changes, and the other slot is
     * kept.
     */
    fun saveAlarm(hour: Int, minute: Int, isToday: Boolean, enable: Boolean) {
        val alarmTime = AlarmTime(enable, hour, minute)
        // When parseSettings() returns null, nothing is stored or updated, yet scheduleAlarms
        // below still runs.
        settingsRepo.parseSettings()?.let { parseSettings ->
            if (isToday) {
                parseSettings.todayAlarm = encode(alarmTime).toByteArray()
            } else {
                parseSettings.tomorrowAlarm = encode(alarmTime).toByteArray()
            }
            // saveEventually is not awaited; the in-memory state below is updated right away.
            parseSettings.saveEventually()
            val settings = settingsRepo.settings
            // copy replaces only the chosen slot. If settings.value is null, it stays null and the
            // screen keeps showing no alarms.
            settings.value = settings.value?.let { value ->
                value.copy(
                    todayAlarm = if (isToday) alarmTime else value.todayAlarm,
                    tomorrowAlarm = if (isToday) value.tomorrowAlarm else alarmTime
                )
            }
        }
        // Runs after the in-memory settings are updated, on every call, including when no settings
        // object was returned.
        scheduleAlarms(activity, settingsRepo)
    }

}
