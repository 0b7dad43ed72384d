/*
 * Holds one name and value pair, with accessors generated by Lombok's @Data.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class YSTPayShowIconVO {

    String name;

    String value;
}
