/*
 * Lombok-generated data holder for a message type, its body text and its source application, with
 * accessors and both constructors.
 */
package com.zaldarel.szpos.secdisplay;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BaseMsg {
    private String msgType;
    private String message;
    private String sourceApp;
}
