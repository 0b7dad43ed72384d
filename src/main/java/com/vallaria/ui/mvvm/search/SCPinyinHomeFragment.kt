/*
 * Drives an on-screen keypad for building a search string: each digit or letter button appends its
 * character to the text in tvInput, then publishes the whole string as a MessageEvent on the event
 * bus, and the delete button removes the last character and publishes the result. Incoming
 * MessageEvents overwrite the displayed text, so key presses always continue from whatever text
 * was last shown. EventMessage commands from elsewhere can clear the text, append a given string,
 * or show or hide llNum. Click handlers are attached once, from lazyInit.
 */
package com.vallaria.ui.mvvm.search

import android.text.Editable

import cn.calmebex.yoyolib.R
import cn.calmebex.yoyolib.databinding.SdkYoyolibFragmentSearchPinyinHomeBinding

import com.vallaria.ui.mvvm.setting.LazyFragment
import com.vallaria.ui.view.EditDelText
import com.vallaria.yoyobase.delegate.FragmentViewBindingDelegate
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.utils.ext.empty
import com.vallaria.yoyobase.utils.ext.gone
import com.vallaria.yoyobase.utils.ext.setOnDebouncedClickListener
import com.vallaria.yoyobase.utils.ext.visible
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.event.MessageEvent
import com.vallaria.yoyodata.sp.getUIType

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCPinyinHomeFragment :
    LazyFragment(R.layout.sdk_yoyolib_fragment_search_pinyin_home) {

    private val binding by FragmentViewBindingDelegate(SdkYoyolibFragmentSearchPinyinHomeBinding::class.java, this)
    private var editNumInputPin: EditDelText? = null
    private var key: String = ""

    /**
     * Holds the last full string published by setInput; clearing and deleting do not update it,
     * and setInput rebuilds it from tvInput anyway.
     */
    private var searchInput = ""
    override fun lazyInit() {
        initView()
    }

    /**
     * Only resets the local view and key; no event is posted, so other subscribers keep the
     * previous search until the next key press.
     */
    private fun clearInput() {
        key = String.empty
        binding.tvInput.text = String.empty
        if (null != editNumInputPin) {
            editNumInputPin!!.setText(
                Editable.Factory.getInstance().newEditable(String.empty)
            )
        }
    }

    private fun initView() {
        binding.run {
            // UI types 2 and above show the result panel and hide delete; 0, 1 or negatives do the
            // reverse, e.g. type 2 hides btDel while type 1 shows it.
            if ((getUIType() > 0) && (getUIType() != 1)) {
                rightTabImageViewButton.visible()
                clResult.visible()
                btDel.gone()
            } else {
                rightTabImageViewButton.gone()
                clResult.gone()
                btDel.visible()
            }
            rightTabImageViewButton.setOnDebouncedClickListener { }

            bt1.setOnDebouncedClickListener { setInput("1") }
            bt2.setOnDebouncedClickListener { setInput("2") }
            bt3.setOnDebouncedClickListener { setInput("3") }
            bt4.setOnDebouncedClickListener { setInput("4") }
            bt5.setOnDebouncedClickListener { setInput("5") }
            bt6.setOnDebouncedClickListener { setInput("6") }
            bt7.setOnDebouncedClickListener { setInput("7") }
            bt8.setOnDebouncedClickListener { setInput("8") }
            bt9.setOnDebouncedClickListener { setInput("9") }
            bt0.setOnDebouncedClickListener { setInput("0") }

            btq.setOnDebouncedClickListener { setInput("q") }
            btw.setOnDebouncedClickListener { setInput("w") }
            bte.setOnDebouncedClickListener { setInput("e") }
            btr.setOnDebouncedClickListener { setInput("r") }
            btt.setOnDebouncedClickListener { setInput("t") }
            bty.setOnDebouncedClickListener { setInput("y") }
            btu.setOnDebouncedClickListener { setInput("u") }
            bti.setOnDebouncedClickListener { setInput("i") }
            bto.setOnDebouncedClickListener { setInput("o") }
            btp.setOnDebouncedClickListener { setInput("p") }

            bta.setOnDebouncedClickListener { setInput("a") }
            bts.setOnDebouncedClickListener { setInput("s") }
            btd.setOnDebouncedClickListener { setInput("d") }
            btf.setOnDebouncedClickListener { setInput("f") }
            btg.setOnDebouncedClickListener { setInput("g") }
            bth.setOnDebouncedClickListener { setInput("h") }
            btj.setOnDebouncedClickListener { setInput("j") }
            btk.setOnDebouncedClickListener { setInput("k") }
            btl.setOnDebouncedClickListener { setInput("l") }

            btz.setOnDebouncedClickListener { setInput("z") }
            btx.setOnDebouncedClickListener { setInput("x") }
            btc.setOnDebouncedClickListener { setInput("c") }
            btv.setOnDebouncedClickListener { setInput("v") }
            btb.setOnDebouncedClickListener { setInput("b") }
            btn.setOnDebouncedClickListener { setInput("n") }
            btm.setOnDebouncedClickListener { setInput("m") }
            // Removes the last typed character and publishes the shortened search text
            btDel.setOnDebouncedClickListener {
                // Reads the current text rather than searchInput, so text set through messageEvent
                // is also shortened, e.g. "abc" becomes "ab" and "ab" is posted; an empty field
                // posts nothing.
                val text = tvInput.text.toString()
                if (text.isNotEmpty()) {
                    val shortened = text.substring(0, text.length - 1)
                    tvInput.text = shortened
                    postEvent(MessageEvent(shortened))
                }
            }
        }
    }

    private fun setInput(input: String) {
        binding.run {
            // Trimming drops leading and trailing spaces before appending, e.g. " ab " plus "c"
            // gives "abc".
            var str = tvInput.text.toString().trim()
            str += input
            searchInput = str
            tvInput.text = str
        }
        // Posted after the view update; if this fragment is registered, its own messageEvent
        // receives it and writes the same string back.
        postEvent(MessageEvent(searchInput))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: MessageEvent) {
        // Replaces rather than appends, and the next key press builds on this value.
        binding.tvInput.text = event.search
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDataChanged(message: EventMessage) {
        val type = message.type
        // Event types are compared as enum ordinals held in an Int; types not listed here are
        // ignored.
        when {
            type == EventMessage.EventMessageType.EventMessageSearchClearInput.ordinal -> {
                clearInput()
            }
            type == EventMessage.EventMessageType.EventMessageSetPinyinInput.ordinal -> {
                // Appends the supplied text to what is shown, not a replacement, e.g. "ab" with
                // "c" posts "abc"; call clearInput first to start over.
                setInput(message.message)
                key = message.message
            }
            type == EventMessage.EventMessageType.EventMessageNONumberInput.ordinal -> {
                binding.llNum.gone()
            }
            type == EventMessage.EventMessageType.EventMessageNumberInput.ordinal -> {
                binding.llNum.visible()
            }
        }
    }

    override fun useEventBus() = true
}
