/*
 * Builds its layout in code: a row of equal-width tabs, one per entry of pages, above a frame that
 * holds the pages. showPage colours the chosen tab, hides every fragment the manager holds, then
 * shows the fragment tagged "page<index>", or creates it from the page's factory on the first
 * visit. Each page is therefore created once and keeps its state while hidden. initView opens the
 * first page, and start adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can launch the
 * screen.
 */
package com.vallaria.ui.mvvm.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vallaria.base.AppActivity

/**
 * The SDK's settings screen: the system settings and the recognition (camera) settings, one tab each.
 */
class SettingActivity : AppActivity() {

    /**
     * Generated once per instance so the container and the add call share the same id.
     */
    private val containerId = View.generateViewId()
    private val tabs = mutableListOf<TextView>()
    /**
     * These are factories, not instances, so a page is built only the first time its tab is
     * chosen; list order gives the tab index.
     */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "系统设置" to { SystemSettingFragment() },
        "识别设置" to { SCDistinguishFragment() }
    )

    override fun setRootView(): ViewGroup = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        pages.forEachIndexed { index, (title, _) ->
            val tab = TextView(context).apply {
                text = title
                textSize = 20f
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { showPage(index) }
            }
            tabs.add(tab)
            bar.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(FrameLayout(context).apply { id = containerId }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    override fun initView() {
        showPage(0)
    }

    private fun showPage(index: Int) {
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(if (i == index) Color.rgb(0x2d, 0xbd, 0x9b) else Color.DKGRAY)
        }
        val tag = "page$index"
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every fragment first leaves only the chosen page visible, whichever page was
        // shown before.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag(tag)
        if (page == null) {
            transaction.add(containerId, pages[index].second(), tag)
        } else {
            transaction.show(page)
        }
        transaction.commit()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
