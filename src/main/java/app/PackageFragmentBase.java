/*
 * Base for a package fragment declaration that belongs to a module and carries its full qualified
 * name. The superclass receives the module as owner, empty annotations, the name's last segment as
 * simple name and SourceInfo.NONE, while visitors are dispatched to visitPackageFragment.
 */
package app;

public abstract class PackageFragmentBase extends DeclarationBase implements PackageFragment {
    public final QualifiedName qualifiedName;

    public PackageFragmentBase(ModuleDeclaration module, QualifiedName qualifiedName) {
        super((Declaration) module, AnnotationList.Defaults.empty(), lastSegmentOf(qualifiedName), SourceInfo.NONE);
        this.qualifiedName = qualifiedName;
    }

    // Reads the last name segment and reports a missing one.
    private static SimpleName lastSegmentOf(QualifiedName qualifiedName) {
        SimpleName name = qualifiedName.unsafeName.lastSegment();
        if (name == null) {
            QualifiedName.reportNull(10);
        }
        return name;
    }

    @Override
    public final QualifiedName getQualifiedName() {
        return this.qualifiedName;
    }

    @Override
    public final <R, D> R accept(DeclarationVisitor<R, D> visitor, D data) {
        return visitor.visitPackageFragment((PackageFragment) this, data);
    }

    @Override
    public final ModuleDeclaration getContainingDeclaration() {
        // The constructor hands the module to the superclass as the owner, so this cast expects
        // getOwner to return that value.
        return (ModuleDeclaration) super.getOwner();
    }

    @Override
    public SourceInfo getSource() {
        return SourceInfo.NONE;
    }

    @Override
    public String toString() {
        // Yields "package " followed by the qualified name's string form.
        StringBuilder sb = new StringBuilder();
        sb.append("package ");
        QualifiedName qualifiedName = this.qualifiedName;
        sb.append(qualifiedName);
        return sb.toString();
    }
}
