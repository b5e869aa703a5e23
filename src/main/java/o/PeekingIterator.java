/*
 * Collects declarations into six ValueWriter buffers, one per entry kind. Each name and string
 * value becomes an index from the shared ConstantTable, and each kind keeps its own entry count;
 * the opcode and two arguments are stored alongside.
 */
package o;

final class PeekingIterator extends EntryVisitor {
    /**
     * Per-kind entry counts, each raised by one per add call, tell a reader how many records its
     * buffer holds.
     */
    int arrayStringsCount;
    int nullableStringsCount;
    int singlesCount;
    int argArraysCount;
    int primaryIndex;
    int startsCount;
    int varargsCount;
    final ConstantTable target;
    final int opcode;
    final int argA;
    final int argB;
    final ValueWriter nullableStrings;
    final ValueWriter arrayStrings;
    final ValueWriter argArrays;
    final ValueWriter singles;
    final ValueWriter varargs;
    final ValueWriter starts;

    PeekingIterator(ConstantTable target, int opcode, int argA, int argB) {
        this.target = target;
        this.opcode = opcode;
        this.argA = argA;
        this.argB = argB;
        this.nullableStrings = new ValueWriter();
        this.arrayStrings = new ValueWriter();
        this.argArrays = new ValueWriter();
        this.singles = new ValueWriter();
        this.varargs = new ValueWriter();
        this.starts = new ValueWriter();
    }

    @Override
    public final void setPrimary(String name) {
        // A later call overwrites the earlier index, and nothing is appended to a buffer.
        this.primaryIndex = this.target.addConstant(7, name).index;
    }

    @Override
    public final void addStart(String name) {
        this.starts.append(this.target.addConstant(20, name).index);
        this.startsCount++;
    }

    @Override
    public final void addNullableString(String name, int flags, String value) {
        ValueWriter writer = this.nullableStrings;
        // Record layout is the name index, the flags, then the value's text index, or 0 when value
        // is null, so 0 reads as absent.
        writer.append(this.target.addConstant(19, name).index).append(flags).append(value == null ? 0 : this.target.addText(value));
        this.nullableStringsCount++;
    }

    @Override
    public final void addArrayStrings(String name, int flags, String... values) {
        this.arrayStrings.append(this.target.addConstant(20, name).index).append(flags);
        // A null array writes count 0, the same as an empty one; otherwise the count is followed
        // by one constant index per value, with the same tag as nullable-string names.
        if (values == null) {
            this.arrayStrings.append(0);
        } else {
            this.arrayStrings.append(values.length);
            for (String value : values) {
                this.arrayStrings.append(this.target.addConstant(19, value).index);
            }
        }
        this.arrayStringsCount++;
    }

    @Override
    public final void addArgArray(String name, int flags, String... values) {
        // Same record layout as addArrayStrings, written to its own buffer and counter.
        this.argArrays.append(this.target.addConstant(20, name).index).append(flags);
        if (values == null) {
            this.argArrays.append(0);
        } else {
            this.argArrays.append(values.length);
            for (String value : values) {
                this.argArrays.append(this.target.addConstant(19, value).index);
            }
        }
        this.argArraysCount++;
    }

    @Override
    public final void addSingle(String name) {
        this.singles.append(this.target.addConstant(7, name).index);
        this.singlesCount++;
    }

    @Override
    public final void addVarargs(String name, String... values) {
        // Writes the name, the value count and each value's index, all with tag 7; values must not
        // be null, since its length is read directly.
        this.varargs.append(this.target.addConstant(7, name).index);
        this.varargs.append(values.length);
        for (String entry : values) {
            this.varargs.append(this.target.addConstant(7, entry).index);
        }
        this.varargsCount++;
    }
}
