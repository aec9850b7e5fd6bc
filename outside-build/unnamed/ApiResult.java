/*
 * Holds the outcome of an API call as a success flag, an optional payload, an error message and an
 * error code. It provides field-by-field equality, a matching hash and a readable string form. A
 * bit mask passed to the constructor can force individual fields to null whatever arguments were
 * given.
 */
package unnamed;

import com.ellavio.admission.common.enums.ApiErrorCode;

public final class ApiResult {

   public final boolean isSuccess;
   public final Object data;
   public final String errorMessage;
   public final ApiErrorCode apiErrorCode;

   /**
    * Bit 2 of mask nulls data, bit 4 nulls errorMessage and bit 8 nulls apiErrorCode; other bits
    * are ignored. Example: mask 6 keeps only isSuccess and apiErrorCode as passed.
    */
   public ApiResult(boolean isSuccess, Object data, String errorMessage, ApiErrorCode apiErrorCode, int mask) {
      Object resolvedData = data;
      if ((mask & 2) != 0) {
         resolvedData = null;
      }

      String resolvedMessage = errorMessage;
      if ((mask & 4) != 0) {
         resolvedMessage = null;
      }

      ApiErrorCode resolvedCode = apiErrorCode;
      if ((mask & 8) != 0) {
         resolvedCode = null;
      }

      this.isSuccess = isSuccess;
      this.data = resolvedData;
      this.errorMessage = resolvedMessage;
      this.apiErrorCode = resolvedCode;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; any object that is not an ApiResult, including null,
      // is unequal; otherwise all four fields must match, with error codes compared by identity.
      if (this != other) {
         if (other instanceof ApiResult) {
            ApiResult result = (ApiResult)other;
            if (this.isSuccess != result.isSuccess
               || !Intrinsics.areEqual(this.data, result.data)
               || !Intrinsics.areEqual(this.errorMessage, result.errorMessage)
               || this.apiErrorCode != result.apiErrorCode) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each null
      // field contributes 0.
      int successHash = this.isSuccess ? 1231 : 1237;
      Object data = this.data;
      int codeHash = 0;
      int dataHash;
      if (data == null) {
         dataHash = 0;
      } else {
         dataHash = data.hashCode();
      }

      String errorMessage = this.errorMessage;
      int messageHash;
      if (errorMessage == null) {
         messageHash = 0;
      } else {
         messageHash = errorMessage.hashCode();
      }

      ApiErrorCode apiErrorCode = this.apiErrorCode;
      if (apiErrorCode != null) {
         codeHash = apiErrorCode.hashCode();
      }

      // Fields are combined in the order equals compares them, so equal results always produce
      // equal hashes.
      return (((successHash * 31 + dataHash) * 31 + messageHash) * 31) + codeHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ApiResult(isSuccess=");
      builder.append(this.isSuccess);
      builder.append(", data=");
      builder.append(this.data);
      builder.append(", errorMessage=");
      builder.append(this.errorMessage);
      builder.append(", apiErrorCode=");
      builder.append(this.apiErrorCode);
      builder.append(")");
      return builder.toString();
   }
}
