/*
 * Shows a choice between face signing and traditional signing, plus a close button, and forwards
 * each button's command to an ActionListener when one is set. The layout is inflated once and
 * bound to this view. A scale animation runs on the face-sign button while the view is visible and
 * is cleared otherwise.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewSelfFaceSignOptDialogBinding;
import com.zaldarel.szpos.utils.anim.AnimTool;

public class SelfFaceSignOptView extends BaseView {
    private ViewSelfFaceSignOptDialogBinding binding;

    public interface ActionListener{
        void onTraditionalSign();
        void onFaceSign();
        void onClose();
    }
    /**
     * While this is null, all three button commands do nothing.
     */
    public ActionListener actionListener;

    public SelfFaceSignOptView(Context context) {
        this(context, null);
    }

    public SelfFaceSignOptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfFaceSignOptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init(context);
    }

    /**
     * The null check keeps repeated calls from adding a second content view.
     */
    public void init(Context context) {
        if (binding != null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewSelfFaceSignOptDialogBinding.inflate(inflater, this,false);
        View contentView = binding.getRoot();
        addView(contentView);
        binding.setInputView(this);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }


    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        if (actionListener != null) {
            actionListener.onClose();
        }
    });

    public BindingCommand faceSignOnClickCommand = new BindingCommand(() -> {
        if (actionListener != null) {
            actionListener.onFaceSign();
        }
    });

    public BindingCommand traditionalSignOnClickCommand = new BindingCommand(() -> {
        if (actionListener != null) {
            actionListener.onTraditionalSign();
        }
    });



    /**
     * This callback also fires when an ancestor's visibility changes. Any value other than
     * VISIBLE, such as INVISIBLE or GONE, stops the face-sign button's animation.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            AnimTool.getIns().scaleView(binding.btnFaceSign);
        } else {
            AnimTool.getIns().clearAnimation(binding.btnFaceSign);
        }
    }
}
