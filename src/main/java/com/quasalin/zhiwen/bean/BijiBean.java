/*
 * Plain serializable record of string fields and a nullable Integer type, with no logic.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;

public class BijiBean implements Serializable {
    public String id;
    public String app_name;
    public String bg_index;
    public String title;
    public Integer type;
    public String firstTxt;
    public String content;
    public String uid;
}
