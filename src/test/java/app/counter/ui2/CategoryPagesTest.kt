package app.counter.ui2

import app.counter.bridge.CategoryList
import com.mimetra.app.counter.MainActivity
import com.mimetra.app.counter.click
import com.mimetra.app.counter.mainPage
import com.mimetra.app.counter.screenTexts
import com.mimetra.app.counter.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** CategoryList (reached from the 分类 tab's settings icon) and ChooseCategory (from EventEditScreen). */
@RunWith(RobolectricTestRunner::class)
class CategoryPagesTest {
    private fun categoryList(): MainActivity {
        val app = mainPage()
        click(app, "分类"); settle(100)
        clickIconRightOf(app, "分类"); settle(100)
        assertTrue(screenTexts(app).toString(), screenTexts(app).containsAll(listOf("生活", "工作", "新增分类")))
        return app
    }

    private fun names(app: MainActivity) = page<CategoryList>(app).categories.map { it.name }

    /** Drags 生活's handle down past 工作 (LazyDragState); the repository keeps the new order and sort indexes. */
    @Test
    fun dragToReorder() {
        val app = categoryList()
        assertEquals(listOf("默认", "生活", "工作", "学习", "生日本"), names(app))
        dragRow(app, "生活", 1.4f)
        assertEquals(listOf("默认", "工作", "生活", "学习", "生日本"), names(app))
        assertEquals(listOf(0, 1, 2, 3, 4), page<CategoryList>(app).categories.map { it.sortIndex })
    }

    /** ChooseCategory's 新增分类 opens CategoryEdit for a new category instead of choosing one. */
    @Test
    fun chooseCategoryAddsNew() {
        val app = mainPage()
        click(app, "元旦"); settle(100)
        clickIconRightOf(app, "mDays · 元旦"); settle(100)
        click(app, "分类"); settle(50)
        assertTrue(screenTexts(app).containsAll(listOf("选择分类", "生活", "工作")))
        click(app, "新增分类"); settle(100)
        assertTrue(screenTexts(app).toString(), screenTexts(app).containsAll(listOf("请输入分类名称", "选择一个你喜欢的图标")))
    }
}

/** Drags the handle of the row [name] by [rows] row heights (the handle sits right of the row's edit icon). */
private fun dragRow(app: MainActivity, name: String, rows: Float) {
    val edit = iconRightOf(app, name).boundsInWindow
    val rowHeight = boundsOf("工作").center.y - boundsOf("生活").center.y
    val x = edit.right + 12 * app.resources.displayMetrics.density
    drag(app, x, edit.center.y, rows * rowHeight)
}
