/*
 * Unchecked exception carrying a message; the proxy throws it when the store has no "KS" mapping.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou;

import lombok.Data;

@Data
public class KuaishouOrgException extends RuntimeException {

    KuaishouOrgException(String message) {
        super(message);
    }

}
