/*
 * Declares the single method SingletonC implements to fill in an AdmissionApp's dependencies.
 */
package com.ellavio.admission.app;

public interface AdmissionApp_GeneratedInjector {
  void injectAdmissionApp(AdmissionApp AdmissionApp);
}
