/*
 * Binds a VipBar model to the landscape form of the not-signed VIP bar: the login text, the alpha
 * of the login text and its image, and the visibility of two plain views. Setting the vipBar
 * variable, or a change in any of its four observed fields (checking, signInBtnAlpha, showCusInfo,
 * faceSign), sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the fields whose bits are set, re-registers listeners on them
 * and pushes the results to the views. The login text depends on two fields at once: checking
 * wins, and faceSign is read only while checking is false.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

/**
 * Landscape variant: lyVipSign goes to the parent as null, and the login text and its image are
 * bound instead.
 */
public class ViewVipBarNotSignBindingLandImpl extends ViewVipBarNotSignBinding  {

    /**
     * There are no included layouts and no views bound only by id, so mapBindings fills its slots
     * from the root and the tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root is slot 0; the two plain views below are slots 1 and 2 and both get their
     * visibility from showCusInfo.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;

    public ViewVipBarNotSignBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array indexed by each view's binding tag;
        // the private constructor then picks the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVipBarNotSignBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable listener slots (checking, signInBtnAlpha, showCusInfo,
        // faceSign); the text view sits in slot 4 and its image in slot 3.
        super(bindingComponent, root, 4
            , null, (TextView) bindings[4], (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.vipLogin.setTag(null);
        this.vipLoginImg.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setVipBar is never
        // called, in which case every value falls back to its default.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x20, the full-refresh bit, which every field mask in
     * executeBindings contains, then schedules a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vipBar is accepted; any other id leaves the binding untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vipBar == variableId) {
            setVipBar((VipBar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x10, which the masks 0x39, 0x32 and 0x34 all contain, so every view is recomputed
     * from the new object; the observable fields are read in the next pass, not here.
     */
    public void setVipBar(@Nullable VipBar VipBar) {
        this.mVipBar = VipBar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVipBarChecking((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVipBarSignInBtnAlpha((ObservableFloat) object, fieldId);
            case 2 :
                return onChangeVipBarShowCusInfo((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVipBarFaceSign((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, the id ObservableBoolean and ObservableFloat send on
     * set) marks bit 0x1; returning true lets the base class request a rebind.
     */
    private boolean onChangeVipBarChecking(ObservableBoolean VipBarChecking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarSignInBtnAlpha(ObservableFloat VipBarSignInBtnAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is read only by mask 0x34, so a showCusInfo change updates visibility and nothing
     * else.
     */
    private boolean onChangeVipBarShowCusInfo(ObservableBoolean VipBarShowCusInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarFaceSign(ObservableBoolean VipBarFaceSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when vipBar or a field is null: false flags, alpha 0.0 and no text.
        boolean vipBarCheckingGet = false;
        java.lang.String vipBarFaceSignHint = null;
        boolean vipBarShowCusInfoGet = false;
        float vipBarSignInBtnAlphaGet = 0.0f;
        VipBar vipBar = mVipBar;
        java.lang.String vipLoginText = null;
        ObservableBoolean vipBarChecking = null;
        ObservableFloat vipBarSignInBtnAlpha = null;
        boolean vipBarFaceSignGet = false;
        ObservableBoolean vipBarFaceSign = null;
        ObservableBoolean vipBarShowCusInfo = null;
        int vipBarShowCusInfoVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x39 = 0x20|0x10|0x8|0x1: a full refresh, a new vipBar, a faceSign change or a
            // checking change all need checking re-read, because the login text depends on it.
            if ((dirtyFlags & 0x39L) != 0) {

                if (vipBar != null) {
                    // read vipBar.checking
                    vipBarChecking = vipBar.checking;
                }
                // Points listener slot 0 at the current checking object, or at none when vipBar is
                // null, so later set calls reach onFieldChange case 0.
                updateRegistration(0, vipBarChecking);

                if (vipBarChecking != null) {
                    // read vipBar.checking.get()
                    vipBarCheckingGet = vipBarChecking.get();
                }
                // Records the branch on the local copy: 0x800 for checking true, 0x400 for false;
                // only 0x400 leads to faceSign being read below.
                if((dirtyFlags & 0x39L) != 0) {
                    if(vipBarCheckingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Mask 0x32 covers alpha; with a null vipBar the alpha stays 0.0, so both views are
            // drawn fully transparent.
            if ((dirtyFlags & 0x32L) != 0) {

                if (vipBar != null) {
                    // read vipBar.signInBtnAlpha
                    vipBarSignInBtnAlpha = vipBar.signInBtnAlpha;
                }
                updateRegistration(1, vipBarSignInBtnAlpha);

                if (vipBarSignInBtnAlpha != null) {
                    // read vipBar.signInBtnAlpha.get()
                    vipBarSignInBtnAlphaGet = vipBarSignInBtnAlpha.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (vipBar != null) {
                    // read vipBar.showCusInfo
                    vipBarShowCusInfo = vipBar.showCusInfo;
                }
                updateRegistration(2, vipBarShowCusInfo);

                if (vipBarShowCusInfo != null) {
                    // read vipBar.showCusInfo.get()
                    vipBarShowCusInfoGet = vipBarShowCusInfo.get();
                }
                // Visibility is VISIBLE when showCusInfo is true and GONE, which also frees the
                // views' layout space, when it is false.
                if((dirtyFlags & 0x34L) != 0) {
                    if(vipBarShowCusInfoGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read vipBar.showCusInfo.get() ? View.VISIBLE : View.GONE
                vipBarShowCusInfoVisibility = ((vipBarShowCusInfoGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs only for checking false; for example faceSign=true yields vip_face_sign_hint and
        // faceSign=false yields vip_login_hint, while checking=true skips this block and leaves
        // the hint null.
        if ((dirtyFlags & 0x400L) != 0) {

                if (vipBar != null) {
                    // read vipBar.faceSign
                    vipBarFaceSign = vipBar.faceSign;
                }
                updateRegistration(3, vipBarFaceSign);

                if (vipBarFaceSign != null) {
                    // read vipBar.faceSign.get()
                    vipBarFaceSignGet = vipBarFaceSign.get();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(vipBarFaceSignGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read vipBar.faceSign.get() ? @string/vip_face_sign_hint : @string/vip_login_hint
                vipBarFaceSignHint = ((vipBarFaceSignGet) ? (vipLogin.getResources().getString(R.string.vip_face_sign_hint)) : (vipLogin.getResources().getString(R.string.vip_login_hint)));
        }
        // checking=true gives vip_disable_checking whatever faceSign holds; otherwise the faceSign
        // hint computed above is used.
        if ((dirtyFlags & 0x39L) != 0) {

                // read vipBar.checking.get() ? @string/vip_disable_checking : vipBar.faceSign.get() ? @string/vip_face_sign_hint : @string/vip_login_hint
                vipLoginText = ((vipBarCheckingGet) ? (vipLogin.getResources().getString(R.string.vip_disable_checking)) : (vipBarFaceSignHint));
        }
        if ((dirtyFlags & 0x34L) != 0) {

                this.mboundView1.setVisibility(vipBarShowCusInfoVisibility);
                this.mboundView2.setVisibility(vipBarShowCusInfoVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // View.setAlpha exists from API 11, so older builds skip the alpha.
            if (getBuildSdkInt() >= 11) {

                vipLogin.setAlpha(vipBarSignInBtnAlphaGet);
                vipLoginImg.setAlpha(vipBarSignInBtnAlphaGet);
            }
        }
        // The text is set only when one of its inputs changed, so an alpha-only change leaves it
        // untouched.
        if ((dirtyFlags & 0x39L) != 0) {

            TextViewBindingAdapter.setText(this.vipLogin, vipLoginText);
        }
    }
    /**
     * Bits 0x1 to 0x8 mark the four observed fields by slot, 0x10 the vipBar variable and 0x20 a
     * full refresh; the higher bits exist only on the local copy in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
