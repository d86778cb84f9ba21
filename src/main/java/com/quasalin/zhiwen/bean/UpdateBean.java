/*
 * Serializable record of an app version's details, with int fields for the version code and two
 * flags, is_force and is_jump_platform, and no logic.
 */
package com.quasalin.zhiwen.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public String id;
    public String version;
    public String version_num;
    public int version_code;
    public String version_desc;
    public String platform;
    public String app_name;
    public String version_url;
    public String version_time;
    public int is_force;
    public int is_jump_platform;

}
