/*
 * Holds a view, a JSON payload and a name-to-Action table that subclasses fill, so callers trigger
 * behavior by name through doAction. Both view constructors and setData replace a null payload
 * with an empty JSONObject; the no-argument constructor leaves it null.
 */
package com.quasalin.zhiwen.model;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UIModel {
    public View view;
    public UIModel(View view) {
        this(view, null);
    }

    public UIModel(View view, JSONObject data) {
        this.view = view;
        if (data == null) {
            data = new JSONObject();
        }
        this.data = data;
        // Called after view and data are assigned but before subclass field initializers run; the
        // actions map already exists here.
        onInit(this.view, this.data);
    }

    public void onInit(View view, JSONObject data) {

    }

    protected Map<String, Action> actions = new HashMap<>();

    /**
     * A name with no entry does nothing.
     */
    public void doAction(String name, JSONObject data) {
        if (actions.containsKey(name)) {
            actions.get(name).action(data);
        }
    }

    public interface Action {
        void action(JSONObject data);
    }

    /**
     * Callback shape taking a result code and an Intent, the same pair an activity result carries.
     */
    public interface ResultAction {
        void action(int resultCode, Intent data);
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        this.data = data;
    }

    private JSONObject data;


    public UIModel() {

    }
}
