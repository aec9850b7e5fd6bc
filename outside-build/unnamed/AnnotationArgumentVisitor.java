/*
 * Collects the arguments of one binary annotation into a map keyed by argument name, then on
 * visitEnd appends a LoadedAnnotation to a shared list unless the annotation is filtered out. The
 * untyped fields are cast at each use: context to BinaryAnnotationLoader, arguments to HashMap,
 * annotations to List. Nested annotations are handed to a ViewModelLazy wrapper and arrays to
 * RetrofitBuilder. visitEnd reads the finished map, so it must follow every argument visit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AnnotationArgumentVisitor implements ArgumentVisitor {
    public Object context;
    public Object source;
    public Object classDescriptor;
    public Object arguments;
    public Object annotations;
    public Object annotationOwner;
    public Object annotationClass;

    @Override
    public void visitConstant(Name name, Object value) {
        // The converter receives the loader's module; a null result means the value could not be
        // represented.
        ConstantValue constant = kotlin.reflect.jvm.internal.impl.resolve.constants.a.b(value, ((BinaryAnnotationLoader) this.context).module);
        if (constant == null) {
            // Storing an ErrorConstant still keeps the argument's name in the map rather than
            // dropping it.
            constant = new ErrorConstant("Unsupported annotation argument: " + name);
        }
        ((HashMap) this.arguments).put(name, constant);
    }

    @Override
    public void visitEnd() {
        // The classDescriptor field holds the loader whose p check decides whether the annotation
        // is skipped.
        kotlin.reflect.jvm.internal.impl.load.kotlin.b loader = (BinaryAnnotationLoader) this.classDescriptor;
        ClassId classId = (ClassId) this.annotationOwner;
        HashMap arguments = (HashMap) this.arguments;
        boolean isContainer = false;
        // A repeatable annotation whose "value" names a container class is skipped like the container itself.
        if (classId.equals(SpecialAnnotations.REPEATABLE)) {
            Object value = arguments.get(Name.of("value"));
            // Only a ClassConstant value can continue the check; any other value leaves
            // isContainer false.
            ConstantValue constant = value instanceof ClassConstant ? (ClassConstant) value : null;
            if (constant != null) {
                Object reference = constant.value;
                NormalClassReference classReference = reference instanceof NormalClassReference ? (NormalClassReference) reference : null;
                if (classReference != null) {
                    isContainer = loader.p(classReference.classLiteral.classId);
                }
            }
        }
        // If p returns true for the referenced class or for this annotation's own class, nothing
        // is added to the list.
        if (isContainer || loader.p(classId)) {
            return;
        }
        ((List) this.annotations).add(new LoadedAnnotation(((ClassDescriptor) this.annotationClass).getVisibility(), arguments, (SourceElement) this.source));
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteral classLiteral) {
        ClassConstant classConstant = new ClassConstant(new NormalClassReference(classLiteral));
        ((HashMap) this.arguments).put(name, classConstant);
    }

    @Override
    public ArgumentVisitor visitAnnotation(ClassId classId, Name name) {
        ArrayList elements = new ArrayList();
        // The nested annotation is loaded with no source element into its own fresh elements list.
        AnnotationArgumentVisitor visitor = ((BinaryAnnotationLoader) this.context).loadAnnotation(classId, SourceElement.NONE, elements);
        // The wrapper gets the nested visitor, this parent, the argument name and the nested
        // elements list, and delegates visits to the nested visitor.
        ViewModelLazy viewModelLazy = new ViewModelLazy();
        viewModelLazy.visitor = visitor;
        viewModelLazy.parent = this;
        viewModelLazy.name = name;
        viewModelLazy.elements = elements;
        viewModelLazy.delegate = visitor;
        return viewModelLazy;
    }

    @Override
    public ArrayArgumentVisitor visitArray(Name name) {
        return new RetrofitBuilder((BinaryAnnotationLoader) this.context, name, this);
    }

    @Override
    public void visitEnum(Name name, ClassId classId, Name entryName) {
        EnumConstant enumConstant = new EnumConstant(classId, entryName);
        ((HashMap) this.arguments).put(name, enumConstant);
    }
}
