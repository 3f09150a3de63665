package io.solbevel.solution.compose.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.reflect.KProperty

/**
 * Reads and writes values by key. readData throws (ClassCastException) when the stored value has
 * another type than the default.
 */
interface DataSaverInterface {
    fun <T> saveData(key: String, data: T)
    fun <T> readData(key: String, default: T): T
    fun remove(key: String)
}

/** A DataSaverInterface over the SharedPreferences file "DataSaverPreferences". */
open class DataSaverPreferences(context: Context) : DataSaverInterface {
    private val sp: SharedPreferences =
        context.applicationContext.getSharedPreferences("DataSaverPreferences", Context.MODE_PRIVATE)

    override fun <T> saveData(key: String, data: T) {
        with(sp.edit()) {
            when (data) {
                null -> remove(key)
                is Boolean -> putBoolean(key, data)
                is Int -> putInt(key, data)
                is Long -> putLong(key, data)
                is Float -> putFloat(key, data)
                is Double -> putString(key, data.toString())
                is String -> putString(key, data)
                else -> putString(key, data.toString())
            }
            apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> readData(key: String, default: T): T = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is Double -> sp.getString(key, null)?.toDouble() ?: default
        is String -> sp.getString(key, default)
        else -> throw IllegalArgumentException("DataSaverPreferences cannot read ${default?.let { it::class.java }} for $key")
    } as T

    override fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}

/**
 * Turns a value stored as text back into its type, by the type's class (primitive and boxed).
 */
val typeRestoreConverters: MutableMap<Class<*>, (String) -> Any?> = HashMap<Class<*>, (String) -> Any?>().apply {
    val bool: (String) -> Any? = { it.toBoolean() }
    val int: (String) -> Any? = { it.toInt() }
    val long: (String) -> Any? = { it.toLong() }
    val float: (String) -> Any? = { it.toFloat() }
    val double: (String) -> Any? = { it.toDouble() }
    put(Boolean::class.java, bool); put(Boolean::class.javaObjectType, bool)
    put(Int::class.java, int); put(Int::class.javaObjectType, int)
    put(Long::class.java, long); put(Long::class.javaObjectType, long)
    put(Float::class.java, float); put(Float::class.javaObjectType, float)
    put(Double::class.java, double); put(Double::class.javaObjectType, double)
    put(String::class.java) { it }
}

object DataSaverConfig {
    val typeRestoreConverters get() = io.solbevel.solution.compose.helper.typeRestoreConverters
}

/**
 * A Compose state saved under [key]: on each change with [SavePolicy.IMMEDIATELY], on [saveData]
 * otherwise ([SavePolicy.NEVER] never saves by itself).
 */
class DataSaverMutableState<T>(
    private val dataSaver: DataSaverInterface,
    private val key: String,
    initialValue: T,
    private val savePolicy: SavePolicy = SavePolicy.IMMEDIATELY,
    private val async: Boolean = true,
) : MutableState<T> {
    private val state = mutableStateOf(initialValue)

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            if (savePolicy == SavePolicy.IMMEDIATELY) saveData()
        }

    /** The write itself is async either way: SharedPreferences.apply stores to disk off the caller's thread. */
    fun saveData() {
        dataSaver.saveData(key, state.value)
    }

    operator fun getValue(thisObj: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisObj: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
