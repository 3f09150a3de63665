/*
 * Hosts a Compose screen in a fragment. onCreateView builds a ComposeView that draws RenderPage
 * inside window insets and AppTheme. The content is keyed by a counter that reRender bumps.
 * onResume and onHiddenChanged both call tryLazyInit, which runs lazyInit once the fragment is
 * resumed, not hidden and has a view. rootView holds the view between onCreateView and
 * onDestroyView.
 */
package io.solbevel.solution.baseView

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import com.google.accompanist.insets.ProvideWindowInsets
import io.solbevel.solution.compose.composeTheme.AppTheme

/**
 * A fragment drawn by [Render] inside the app theme. [lazyInit] runs once, the first time the
 * fragment is resumed while shown.
 */
abstract class BaseComposeFragment : BaseRootFragmentLast() {
    var rootView: View? = null
        private set
    /**
     * A new value changes the key around RenderPage, so the whole page is disposed and composed
     * fresh. For example, going from 0 to 1 drops everything it remembered.
     */
    private val renderKey = mutableStateOf(0)
    /**
     * Kept on the fragment and never reset in onDestroyView, so lazyInit does not run again when
     * the view is recreated.
     */
    private var lazyInitDone = false

    @Composable
    abstract fun Render()

    open fun lazyInit() {}

    open fun getDefaultBackgroundColorRes(): Int = android.R.color.white

    @Composable
    protected open fun RenderPage() {
        Render()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setBackgroundResource(getDefaultBackgroundColorRes())
            // The composition is disposed when the lifecycle that owns this view tree is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideWindowInsets {
                    AppTheme {
                        key(renderKey.value) { RenderPage() }
                    }
                }
            }
        }.also { rootView = it }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    override fun onResume() {
        super.onResume()
        tryLazyInit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment toggled by hide/show stays resumed and gets no new onResume. This path runs
        // lazyInit the first time a fragment that was added hidden becomes visible.
        if (!hidden && isResumed) tryLazyInit()
    }

    private fun tryLazyInit() {
        if (!lazyInitDone && !isHidden && view != null) {
            lazyInitDone = true
            lazyInit()
        }
    }

    /** Builds the screen anew, dropping the state its composables remembered. */
    fun reRender() {
        renderKey.value++
    }

    /** Hides the soft keyboard opened for this fragment's views. */
    fun hideSoftInput() {
        val v = view ?: return
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
    }

    /** Dark status-bar icons (for a light bar) or light ones. */
    fun setDarkIcon(dark: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
    }
}
