package com.teldano.w.database.bean

import com.teldano.common.pages.getChineseWeekChar
import com.teldano.common.pages.getTimeByStamp
import com.teldano.common.pages.numberToUpperCase

data class NoteItemInfo(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    //时间戳
    val timeMs: Long = 0,
    //images/abc.jpg,images/abc2.jpg
    val images: String = "",
    //json 个性化 conf
    val confJson: String = ""
) {
    /**
     * An empty images string splits to one blank entry, which the filter drops, so imageList is
     * then empty.
     */
    val imageList = images.split(",")
        .map { it.replace(",", "") }
        .filter { it.isNotBlank() }

    /**
     * Indexes 0 to 4 are read as year, month, day, hour and minute, so this list needs at least
     * five entries.
     */
    val timeList = getTimeByStamp(timeMs)

    //日期 15
    val day = timeList[2].toString()

    //00:00
    val timeStr = "${timeList[3].toString()}:${timeList[4]}"

    //周一
    val weekStr = "周" + getChineseWeekChar(timeMs)

    //大写的年月
    val bigDateStr = numberToUpperCase(timeList.first()) + "年" +
            numberToUpperCase(timeList[1]) + "月"

    /**
     * 获取贴纸的头部
     */
    fun getStickerHeader(): String {
        val timeList = getTimeByStamp(timeMs)
        return timeList[0].toString() + "年" + timeList[1].toString() + "月"
    }
}
