/*
 * Extension helpers for index checks, list chunking, exception wrappers, Boolean branching, view
 * lookup and click handling. Each try helper runs its block and, on an Exception, passes it to
 * WLogUtil.errorTrace (except the IgnoreLog variants) and then returns a fallback; each Suspend
 * twin does the same inside a coroutine. Both singleClick overloads and the lastClickTime property
 * read and write the same view tag, R.id.last_click_time. Every click helper first calls
 * forbidSimulateClick on the view.
 */
package io.solbevel.solution.util

import android.view.View
import android.widget.Checkable
import io.solbevel.solution.R
import io.solbevel.solution.logger.WLogUtil

/**
 * 方法扩展
 */

fun Int.inBounds(collection: Collection<*>): Boolean {
    return collection.isNotEmpty() && this >= 0 && this < collection.size
}

fun Collection<*>.inBounds(position: Int): Boolean {
    return position.inBounds(this)
}

/**
 * Locks the collection's own monitor, so the size read is consistent only against writers that
 * synchronize on the same object.
 */
fun Int.inBoundsSafe(collection: Collection<*>): Boolean {
    return synchronized(collection) {
        collection.isNotEmpty() && this >= 0 && this < collection.size
    }

}

fun Collection<*>.inBoundsSafe(position: Int): Boolean {
    return position.inBoundsSafe(this)
}

/** 按 limit 个一组拆分成多个列表 */
inline fun <reified T> List<T>.split(limit: Int): MutableList<List<T>> {
    val mutableListOf = mutableListOf<List<T>>()
    if (isNotEmpty() && limit > 0) {
        if (size <= limit) {
            mutableListOf.add(this)
            return mutableListOf
        }
        val group: Int = if (size % limit == 0) size / limit else size / limit + 1
        for (i in 0 until group) {
            val start = i * limit
            val end = if (i < group - 1) (i + 1) * limit else size
            mutableListOf.add(ArrayList(this.subList(start, end)))
        }
    } else
        mutableListOf.add(this)
    return mutableListOf
}

/**
 * Only Exception is caught; an Error still propagates. With no catchBlock, the result is null.
 */
inline fun <T> tryCatch(tryBlock: () -> T, noinline catchBlock: (() -> T)? = null): T? {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return catchBlock?.invoke()
    }
}

inline suspend fun <T> tryCatchSuspend(tryBlock: suspend () -> T, noinline catchBlock: (suspend () -> T)? = null): T? {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return catchBlock?.invoke()
    }
}

/**
 * Same as tryIgnore but drops the exception without logging.
 */
inline fun <T> tryCatchIgnoreLog(block: () -> T): T? {
    try {
        return block()
    } catch (e: Exception) {
        return null
    }
}

inline suspend fun <T> tryCatchIgnoreLogSuspend(block: suspend () -> T?): T? {
    try {
        return block()
    } catch (e: Exception) {
        return null
    }
}

inline fun <T> tryCatchNotNull(tryBlock: () -> T, catchBlock: () -> T): T {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return catchBlock()
    }
}

inline suspend fun <T> tryCatchNotNullSuspend(tryBlock: suspend () -> T, catchBlock: suspend () -> T): T {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return catchBlock()
    }
}

inline fun <T> tryCatchOpt(opt: T, tryBlock: () -> T): T {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return opt
    }
}

inline suspend fun <T> tryOptSuspend(opt: T, tryBlock: suspend () -> T): T {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return opt
    }
}

inline fun tryIgnoreVoid(tryBlock: () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
    }
}

inline suspend fun tryIgnoreVoidSuspend(tryBlock: suspend () -> Unit) {
    try {
        tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
    }
}

inline fun <T> tryIgnore(tryBlock: () -> T?): T? {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return null
    }
}

inline suspend fun <T> tryIgnoreSuspend(tryBlock: suspend () -> T?): T? {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return null
    }
}

/**
 * The final block runs after the try or catch result is computed, even if catchBlock throws; its
 * own return value is discarded.
 */
inline fun <T> tryCatchFinally(tryBlock: () -> T, catchBlock: () -> T, `final`: () -> T): T {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return catchBlock()
    } finally {
        `final`()
    }
}

inline suspend fun <T> tryCatchFinallySuspend(tryBlock: suspend () -> T, catchBlock: suspend () -> T, `final`: suspend () -> T): T {
    try {
        return tryBlock()
    } catch (e: Exception) {
        WLogUtil.errorTrace(e)
        return catchBlock()
    } finally {
        `final`()
    }
}

/**
 * No catch: an exception from tryBlock propagates after final runs.
 */
inline fun <T> tryFinally(tryBlock: () -> T, `final`: () -> T): T {
    try {
        return tryBlock()
    } finally {
        `final`()
    }
}

inline suspend fun <T> tryFinallySuspend(tryBlock: suspend () -> T, `final`: suspend () -> T): T {
    try {
        return tryBlock()
    } finally {
        `final`()
    }
}


/**
 * Pairs with no: true runs block and wraps its result in Yes; false returns No so that a chained
 * no supplies the value.
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) Yes(block()) else No
}

inline fun <T> BooleanExt<T>.no(block: () -> T): T? {
    return if (this is Yes<T>) this.data else block()
}


/**
 * The !! turns a missing id into a NullPointerException, not a null result.
 */
inline fun <T : View> View.find(id: Int): T {
    return findViewById<T>(id)!!
}


/**
 * 拓展view的单击事件，增加防抖功能
 *
 * @param time 防抖时间, 默认800(ms)
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    forbidSimulateClick()
    // A click is accepted only when more than time ms have passed since the last accepted click.
    // Example with time 800: last accepted at 1000, a click at 1500 gives 500, so it is dropped
    // and the tag keeps 1000. Checkable views skip the check.
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = getTag(R.id.last_click_time) as? Long ?: 0L
            // The tag is updated only on accepted clicks, so the window runs from the last
            // accepted click, not from the last tap.
            if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable)
                setTag(R.id.last_click_time, currentTimeMillis).also {
                    block(this@singleClick)
                }
        }
    })
}

fun <T : View> T.singleClick(onClickListener: View.OnClickListener?, time: Long = 800) {
    forbidSimulateClick()
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = getTag(R.id.last_click_time) as? Long ?: 0L
        if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable)
            setTag(R.id.last_click_time, currentTimeMillis).also {
                onClickListener?.onClick(this@singleClick)
            }
    }
}


/** 双击 */
fun <T : View> T.doubleClick(block: (T) -> Unit) {
    forbidSimulateClick()
    // These timestamps are captured locals, so each call to doubleClick gives the listener fresh
    // state.
    var lastClickTimeStamp: Long = 0L
    var lastDoubleClickTimeStamp: Long = 0L
    setOnClickListener(object : View.OnClickListener {
        // Trace: a click at 1000 only records the time. A click at 1500 is within 1000 ms, so
        // block fires and lastDouble becomes 1500. A click at 2000 is within 1000 ms of that fire,
        // so it is swallowed and only updates lastClickTimeStamp.
        override fun onClick(v: View?) {
            val currentClickTimeStamp = System.currentTimeMillis()
            if (lastClickTimeStamp == 0L) {
                lastClickTimeStamp = currentClickTimeStamp
                return
            }
            if (lastDoubleClickTimeStamp != 0L) {
                if (currentClickTimeStamp - lastDoubleClickTimeStamp <= 1000L) {
                    lastClickTimeStamp = currentClickTimeStamp
                    return
                }
            }
            if (currentClickTimeStamp - lastClickTimeStamp <= 1000L) {
                block(this@doubleClick)
                lastDoubleClickTimeStamp = currentClickTimeStamp
            }
            lastClickTimeStamp = currentClickTimeStamp
        }
    })
}

/**
 * Reads and writes the same tag the singleClick listeners use, so setting it shifts their debounce
 * window.
 */
var <T:View>T.lastClickTime: Long
    set(value) {
        setTag(R.id.last_click_time, value)
    }
    get() {
        return getTag(R.id.last_click_time) as? Long ?: 0L
    }



/**
 * Replaces any accessibility delegate already on the view with a new ForbidAccessibilityDelegate.
 */
fun View?.forbidSimulateClick() {
    if (this == null) return
    accessibilityDelegate = ForbidAccessibilityDelegate()
}
