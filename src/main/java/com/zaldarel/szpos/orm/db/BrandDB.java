/*
 * Plain record for a bas_brand row keyed by brandCode, holding parentCode and isLeaf as strings;
 * Lombok generates getters and setters that return this for chaining, but no equality methods.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@NoArgsConstructor
@Table(name = "bas_brand")
public class BrandDB {

    @Id
    private String brandCode;
    private String brandName;

    private String brandSymbo;
    private String parentCode;
    private String isLeaf;

    private String status;
    private String remark;

    /**
     * Deleted only when status equals "D" by StrKit.equals.
     */
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }
}
