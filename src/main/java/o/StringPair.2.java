/*
 * Holds two nullable strings as a value with null-aware equality and a matching hash.
 */
package o;

public final class StringPair {
    String first;
    String second;

    @Override
    public final boolean equals(Object obj) {
        String str;
        String str2;
        String str3;
        String str4;
        if (!(obj instanceof StringPair)) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        // Each field matches when both are the same reference, including both null, or both are
        // non-null and equal.
        if (stringPair == this || (((str = this.first) == (str2 = stringPair.first) || (str != null && str2 != null && str.equals(str2))) && ((str3 = this.second) == (str4 = stringPair.second) || (str3 != null && str4 != null && str3.equals(str4))))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        int i = 1;
        int hashCode = str == null ? 1 : str.hashCode();
        String str2 = this.second;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Null fields count as 1, so with both null the hash is 1 + 31 = 32.
        return hashCode + (i * 31);
    }

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
