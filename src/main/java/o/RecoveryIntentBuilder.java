/*
 * Fills in a RecoveryIntentMessage starting from its default instance. Each setter first calls
 * copyOnWrite and clears isBuilt if the message was already built, then writes its field and
 * returns the builder for chaining.
 */
package o;

public final class RecoveryIntentBuilder extends MessageBuilder<RecoveryIntentMessage, RecoveryIntentBuilder> {
   private RecoveryIntentBuilder() {
      super(RecoveryIntentMessage.DEFAULT_INSTANCE);
   }

   /**
    * Ignores the marker and delegates to the private constructor.
    */
   RecoveryIntentBuilder(AccessMarker marker) {
      this();
   }

   public final RecoveryIntentBuilder setLevel(int level) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecoveryIntentMessage.access$1300((RecoveryIntentMessage)this.instance, level);
      return this;
   }

   public final RecoveryIntentBuilder setNetworkManager(GcmNetworkManager manager) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      ((RecoveryIntentMessage)this.instance).networkManager = manager;
      return this;
   }
}
