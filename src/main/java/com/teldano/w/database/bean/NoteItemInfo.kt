package com.teldano.w.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldano.common.pages.getChineseWeekChar
import com.teldano.common.pages.getTimeByStamp
import com.teldano.common.pages.numberToUpperCase
import com.teldano.common.pages.preAddZero

@Entity(tableName = "NoteItem")
data class NoteItemInfo(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "nid")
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
     * Splits on commas and drops blank pieces, so an empty images string gives an empty list.
     */
    @Ignore
    val imageList = images.split(",")
        .map { it.replace(",", "") }
        .filter { it.isNotBlank() }

    /**
     * The timestamp is split once per instance, and the day, time and date fields below index into
     * this list.
     */
    @Ignore
    val timeList = getTimeByStamp(timeMs)

    //日期 15
    @Ignore
    val day = timeList[2].toString()

    //00:00
    @Ignore
    val timeStr = "${timeList[3].preAddZero()}:${timeList[4].preAddZero()}"

    //周一
    @Ignore
    val weekStr = "周" + timeMs.getChineseWeekChar()

    //大写的年月
    @Ignore
    val bigDateStr = timeList.first().numberToUpperCase() + "年" +
            (if (timeList[1] < 10) timeList[1].numberToUpperCase() else "拾" + (timeList[1] % 10).takeIf { it > 0 }?.numberToUpperCase().orEmpty()) + "月"

    /**
     * 获取贴纸的头部
     */
    fun getStickerHeader(): String {
        // Uses plain digits for year and month, unlike the uppercase bigDateStr.
        val timeList = getTimeByStamp(timeMs)
        return timeList[0].toString() + "年" + timeList[1].toString() + "月"
    }
}
