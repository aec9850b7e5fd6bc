/*
 * Immutable value that pairs a ClassId with a List and can serve as a hash key, since equals and
 * hashCode both combine the same two fields.
 */
package unnamed;

import java.util.List;

public final class ClassRequest {
    public final ClassId classId;
    public final List typeParametersCount;

    public ClassRequest(ClassId classId, List list) {
        // getClass() throws NullPointerException on null, so a null argument fails here before any
        // field is set.
        classId.getClass();
        list.getClass();
        this.classId = classId;
        this.typeParametersCount = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClassRequest)) {
            return false;
        }
        ClassRequest classRequest = (ClassRequest) object;
        if (!EqualityUtils.areEqual(this.classId, classRequest.classId)) {
            return false;
        }
        return EqualityUtils.areEqual(this.typeParametersCount, classRequest.typeParametersCount);
    }

    @Override
    public final int hashCode() {
        return (this.classId.hashCode() * 31) + this.typeParametersCount.hashCode();
    }

    @Override
    public final String toString() {
        return "ClassRequest(classId=" + this.classId + ", typeParametersCount=" + this.typeParametersCount + ')';
    }
}
