/*
 * EventInternal whose create() passes the stored string and flag to Destination.create and returns
 * its result.
 */
package o;

final class StringMerger implements EventInternal {
    private final String text;
    private final boolean flag;

    StringMerger(String str, boolean flag) {
        this.text = str;
        this.flag = flag;
    }

    @Override // o.EventInternal
    public final Object create() {
        return Destination.create(this.text, this.flag);
    }
}
