/*
 * Turns a URL template into regular expressions for matching. The constructor splits the template
 * into path and query parts, quotes literal text, records each argument name a capture finds, and
 * compiles a case-insensitive pattern. A second string, if given, is checked and split into two
 * parts to build appLinkPattern. The static notify helper stores one value into a Bundle,
 * converting it when a type is given.
 */
package o;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class isGroupSummary {
    /**
     * Compiled once and shared by every instance.
     */
    private static final Pattern emptyPattern = Pattern.compile("");
    final String appLinkBase;
    Pattern appLinkPattern = null;
    private final String baseUrl;
    final String pathPrefix;
    Pattern pattern = null;
    /**
     * The constructor sets this from the helper's return when the template has no query, and
     * forces it false otherwise.
     */
    boolean pathMatches = false;
    boolean hasQuery = false;
    final ArrayList<String> groupNames = new ArrayList<>();
    /**
     * Keyed by query parameter name; each entry holds that parameter's value regex and argument
     * names.
     */
    final Map<String, Default> queryParams = new HashMap<>();

    public static final class cancelAll {
        String cancel;
        String cancelAll;
        String notify;

        cancelAll() {
        }
    }

    /**
     * Returns true only when the conversion throws IllegalArgumentException, so true means
     * failure; with no type, the raw string is stored and false is returned.
     */
    static boolean notify(Bundle bundle, String str, String str2, getTimeoutAfter<Object> type) {
        if (type == null) {
            bundle.putString(str, str2);
        } else {
            getShowsUserInterface<Object> getshowsuserinterface = type.INotificationSideChannel;
            try {
                getshowsuserinterface.INotificationSideChannel(bundle, str, getshowsuserinterface.notify(str2));
            } catch (IllegalArgumentException unused) {
                return true;
            }
        }
        return false;
    }

    static final class Default {
        /**
         * The regex text for one parameter's value.
         */
        String cancelAll;
        /**
         * Argument names captured from that value, in match order.
         */
        ArrayList<String> INotificationSideChannel$Default = new ArrayList<>();

        Default() {
        }
    }

    isGroupSummary(String str, String str2, String str3) {
        this.baseUrl = str;
        this.pathPrefix = str2;
        this.appLinkBase = str3;
        // With a null template, pattern stays null and no path or query data is built.
        if (str != null) {
            Uri parse = Uri.parse(str);
            boolean z = parse.getQuery() != null;
            this.hasQuery = z;
            StringBuilder sb = new StringBuilder("");
            if (!emptyPattern.matcher(str).find()) {
                sb.append("");
            }
            Pattern compile = Pattern.compile("");
            // With a query, only the text before that matcher's first match goes into the path
            // regex, and the helper's result is not used.
            if (z) {
                Matcher matcher = Pattern.compile("").matcher(str);
                if (matcher.find()) {
                    INotificationSideChannel$Default(str.substring(0, matcher.start()), sb, compile);
                }
                this.pathMatches = false;
                // Each query parameter gets its own regex, built the same way as the path: literal
                // pieces are quoted and captured names are collected.
                for (String str4 : parse.getQueryParameterNames()) {
                    StringBuilder sb2 = new StringBuilder();
                    String queryParameter = parse.getQueryParameter(str4);
                    Matcher matcher2 = compile.matcher(queryParameter);
                    Default param = new Default();
                    int i = 0;
                    while (matcher2.find()) {
                        String group = matcher2.group(1);
                        param.INotificationSideChannel$Default.add(group);
                        // Pattern.quote makes regex metacharacters in literal text match
                        // themselves; for example, a "." stays a dot rather than matching any
                        // character.
                        sb2.append(Pattern.quote(queryParameter.substring(i, matcher2.start())));
                        sb2.append("");
                        i = matcher2.end();
                    }
                    // Appends any text after the last match; if the value ends in a match, nothing
                    // is added.
                    if (i < queryParameter.length()) {
                        sb2.append(Pattern.quote(queryParameter.substring(i)));
                    }
                    param.cancelAll = sb2.toString().replace("", "");
                    this.queryParams.put(str4, param);
                }
            } else {
                this.pathMatches = INotificationSideChannel$Default(str, sb, compile);
            }
            // Flag 2 is Pattern.CASE_INSENSITIVE.
            this.pattern = Pattern.compile(sb.toString().replace("", ""), 2);
        }
        if (str3 != null) {
            // A second string that fails this check is rejected with IllegalArgumentException; one
            // that passes is split by notify into two parts, which make up appLinkPattern.
            if (Pattern.compile("").matcher(str3).matches()) {
                notify notify2 = new notify(str3);
                this.appLinkPattern = Pattern.compile(("" + notify2.cancel + "" + notify2.INotificationSideChannel + "").replace("", ""));
                // Returning here skips the throw below.
                return;
            }
            throw new IllegalArgumentException("" + str3 + "");
        }
    }

    /**
     * Appends str's regex to sb and returns true only when no capture matched and the contains
     * check allowed it; any match forces false. Each capture's group 1 is added to groupNames, so
     * names build up across calls.
     */
    private boolean INotificationSideChannel$Default(String str, StringBuilder sb, Pattern pattern2) {
        Matcher matcher = pattern2.matcher(str);
        boolean z = !str.contains("");
        int i = 0;
        while (true) {
            if (!matcher.find()) {
                break;
            }
            z = false;
            String group = matcher.group(1);
            this.groupNames.add(group);
            sb.append(Pattern.quote(str.substring(i, matcher.start())));
            sb.append("");
            i = matcher.end();
        }
        if (i < str.length()) {
            sb.append(Pattern.quote(str.substring(i)));
        }
        sb.append("");
        return z;
    }

    /**
     * Holds a two-part value split from a string and compares values by how many of the parts are
     * equal.
     */
    static final class notify implements Comparable {
        String INotificationSideChannel;
        String cancel;

        notify(String str) {
            // Limit -1 keeps trailing empty strings; a string that splits into fewer than two
            // parts throws ArrayIndexOutOfBoundsException at split[1].
            String[] split = str.split("", -1);
            this.cancel = split[0];
            this.INotificationSideChannel = split[1];
        }

        /**
         * Scores 2 for an equal first part plus 1 for an equal second part, so results run from 0
         * to 3; for example, the same first part with a different second part gives 2.
         */
        public final int notify(notify notify) {
            int i;
            int i2 = 0;
            if (!this.cancel.equals(notify.cancel)) {
                i = 0;
            } else {
                i = 2;
            }
            if (this.INotificationSideChannel.equals(notify.INotificationSideChannel)) {
                i2 = 1;
            }
            return i + i2;
        }

        @Override
        public final int compareTo(Object obj) {
            // Throws ClassCastException for any other type.
            return notify((notify) obj);
        }
    }
}
