/*
 * Supplies the invoke member of a function class. The class's kind decides whether InvokeFunction
 * builds a plain or a suspending variant, returned as a one-element list. Any other kind yields an
 * empty list.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class FunctionProcessor extends MemberProcessor {
    public FunctionProcessor(ProcessorContext context, FunctionClass functionClass) {
        super(context, (ClassModel) functionClass);
    }


    @Override // app.MemberProcessor
    public final List<FunctionMember> createFunctions() {
        FunctionKind kind = ((FunctionClass) this.ownerClass).kind;
        // Function maps to flag false and SuspendFunction to true, so a SuspendFunction class
        // yields one invoke created with true.
        switch (kind) {
            case Function: {
                InvokeFunction.Factory factory = InvokeFunction.FACTORY;
                return Collections.singletonList(InvokeFunction.Factory.create((FunctionClass) this.ownerClass, false));
            }
            case SuspendFunction: {
                InvokeFunction.Factory factory = InvokeFunction.FACTORY;
                return Collections.singletonList(InvokeFunction.Factory.create((FunctionClass) this.ownerClass, true));
            }
            default:
                return (List) EmptyList.INSTANCE;
        }
    }
}
