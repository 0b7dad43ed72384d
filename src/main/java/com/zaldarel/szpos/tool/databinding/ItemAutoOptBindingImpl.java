/*
 * Concrete binding for item_auto_opt that shows the value as the title text and colors the title
 * by focus. Each setter stores its variable, sets a bit in mDirtyFlags under the object lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears those bits and
 * recomputes only what changed. Focus picks the background (green_32d or transparent) and the text
 * color from ThemeMode, and value sets the text. invalidateAll marks a full refresh, so the first
 * pass applies every output even if no setter has run.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.widget.MarqueeTextView;

public class ItemAutoOptBindingImpl extends ItemAutoOptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAutoOptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: there are no includes and no extra id'd views, so index 0 is the root,
        // which is the title view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAutoOptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (MarqueeTextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "full refresh" bit, and both masks used later include it (0x4 & 0x5
                // and 0x4 & 0x6 are both nonzero), so one pass recomputes the focus and value
                // outputs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the branch bits, although those are only
            // ever set on the local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id returns false so the caller knows the variable is not
        // part of this layout. A value of the wrong type fails at the cast.
        if (BR.focus == variableId) {
            setFocus((Boolean) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFocus(@Nullable Boolean Focus) {
        this.mFocus = Focus;
        synchronized(this) {
            // Bit 0x1 marks focus; it is tested through the 0x5 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.focus);
        super.requestRebind();
    }
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x2 marks value; it is tested through the 0x6 mask, so a value change alone
            // leaves the colors untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so a setter that runs
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean focus = mFocus;
        java.lang.String value = mValue;
        java.lang.String tvTitleValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFocus = false;
        int tvTitleAndroidColorGreen32dTvTitleAndroidColorTransparent = 0;
        int textColorKeypadOptFocus = 0;
        int tvTitleTextColor = 0;
        int textColorKeypadOpt = 0;
        boolean focusBooleanFalse = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null focus leaves the unboxed value false, so null renders exactly like
                // unfocused.
                if (focus != null) {
                    // read ViewDataBinding.safeUnbox(focus)
                    androidxDatabindingViewDataBindingSafeUnboxFocus = ViewDataBinding.safeUnbox(focus);
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // Adds branch bits to the local copy so that only the ThemeMode getter for the
                // taken branch is called. For example, focus true with dirty 0x1 gives 0x51: the
                // 0x10 block runs and the 0x8 block is skipped.
                if (androidxDatabindingViewDataBindingSafeUnboxFocus) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(focus)
            focusBooleanFalse = androidxDatabindingViewDataBindingSafeUnboxFocus;
            // read focus ? @color/green_32d : @color/transparent
            tvTitleAndroidColorGreen32dTvTitleAndroidColorTransparent = androidxDatabindingViewDataBindingSafeUnboxFocus ? getColorFromResource(tvTitle, R.color.green_32d) : getColorFromResource(tvTitle, R.color.transparent);
        }
        if ((dirtyFlags & 0x10L) != 0) {


                // read ThemeMode.textColorKeypadOptFocus()
                textColorKeypadOptFocus = ThemeMode.textColorKeypadOptFocus();
        }
        if ((dirtyFlags & 0x8L) != 0) {


                // read ThemeMode.textColorKeypadOpt()
                textColorKeypadOpt = ThemeMode.textColorKeypadOpt();
        }

        // The color not chosen stays 0, but only the color that was computed is selected here.
        if ((dirtyFlags & 0x5L) != 0) {

                // read focus ? ThemeMode.textColorKeypadOptFocus() : ThemeMode.textColorKeypadOpt()
                tvTitleTextColor = focusBooleanFalse ? textColorKeypadOptFocus : textColorKeypadOpt;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read value
                tvTitleValue = value;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Turns the chosen color into a drawable for the background, so the title is
            // highlighted green only while focused.
            ViewBindingAdapter.setBackground(this.tvTitle, Converters.convertColorToDrawable(tvTitleAndroidColorGreen32dTvTitleAndroidColorTransparent));
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on a value change or a full refresh; a null value is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): focus
        flag 1 (0x2L): value
        flag 2 (0x4L): null
        flag 3 (0x8L): focus false: ThemeMode.textColorKeypadOpt()
        flag 4 (0x10L): focus true: ThemeMode.textColorKeypadOptFocus()
        flag 5 (0x20L): focus false: @color/transparent
        flag 6 (0x40L): focus true: @color/green_32d
    flag mapping end*/
}
