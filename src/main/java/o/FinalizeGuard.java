package o;

final class FinalizeGuard {
    final ReleasableResource resource;

    // Releases the resource's handle once this guard is collected.
    @Override
    protected final void finalize() throws Throwable {
        // If release throws, super.finalize is skipped and the runtime discards the exception.
        ReleasableResource.release(this.resource.handle);
        super.finalize();
    }

    FinalizeGuard(ReleasableResource resource, GuardKey key) {
        this.resource = resource;
    }
}
