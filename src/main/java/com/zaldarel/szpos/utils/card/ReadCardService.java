/*
 * Card reader contract: readCardNo returns the card number or an error Result.
 */
package com.zaldarel.szpos.utils.card;

import com.zaldarel.szpos.data.Result;

public interface ReadCardService {

    Result<String> readCardNo();
}
