/*
 * Override strategy that completes each generated fake override and appends it to a list owned by
 * its creator. Any reported conflict ends the computation at once.
 */
package common;

import java.util.ArrayList;

public final class ConflictCollector extends AbstractOverrideStrategy {
    private ArrayList<Declaration> collected;
    private FunctionsScope limiter;

    ConflictCollector(ArrayList<Declaration> collected, FunctionsScope limiter) {
        super();
        this.collected = collected;
        this.limiter = limiter;
    }

    @Override
    public final void addFakeOverride(CallableMember member) {
        // The member is completed by OverrideHelper, with no callback, before it is stored, so the
        // shared list receives members only after that step.
        OverrideHelper.finishFakeOverride(member, (Callback1) null);
        this.collected.add(member);
    }

    @Override
    public final void reportConflict(CallableMember first, CallableMember second) {
        // Nothing is recorded on a conflict; the exception message names the containing class of
        // the limiting scope and both members.
        throw new IllegalStateException(("Conflict in scope of " + this.limiter.containingClass + ": " + first + " vs " + second).toString());
    }
}
