/*
 * Keeps either a platform ContentInfo.Builder (mode 0) or a built ContentInfo (mode 1) in one
 * Object field. The setters and build() cast that field to ContentInfo.Builder, and the getters
 * and toContentInfo() cast it to ContentInfo. Each call therefore works only on an instance
 * created in the matching mode. build() puts the builder's output into a new mode-1 instance
 * wrapped in ContentInfoCompat.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompatImpl implements ContentBuilderCompat, ContentCompat {

   public final int mode;
   /**
    * Holds a ContentInfo.Builder when mode is 0 and a ContentInfo when mode is 1.
    */
   public final Object contentInfo;

   /**
    * Starts a mode-0 builder from the platform ContentInfo of an existing compat object, so the
    * copy can be edited and rebuilt.
    */
   public ContentInfoCompatImpl(ContentInfoCompat compat) {
      this.mode = 0;
      ContentInfoApi31.checkAvailable();
      this.contentInfo = ContentInfoApi31.copyBuilder(compat.toContentInfo());
   }

   @Override
   public ClipData getClip2() {
      return ((ContentInfo)this.contentInfo).getClip();
   }

   @Override
   public Bundle getExtras() {
      return ((ContentInfo)this.contentInfo).getExtras();
   }

   @Override
   public int getFlags2() {
      return ((ContentInfo)this.contentInfo).getFlags();
   }

   @Override
   public Uri getLinkUri2() {
      return ((ContentInfo)this.contentInfo).getLinkUri();
   }

   @Override
   public int getSource2() {
      return ((ContentInfo)this.contentInfo).getSource();
   }

   @Override
   public void setClip2(ClipData clip) {
      ((ContentInfo.Builder)this.contentInfo).setClip(clip);
   }

   @Override
   public void setExtras(Bundle extras) {
      ((ContentInfo.Builder)this.contentInfo).setExtras(extras);
   }

   @Override
   public void setFlags2(int flags) {
      ((ContentInfo.Builder)this.contentInfo).setFlags(flags);
   }

   @Override
   public void setLinkUri2(Uri linkUri) {
      ((ContentInfo.Builder)this.contentInfo).setLinkUri(linkUri);
   }

   @Override
   public ContentInfoCompat build() {
      ContentInfo.Builder builder = (ContentInfo.Builder)this.contentInfo;
      // The built ContentInfo goes into a fresh mode-1 instance, so the result's getters succeed
      // while its setters would fail their cast.
      ContentInfoCompatImpl impl = new ContentInfoCompatImpl(builder.build());
      return new ContentInfoCompat(impl);
   }

   @Override
   public ContentInfo toContentInfo() {
      return (ContentInfo)this.contentInfo;
   }

   @Override
   public String toString() {
      // Only mode 1 prints the wrapped ContentInfo; builders fall back to Object's default string.
      switch(this.mode) {
         case 1:
            StringBuilder builder = new StringBuilder("ContentInfoCompat{");
            builder.append((ContentInfo)this.contentInfo);
            builder.append("}");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   public ContentInfoCompatImpl(ClipData clip, int source) {
      this.mode = 0;
      this.contentInfo = ContentInfoApi31.createBuilder(clip, source);
   }

   public ContentInfoCompatImpl(ContentInfo contentInfo) {
      this.mode = 1;
      // getClass() here acts as a null check, throwing NullPointerException before a null
      // ContentInfo can be stored.
      contentInfo.getClass();
      this.contentInfo = contentInfo;
   }
}
