/*
 * Qualifier annotation that tells apart injected bindings sharing one type.
 */
package com.ellavio.admission.di.retrofit.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EnvisoClient
