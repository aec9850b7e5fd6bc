/*
 * A protobuf-style message holding a list of ScanResultMessage values. One shared default instance
 * is created when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k;

public final class BarcodeProto extends k implements ProtoMessage {
   private static final BarcodeProto DEFAULT_INSTANCE = new BarcodeProto();
   private ProtoList values = ProtoArrayList.EMPTY;
   private ProtoList valuesView;

   static {
      k.h(BarcodeProto.class, DEFAULT_INSTANCE);
   }

   public BarcodeProto() {
      // valuesView starts as the same list object as values.
      this.valuesView = this.values;
   }

   /**
    * Dispatches on method minus one. 0 returns the byte 1, 2 builds message info over the default
    * instance, 3 returns a new empty message, 4 a builder and 5 the default instance. 1 and any
    * other value return null.
    */
   @Override
   public final Object m(int method, k instance) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", ScanResultMessage.class, "", ScanResultMessage.class};
            BarcodeProto defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "", objects);
         case 3:
            return new BarcodeProto();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
