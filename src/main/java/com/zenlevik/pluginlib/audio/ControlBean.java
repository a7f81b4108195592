package com.zenlevik.pluginlib.audio;

import com.google.gson.Gson;

/**
 * A control command for the playing device; its toString is the JSON that a control push carries.
 */
public class ControlBean {
    private int type;
    private ActionBean action;
    private String extra;

    public ControlBean(int type, ActionBean action, String extra) {
        this.type = type;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ActionBean {
        private int action;

        public void setAction(int action) {
            this.action = action;
        }
    }
}
