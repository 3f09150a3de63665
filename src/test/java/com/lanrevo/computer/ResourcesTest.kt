package com.lanrevo.computer

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The resources aapt2 built load under Robolectric, under the app's R and the other R packages the sources import. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun stringAndLayoutResolve() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals("计算器", ctx.getString(R.string.app_name))
        assertEquals(R.layout.aty_main, com.evlavo.basicdemo.R.layout.aty_main)
        val root = LayoutInflater.from(ctx).inflate(R.layout.aty_main, null) as FrameLayout
        assertNotNull(root.findViewById<FrameLayout>(R.id.fgt_container))
    }
}
