/*
 * Binds the item_tags_text layout. setText and setIsBtnMore store their value, set a dirty bit and
 * request a rebind. executeBindings hides the row through alpha when the text is empty, and picks
 * tvTag's text colour and background from isBtnMore and ThemeMode.darkMode(). Nothing is observed,
 * so views change only through the two setters or invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemTagsTextBindingLandImpl extends ItemTagsTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTagsTextBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root RelativeLayout at 0 and tvTag at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTagsTextBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it is in both the text mask 0x5 and the style
                // mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.isBtnMore == variableId) {
            setIsBtnMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // 0x1 triggers the alpha and text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setIsBtnMore(@Nullable java.lang.Boolean IsBtnMore) {
        this.mIsBtnMore = IsBtnMore;
        synchronized(this) {
            // 0x2 triggers the colour and background update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBtnMore);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.Boolean isBtnMore = mIsBtnMore;
        float mboundView0Alpha = 0.0f;

        // For example, null or "" gives alpha 0, so the row is invisible but still takes its
        // layout space.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean textEmpty = TextUtils.isEmpty(text);
            dirtyFlags |= textEmpty ? 0x40L : 0x20L;
            // hide the whole tag when it has no text
            if (!textEmpty) {
                mboundView0Alpha = 1.0f;
            }
        }

        boolean isBtnMoreGet = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so a null isBtnMore is styled as a plain tag.
            isBtnMoreGet = ViewDataBinding.safeUnbox(isBtnMore);
            if (isBtnMoreGet) {
                // 0x100 and 0x1000 mark the "more" colour and drawable as needed, and 0x80 and
                // 0x800 the plain ones. The theme is read only when 0x1180 (0x1000, 0x100 or 0x80)
                // asks for a themed resource.
                dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
            }
            else {
                dirtyFlags = dirtyFlags | 0x80L | 0x800L;
            }
        }

        Drawable btnMoreBackground = null;
        int btnMoreTextColor = 0;
        int tagTextColor = 0;
        if ((dirtyFlags & 0x1180L) != 0) {
            // The theme is read once per pass and is not observed, so a theme switch shows only
            // after a later setter call or invalidateAll.
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= darkMode ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= darkMode ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= darkMode ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                btnMoreBackground = darkMode
                        ? AppCompatResources.getDrawable(tvTag.getContext(), R.drawable.bg_blackish_green_326_4)
                        : AppCompatResources.getDrawable(tvTag.getContext(), R.drawable.bg_green_aae_4);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                btnMoreTextColor = getColorFromResource(tvTag, darkMode ? R.color.green_00a : R.color.green_32d);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                tagTextColor = getColorFromResource(tvTag, darkMode ? R.color.yellow_e8e2cc : R.color.black_11);
            }
        }

        int tvTagTextColor = 0;
        Drawable tvTagBackground = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, isBtnMore true in dark mode gives green_00a text on
            // bg_blackish_green_326_4. false gives yellow_e8e2cc text in dark mode or black_11
            // otherwise, on bg_tran_grey_99_4 in either theme.
            tvTagTextColor = isBtnMoreGet ? btnMoreTextColor : tagTextColor;
            tvTagBackground = isBtnMoreGet ? btnMoreBackground
                    : AppCompatResources.getDrawable(tvTag.getContext(), R.drawable.bg_tran_grey_99_4);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // setAlpha exists only from API 11, hence the check.
            if(getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(mboundView0Alpha);
            }
            TextViewBindingAdapter.setText(this.tvTag, text);
        }
        // Background and colour are rewritten only when isBtnMore changed or everything was
        // invalidated, not on a text change alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.tvTag, tvTagBackground);
            this.tvTag.setTextColor(tvTagTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
