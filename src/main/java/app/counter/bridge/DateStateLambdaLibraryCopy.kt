// Library code moved out of DateStateLambda.kt: navigation-compose's NavHost transition lambda that the
// shrinker merged in there. Nothing calls it (the real library serves it); it is in no build list.
package app.counter.bridge

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt

// Delegates the animated content transition to the navigation host.
class NavHostTransitionLambda(
    val floatMap: MutableObjectFloatMap<*>,
    val navigator: ComposeNavigator,
    val firstTransition: Function1<*, *>,
    val secondTransition: Function1<*, *>,
    val thirdTransition: Function1<*, *>,
    val state: State<*>,
    val mutableState: MutableState<*>,
) :
    (Any?) -> Any? {
    /**
     * The argument must be an AnimatedContentTransitionScope; any other value makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return NavHostKt.d(
            floatMap,
            navigator,
            firstTransition,
            secondTransition,
            thirdTransition,
            state,
            mutableState,
            p1 as AnimatedContentTransitionScope<*>
        )
    }
}
