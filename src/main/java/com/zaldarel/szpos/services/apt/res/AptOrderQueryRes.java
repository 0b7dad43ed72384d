/*
 * Reply to AptOrderQueryReq, holding the matched AptOrderDB rows in list, with accessors supplied
 * by Lombok @Data.
 */
package com.zaldarel.szpos.services.apt.res;

import com.zaldarel.szpos.orm.db.AptOrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import lombok.Data;

import java.util.List;

@Data
public class AptOrderQueryRes extends BaseRes {
    private List<AptOrderDB> list;
}
