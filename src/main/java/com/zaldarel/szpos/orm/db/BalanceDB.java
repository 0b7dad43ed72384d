/*
 * Plain record for a dev_balance row keyed by balanceId, holding a balance's code, name, type, ip,
 * port, status and remark; Lombok generates accessors, equality and setters that return this for
 * chaining.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode()
@NoArgsConstructor
@Accessors(chain = true)
@Table(name = "dev_balance")
public class BalanceDB {

    @Id
    private Long balanceId;

    private String balanceCode;

    private String balanceName;

    private String balanceType;

    private String ip;

    private String port;

    private String status;

    private String remark;

    /**
     * Deleted means status equals "D" by StrKit.equals.
     */
    public boolean isDeleted() { return StrKit.equals("D", status); }
}
