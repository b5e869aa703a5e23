/*
 * Session holder whose binder is narrowed to RemoteBinder and which exposes a session token.
 */
package o;

public interface SessionHolder extends BinderBase {
  @Override
  RemoteBinder asBinder();
  
  SessionToken getSessionToken();
}
