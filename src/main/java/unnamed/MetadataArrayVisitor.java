package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

import java.util.ArrayList;

/**
 * Collects the strings of the "d1" (kind 0) or "d2" (kind 1) array of a Kotlin metadata
 * annotation and hands them to the header reader on visitEnd. Other values are ignored.
 */
public class MetadataArrayVisitor implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    public final TaggedDelegate owner;
    public final int kind;
    public final ArrayList<String> strings = new ArrayList<>();

    public MetadataArrayVisitor(TaggedDelegate owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            strings.add((String) value);
        }
    }

    @Override
    public void visitEnum(ClassId classId, Name name) {
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue classLiteralValue) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public void visitEnd() {
        HeaderReader headerReader = (HeaderReader) owner.delegate;
        String[] array = strings.toArray(new String[0]);
        if (kind == 0) {
            headerReader.data = array;
        } else {
            headerReader.strings = array;
        }
    }
}
