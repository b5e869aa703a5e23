/*
 * Captures a MaterialTimePicker, a Bundle, two setCursorVisible values and a time when
 * constructed. It passes them unchanged to MaterialTimePicker.access$1200 when run, so that call
 * can happen later.
 */
package o;

import android.os.Bundle;

final class setOnActionUpListener implements Runnable {
    final Bundle bundle;
    final MaterialTimePicker picker;
    final setCursorVisible first;
    final long time;
    final setCursorVisible second;

    @Override
    public final void run() {
        MaterialTimePicker.access$1200(this.picker, this.bundle, this.first, this.second, this.time);
    }

    setOnActionUpListener(MaterialTimePicker picker, Bundle bundle, setCursorVisible first, setCursorVisible second, long time) {
        this.picker = picker;
        this.bundle = bundle;
        this.first = first;
        this.second = second;
        this.time = time;
    }
}
