/*
 * Top-level helpers for an Android Compose screen layer. They convert timestamps into calendar
 * fields from `Calendar.getInstance()`, count the seconds to the next midnight, and spell digits
 * as uppercase Chinese numerals. They also copy a content Uri into a private temp folder, decode
 * downsampled bitmaps, add spacers and system-bar padding, load network images with Coil, and host
 * adverts through `CommonAdvertHelper`. The inset modifiers share two private composables that
 * turn window insets into dp with fallback heights. `FeedAdCompose` finds its host activity
 * through `findFragmentActivity`.
 */
package com.teldano.common.pages

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import coil.annotation.ExperimentalCoilApi
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.google.accompanist.insets.LocalWindowInsets
import com.evlavo.basicdemo.helper.CommonAdvertHelper
import io.solbevel.solution.compose.composeTheme.AppThemeHolder
import io.solbevel.solution.compose.composeTheme.colorAssets
import io.solbevel.solution.logger.WLogUtil
import io.solbevel.solution.util.BitmapUtilW
import io.solbevel.solution.util.tools.getDayOfMonth
import io.solbevel.solution.util.tools.getHourOfDay
import io.solbevel.solution.util.tools.getMonthOfYear
import io.solbevel.solution.util.tools.getYears
import io.solbevel.solution.util.tools.second2HourMinuteSecond
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Date

fun Long.toCalendar(): Calendar {
    val date = Date(this)
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar
}

/**
 * `Calendar.DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, so `week - 1` indexes the
 * array; a Wednesday gives 4, which is index 3, "三".
 */
fun Long.getChineseWeekChar(): String {
    val calendar = toCalendar()
    val week = calendar[Calendar.DAY_OF_WEEK]
    val weeks = arrayOf("日", "一", "二", "三", "四", "五", "六")
    return weeks[week - 1]
}

/**
 * `getTimeByStamp` returns year, month, day, hour, minute, second; reversing, taking three and
 * reversing again keeps the last three in order, so 14:05:09 gives ["14", "5", "9"] with no zero
 * padding.
 */
fun Long.getHourMinSec(): List<String> {
   return getTimeByStamp(this).reversed().take(3).map { it.toString() }.reversed()
}



fun getTimeByStamp(timestamp: Long): List<Int> {
    val date = Date(timestamp)
    val calendar = Calendar.getInstance()
    calendar.time = date
    val year = calendar[Calendar.YEAR]
    // `Calendar.MONTH` is zero-based, so one is added and January comes out as 1.
    val month = calendar[Calendar.MONTH] + 1
    val day = calendar[Calendar.DAY_OF_MONTH]
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]
    val second = calendar[Calendar.SECOND]
    return listOf(year, month, day, hour, minute, second)
}

/**
 * 距离明天零点还有多少秒
 */
fun getDifferSecToNextDay(): Int {
    val nowTime = System.currentTimeMillis()
    // The date is read from the moment 23 h 58 min ahead; at 10:00 on the 5th this lands at 09:58
    // on the 6th, so `todayZero` becomes 00:00 on the 6th.
    val tomorrow = nowTime + 86400000L - 20000 - 100000//用明天假装今天
    val todayZero = Calendar.getInstance().apply {
        set(tomorrow.getYears(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth(), 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val differMill = todayZero.timeInMillis - nowTime
    WLogUtil.d("到明天还有秒:" + differMill.second2HourMinuteSecond())

    // Integer division drops the leftover milliseconds; from 10:00 the 14-hour difference gives
    // 50400.
    return (differMill / 1000).toInt()

}


fun isNight(): Boolean {
    val hour = System.currentTimeMillis().getHourOfDay()
    // True from 18:00 through 05:59; hours 6 to 17 count as day.
    return hour > 17 || hour < 6
}


/**
 * Each decimal digit is mapped on its own with no place units, so 105 becomes "壹零伍"; for a
 * negative value the minus sign goes through `toInt()` and throws `NumberFormatException`.
 */
fun Int.numberToUpperCase(): String {
    val digit = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    val digitNumber = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9)
    val str=toString()
    var strRet = StringBuilder()
    for (element in str) {
        val indexOf = digitNumber.indexOf(element.toString().toInt())
        if (indexOf in 0..9) {
            strRet.append(digit[indexOf])
        }
    }

    return strRet.toString()
}

/**
 * Writes the Uri's bytes to filesDir/temp/fileName and returns that path, or "" when the resolver
 * gives a null stream; an existing file of that name is overwritten.
 */
fun Context.copyUriToFileDir(uri: Uri, fileName:String) : String {
    val content: InputStream? = contentResolver.openInputStream(uri) //获得文件输入流
    var bisReLong = ""
    val outFile = File(filesDir, "temp").also { it.mkdir() }
    content?.use { inputStream ->
        val newFile = File(outFile, fileName)
        // The canonical-path check rejects names such as "../x" that resolve outside temp,
        // throwing `IllegalArgumentException` before any file is opened.
        require(newFile.canonicalPath.startsWith(outFile.canonicalPath + File.separator)) {
            "fileName must stay inside ${outFile.path}"
        }
        val os: OutputStream = FileOutputStream(newFile) //以写方式打开目的文件
        val bis = BufferedInputStream(inputStream)
        val bos = BufferedOutputStream(os)
        var len = 0
        val buffer = ByteArray(1024)
        try {
            // `read` returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is flushed as soon as it is written.
            while (bis.read(buffer).also { len = it } > 0) {
                bos.write(buffer, 0, len)
                bos.flush()
            }
        } finally {
            // Closing `bos` also closes `os` beneath it, and `use` closes the input stream.
            bos.close()
            os.close()
        }
        bisReLong = newFile.path
    }
    return bisReLong
}


/**
 * Decodes in two passes: the first fills only outWidth and outHeight, `inSampleSize` is computed
 * from them, and the second decodes at the reduced size; it returns null if the file cannot be
 * decoded.
 */
fun String.decodeSampledBitmapFromPath(reqWidth: Int, reqHeight: Int): Bitmap? {
    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeFile(this, options)

    // Calculate inSampleSize
    options.inSampleSize = BitmapUtilW.calculateInSampleSize(options, reqWidth, reqHeight)

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(this, options)
}


/**
 * The ad view exists only while `show` is true. `factory` runs once each time the view enters the
 * composition and loads the ad into a new `FrameLayout`. `update` is empty, so later
 * recompositions do not reload it. It throws if the composition's context has no
 * `FragmentActivity` behind it.
 */
@Composable
fun FeedAdCompose(show: Boolean, paddingTop: Number = 12, radius: Number = 16) {

    val context= LocalContext.current
    if (show) {
        AndroidView(
            modifier = Modifier
                .padding(top = paddingTop.toFloat().dp)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 120.dp)
                .clip(RoundedCornerShape(radius.toFloat().dp))
                .background(AppThemeHolder.colorAssets.white)
                .zIndex(2f),
            factory = { viewContext ->
                FrameLayout(viewContext).apply {

                    CommonAdvertHelper.loadFeedAd(
                        context.findFragmentActivity(),
                        this,
                    )
                }
            },
            update = {},
        )
    }
}

/**
 * Vertical gap of `number` dp; `H` below gives the horizontal width equivalent.
 */
@Composable
fun V(number: Number) {
    androidx.compose.foundation.layout.Spacer(
        Modifier.height(number.toDouble().dp)
    )
}
@Composable
fun H(number: Number) {
    androidx.compose.foundation.layout.Spacer(
        Modifier.width(number.toDouble().dp)
    )
}


fun FragmentActivity.showAd() {

    CommonAdvertHelper.showMainNewPageAdvert(this)
}


/**
 * Walks `baseContext` links through the `ContextWrapper` chain and returns the first
 * `FragmentActivity`. It throws `IllegalStateException` once it reaches a context that is not a
 * wrapper.
 */
fun Context.findFragmentActivity(): FragmentActivity {
    var context = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    throw IllegalStateException("findFragmentActivity should be called in the context of an FragmentActivity")
}

fun Int.preAddZero(): String {
    // Pads values under 10 to two characters, so 7 gives "07" for clock-style display.
    return if (this < 10) "0$this" else "$this"
}



/**
 * `composed` lets each use site read the composition locals that `statusBarH` needs.
 */
fun Modifier.wStatusBarPadding(): Modifier = composed {

    val statusBarH = statusBarH()

    padding(PaddingValues(top = statusBarH))
}

fun Modifier.wNavBarPadding(): Modifier = composed {
    val navBarH = navBarH()
    padding(PaddingValues(bottom = navBarH))
}
fun Modifier.wBarsPadding(): Modifier = composed {

    val statusBarH = statusBarH()
    val navBarH = navBarH()

    padding(PaddingValues(top = statusBarH, bottom = navBarH))
}

/**
 * Converts the status-bar top inset from pixels to dp; a zero inset is replaced by 35.dp, so the
 * padding is never zero.
 */
@Composable
private fun statusBarH(): Dp {
    val density = LocalDensity.current
    val insets = LocalWindowInsets.current
    val statusBarH = density.run { insets.statusBars.top.toDp() }
    return statusBarH.let {
        if (it == 0.dp) 35.dp else it
    }
}

/**
 * Same as `statusBarH` for the bottom navigation inset, with a 48.dp fallback when it is zero.
 */
@Composable
private fun navBarH(): Dp {
    val density = LocalDensity.current
    val insets = LocalWindowInsets.current
    val navBarH = density.run { insets.navigationBars.bottom.toDp() }
    return navBarH.let {
        if (it == 0.dp) 48.dp else it
    }
}




/**
 * A `placeholder` of 0 means none; otherwise the same resource serves as placeholder and error
 * image. `circle` overrides `roundPx`, and `roundPx` 0 still applies a zero-radius corner
 * transformation.
 */
@OptIn(ExperimentalCoilApi::class)
@Composable
fun NetworkImg(modifier: Modifier, data: Any, placeholder: Int = 0, circle: Boolean = false, roundPx:Float = 0f, contentScale: ContentScale = ContentScale.Crop) {
    val imageLoader = LocalImageLoader.current
    val request = ImageRequest.Builder(LocalContext.current)
        .data(data)
        .apply {
            if (placeholder!=0) {
                placeholder(placeholder)
                error(placeholder)
            }
            if (circle) {
                transformations(CircleCropTransformation())
            } else {
                transformations(RoundedCornersTransformation(roundPx, roundPx, roundPx, roundPx))
            }
        }
        .build()
    Image(
        rememberImagePainter(request, imageLoader, onExecute = { _, _ ->
            /**
             * 在执行时会得到此回调
             */
            true
        }),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
    // Runs on every recomposition of `NetworkImg`, not only when an image finishes loading.
    WLogUtil.d("网络图片刷新")
}
