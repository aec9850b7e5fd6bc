/*
 * Declares an empty class with no members, state or behavior.
 */
package com.ellavio.admission.googlevision

class ScannerInitJob
