package com.zenlevik.api.push;

/**
 * A push to the devices: its type, the sending plugin's package, a content and an optional addition.
 */
public class PushMessage {
    private int type;
    private String packageName;
    private String content;
    private String addition;

    public PushMessage(int type, String packageName) {
        this(type, packageName, null);
    }

    public PushMessage(int type, String packageName, String content) {
        this.type = type;
        this.packageName = packageName;
        this.content = content;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }
}
