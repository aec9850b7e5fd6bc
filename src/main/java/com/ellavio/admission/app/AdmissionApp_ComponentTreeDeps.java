/*
 * An empty final class with no fields, methods or constructors, so it carries no state or
 * behaviour.
 */
package com.ellavio.admission.app;

public final class AdmissionApp_ComponentTreeDeps {
}
