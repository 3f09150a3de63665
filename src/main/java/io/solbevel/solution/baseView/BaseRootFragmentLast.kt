package io.solbevel.solution.baseView

import androidx.fragment.app.Fragment

open class BaseRootFragmentLast : Fragment() {

    /** Goes back as the hosting activity's back press does. */
    fun atySupportBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
