package io.solbevel.solution.compose.channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel: the application's meta-data "UMENG_CHANNEL", "" when it has none.
 */
object ChannelUtils {
    private var channel: String? = null

    @JvmStatic
    fun getChannel(ctx: Context): String = channel ?: try {
        val info = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
    } catch (e: Exception) {
        ""
    }.also { channel = it }
}

/** The name Java (ChannelUtilsKt.INSTANCE) and UrlHelper call it by. */
object ChannelUtilsKt {
    fun getChannel(ctx: Context): String = ChannelUtils.getChannel(ctx)
}

fun getChannel(ctx: Context): String = ChannelUtils.getChannel(ctx)
