/*
 * Renders a classifier's name in one of three modes chosen by the int. Mode 0 gives the fully
 * qualified name through the renderer. Mode 1 joins the names of the classifier and its enclosing
 * classes, with no package. Any other value builds a dotted name by recursing through enclosing
 * classes up to the package. Type parameters get their short name in every mode. The three shared
 * constants hold modes 0, 1 and 2.
 */
package unnamed;

import java.util.ArrayList;

public final class DescriptorRenderMode {
    public static final DescriptorRenderMode QUALIFIED_NAME = new DescriptorRenderMode(0);
    public static final DescriptorRenderMode SOURCE_NAME = new DescriptorRenderMode(1);
    public static final DescriptorRenderMode TYPE_NAME = new DescriptorRenderMode(2);
    public final int mode;

    public DescriptorRenderMode(int i) {
        this.mode = i;
    }

    /**
     * Recursion stops at a container that is neither a class nor a package fragment, and that
     * leaves just the simple name. For example, class B inside class A in package p gives "p.A"
     * for A and then "p.A.B".
     */
    public static String renderQualifiedName(NamedClassifier classifier) {
        String simpleName = NameRenderers.renderName(classifier.getName());
        if (!(classifier instanceof TypeParameterNode)) {
            DeclarationNode container = classifier.getContainer();
            String str = null;
            if (container instanceof ClassDescriptor) {
                str = renderQualifiedName((NamedClassifier) container);
            } else if (container instanceof PackageFragmentNode) {
                str = NameRenderers.renderPath(((PackageFragmentData) ((PackageFragmentNode) container)).fragmentInfo.getQualifiedName().toPath());
            }
            // A null or empty prefix returns the simple name alone, so no leading dot appears.
            if (str != null && !str.equals("")) {
                return new StringBuilder(str).append('.').append(simpleName).toString();
            }
        }
        return simpleName;
    }

    public final String render(NamedClassifier classifier, kotlin.reflect.jvm.internal.impl.renderer.b renderer) {
        DeclarationNode declaration = classifier;
        switch (this.mode) {
            case 0: {
                String result;
                if (classifier instanceof TypeParameterNode) {
                    DeclarationName name = ((TypeParameterNode) classifier).getName();
                    result = renderer.N(name, false);
                } else {
                    // For classes this mode renders the full path from the qualified name, not
                    // from the container chain.
                    QualifiedName qualifiedName = DescriptorNames.qualifiedNameOf(classifier);
                    result = renderer.n(NameRenderers.renderPath(qualifiedName.toPath()));
                }
                return result;
            }
            case 1: {
                String result;
                if (classifier instanceof TypeParameterNode) {
                    DeclarationName name = ((TypeParameterNode) classifier).getName();
                    result = renderer.N(name, false);
                } else {
                    // collect the names of the enclosing classes
                    ArrayList names = new ArrayList();
                    // The loop runs at least once, so the classifier's own name comes first, then
                    // each enclosing class out to the first non-class container. For example, B
                    // inside A collects [B, A].
                    do {
                        names.add(declaration.getName());
                        declaration = declaration.getContainer();
                    } while (declaration instanceof ClassDescriptor);
                    result = NameRenderers.renderPath(new NamePath(names));
                }
                return result;
            }
            default:
                return renderQualifiedName(classifier);
        }
    }
}
