/*
 * Builds the app gallery component through a static entry point that hands out a Builder, which
 * collects an Android Context and a clearD dependency object. getApp passes each stored value with
 * its class to R$anim.getApp.restart before constructing the component. Every method also moves
 * static counters by bitwise forms of addition, reduced modulo 128, and branches on their parity.
 */
package sg.zentanix.appstore.di;

import android.content.Context;

import java.util.Objects;

import o.R$anim;
import o.clearD;

public final class DaggerAppGalleryComponent implements AppGalleryComponent {
    private static int seed;
    private static int state = 1;
    private final DaggerAppGalleryComponent appGalleryComponent;

    public static AppGalleryComponent.Builder dismissCampaign() {
        Builder builder = new Builder((byte) 0);
        // Counter arithmetic only drives the parity check below.
        int i2 = (seed ^ 30) + ((seed & 30) << 1);
        // With the previous line this yields seed + 29; with seed 0, i2 is 30, then -2 - (-31)
        // gives 29, odd, so the builder is returned.
        int i = ((i2 | -1) << 1) - ~i2;
        state = i % 128;
        if (i % 2 == 0) {
            int i3 = 23 / 0;
        }
        return builder;
    }

    DaggerAppGalleryComponent() {
        this((byte) 0);
    }

    private DaggerAppGalleryComponent(byte b) {
        // The component holds only a reference to itself; the builder's Context and dependencies
        // are not stored in it.
        this.appGalleryComponent = this;
    }

    static final class Builder implements AppGalleryComponent.Builder {
        private static int stateA = 1;
        private static int stateB;
        private clearD appStoreModuleDependencies;
        private Context context;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override // sg.zentanix.appstore.di.AppGalleryComponent.Builder
        public final AppGalleryComponent.Builder ABBI(clearD appstoremoduledependencies) {
            int current = stateB;
            int i = current & 45;
            int i1 = ((current ^ 45) | i) << 1;
            int i2 = -((current | 45) & ~i);
            // Twice the OR minus the XOR is the sum, so i3 = stateB + 45; stateB 0 gives 45.
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            stateA = i3 % 128;
            // Null is rejected before the field is written, so a failed call leaves the previous
            // value in place.
            Objects.requireNonNull(appstoremoduledependencies);
            this.appStoreModuleDependencies = appstoremoduledependencies;
            // Throws when the counter is even.
            if (i3 % 2 == 0) {
                ((Builder) null).hashCode();
            }
            int next = stateB;
            int i4 = (next ^ 98) + ((next & 98) << 1);
            // ~x + 2x equals x - 1, so i5 = stateB + 97.
            int i5 = ~i4 + (i4 << 1);
            stateA = i5 % 128;
            return this;
        }

        @Override // sg.zentanix.appstore.di.AppGalleryComponent.Builder
        public final AppGalleryComponent.Builder clearPrivateUserAttributes(Context context2) {
            int current = stateA;
            int i1 = current ^ 5;
            int i2 = (current & 5) << 1;
            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
            stateB = i3 % 128;
            Objects.requireNonNull(context2);
            int next = stateB;
            int i5 = next & 35;
            int i6 = (next ^ 35) | i5;
            // next & 35 lies inside next | 35, so this sum is next + 35; with stateA 1, stateB
            // becomes 6 and i7 is 41.
            int i7 = (i5 & i6) + (i6 | i5);
            stateA = i7 % 128;
            this.context = context2;
            // Throws when the counter is even.
            if (i7 % 2 == 0) {
                int i8 = 58 / 0;
            }
            int last = stateB;
            // AND plus OR is the sum, so i9 = stateB + 109; stateB 6 gives 115, odd, returning
            // this below.
            int i9 = (last & 109) + (last | 109);
            stateA = i9 % 128;
            if (i9 % 2 != 0) {
                return this;
            }
            int length = ((Object[]) null).length;
            return this;
        }

        @Override // sg.zentanix.appstore.di.AppGalleryComponent.Builder
        public final AppGalleryComponent getApp() {
            int current = stateA;
            int i3 = current & 53;
            int i4 = (current | 53) & ~i3;
            int i5 = i3 << 1;
            // XOR plus doubled AND is the bitwise sum, so i = stateA + 53.
            int i = (i4 ^ i5) + ((i4 & i5) << 1);
            stateB = i % 128;
            // A setter never called leaves its field null when it is handed over here.
            R$anim.getApp.restart(this.context, Context.class);
            R$anim.getApp.restart(this.appStoreModuleDependencies, clearD.class);
            DaggerAppGalleryComponent daggerAppGalleryComponent = new DaggerAppGalleryComponent();
            int next = stateA;
            int i6 = next & 121;
            int i7 = (next | 121) & ~i6;
            int i8 = i6 << 1;
            int i9 = (i7 & i8) + (i7 | i8);
            stateB = i9 % 128;
            // Throws when the counter is odd.
            if (i9 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return daggerAppGalleryComponent;
        }
    }
}
