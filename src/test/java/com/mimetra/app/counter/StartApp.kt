package com.mimetra.app.counter

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * Starts the app as its users do (MainActivity through MainApplication) and prints the texts of the screen it
 * shows. `-Dwalk=A,B` clicks the elements with those texts (or content descriptions) in turn first.
 * Run: `mvn -o -B test -Dtest=StartApp -Dwalk=...` (see README).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = startApp()
        for (label in System.getProperty("walk", "").split(',').filter { it.isNotBlank() }) {
            click(activity, label)
            settle(300)
            println("== after clicking \"$label\"")
        }
        println("== screen")
        screenTexts(activity).forEach { println(it) }
    }
}

/**
 * Starts MainActivity as a launcher tap does, with the normal permissions that installing the app grants (the
 * manifest's INTERNET and ACCESS_NETWORK_STATE; Robolectric grants none by itself), and lets the start flow run.
 */
fun startApp(): MainActivity {
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> mainThreadError = e }
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle(100)
    return activity
}

/** Starts the app and agrees to the first start's privacy dialog: the main page. */
fun mainPage(): MainActivity = startApp().also { click(it, "同意"); settle(300) }

/**
 * An error the app throws on the main thread. Compose hands a failed composition to the thread's uncaught-exception
 * handler, where Robolectric would drop it silently (the screen just stays as it was); settle() rethrows it.
 */
private var mainThreadError: Throwable? = null

/**
 * Lets the main looper run what is due while its clock moves on 20 ms a round, so effects and animations settle.
 * Each round also measures and lays out every Compose root, as a drawn frame would (Compose asks for a new layout of
 * a part of the screen by invalidating the view, and Robolectric draws no frames, so a page that a nested NavHost
 * switches to would stay unmeasured and unseen).
 */
fun settle(rounds: Int = 5) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        windowViews().filter { it.isAttachedToWindow }.flatMap(::roots).forEach { it.measureAndLayoutForTest() }
        mainThreadError?.let { mainThreadError = null; throw AssertionError("the app failed on the main thread", it) }
    }
}

private fun roots(view: View): List<RootForTest> = when {
    view is RootForTest -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The root views of all windows (WindowManagerGlobal's list). */
@Suppress("UNCHECKED_CAST")
private fun windowViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
}

/** The activity's window and the dialogs and popups above it, bottom to top. */
private fun windows(activity: Activity): List<View> =
    listOf(activity.window.decorView) + windowViews().filter { it !== activity.window.decorView && it.isAttachedToWindow }

/** The semantics nodes of the activity's window and of the dialogs and popups above it. */
fun nodes(activity: Activity): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { all += n; n.children.forEach(::walk) }
    windows(activity).flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return all
}

private fun SemanticsNode.labels(): List<String> =
    (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

/** Every text and content description shown, in layout order. */
fun screenTexts(activity: Activity): List<String> = nodes(activity).flatMap { it.labels() }

/**
 * Clicks the clickable element that shows [label] (itself or an ancestor of the text); where several do (the bottom
 * bar's and the drawer's "分类"), the [index]th in layout order.
 */
fun click(activity: Activity, label: String, index: Int = 0) {
    val shown = nodes(activity).filter { label in it.labels() }
    if (shown.isEmpty()) error("\"$label\" is not on the screen: ${screenTexts(activity)}")
    val actions = shown.mapNotNull { target ->
        var node: SemanticsNode? = target
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)
    }
    val action = actions.getOrNull(index) ?: error("\"$label\" is not clickable (${actions.size} clickable)")
    action.action?.invoke()
    settle()
}

/** The [action] of the last node showing [label] (dialogs included), or of its nearest ancestor that has it. */
fun <T> actionOn(activity: Activity, label: String, action: SemanticsPropertyKey<T>): T {
    var node: SemanticsNode? = nodes(activity).last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
    while (node!!.config.getOrNull(action) == null) node = node.parent
    return node.config[action]
}

/** Taps [label], which saves an image: the next MediaStore row (1) takes it, in Pictures/mDays. */
fun assertSavedToGallery(activity: Activity, label: String) {
    val gallery = ByteArrayOutputStream()
    val resolver = shadowOf(activity.contentResolver)
    resolver.setNextDatabaseIdForInserts(0)
    resolver.registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), gallery)
    click(activity, label)
    settle(100)
    assertEquals("下载成功，请前往相册查看", ShadowToast.getTextOfLatestToast())
    assertEquals("Pictures/mDays", resolver.insertStatements.single().contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    assertTrue(gallery.size() > 0)
}

/** A request to the local Parse server's REST API with the master key (as tests store server data); the answer's body. */
internal fun parse(method: String, path: String, body: String?): String {
    val app = RuntimeEnvironment.getApplication()
    val connection = java.net.URL(app.getString(R.string.parse_server_url) + path).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.parse_application_id))
    connection.setRequestProperty("X-Parse-Master-Key", "counter-master-key")
    connection.setRequestProperty("Content-Type", "application/json")
    if (body != null) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    return connection.inputStream.bufferedReader().readText()
}
