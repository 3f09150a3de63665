/*
 * Hands a Fragment instance to a new AtyContainer through a static map instead of the intent.
 * startFgt stores the fragment under a fresh int key and puts only that key in the intent.
 * onCreate takes the fragment out of the map and loads it as the root fragment.
 */
package io.solbevel.solution.baseView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * An activity that hosts one fragment, started by [startFgt].
 */
class AtyContainer : BaseRootActivityLast() {

    companion object {
        private const val KEY = "AtyContainer.fgt"
        private val pending = HashMap<Int, Fragment>()
        private var nextKey = 0

        fun startFgt(ctx: Context, f: Fragment) {
            // The key is taken under the map's lock, so concurrent callers get distinct keys
            // counting up from 1, and -1 (the default when the extra is missing) never matches.
            val key = synchronized(pending) { (++nextKey).also { pending[it] = f } }
            val intent = Intent(ctx, AtyContainer::class.java).putExtra(KEY, key)
            // A context that is not an activity can only start an activity in a new task.
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = io.solbevel.solution.R.id.fgt_container }
        setContentView(container)
        // The entry is removed on every create, including a recreation, so the map never keeps a
        // fragment once its activity has started.
        val f = synchronized(pending) { pending.remove(intent.getIntExtra(KEY, -1)) }
        if (savedInstanceState == null) {
            // No fragment (the process was restarted): nothing to show.
            if (f == null) finish() else loadRootFragment(container.id, f)
        }
    }
}
