package io.solbevel.solution.baseView

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The base activity: hosts a root fragment and sends back presses to [onBackPressedSupport] once no
 * fragment is left on the back stack.
 */
open class BaseRootActivityLast : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    onBackPressedSupport()
                }
            }
        })
    }

    /** Puts [f] into [containerId], unless a fragment of its class is there already (after a restore). */
    fun loadRootFragment(containerId: Int, f: Fragment) {
        val tag = f.javaClass.name
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction().add(containerId, f, tag).commitNowAllowingStateLoss()
        }
    }

    /** Back with nothing left to pop: closes the activity. */
    open fun onBackPressedSupport() {
        finish()
    }
}
