/*
 * Qualifier annotation that tells apart injected bindings sharing one type.
 */
package com.ellavio.admission.di.retrofit.qualifiers

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class RcxClient
