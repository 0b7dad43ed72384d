/*
 * Backs one product tile; a click, or a call to focus(), stores whether the tile came from AI
 * recognition under PLU_FROM_AI_READ in the hardware preferences, then has PluViewModel look the
 * product up by id and publish it.
 */
package com.zaldarel.szpos.viewmodel.plu;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class PluItemViewModel extends ItemViewModel<PluViewModel> {
    public ObservableField<PluSkuVO> entity = new ObservableField<>();
    public boolean fromAiRead = false;//plu是否ai识别上架的

    public BindingCommand itemOnClickCommand = new BindingCommand(() ->{
            // A tile without an entity does nothing, and no flag is written.
            if (entity.get() == null) {
                return;
            }
            SPUtils.getHardwareInstance().put("PLU_FROM_AI_READ", fromAiRead);
            viewModel.addPluById(entity.get().getPluId());
        });

    public PluItemViewModel(PluViewModel viewModel, PluSkuVO entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    public PluItemViewModel(PluViewModel viewModel, PluSkuVO entity, boolean fromAiRead) {
        super(viewModel);
        this.entity.set(entity);
        this.fromAiRead = fromAiRead;
    }

    public void focus() {
        itemOnClickCommand.execute();
    }
}
