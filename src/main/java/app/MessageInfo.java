/*
 * Holds a message's id, text and action; every field starts unset except the enabled flag, which
 * starts true.
 */
package app;

import o.ActivityCompat;

public class MessageInfo {
    ActivityCompat action;
    CharSequence text;
    boolean enabled = true;
    String id;

    MessageInfo() {
    }

    public String getId() {
        return this.id;
    }

    public CharSequence getText() {
        return this.text;
    }

    public ActivityCompat getAction() {
        return this.action;
    }
}
