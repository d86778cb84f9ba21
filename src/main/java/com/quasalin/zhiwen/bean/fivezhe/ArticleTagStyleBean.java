/*
 * Holds a tag title with its font and background colour strings.
 */
package com.quasalin.zhiwen.bean.fivezhe;

import java.io.Serializable;

public class ArticleTagStyleBean implements Serializable {
    public String title;
    public String font_color;
    public String bg_color;
}
