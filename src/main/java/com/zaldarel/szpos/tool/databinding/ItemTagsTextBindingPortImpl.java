/*
 * Binds one tag TextView to a text string and an isBtnMore flag. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings later consumes the collected bits and
 * updates only the affected view properties. The text drives the shown string and the view's
 * alpha, while isBtnMore together with ThemeMode.darkMode() picks the text color and background.
 * Every read and reset of the dirty bits happens under the object's monitor, so setters may run on
 * any thread while a rebind applies the snapshot it took.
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

public class ItemTagsTextBindingPortImpl extends ItemTagsTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Collects the layout's single view into a one-element array and hands it to the private
     * constructor.
     */
    public ItemTagsTextBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTagsTextBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the view's tag so it no longer carries the marker used to find it, then tags the
        // root with this binding and schedules the first full bind.
        this.tvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; bit 0x4 falls inside both the
                // 0x5 and 0x6 masks of executeBindings, so this one bit forces text, alpha, color
                // and background to be recomputed.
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

    /**
     * Returns true only for BR.text and BR.isBtnMore; a value of the wrong type fails its cast
     * with ClassCastException.
     */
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
            // Bit 0x1 limits the next executeBindings to the text and alpha branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public void setIsBtnMore(@Nullable java.lang.Boolean IsBtnMore) {
        this.mIsBtnMore = IsBtnMore;
        synchronized(this) {
            // Bit 0x2 limits the next rebind to the color and background branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBtnMore);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so no field registration ever reports a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter racing with this call
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.Boolean isBtnMore = mIsBtnMore;
        float tvTagAlpha = 0.0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBtnMore = false;
        Drawable btnMoreBackground = null;
        int btnMoreTextColor = 0;
        int defaultTextColor = 0;
        Drawable tvTagBackground = null;
        int tvTagTextColor = 0;

        // Example: setText("") with only bit 0x1 pending enters here, textEmpty is true and alpha
        // becomes 0.0f, while the 0x6 branches are skipped and the color and background stay as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // read TextUtils.isEmpty(text)
                boolean textEmpty = TextUtils.isEmpty(text);
            if((dirtyFlags & 0x5L) != 0) {
                if(textEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(text) ? 0.0f : 1.0f
                tvTagAlpha = ((textEmpty) ? (0.0f) : (1.0f));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isBtnMore)
                androidxDatabindingViewDataBindingSafeUnboxIsBtnMore = ViewDataBinding.safeUnbox(isBtnMore);
            // The bits set below record which themed resources are needed: 0x100 and 0x1000 for
            // the button case, 0x80 and 0x800 for the default case.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBtnMore) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // darkMode() is read only when the 0x6 branch marked a needed resource, so a text-only
        // update never consults the theme. Example: isBtnMore true sets 0x100 and 0x1000, so only
        // btnMoreTextColor and btnMoreBackground are loaded below.
        if ((dirtyFlags & 0x1180L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x1000L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            if((dirtyFlags & 0x1000L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? R.drawable.bg_blackish_green_326_4 : R.drawable.bg_green_aae_4
                btnMoreBackground = ((themeModeDarkMode) ? (AppCompatResources.getDrawable(tvTag.getContext(), R.drawable.bg_blackish_green_326_4)) : (AppCompatResources.getDrawable(tvTag.getContext(), R.drawable.bg_green_aae_4)));
            }
            if((dirtyFlags & 0x100L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? R.color.green_00a : R.color.green_32d
                btnMoreTextColor = getColorFromResource(tvTag, ((themeModeDarkMode) ? (R.color.green_00a) : (R.color.green_32d)));
            }
            if((dirtyFlags & 0x80L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? R.color.yellow_e8e2cc : R.color.black_11
                defaultTextColor = getColorFromResource(tvTag, ((themeModeDarkMode) ? (R.color.yellow_e8e2cc) : (R.color.black_11)));
            }
        }
        // Both values are chosen from the unboxed flag computed above; in the default case the
        // background does not depend on the theme.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isBtnMore ? btnMoreTextColor : defaultTextColor
                tvTagTextColor = ((androidxDatabindingViewDataBindingSafeUnboxIsBtnMore) ? (btnMoreTextColor) : (defaultTextColor));

                // read isBtnMore ? btnMoreBackground : R.drawable.bg_tran_grey_99_4
                tvTagBackground = ((androidxDatabindingViewDataBindingSafeUnboxIsBtnMore) ? (btnMoreBackground) : (AppCompatResources.getDrawable(tvTag.getContext(), R.drawable.bg_tran_grey_99_4)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.tvTag, tvTagBackground);
            this.tvTag.setTextColor(tvTagTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvTag, text);
            // setAlpha runs only on SDK level 11 and above, so on older builds an empty tag keeps
            // its previous alpha.
            if(getBuildSdkInt() >= 11) {
                this.tvTag.setAlpha(tvTagAlpha);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): isBtnMore
        flag 2 (0x4L): null
    flag mapping end*/
}
