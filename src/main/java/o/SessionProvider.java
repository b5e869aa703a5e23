/*
 * Remote binder whose binder is narrowed to RemoteBinder and which supplies a session reader.
 */
package o;

public interface SessionProvider extends RemoteBinder {
  @Override
  RemoteBinder asBinder();
  
  SessionReader read();
}
