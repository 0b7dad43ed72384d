/*
 * Holds one row of the report list as eight bindable column strings. The constructor fills them
 * from a `ReportItemVO`, and the parent's `pageType` decides which fields go into which columns
 * and how they are formatted. `showUserPhoneInfo` reuses the same eight columns to show the result
 * of a customer phone query instead of report data. `setValue4` fills columns 1–4 and
 * `setValueAfter4` fills columns 5–8.
 */
package com.zaldarel.szpos.activity.report;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.GuestMobileQueryVO;
import com.zaldarel.szpos.data.vo.ReportItemVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;

public class ReportItemViewModel extends ItemViewModel<ReportViewModel> {

    /**
     * Keeps the source item even when it is null, in which case every column stays unset.
     */
    public ObservableField<ReportItemVO> entity = new ObservableField<>();
    public ObservableField<String> columnValue1 = new ObservableField<>();
    public ObservableField<String> columnValue2 = new ObservableField<>();
    public ObservableField<String> columnValue3 = new ObservableField<>();
    public ObservableField<String> columnValue4 = new ObservableField<>();
    public ObservableField<String> columnValue5 = new ObservableField<>();
    public ObservableField<String> columnValue6 = new ObservableField<>();
    public ObservableField<String> columnValue7 = new ObservableField<>();
    public ObservableField<String> columnValue8 = new ObservableField<>();


    public ReportItemViewModel(ReportViewModel viewModel, ReportItemVO item) {
        super(viewModel);
        setValue(item);
    }

    private void setValue(ReportItemVO item) {
        this.entity.set(item);
        if(item != null){
            // A `pageType` with no matching case leaves all columns null. Types 0, 2 and 5 share
            // the first four columns, with sales count before actual fee.
            switch (viewModel.pageType.get()) {
                case 0:
                case 2:
                    setValue4(item.getReportCode(), item.getReportName(), Formatter.bdNoZero(item.getSaleCount()), Formatter.formatFeeWithRmb(item.getActualFee()));
                    break;
                case 1:
                    setValue4(item.getReportCode(), item.getReportName(), item.getBarCode(), item.getSpec());
                    // Type 1 is the only layout that fills all eight columns: unit, count, actual
                    // fee and discount.
                    setValueAfter4(item.getUnit(), Formatter.bdNoZero(item.getSaleCount()), Formatter.formatFeeWithRmb(item.getActualFee()), Formatter.formatFeeWithRmb(item.getDiscFee()));
                    break;
                case 3:
                case 4:
                    // Types 3 and 4 show the paid fee and the actual fee instead of count and fee.
                    setValue4(item.getReportCode(), item.getReportName(), Formatter.formatFeeWithRmb(item.getPayFee()), Formatter.formatFeeWithRmb(item.getActualFee()));
                    break;
                case 5:
                    setValue4(item.getReportCode(), item.getReportName(), Formatter.bdNoZero(item.getSaleCount()), Formatter.formatFeeWithRmb(item.getActualFee()));
                    // Type 5 adds a ratio column. For example, a type-5 row fills columns 1–5 and
                    // leaves 6–8 null.
                    columnValue5.set(Formatter.bdNoZero(item.getRatio()) + "%");
                    break;
                case 6:
                    // Type 6 puts the start and end times in the first two columns and shows the
                    // fee before the count, the reverse of the other types.
                    setValue4(MyDate.timeToString(item.getStartTime()), MyDate.timeToString(item.getEndTime()), Formatter.formatFeeWithRmb(item.getActualFee()), Formatter.bdNoZero(item.getSaleCount()));
                    columnValue5.set(Formatter.formatFeeWithRmb(item.getAverageFee()));
                    columnValue6.set(Formatter.bdNoZero(item.getRatio()) + "%");
                    break;
            }
        }
    }

    /**
     * 显示客户手机号查询信息
     */
    public void showUserPhoneInfo(GuestMobileQueryVO queryVO) {
        // Clearing first means a failed or null query leaves all eight columns empty, instead of
        // showing a previous row's values.
        clear();
        if(queryVO != null && queryVO.isSuccess()){
            setValue4(queryVO.getOrgCode() + " - " + queryVO.getOrgName(), queryVO.getVipCard(), queryVO.getVipName(), queryVO.getVipMobile());
            // The last column's description embeds the `mobileQueryCount` device-config value into
            // the string resource's format.
            setValueAfter4(MyDate.datetimeToString(queryVO.getQueryDate()), String.valueOf(queryVO.getAlreadyCount()), String.valueOf(queryVO.getResidueCount()),
                    String.format(viewModel.getStr(R.string.desc_customer_phone_query), BaseApp.getInstance().getDevConfig().getConf("mobileQueryCount")));
        }
    }

    private void setValue4(String columnValue1, String columnValue2, String columnValue3, String columnValue4) {
        this.columnValue1.set(columnValue1);
        this.columnValue2.set(columnValue2);
        this.columnValue3.set(columnValue3);
        this.columnValue4.set(columnValue4);
    }

    /**
     * The parameter names repeat those of `setValue4`, but they go into columns 5–8 in order.
     */
    private void setValueAfter4(String columnValue1, String columnValue2, String columnValue3, String columnValue4) {
        this.columnValue5.set(columnValue1);
        this.columnValue6.set(columnValue2);
        this.columnValue7.set(columnValue3);
        this.columnValue8.set(columnValue4);
    }

    private void clear() {
        setValue4(null, null, null, null);
        setValueAfter4(null, null, null, null);
    }
}
