/*
 * Renders one of two Compose screen bodies from a single class: the secondary constructor used
 * fixes a kind code, and the when in invoke picks the branch from it. The private primary
 * constructor keeps every argument in loosely typed slots, and each branch casts them back to the
 * types its own constructor accepted, so kind and slot types must stay paired. The kind-0 branch
 * lays out name, icon and background panels in a scrolling column and hands its states to objects
 * passed as click or change handlers. The kind-1 branch shows an empty placeholder, a column list
 * or a grid, and overlays a row of action buttons when the list has items. The State values read
 * inside invoke are read during composition, so changes to them recompose the body.
 */
package app.counter.bridge

import com.mimetra.app.counter.data.model.Category
import app.counter.widgets.ClipModifiers
import app.render.EventLists
import app.counter.ui.ActionLambda
import app.counter.ui.StateSetter as StateAction
import app.counter.ui.ComposeLambdas
import app.counter.ui2.EventListScreen
import app.counter.ui2.LambdaDispatcher
import app.counter.ui2.NavigateAction
import app.counter.ui2.NavigationCallback
import app.counter.widgets.boxShadow
import app.counter.widgets.EmptyData as emptyData
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.AddToHomeScreen
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ArrowDropDown
import androidx.compose.material.icons.outlined.ArrowDropUp
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Wallpaper
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Composable lambda holder. Two distinct content lambdas share this class:
 *  - kind=0: CategoryEdit page root
 *  - kind=1: EventListScreen root
 */
class ContentLambda2 private constructor(
    private val kind: Int,
    private val owner: Any,        // CategoryEdit | EventListScreen
    private val label: String,
    private val items: State<*>,   // for CategoryEdit: State<Category?>;
                                   // for EventListScreen: State<List<*>>
    private val textState: MutableState<*>,   // CategoryEdit text, or EventListScreen list/grid switch
    private val firstArg: Any?,    // for CategoryEdit: MutableState<Boolean> expanded;
                                   // for EventListScreen: String day
    private val secondArg: Any?,   // for CategoryEdit: state handed to the icon grid and the confirm action;
                                   // for EventListScreen: String countLabel
) {

    /**
     * Builds the kind-0 category-editing body. The dialog state goes into secondArg and is passed
     * on to both the icon grid content and ConfirmAction. selectedItem goes into items and decides
     * whether the delete button is shown.
     */
    constructor(
        screen: CategoryEdit, text: MutableState<String>,
        expanded: MutableState<Boolean>, dialog: MutableState<*>,
        label: String, selectedItem: State<Category?>,
    ) : this(
        kind = 0,
        owner = screen,
        label = label,
        items = selectedItem,
        textState = text,
        firstArg = expanded,
        secondArg = dialog,
    )

    /**
     * Builds the kind-1 event-list body. colVisible goes into the textState slot, day into
     * firstArg and countLabel into secondArg. The kind-1 branch casts them back from those same
     * slots, so moving an argument on either side makes the casts in invoke throw
     * ClassCastException at runtime.
     */
    constructor(
        screen: EventListScreen, label: String, day: String,
        items: State<List<*>>, colVisible: MutableState<Boolean>,
        countLabel: String,
    ) : this(
        kind = 1,
        owner = screen,
        label = label,
        items = items,
        textState = colVisible,
        firstArg = day,
        secondArg = countLabel,
    )

    /**
     * Called with the padding pv, which each branch applies to its root column before any other
     * layout.
     */
    @Composable
    operator fun invoke(pv: PaddingValues) {
        // There is no else branch, so a kind other than 0 or 1 would draw nothing. The primary
        // constructor is private, and within the class only the two secondary constructors call
        // it, setting 0 and 1.
        when (kind) {
            0 -> {
                // CategoryEdit page root: name, icon and background panels plus the action buttons
                val screen = owner as CategoryEdit
                val expandedRaw = firstArg
                // Generic casts are unchecked after erasure: only the MutableState part is checked
                // here, and a wrong element type would surface later at a read. These casts hold
                // because the kind-0 constructor accepts exactly MutableState<Boolean>,
                // MutableState<String> and State<Category?> for these slots.
                @Suppress("UNCHECKED_CAST")
                val expanded = expandedRaw as MutableState<Boolean>
                val dialogRaw = secondArg
                // dialog keeps its star projection because this branch never reads its value; it
                // only passes the state on to the grid content and to ConfirmAction.
                val dialog = dialogRaw as MutableState<*>
                @Suppress("UNCHECKED_CAST")
                val textStateT = textState as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val selectedItem = items as State<Category?>

                // verticalScroll hands its children an unbounded maximum height, which is why the
                // icon grid further down needs its own height cap.
                Column(
                    modifier = Modifier
                        .padding(pv)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Panel 1 — name input
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Folder,
                                contentDescription = null,
                            )
                            // The field is controlled: it always shows textStateT.value, so typed
                            // input appears only if the SingleArgLambda built with code 3 writes
                            // the new text back into that state. The four transparent container
                            // colors let the surface-colored panel show through behind the field.
                            TextField(
                                value = textStateT.value,
                                onValueChange = SingleArgLambda(3, screen, textStateT),
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = CounterComposables.contentA as @Composable () -> Unit,
                                trailingIcon = ContentLambda(textStateT, 0) as @Composable () -> Unit,
                                maxLines = 1,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent,
                                    disabledContainerColor = Color.Transparent,
                                    errorContainerColor = Color.Transparent,
                                ),
                            )
                        }
                        // Panel 2 — icon picker
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.FavoriteBorder,
                                contentDescription = null,
                            )
                            // Caption for the icon grid below; the grid's cells come from its
                            // content object, not from this row.
                            Text(
                                text = "选择一个你喜欢的图标",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                        // A lazy grid measured with infinite maximum height inside a vertical
                        // scroll throws, so heightIn caps it at 1000dp. With six fixed columns
                        // there are five 12dp gaps: on a 392dp-wide panel minus 32dp of side
                        // padding, each cell is (360 - 60) / 6 = 50dp wide.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(6),
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 0.dp, max = 1000.dp)
                                .padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                            content = SingleArgLambda(2, expanded, dialog),
                        )
                        // The toggle is sized by its content and centered by the panel column.
                        // Each click builds a StateAction with code 4 over expanded and invokes it
                        // at once.
                        Row(
                            modifier = Modifier
                                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(4.dp))
                                .clickable { StateAction(expanded, 4)() }
                                .padding(start = 16.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The label and the arrow both read expanded.value, so they switch
                            // together on the recomposition after the state changes; the up arrow
                            // goes with expanded being true.
                            Text(
                                text = if (expanded.value) "收起" else "展开",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelLarge,
                            )
                            Icon(
                                imageVector = if (expanded.value) Icons.Outlined.ArrowDropUp else Icons.Outlined.ArrowDropDown,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.outline,
                            )
                        }
                        // Panel 3 — background picker
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = SwitchedField(screen, 2))
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Wallpaper,
                                contentDescription = null,
                            )
                            // weight(1f) gives the caption all of the row's free width, which
                            // pushes the optional thumbnail and the chevron to the row's end. The
                            // whole row is clickable through SwitchedField(screen, 2).
                            Text(
                                text = "选择一个你喜欢的背景",
                                modifier = Modifier.weight(1f),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            // Reading categoryBitmap.value during composition subscribes this row
                            // to it, so a newly set bitmap redraws the thumbnail. When it is null,
                            // only the chevron follows the caption.
                            val background = screen.categoryBitmap.value
                            if (background != null) {
                                // With matchHeightConstraintsFirst, the 48dp height is fixed first
                                // and the width comes from the ratio: 48 × 0.6667 ≈ 32dp.
                                // ContentScale.Crop then fills that 32×48dp box and cuts off
                                // whatever overflows.
                                androidx.compose.foundation.Image(
                                    bitmap = background.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = ClipModifiers.clipShadow(
                                        Modifier
                                            .height(48.dp)
                                            .aspectRatio(0.66666669f, matchHeightConstraintsFirst = true),
                                        4.dp,
                                    ),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                            Icon(
                                imageVector = Icons.Outlined.ChevronRight,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.outline,
                            )
                        }
                    }
                    // Action row — delete + confirm buttons
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(36.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The delete button exists only while a category is selected. When
                        // selectedItem is null, the confirm button is the row's only weighted
                        // child and takes its full width.
                        if (selectedItem.value != null) {
                            Button(
                                onClick = ActionLambda(3, screen, items),
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.error,
                                ),
                                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                                content = ComposeLambdas.categoryEditDeleteButton,
                            )
                        }
                        // The confirm action receives the raw slots (items, textState, dialog)
                        // rather than their current values. The button stays disabled while
                        // screen.showDialog holds true.
                        Button(
                            onClick = ConfirmAction(screen, label, items, textState, dialog),
                            modifier = Modifier.weight(1f),
                            enabled = !(screen.showDialog.value as Boolean),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                            ),
                            elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                            content = ComposeLambdas.categoryEditSaveButton,
                        )
                    }
                }
            }
            1 -> {
                // EventListScreen root
                val screen = owner as EventListScreen
                // Plain casts are enough for day and countLabel: the kind-1 constructor takes them
                // as non-null Strings.
                val day = firstArg as String
                val countLabel = secondArg as String
                @Suppress("UNCHECKED_CAST")
                val data = items as State<List<*>>
                // colVisible chooses the layout below: true gives the column list, false gives the
                // grid.
                @Suppress("UNCHECKED_CAST")
                val colVisible = textState as MutableState<Boolean>

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(pv),
                ) {
                    // The Box stacks its children, so the action row drawn after the list lies on
                    // top of it, aligned to the bottom center of the Box.
                    Box(contentAlignment = Alignment.BottomCenter) {
                        // The list's emptiness is checked before colVisible, so an empty list
                        // always shows the placeholder whatever the layout switch holds. Each of
                        // the three cases gets its own handler object.
                        if (data.value.isEmpty()) {
                            // NavigateAction with code 0 goes to the placeholder. The add button
                            // below builds one from the same screen, label and day but with code
                            // 1.
                            emptyData(NavigateAction(screen, label, day, 0))
                        } else if (colVisible.value) {
                            // The column list and the grid get separate NavigationCallback
                            // instances, with codes 0 and 1 respectively.
                            EventLists.columnList(data.value, NavigationCallback(screen, 0))
                        } else {
                            EventLists.gridList(data.value, NavigationCallback(screen, 1))
                        }
                        // The action row appears only when there is data. For example, an empty
                        // list shows only the placeholder, while three items with colVisible false
                        // show the grid plus this overlay row.
                        if (!data.value.isEmpty()) {
                            // The vertical padding of 24dp keeps the buttons clear of the bottom
                            // edge of the content they overlay.
                            Row(
                                modifier = Modifier.padding(vertical = 24.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // clip comes before background and clickable, so both the fill and
                                // the click ripple are confined to the 40dp circle.
                                Box(
                                    modifier = Modifier
                                        .size(40.dp)
                                        .boxShadow(40.dp)
                                        .clip(CircleShape)
                                        .background(MaterialTheme.colorScheme.primary)
                                        .clickable(onClick = NavigateAction(screen, label, day, 1)),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Icon(
                                        imageVector = Icons.Outlined.Add,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.onPrimary,
                                    )
                                }
                                // LambdaDispatcher receives the items State object itself, not the
                                // data.value snapshot read during this composition.
                                Box(
                                    modifier = Modifier
                                        .size(40.dp)
                                        .boxShadow(40.dp)
                                        .clip(CircleShape)
                                        .background(MaterialTheme.colorScheme.outline)
                                        .clickable(onClick = LambdaDispatcher(screen, countLabel, items, 2)),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The icon keeps the onPrimary tint even though this circle's
                                    // fill is the outline color rather than primary.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Outlined.AddToHomeScreen,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.onPrimary,
                                    )
                                }
                                // Unlike the two fixed-size circles, this button is sized by its
                                // content. Its click goes through SwitchedField with code 6 on the
                                // screen.
                                Button(
                                    onClick = SwitchedField(screen, 6),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                                    ),
                                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                                    content = ComposeLambdas.eventListShareButton,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
