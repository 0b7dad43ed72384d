/*
 * Holds an app's display label and package name as public fields, with Lombok-generated accessors.
 */
package com.zaldarel.szpos.vo;

import lombok.Data;

@Data
public class AppInfo {
    public String label;
    public String package_name;
}
