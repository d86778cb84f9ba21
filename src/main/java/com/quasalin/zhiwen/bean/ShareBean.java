/*
 * Share fields that default to empty strings instead of null.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {
    public String share_title = "";
    public String share_desc = "";
    public String share_cover = "";
    public String share_link = "";
}
