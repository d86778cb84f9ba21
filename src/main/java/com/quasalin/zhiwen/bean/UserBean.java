/*
 * Serializable user profile whose only logic, isVip, combines the user level with an expiry time
 * given in seconds.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    public String id;
    public String username;
    public String nickname;
    public String email;

    public String profile;

    public String full_name;
    public String gender;
    public String birthday;
    public String province;
    public String city;
    public String district;
    public String address;
    public String tel;
    public int updated_at;
    public int created_at;
    public String receive_notice_setting;
    public int is_recommend;
    public int status;
    public int user_level;
    /**
     * Stored in seconds; isVip multiplies it by 1000 before comparing it with the current time in
     * milliseconds.
     */
    public long vip_end_time;

    public String cancel_reason;
    public int cancel_time;

    public boolean no_ad;

    /**
     * True only when user_level is 2 and the expiry lies in the future. For example, vip_end_time
     * 100 becomes 100000 ms, which lies in the past, so the result is false.
     */
    public boolean isVip() {

        long localTime = System.currentTimeMillis();

        long vipTime = vip_end_time*1000;
        boolean isGood = localTime < vipTime;
        return user_level == 2&&isGood;
    }


}
