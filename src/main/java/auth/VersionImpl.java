/*
 * GmsVersion subclass that passes both arguments to its superclass.
 */
package auth;

public final class VersionImpl extends GmsVersion
{
	public VersionImpl(final String s, final VersionSpec versionSpec) {
		super(s, versionSpec);
	}
}
