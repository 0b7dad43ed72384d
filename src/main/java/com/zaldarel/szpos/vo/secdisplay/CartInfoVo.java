/*
 * Lombok data holder that carries a VipVO, cart fee totals, the cart item list and the selected
 * row position as one value with accessors, equality and both constructors.
 */
package com.zaldarel.szpos.vo.secdisplay;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.vo.CartFeeVO;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode
@AllArgsConstructor
public class CartInfoVo {

    private VipVO vipVO;

    private CartFeeVO cartFeeVO;

    private List<CartItemViewModel> list;

    //选中的位置
    private int cartSelectedPos;
}
