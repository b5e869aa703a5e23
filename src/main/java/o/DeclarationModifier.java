/*
 * Lists declaration modifier kinds, each flagged as included by default or not, and builds the
 * full and default sets once when the class loads. A nested helper looks up Android string
 * resources by name, in the package that owns a Google Play services string.
 */
package o;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public enum DeclarationModifier {
    VISIBILITY(true),
    MODALITY(true),
    OVERRIDE(true),
    ANNOTATIONS(false),
    INNER(true),
    MEMBER_KIND(true),
    DATA(true),
    INLINE(true),
    EXPECT(true),
    ACTUAL(true),
    CONST(true),
    LATEINIT(true),
    FUN(true),
    VALUE(true);
    
    /**
     * ALL holds every constant, including the ones that are not included by default.
     */
    public static final Set<DeclarationModifier> ALL = ArrayUtils.toSet((DeclarationModifier[]) values());
    public static final Set<DeclarationModifier> DEFAULTS;
    private final boolean includedByDefault;

    static {
        // Collects the constants whose flag is true. For true, the chained ternaries give '=' and
        // then '?', which passes the test; for false they give 6 and then '(', which fails. Only
        // ANNOTATIONS is left out.
        Collection arrayList = new ArrayList();
        for (DeclarationModifier next : values()) {
            if (((next.includedByDefault ? '=' : 6) == '=' ? '?' : '(') == '?') {
                arrayList.add(next);
            }
        }
        DEFAULTS = CollectionUtils.toSet((List) arrayList);
    }

    private DeclarationModifier(boolean z) {
        this.includedByDefault = z;
    }

    public static final class StringResourceReader {
        private String resourcePackageName;
        private Resources resources;

        /**
         * The private no-argument constructor leaves both fields null, so getString would fail on
         * an instance made this way.
         */
        private StringResourceReader() {
        }

        public StringResourceReader(Context context) {
            Objects.requireNonNull(context, "null reference");
            this.resources = context.getResources();
            // The package name comes from a known Play services resource, so getString searches
            // that package rather than the calling app's own package.
            this.resourcePackageName = this.resources.getResourcePackageName(com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        }

        public final String getString(String str) {
            int identifier = this.resources.getIdentifier(str, "string", this.resourcePackageName);
            // getIdentifier returns 0 when no string of that name exists, so a missing name yields
            // null instead of an exception.
            if (identifier == 0) {
                return null;
            }
            return this.resources.getString(identifier);
        }
    }
}
