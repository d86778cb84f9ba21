/*
 * Message pairing a string tag with a JSON payload. The constructors without a payload argument
 * create an empty JSONObject, so msg starts non-null.
 */
package com.quasalin.zhiwen.bean;

import org.json.JSONObject;

public final class EventMsg {
    public String what ;

    public JSONObject msg;

    public EventMsg() {
        this.what = "";
        this.msg = new JSONObject();
    }

    public EventMsg(String what) {
        this.what = what;
        this.msg = new JSONObject();
    }

    public EventMsg(String what, JSONObject msg) {
        this.what = what;
        this.msg = msg;
    }
}
