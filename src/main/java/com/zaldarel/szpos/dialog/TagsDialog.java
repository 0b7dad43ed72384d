/*
 * Titled dialog that inflates one text item per non-empty tag into a flexbox. It closes through
 * closeOnClickCommand or when either 0 key is released.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogTagsBinding;
import com.zaldarel.szpos.tool.databinding.ItemTagsTextBinding;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TagsDialog extends BaseDialog {
    private DialogTagsBinding binding;
    public ObservableField<String> title = new ObservableField<>();
    public BindingCommand closeOnClickCommand = new BindingCommand<>(()->{
        dismiss();
    });

    public TagsDialog(Context context, String title, List<String> tags) {
        super(context);
        this.title.set(title);
        binding = DialogTagsBinding.inflate(LayoutInflater.from(context));
        binding.setDialog(this);
        setContentView(binding.getRoot());
        int radius = AutoSizeUtils.dp2px(context, 4);//px
        // With a null or empty list only the title appears, and empty or null tag strings are
        // skipped.
        if(tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                ItemTagsTextBinding aBinding = ItemTagsTextBinding.inflate(LayoutInflater.from(context));
                aBinding.setText(tag);
                binding.lyFlexbox.addView(aBinding.getRoot());
            }
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Both the main-row and the keypad 0 keys close the dialog. Every key-up, including these,
        // is still passed to super.
        if(keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_NUMPAD_0){
            closeOnClickCommand.execute();
        }
        return super.onKeyUp(keyCode, event);
    }
}
