/*
 * An edit field that shows a delete icon at its right edge while it holds text and removes text
 * when the icon is tapped. The view registers itself as its own focus listener and text watcher,
 * so focus changes and text edits both recompute whether the icon shows. Touches inside the icon's
 * strip either delete the last character on release or, once enough other touch events add up,
 * clear everything. Each text callback is forwarded to an optional external listener, and hiding
 * the icon notifies the delete listener.
 */
package com.vallaria.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import cn.calmebex.yoyolib.R
import com.vallaria.yoyobase.utils.ext.getOrDefault

/**
 *  EditText扩展类，集成删除功能，有焦点时带出删除图标，点击删除图标删除最后一个字符，输入文字时同样带出删除图标
 */
class EditDelText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {
    /**
     * Holds the icon that is put in the right slot when shown and removed when hidden.
     */
    private var mClearDrawable: Drawable? = null
    private var mOnDelListener: OnTextDelListener? = null
    private var mOnTextChangedListener: OnTextChangedListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init(context, attr)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attr: AttributeSet?) {
        // Uses the right drawable set on the view if there is one, otherwise the library's icon.
        mClearDrawable = compoundDrawables[2]
        if (null == mClearDrawable) {
            mClearDrawable = resources.getDrawable(R.mipmap.sdk_yoyo_icon_num_del)
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds; this keeps the icon at its intrinsic size.
        mClearDrawable?.setBounds(0, 0, mClearDrawable?.intrinsicWidth.getOrDefault(0), mClearDrawable?.intrinsicHeight.getOrDefault(0))

        // Replacing onFocusChangeListener from outside would stop the icon reacting to focus.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    private var hasFocus = false
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setDrawableRightVisible(text!!.isNotEmpty())
        } else {
            setDrawableRightVisible(false)
            clearFocus()
        }
    }

    /**
     * 右侧删除按钮显示/隐藏，隐藏时通知删除监听器
     */
    private fun setDrawableRightVisible(isVisible: Boolean) {
        // Hiding also fires onDelClicked, so the listener is called whenever the text becomes
        // empty or focus is lost, not only on a tap.
        if (!isVisible) {
            mOnDelListener?.onDelClicked()
        }
        val rightDrawable = if (isVisible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            rightDrawable,
            compoundDrawables[3]
        )
    }

    // 在删除按钮范围内非抬起触摸事件的累计值，达到4时清空文字
    private var TouchNum = 0

    /**
     * 抬起时若在删除按钮范围内则删除最后一个字符；其他事件在删除按钮范围内累计，达到阈值时清空文字
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The hit strip lies between width minus totalPaddingRight and width minus
                // paddingRight; for example, width 300, paddingRight 10 and totalPaddingRight 50
                // accept x from 250 to 290, exclusive.
                if (compoundDrawables[2] != null && event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                    TouchNum = 0
                    val strt = text.toString()
                    if (strt.isEmpty()) {
                        setText("")
                    } else {
                        // For example, "abc" becomes "ab"; setText then triggers onTextChanged,
                        // which re-evaluates the icon.
                        val result = strt.substring(0, strt.length - 1)
                        setText(result)
                    }
                }
            }
            else -> if (compoundDrawables[2] != null && event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                // The step per event is the view's window attach count, so how many events reach 4
                // depends on how often the view has been attached.
                TouchNum += windowAttachCount
                if (TouchNum >= 4) {
                    TouchNum = 0
                    setText("")
                }
            }
        }
        // The event still goes to the base class, so cursor placement and focus work as usual.
        return super.onTouchEvent(event)
    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        if (null != mOnTextChangedListener) {
            mOnTextChangedListener?.beforeTextChanged(charSequence, i, i1, i2)
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
    ) {
        if (hasFocus) {
            setDrawableRightVisible(charSequence.isNotEmpty())
        }
        // The icon's visibility follows whether the text is non-empty, whatever the focus state.
        setDrawableRightVisible(charSequence.isNotEmpty())
        if (null != mOnTextChangedListener) {
            // The external listener is called only after the icon has been updated.
            mOnTextChangedListener?.onTextChanged(charSequence, i, i1, i2)
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (null != mOnTextChangedListener) {
            mOnTextChangedListener?.afterTextChanged(editable)
        }
    }

    fun setOnTextDelListener(listener: OnTextDelListener?) {
        mOnDelListener = listener
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener?) {
        mOnTextChangedListener = listener
    }

    /**
     * 点击的删除按钮-监听器
     */
    interface OnTextDelListener {
        fun onDelClicked()
    }

    /**
     * TextWatcher监听器
     */
    interface OnTextChangedListener {
        fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        )

        fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int)

        fun afterTextChanged(s: Editable)
    }

}
