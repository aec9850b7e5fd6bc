package unnamed;

import java.io.IOException;
import java.util.List;

public final class SessionFileEncoder implements ObjectEncoder {
   public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");
   public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
   public static final SessionFileEncoder INSTANCE = new SessionFileEncoder();

   @Override
   public final void encode(Object value, Object target) throws IOException {
      SessionFiles payload = (SessionFiles)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      List files = ((SessionFilesValue)payload).files;
      context.add(FILES_KEY, files);
      String orgId = ((SessionFilesValue)payload).orgId;
      context.add(ORG_ID_KEY, orgId);
   }
}
