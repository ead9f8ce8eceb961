package app.counter.bridge

/**
 * A value derived from a page's state. Kind 1 (the only one here): whether the category page
 * offers removal of a default category, which it does while another default category is left to
 * take its place (CategoryViewModel.delete moves the next default to the front).
 */
class DerivedValueLambda(private val target: Any?, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = (target as CategoryList).categories.count { it.isDefault } > 1
}
