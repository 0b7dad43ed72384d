/*
 * Binds a SelfAcPswInputView model to a dialog with two editable text fields, a title, a
 * description, a close image and two included layouts (a background and a toast). Setting the
 * model, or a set on any of its nine watched observable fields, sets a bit in mDirtyFlags and asks
 * for a rebind. The later executeBindings pass takes and clears those bits, re-reads only the
 * fields whose bits are set, and writes the values into the views. Text typed into the two edit
 * fields flows back into the model's type and type2 fields through the two inverse listeners,
 * which are attached only on the first full pass. The included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView;
import com.zaldarel.szpos.widget.SelfAcPswInputView;

public class ViewSelfAcPswInputDialogBindingPortImpl extends ViewSelfAcPswInputDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots in total. The root (index 0) includes content_dialog_bg at slot 6
        // and toast_my at slot 7, and the constructor casts those slots to ContentDialogBgBinding
        // and ToastMyBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"content_dialog_bg", "toast_my"},
                new int[]{6, 7},
                new int[]{R.layout.content_dialog_bg, R.layout.toast_my});
        // Views that have ids but no bound expressions take slots 8 to 10, and the constructor
        // passes them on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_ac, 8);
        sViewsWithIds.put(R.id.line_ac_2, 9);
        sViewsWithIds.put(R.id.num_keypad, 10);
    }

    // views
    private final RelativeLayout mboundView01;
    private final ContentDialogBgBinding mboundView0;
    private final ImageView mboundView1;
    private final ToastMyBinding mboundView02;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputAcandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the current text of etInputAc into inputView.type. If the model or its type field
        // is null, nothing is stored and the text lives only in the view.
        @Override
        public void onChange() {
            // Inverse of inputView.type
            String inputViewTypeJavaLangStringGet = TextViewBindingAdapter.getTextString(etInputAc);
            // localize variables for thread safety
            // inputView
            SelfAcPswInputView inputView = mInputView;
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // inputView.type
            ObservableField<String> inputViewType = null;
            // inputView.type != null
            boolean inputViewTypeJavaLangObjectNull = false;

            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {
                inputViewType = inputView.type;
                inputViewTypeJavaLangObjectNull = (inputViewType) != (null);
                if (inputViewTypeJavaLangObjectNull) {
                    // Setting the field notifies its observers, which reaches
                    // onChangeInputViewType through registration slot 1 and marks bit 0x2 for the
                    // next pass.
                    inputViewType.set(inputViewTypeJavaLangStringGet);
                }
            }
        }
    };
    private InverseBindingListener etInputAcPswandroidTextAttrChanged = new InverseBindingListener() {
        // Same inverse path as above, but for etInputAcPsw into inputView.type2; the set reaches
        // onChangeInputViewType2 through slot 0.
        @Override
        public void onChange() {
            // Inverse of inputView.type2
            String inputViewType2JavaLangStringGet = TextViewBindingAdapter.getTextString(etInputAcPsw);
            // localize variables for thread safety
            // inputView.type2
            ObservableField<String> inputViewType2 = null;
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // inputView.type2 != null
            boolean inputViewType2JavaLangObjectNull = false;
            // inputView
            SelfAcPswInputView inputView = mInputView;

            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {
                inputViewType2 = inputView.type2;
                inputViewType2JavaLangObjectNull = (inputViewType2) != (null);
                if (inputViewType2JavaLangObjectNull) {
                    inputViewType2.set(inputViewType2JavaLangStringGet);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills the 11 slots described by sIncludes and
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public ViewSelfAcPswInputDialogBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewSelfAcPswInputDialogBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observables this binding can watch, matching local field ids 0 to
        // 8 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
                , (ActionEditTextView) bindings[4]
                , (ActionEditTextView) bindings[5]
                , (View) bindings[8]
                , (View) bindings[9]
                , (QwertyNumKeyPadForSelfView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Tags are cleared on views that mapBindings located through their tags, so only the root
        // keeps a binding tag (set by setRootTag below).
        this.etInputAc.setTag(null);
        this.etInputAcPsw.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[6];
        // Registers the included binding as a child of this one, so it is tracked together with
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (ToastMyBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescAc.setTag(null);
        this.tvTitleAc.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and also attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is flag 10, the full-pass bit. Every mask in executeBindings contains it, so
            // one pass re-reads all fields, and the 0x400-only block attaches the watchers.
            mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws the background
        // and the toast.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding's bits are set or if either included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.inputView is accepted. Any other id returns false and leaves the binding unchanged,
     * so the caller can tell the variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.inputView == variableId) {
            setInputView((SelfAcPswInputView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInputView(@Nullable SelfAcPswInputView InputView) {
        // A new model sets flag 9 (0x200). Every per-field mask contains 0x200, so the next pass
        // re-reads all fields from the new model and moves each listener registration onto its
        // observables.
        this.mInputView = InputView;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings, so they follow the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration in executeBindings (0 type2, 1 type, 2 hint2, 3 title, 4 tipMsgIco, 5
     * tipMsg, 6 hint, 7 descColorful, 8 desc). An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputViewType2((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeInputViewType((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeInputViewHint2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeInputViewTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeInputViewTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 5:
                return onChangeInputViewTipMsg((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeInputViewHint((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeInputViewDescColorful((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeInputViewDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all), which ObservableField.set reports, marks bit 0x1.
     * Returning true signals that a rebind is needed; any other fieldId is ignored.
     */
    private boolean onChangeInputViewType2(ObservableField<String> InputViewType2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewType(ObservableField<String> InputViewType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewHint2(ObservableField<String> InputViewHint2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewTitle(ObservableField<String> InputViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewTipMsgIco(ObservableField<APPConstance.NoticeIcon> InputViewTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewTipMsg(ObservableField<String> InputViewTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewHint(ObservableField<String> InputViewHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the boolean field. Bit 0x80 also causes the description color to be
     * recomputed.
     */
    private boolean onChangeInputViewDescColorful(ObservableBoolean InputViewDescColorful, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputViewDesc(ObservableField<String> InputViewDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A change that arrives while binding sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every value stays at its null, false or 0
        // default, and those defaults are written to the views.
        SelfAcPswInputView inputView = mInputView;
        ObservableField<String> inputViewType2 = null;
        String inputViewType2Etinputacpsw = null;
        BindingCommand inputViewNoneClickCommand = null;
        BindingCommand inputViewCloseOnClickCommand = null;
        ObservableField<String> inputViewType = null;
        String inputViewTypeGet = null;
        ObservableField<String> inputViewHint2 = null;
        String inputViewHint2Get = null;
        int inputViewHint2EmptyIntDefault = 0;
        ObservableField<String> inputViewTitle = null;
        String inputViewTitleGet = null;
        ObservableField<APPConstance.NoticeIcon> inputViewTipMsgIco = null;
        APPConstance.NoticeIcon inputViewTipMsgIco1 = null;
        ObservableField<String> inputViewTipMsg = null;
        String inputViewTipMsgGet = null;
        ObservableField<String> inputViewHint = null;
        String inputViewHintGet = null;
        int inputViewHintEmptyIntDefault = 0;
        ObservableBoolean inputViewDescColorful = null;
        boolean inputViewDescColorfulGet = false;
        int inputViewDescColorfulColor = 0;
        ObservableField<String> inputViewDesc = null;
        String inputViewDescGet = null;

        // 0x7ff covers flags 0 to 10. Bits 11 to 16 are set only on the local copy below and never
        // stored in mDirtyFlags.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block's mask is its own field bit plus 0x600 (model replaced or full pass).
            // Example: after setInputView the flags are 0x200, which matches 0x601, so type2 is
            // re-read; after only type2.set the flags are 0x1, which also matches.
            if ((dirtyFlags & 0x601L) != 0) {
                // read inputView.type2
                inputViewType2 = (inputView != null) ? inputView.type2 : null;
                // Points listener slot 0 at the current type2 object, or drops the registration
                // when it is null, so later set calls arrive at onFieldChange with id 0.
                updateRegistration(0, inputViewType2);

                if (inputViewType2 != null) {
                    // read inputView.type2.get()
                    inputViewType2Etinputacpsw = inputViewType2.get();
                }
            }
            // The commands are plain fields, not observables, so they are read only when the model
            // changes or on a full pass.
            if ((dirtyFlags & 0x600L) != 0 && inputView != null) {
                // read inputView.noneClickCommand and inputView.closeOnClickCommand
                inputViewNoneClickCommand = inputView.noneClickCommand;
                inputViewCloseOnClickCommand = inputView.closeOnClickCommand;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read inputView.type
                inputViewType = (inputView != null) ? inputView.type : null;
                updateRegistration(1, inputViewType);

                if (inputViewType != null) {
                    // read inputView.type.get()
                    inputViewTypeGet = inputViewType.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read inputView.hint2
                inputViewHint2 = (inputView != null) ? inputView.hint2 : null;
                updateRegistration(2, inputViewHint2);

                if (inputViewHint2 != null) {
                    // read inputView.hint2.get()
                    inputViewHint2Get = inputViewHint2.get();
                }

                // read inputView.hint2.get() == null
                inputViewHint2EmptyIntDefault = ((inputViewHint2Get) == (null)) ? 1 : 0;
                // Records bit 16 when hint2 is null and bit 15 otherwise. These bits live only in
                // the local copy; the null case picks the fallback string further down.
                if ((dirtyFlags & 0x604L) != 0) {
                    if (inputViewHint2EmptyIntDefault != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read inputView.title
                inputViewTitle = (inputView != null) ? inputView.title : null;
                updateRegistration(3, inputViewTitle);

                if (inputViewTitle != null) {
                    // read inputView.title.get()
                    inputViewTitleGet = inputViewTitle.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read inputView.tipMsgIco
                inputViewTipMsgIco = (inputView != null) ? inputView.tipMsgIco : null;
                updateRegistration(4, inputViewTipMsgIco);

                if (inputViewTipMsgIco != null) {
                    // read inputView.tipMsgIco.get()
                    inputViewTipMsgIco1 = inputViewTipMsgIco.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read inputView.tipMsg
                inputViewTipMsg = (inputView != null) ? inputView.tipMsg : null;
                updateRegistration(5, inputViewTipMsg);

                if (inputViewTipMsg != null) {
                    // read inputView.tipMsg.get()
                    inputViewTipMsgGet = inputViewTipMsg.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read inputView.hint
                inputViewHint = (inputView != null) ? inputView.hint : null;
                updateRegistration(6, inputViewHint);

                if (inputViewHint != null) {
                    // read inputView.hint.get()
                    inputViewHintGet = inputViewHint.get();
                }

                // read inputView.hint.get() == null
                inputViewHintEmptyIntDefault = ((inputViewHintGet) == (null)) ? 1 : 0;
                // Records bit 12 when hint is null and bit 11 otherwise, on the local copy only.
                if ((dirtyFlags & 0x640L) != 0) {
                    if (inputViewHintEmptyIntDefault != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read inputView.descColorful
                inputViewDescColorful = (inputView != null) ? inputView.descColorful : null;
                updateRegistration(7, inputViewDescColorful);

                if (inputViewDescColorful != null) {
                    // read inputView.descColorful.get()
                    inputViewDescColorfulGet = inputViewDescColorful.get();
                }
                // Records bit 14 or 13. The color comes from tvDescAc's resources: blue_327b when
                // descColorful is true, else gray_80. A null descColorful object or a null model
                // counts as false.
                if ((dirtyFlags & 0x680L) != 0) {
                    if (inputViewDescColorfulGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read inputView.descColorful ? @color/blue_327b : @color/gray_80
                inputViewDescColorfulColor = getColorFromResource(tvDescAc, inputViewDescColorfulGet ? R.color.blue_327b : R.color.gray_80);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read inputView.desc
                inputViewDesc = (inputView != null) ? inputView.desc : null;
                updateRegistration(8, inputViewDesc);

                if (inputViewDesc != null) {
                    // read inputView.desc.get()
                    inputViewDescGet = inputViewDesc.get();
                }
            }
        }
        // When the hint text is null, including when there is no model, etInputAc shows
        // R.string.hint_account instead. Example: hint.get() returns null, the flag above is 1,
        // and the resource string replaces the null.
        if ((dirtyFlags & 0x640L) != 0) {
            // inputView.hint == null ? @string/hint_account : inputView.hint
            if (inputViewHintEmptyIntDefault != 0) {
                inputViewHintGet = etInputAc.getResources().getString(R.string.hint_account);
            }
        }
        // Same fallback for the PIN field: a null hint2 becomes R.string.hint_pin.
        if ((dirtyFlags & 0x604L) != 0) {
            // inputView.hint2 == null ? @string/hint_pin : inputView.hint2
            if (inputViewHint2EmptyIntDefault != 0) {
                inputViewHint2Get = etInputAcPsw.getResources().getString(R.string.hint_pin);
            }
        }
        if ((0x640L & dirtyFlags) != 0) {
            this.etInputAc.setHint(inputViewHintGet);
        }
        if ((0x602L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etInputAc, inputViewTypeGet);
        }
        // Runs only on a full pass. It attaches the watchers that feed the two inverse listeners
        // and sets the toast include to have no background.
        if ((0x400L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInputAc, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etInputAcandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInputAcPsw, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etInputAcPswandroidTextAttrChanged);
            this.mboundView02.setNoBg(true);
        }
        if ((0x604L & dirtyFlags) != 0) {
            this.etInputAcPsw.setHint(inputViewHint2Get);
        }
        if ((0x601L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etInputAcPsw, inputViewType2Etinputacpsw);
        }
        // The root layout and the close image get the model's commands. With no model, both
        // receive null commands.
        if ((0x600L & dirtyFlags) != 0) {
            ViewAdapter.onClickCommand(this.mboundView01, inputViewNoneClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, inputViewCloseOnClickCommand, false);
        }
        if ((0x610L & dirtyFlags) != 0) {
            this.mboundView02.setIco(inputViewTipMsgIco1);
        }
        if ((0x620L & dirtyFlags) != 0) {
            this.mboundView02.setText(inputViewTipMsgGet);
        }
        // The description text and its color use separate masks, so a descColorful change alone
        // recolors the text without resetting it.
        if ((0x700L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvDescAc, inputViewDescGet);
        }
        if ((0x680L & dirtyFlags) != 0) {
            this.tvDescAc.setTextColor(inputViewDescColorfulColor);
        }
        if ((0x608L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleAc, inputViewTitleGet);
        }
        // Included bindings run their own pending work after this binding's views are updated.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    /* flag mapping
        flag 0 (0x1L): inputView.type2
        flag 1 (0x2L): inputView.type
        flag 2 (0x4L): inputView.hint2
        flag 3 (0x8L): inputView.title
        flag 4 (0x10L): inputView.tipMsgIco
        flag 5 (0x20L): inputView.tipMsg
        flag 6 (0x40L): inputView.hint
        flag 7 (0x80L): inputView.descColorful
        flag 8 (0x100L): inputView.desc
        flag 9 (0x200L): inputView
        flag 10 (0x400L): null
        flag 11 (0x800L): inputView.hint != null
        flag 12 (0x1000L): inputView.hint == null
        flag 13 (0x2000L): !inputView.descColorful
        flag 14 (0x4000L): inputView.descColorful
        flag 15 (0x8000L): inputView.hint2 != null
        flag 16 (0x10000L): inputView.hint2 == null
    flag mapping end*/
}
