/*
 * Wraps composable content in a full-size box, records that box's bounds in the compose root, and
 * after a delay copies those pixels into a bitmap for a callback. Layout writes the bounds into
 * shared state; the launched effect later reads them off the main thread to size the bitmap, then
 * returns to the main thread to find the window and copy. From API 26 the copy uses PixelCopy on
 * the window; below that the root view draws itself into the bitmap.
 */
package io.solbevel.solution.compose.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import io.solbevel.solution.logger.WLogUtil
import io.solbevel.solution.util.ext.findWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * @param needCapture 需要截屏的时候传true
 * @param captureDelayMs 延时截屏
 * @param afterResult 截屏结果回调
 * @param content 需要截取的内容
 */
@Composable
fun CaptureCompose(
    needCapture: Boolean, captureDelayMs: Long = 3000L, afterResult: (Bitmap) -> Unit,
    content: @Composable () -> Unit
) {

    // 截屏对应的 View 的 Bound
    val capturingViewBounds = remember { mutableStateOf<Rect?>(null) }

    // afterResult is called only when the copy succeeds; a failed PixelCopy is just logged.
    fun captureView(view: View, window: Window, bitmap: Bitmap, afterResult: (Bitmap) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WLogUtil.d("captureView version O 以上")
            val bounds = capturingViewBounds.value
            val location = IntArray(2).also { view.getLocationInWindow(it) }
            // Bounds are relative to the compose root, so the root view's window offset is added:
            // left 10.4 and top 20.6 with the view at (0, 63) give left 10 and top 84. Right and
            // bottom add the bitmap size, so the rect matches the bitmap. With no bounds, srcRect
            // is null and the whole window is copied.
            val srcRect = bounds?.let {
                val left = it.left.roundToInt() + location[0]
                val top = it.top.roundToInt() + location[1]
                android.graphics.Rect(left, top, left + bitmap.width, top + bitmap.height)
            }
            // The result is posted on the main looper, so afterResult runs on the main thread.
            PixelCopy.request(window, srcRect, bitmap, { copyResult ->
                if (copyResult == PixelCopy.SUCCESS) {
                    WLogUtil.d("captureView 获取到 bitmap")
                    afterResult(bitmap)
                } else {
                    WLogUtil.d("captureView 未获取到 bitmap, copyResult = $copyResult")
                }
            }, Handler(Looper.getMainLooper()))

        } else {
            WLogUtil.d("captureView version O 以下")
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Detaches the bitmap from the canvas before it is handed out.
            canvas.setBitmap(null)
            afterResult(bitmap)
        }
    }

    val context = LocalContext.current
    val view = LocalView.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned {
                // Updated on every layout pass, so a capture uses the latest position and size.
                capturingViewBounds.value = it
                    .boundsInRoot()
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }

    // Keyed on needCapture, so this runs again whenever it changes, and needCapture is
    // read only after the delay.
    LaunchedEffect(needCapture) {
        // When needCapture changes, the effect is cancelled, and a pending delay is cancelled with
        // it.
        withContext(Dispatchers.IO) {
            delay(captureDelayMs)
            if (!needCapture) return@withContext
            // If no layout has been recorded yet, nothing is captured and no callback fires.
            val rect = capturingViewBounds.value
                ?: return@withContext

            // The bitmap takes the rounded size of the bounds, so 359.6 by 200.2 becomes 360 by
            // 200.
            val bitmap = Bitmap.createBitmap(
                rect.width.roundToInt(),
                rect.height.roundToInt(),
                Bitmap.Config.ARGB_8888
            )

            withContext(Dispatchers.Main) {
                val window = findWindow(context)!!
                captureView(view, window, bitmap) {
                    afterResult(it)
                }
            }
        }

    }
}
