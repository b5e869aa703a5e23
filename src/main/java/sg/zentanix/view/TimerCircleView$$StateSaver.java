/*
 * Saves and restores a TimerCircle view's state through the Android-State library's
 * InjectionHelper. save wraps the parent state in a Bundle and writes bottom color, color, current
 * seconds, direction and seconds under string keys. restore reads the same keys back through the
 * target's setters and returns the wrapped parent state. The Object-typed overrides cast and
 * delegate to the typed overloads, and all of them share the static HELPER built once in the
 * static initializer.
 */
package sg.zentanix.view;

import android.os.Bundle;
import android.os.Parcelable;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import auth.TimerCircle;

/**
 * T is bounded by TimerCircle so the typed overloads can read its fields and call its setters
 * directly.
 */
public class TimerCircleView$$StateSaver<T extends TimerCircle> extends Injector.View {
	// Parity counters; an odd value leads into a branch that throws on purpose.
	private static int counter = 1;
	/**
	 * Custom bundler registry passed to the helper; this class creates it empty and never adds to
	 * it.
	 */
	private static final HashMap<String, Bundler<?>> BUNDLERS;
	private static int counterCopy;
	private static InjectionHelper HELPER;

	static {
		BUNDLERS = new HashMap<>();
		InjectionHelper helper = new InjectionHelper("sg.zentanix.view.TimerCircleView$$StateSaver", BUNDLERS);
		int next = counter + 45;
		counterCopy = next % 128;
		HELPER = helper;
		if (next % 2 != 0) {
			int failure = 78 / 0;
		}
		next = counter + 61;
		counterCopy = next % 128;
		if (next % 2 != 0) {
			((TimerCircleView$$StateSaver) null).superHashCode();
		}
	}

	@Override
	public Parcelable save(Object target, Parcelable state) {
		int next = counter + 13;
		counterCopy = next % 128;
		// The cast checks against TimerCircle at runtime, so a target of any other type throws
		// ClassCastException here.
		Parcelable result = save((T) target, state);
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return result;
	}

	public Parcelable save(T target, Parcelable state) {
		int next = counterCopy + 11;
		counter = next % 128;
		// putParent nests the incoming superclass state inside a new Bundle, which getParent in
		// restore later unwraps.
		Bundle bundle = HELPER.putParent(state);
		next = counter + 19;
		counterCopy = next % 128;
		// Each key string written here must exactly match the one read in restore.
		HELPER.putInt(bundle, "BottomColor", target.bottomColor);
		int color = target.color;
		next = counter + 93;
		counterCopy = next % 128;
		HELPER.putInt(bundle, "Color", color);
		HELPER.putFloat(bundle, "CurrentSeconds", target.currentSeconds);
		next = counter + 71;
		counterCopy = next % 128;
		HELPER.putInt(bundle, "Direction", target.direction);
		if (next % 2 != 0) {
			((TimerCircleView$$StateSaver) null).superHashCode();
		}
		HELPER.putFloat(bundle, "Seconds", target.seconds);
		next = counter + 71;
		counterCopy = next % 128;
		if (next % 2 != 0) {
			int failure = 96 / 0;
		}
		return bundle;
	}

	@Override
	public Parcelable restore(Object target, Parcelable state) {
		int next = counter + 33;
		counterCopy = next % 128;
		Parcelable result = restore((T) target, state);
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		next = counter + 89;
		counterCopy = next % 128;
		if (next % 2 != 0) {
			int failure = 97 / 0;
		}
		return result;
	}

	public Parcelable restore(T target, Parcelable state) {
		int next = counter + 59;
		counterCopy = next % 128;
		// Only a Bundle produced by save is expected here; any other Parcelable throws
		// ClassCastException.
		Bundle bundle = (Bundle) state;
		next = counter + 95;
		counterCopy = next % 128;
		target.setBottomColor(HELPER.getInt(bundle, "BottomColor"));
		int color = HELPER.getInt(bundle, "Color");
		next = counter + 15;
		counterCopy = next % 128;
		target.setColor(color);
		target.setCurrentSeconds(HELPER.getFloat(bundle, "CurrentSeconds"));
		next = counter + 29;
		counterCopy = next % 128;
		target.setDirection(HELPER.getInt(bundle, "Direction"));
		next = counterCopy + 19;
		counter = next % 128;
		target.setSeconds(HELPER.getFloat(bundle, "Seconds"));
		// The superclass state nested by putParent is returned instead of the bundle itself.
		Parcelable parent = HELPER.getParent(bundle);
		if (next % 2 == 0) {
			((TimerCircleView$$StateSaver) null).superHashCode();
		}
		next = counterCopy + 89;
		counter = next % 128;
		return parent;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
