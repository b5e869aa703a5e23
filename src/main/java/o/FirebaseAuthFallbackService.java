/*
 * Callback contract that receives a UserProfileChangeRequest.
 */
package o;

public interface FirebaseAuthFallbackService {
    public void cancel(UserProfileChangeRequest request);
}
