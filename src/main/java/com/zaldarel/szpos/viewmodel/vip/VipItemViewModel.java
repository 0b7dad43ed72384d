/*
 * One member row. vip(...) rebuilds the display strings (level text, points text, RFM description
 * and tags JSON) from a member record. It first resets them to "-" or null, so a null member or
 * missing data leaves the placeholders. A tap toggles or forces focus, depending on unCheckEnable,
 * and then passes the current member to the optional callback. Each instance gets its own itemID
 * at construction, and isSameOne checks against it.
 */
package com.zaldarel.szpos.viewmodel.vip;

import android.text.Html;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipLevelVO;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;

import java.util.Date;
import java.util.List;

public class VipItemViewModel {

    public ObservableField<VipVO> vip = new ObservableField<>();
    public ObservableField<VipInfoVisibleVO> visi = new ObservableField<>();

    public boolean unCheckEnable = false;
    public ObservableBoolean onFocus = new ObservableBoolean(false);
    /**
     * Generated once per instance with Randoms.getRandomNum(15), and never regenerated by
     * vip(...).
     */
    public ObservableField<String> itemID = new ObservableField<>(Randoms.getRandomNum(15));
    public ObservableField<String> points = new ObservableField<>();
    public ObservableField<CharSequence> levelStr = new ObservableField<>();
    public ObservableField<String> rfmTypeStr = new ObservableField<>();
    public ObservableField<String> tags = new ObservableField<>();
    public ObservableBoolean forCustomer = new ObservableBoolean(false);

    public ValueCallback<VipVO> callback;

    public VipItemViewModel(VipVO vip, boolean forCustomer) {
        vip(vip);
        this.forCustomer.set(forCustomer);
    }

    /**
     * Can be called again to show a different member; the resets below stop values from the
     * previous member from lingering.
     */
    public void vip(VipVO vip) {
        points.set("-");
        levelStr.set("-");
        rfmTypeStr.set("-");
        tags.set(null);
        this.vip.set(vip);
        if (vip != null) {
            if (vip.isPlusVip()) {
                // plus members list every plus level with its expiry date, then the base level
                List<VipLevelVO> pluslevelList = vip.getPlusLevelList();
                // Each non-null plus level adds its name followed by "，". A level with an end time
                // is instead written through the vip_level_value format, with its name plus "[",
                // the date, and "到期]".
                String levelContent = "";
                if (Lists.isNotEmpty(pluslevelList)) {
                    for (VipLevelVO vipLevelVO : pluslevelList) {
                        if (vipLevelVO == null) {
                            continue;
                        }
                        Date endTime = vipLevelVO.getEndTime();
                        if (endTime == null) {
                            levelContent += vipLevelVO.getVipLevelName()+"，";
                        } else {
                            levelContent += String.format(BaseApp.getInstance().getString(R.string.vip_level_value),
                                    vipLevelVO.getVipLevelName()+"[",
                                    MyDate.dateToString(endTime),
                                    "到期]")+"，";
                        }
                    }
                }
                // Drops the trailing full-width comma left by the last level.
                if (levelContent.endsWith("，")) {
                    levelContent = levelContent.substring(0, levelContent.length()-1);
                }
                // The base level is always appended in brackets: a plus level "A" with no end time
                // and base level "L" gives "A(L)", and an empty plus list gives "(L)".
                levelContent = levelContent+"("+vip.getVipLevelName() +")";
                // The text is parsed as HTML, so any markup from the format resource takes effect.
                levelStr.set(Html.fromHtml(levelContent));
            } else {

                levelStr.set(vip.getVipLevelName());
            }

            if (Lists.isNotEmpty(vip.getPointPlanList())) {
                StringBuilder pointsSb = new StringBuilder();
                for (PointPlanVO pointPlanVO : vip.getPointPlanList()) {
                    if (pointPlanVO == null) {
                        continue;
                    }

                    // Each non-null plan adds its name and the formatted points followed by "分)"
                    // and "，". The final comma is cut when the text is stored.
                    pointsSb.append(pointPlanVO.getAccountName())
                            .append("(")
                            .append(Formatter.formatMoneyStr(Formatter.formatFee(pointPlanVO.getPoints(), 2)))
                            .append("分)").append("，");
                }

                // This is false when every plan was null, so the points text then stays unchanged.
                if (pointsSb.length() > 0) {
                    points.set(pointsSb.substring(0, pointsSb.length() - 1));
                }
            }

            if (TextUtils.isEmpty(points.get())) {
                points.set(Formatter.formatMoneyStr(Formatter.bdNoZero(vip.getVipJf())));
            }

            String rfmType = vip.getRfmType();
            if (rfmType != null) {
                // An unknown code gives null, which leaves rfmTypeStr at "-".
                Consts.RfmType ft = Consts.RfmType.getByCode(rfmType);
                if (ft != null) {
                    rfmTypeStr.set(ft.getDescription());
                }
            }
            // Tags are shown as the JSON text of the label list.
            tags.set(GsonUtil.toStr(vip.getLables()));
        }
    }

    public void setVipInfoVisible(VipInfoVisibleVO visi) {
        this.visi.set(visi);
    }

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // With unCheckEnable a tap toggles focus, otherwise it only selects. The callback gets the
        // member on every tap, even when the tap deselects.
        if (unCheckEnable) {
            onFocus.set(!onFocus.get());
        } else {
            forceSelected();
        }
        if (callback != null) {
            callback.onReceiveValue(vip.get());
        }
    });

    public void forceSelected() {
        onFocus.set(true);
        // Notifies even when focus was already true, so views refresh.
        onFocus.notifyChange();
    }

    public void unSelect() {
        onFocus.set(false);
        onFocus.notifyChange();
    }

    public void unSelect(VipVO vipVO) {
        // Compares by reference, so an equal but distinct VipVO object still causes this row to be
        // unselected.
        if (vip.get() != vipVO) unSelect();
    }

    public VipVO getVip() {
        return vip.get();
    }

    public boolean isSameOne(String vipPowerFlAcc) {
        // An exact, case-sensitive match against this row's generated ID.
        return itemID.get().equals(vipPowerFlAcc);
    }

}
