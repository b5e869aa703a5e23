/*
 * Supplies a SharedPreferences.Editor made by EditorFactory.factory.edit. The static editorFor
 * takes the preferences as an argument, while get reads them from an injected lazy holder. Each
 * path throws a NullPointerException with a fixed message if the factory returns null. Calls also
 * update two static counters, kept modulo 128 and shared by every instance and both methods.
 */
package o;

import android.content.SharedPreferences;

import java.util.Objects;

public final class EditorProvider implements Provider<SharedPreferences.Editor> {
    private static int stateA = 1;
    private static int stateB;
    private Lazy<SharedPreferences> preferencesLazy;
    public static SharedPreferences.Editor editorFor(SharedPreferences preferences) {
        // With stateA at its start value 1 this gives 94, an even number, so the negated odd test
        // below takes the first branch.
        int i = stateA + 93;
        stateB = i % 128;
        if (!(i % 2 != 0)) {
            SharedPreferences.Editor edit = EditorFactory.factory.edit(preferences);
            Objects.requireNonNull(edit, "Cannot return null from a non-@Nullable @Provides method");
            int i2 = stateA;
            int i3 = i2 ^ 125;
            int i4 = ((i2 & 125) | i3) << 1;
            int i5 = -i3;
            // The bit steps reduce to stateA + 125: for stateA 1, i3 is 124, i4 is 250 and i6 is
            // 126.
            int i6 = (i4 & i5) + (i4 | i5);
            stateB = i6 % 128;
            char c = i6 % 2 != 0 ? '4' : '/';
            SharedPreferences.Editor editor = edit;
            if (c == '4') {
                int quotient = 67 / 0;
            }
            int i7 = stateB + 13;
            stateA = i7 % 128;
            if (i7 % 2 == 0) {
                ((EditorProvider) null).hashCode();
            }
            return editor;
        }
        EditorFactory editorFactory = EditorFactory.factory;
        SharedPreferences.Editor edit2 = editorFactory.edit(preferences);
        Objects.requireNonNull(edit2, "Cannot return null from a non-@Nullable @Provides method");
        ((EditorProvider) null).hashCode();
        return edit2;
    }

    @Override
    public final SharedPreferences.Editor get() {
        SharedPreferences preferences;
        EditorFactory editorFactory;
        int i = stateA + 25;
        stateB = i % 128;
        if (i % 2 != 0) {
            preferences = this.preferencesLazy.get();
            editorFactory = EditorFactory.factory;
            int length = ((Object[]) null).length;
        } else {
            preferences = this.preferencesLazy.get();
            editorFactory = EditorFactory.factory;
        }
        int i1 = stateA;
        // The shift-minus-xor expression equals i1 + 17, so a stateA of 1 stores 18.
        stateB = (((i1 | 17) << 1) - (i1 ^ 17)) % 128;
        SharedPreferences.Editor edit = editorFactory.edit(preferences);
        Objects.requireNonNull(edit, "Cannot return null from a non-@Nullable @Provides method");
        int i2 = stateB;
        // This sum equals i2 + 81, so a stateB of 18 gives 99 before the modulo.
        int i3 = (i2 ^ 81) + ((i2 & 81) << 1);
        stateA = i3 % 128;
        SharedPreferences.Editor editor = edit;
        return editor;
    }
}
