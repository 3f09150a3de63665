package com.teldano.w.calculator5.note

import android.net.Uri

/**
 * 返回图片结果
 *
 * @property uri uri
 * @property isSuccess 是否成功获取图片
 */
class PictureResult(val uri: Uri, val isSuccess: Boolean)
