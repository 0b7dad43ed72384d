/*
 * Reply holding a single AptOrderDB, with accessors and equality generated by Lombok @Data.
 */
package com.zaldarel.szpos.services.apt.res;

import com.zaldarel.szpos.orm.db.AptOrderDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import lombok.Data;

@Data
public class AptOrderQueryDetailRes extends BaseRes {

    private AptOrderDB order;
}
