/*
 * Purchase option whose title, price, original price, pay id and user level have defaults that
 * hold unless a caller or a deserializer sets them.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;

public class PayItem implements Serializable {

    public String title = "连续包年";
    public String price = "30.0";
    public String ori_price = "99";

    public String pay_id = "ff_final_68";

    public int user_level = 3;
}
