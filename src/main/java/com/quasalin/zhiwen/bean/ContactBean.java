/*
 * Serializable holder of display fields and separate Android and iOS scheme strings, with no
 * behavior.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {

    public String title;
    public String cover;
    public String icon_url;
    public String android_scheme;
    public String ios_scheme;
    public String code;
    public String type;
}
