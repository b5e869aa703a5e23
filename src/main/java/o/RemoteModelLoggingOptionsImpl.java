/*
 * Immutable value object holding seven logging settings for a remote model: error code, schema
 * version, two download-time flags, model type, download status and failure code. The constructor
 * stores its arguments as given, and the accessors return them unchanged. equals, hashCode and
 * toString each cover all seven fields in the same order.
 */
package o;

import com.google.mlkit.common.sdkinternal.ModelType;

final class RemoteModelLoggingOptionsImpl extends ModelLoggingOptions {
   /**
    * errorCode, tfliteSchemaVersion, modelType and downloadStatus are not checked at construction,
    * yet equals and hashCode call methods on them, so they must be non-null.
    */
   private final ErrorCode errorCode;
   private final String tfliteSchemaVersion;
   private final boolean shouldLogRoughDownloadTime;
   private final boolean shouldLogExactDownloadTime;
   private final ModelType modelType;
   private final DownloadStatus downloadStatus;
   private final int failureStatusCode;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Any ModelLoggingOptions is accepted and compared through its accessors, so another
         // implementation holding equal values compares equal to this one.
         if (other instanceof ModelLoggingOptions) {
            ModelLoggingOptions options = (ModelLoggingOptions)other;
            if (this.errorCode.equals(options.errorCode()) && this.tfliteSchemaVersion.equals(options.tfliteSchemaVersion()) && this.shouldLogRoughDownloadTime == options.shouldLogRoughDownloadTime() && this.shouldLogExactDownloadTime == options.shouldLogExactDownloadTime() && this.modelType.equals(options.modelType()) && this.downloadStatus.equals(options.downloadStatus()) && this.failureStatusCode == options.failureStatusCode()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from errorCode's hash XOR 1000003, then for each further field multiplies by
      // 1000003 and XORs that field's hash. Booleans contribute 1231 for true and 1237 for false,
      // the same values Boolean.hashCode uses. This keeps equal values giving equal hashes, as
      // equals requires.
      return ((((((this.errorCode.hashCode() ^ 1000003) * 1000003 ^ this.tfliteSchemaVersion.hashCode()) * 1000003 ^ (true != this.shouldLogRoughDownloadTime ? 1237 : 1231)) * 1000003 ^ (true != this.shouldLogExactDownloadTime ? 1237 : 1231)) * 1000003 ^ this.modelType.hashCode()) * 1000003 ^ this.downloadStatus.hashCode()) * 1000003 ^ this.failureStatusCode;
   }

   @Override
   public final String toString() {
      String errorCodeText = String.valueOf(this.errorCode);
      String schemaVersion = this.tfliteSchemaVersion;
      boolean roughTime = this.shouldLogRoughDownloadTime;
      boolean exactTime = this.shouldLogExactDownloadTime;
      String modelTypeText = String.valueOf(this.modelType);
      String statusText = String.valueOf(this.downloadStatus);
      int statusCode = this.failureStatusCode;
      // String.valueOf keeps a null field printable as "null". The capacity is only a starting
      // size, because StringBuilder grows if the text is longer.
      return new StringBuilder(String.valueOf(errorCodeText).length() + 187 + String.valueOf(schemaVersion).length() + String.valueOf(modelTypeText).length() + String.valueOf(statusText).length()).append("RemoteModelLoggingOptions{errorCode=").append(errorCodeText).append(", tfliteSchemaVersion=").append(schemaVersion).append(", shouldLogRoughDownloadTime=").append(roughTime).append(", shouldLogExactDownloadTime=").append(exactTime).append(", modelType=").append(modelTypeText).append(", downloadStatus=").append(statusText).append(", failureStatusCode=").append(statusCode).append("}").toString();
   }

   RemoteModelLoggingOptionsImpl(ErrorCode errorCode, String tfliteSchemaVersion, boolean shouldLogRoughDownloadTime, boolean shouldLogExactDownloadTime, ModelType modelType, DownloadStatus downloadStatus, int failureStatusCode, ConstructorMarker marker) {
      this.errorCode = errorCode;
      this.tfliteSchemaVersion = tfliteSchemaVersion;
      this.shouldLogRoughDownloadTime = shouldLogRoughDownloadTime;
      this.shouldLogExactDownloadTime = shouldLogExactDownloadTime;
      this.modelType = modelType;
      this.downloadStatus = downloadStatus;
      this.failureStatusCode = failureStatusCode;
   }

   @Override
   public final boolean shouldLogRoughDownloadTime() {
      return this.shouldLogRoughDownloadTime;
   }

   @Override
   public final ErrorCode errorCode() {
      return this.errorCode;
   }

   @Override
   public final ModelType modelType() {
      return this.modelType;
   }

   @Override
   public final String tfliteSchemaVersion() {
      return this.tfliteSchemaVersion;
   }

   @Override
   public final boolean shouldLogExactDownloadTime() {
      return this.shouldLogExactDownloadTime;
   }

   @Override
   public final DownloadStatus downloadStatus() {
      return this.downloadStatus;
   }

   @Override
   public final int failureStatusCode() {
      return this.failureStatusCode;
   }
}
