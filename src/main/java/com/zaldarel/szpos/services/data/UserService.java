/*
 * Declares cashier and salesperson operations. These cover credential lookup, setting the
 * logged-in cashier, permission maps, authorisation cards, shift record submission and reporting,
 * password change and check, and the report list.
 */
package com.zaldarel.szpos.services.data;

import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.SalerVO;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.data.vo.ShiftVO;

import java.util.List;
import java.util.Map;

public interface UserService {

    CasherVO getCasher(String usrCode, String passWord);

    SalerVO getSaler(String salerCode);

    boolean setLoginUser(CasherVO usrVO);

    /**
     * Permits come back in a Map keyed by String, so a caller looks a permit up by key rather than
     * scanning a list.
     */
    Map<String,CasherPermitVO> getPermitByCasherId(String casherId);

    AuthCardVO getAuthCard(String authCardCode, String authCardPassWord);

    List<CasherVO> getAllCashers();

    List<SalerVO> getAllSalers();

    CasherVO getCaherById(String casherId);

    /**
     * Takes the whole list of shift records and returns one ShiftVO, while reportShiftRecord below
     * takes only an int shift id.
     */
    ShiftVO submitShiftRecord(List<ShiftRecordVO> shiftRecords);

    ShiftVO getCasherShiftRecord();

    /**
     * 交班上报
     */
    void reportShiftRecord(int shiftId);

    AuthCardVO getAuthByCasher(String password, String cardNo, String cardAccNo);

    /**
     * 修改密码
     *
     * @param userId
     * @param oldPassword
     * @param newPassword
     * @return
     */
    CasherVO modifyPassWord(String userId, String oldPassword, String newPassword);

    /**
     * 校验密码
     *
     * @param userId
     * @param oldPassword
     * @return
     */
    boolean verifyPassWord(String userId, String oldPassword);

    List<CasherPermitVO> getReportList();
}
