/*
 * Builds the networking graph for Hilt: shared Moshi, logging and Chucker singletons feed three
 * qualified OkHttpClient and Retrofit pairs, EnvisoApi, RcxClient and EnvisoClient, where each
 * Retrofit receives the client carrying the same qualifier. The clients differ in their first URL
 * interceptor and in where Chucker sits relative to logging, and only EnvisoClient sets an
 * authenticator. Every client reads api_time_out when it is first created, so a changed preference
 * applies only once the singletons are rebuilt in a new process.
 */
package com.ellavio.admission.di.retrofit.module

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.squareup.moshi.Moshi
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.networking.api.EnvisoLoginUrlInterceptor
import com.ellavio.admission.networking.api.EnvisoUrlInterceptor
import com.ellavio.admission.networking.api.RcxUrlInterceptor
import com.ellavio.admission.networking.authenticator.EnvisoTokenAuthenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.ellavio.admission.di.retrofit.qualifiers.EnvisoApi
import com.ellavio.admission.di.retrofit.qualifiers.EnvisoClient
import com.ellavio.admission.di.retrofit.qualifiers.RcxClient
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // Built with no extra adapters; this one instance backs all three MoshiConverterFactory
        // instances below.
        return Moshi.Builder().build()
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At level NONE this interceptor logs nothing, though all three clients install it;
            // changing the level here affects every client.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideChuckerCollector(
        @ApplicationContext context: Context,
        prefs: EncryptedSharedPreferencesManager
    ): ChuckerCollector {
        // The setting_http_tracing flag is read once, when this singleton is first built, so
        // toggling it takes effect only in a new process; FOREVER keeps captured transactions
        // without expiry.
        return ChuckerCollector(
            context = context,
            showNotification = prefs.readBooleanValue("setting_http_tracing"),
            retentionPeriod = RetentionManager.Period.FOREVER
        )
    }

    @Provides
    @Singleton
    fun provideChuckerInterceptor(
        @ApplicationContext context: Context,
        chuckerCollector: ChuckerCollector
    ): ChuckerInterceptor {
        // createShortcut(false) suppresses Chucker's shortcut, and the shared collector makes all
        // three clients record into one store.
        return ChuckerInterceptor.Builder(context)
            .createShortcut(false)
            .collector(chuckerCollector)
            .build()
    }

    @Provides
    @Singleton
    @EnvisoApi
    fun provideRetrofit(@EnvisoApi okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // The base URL is fixed to PRODUCTION when built, so any other host for a request can only
        // come from interceptors on the supplied client.
        return Retrofit.Builder()
            .baseUrl(EnvisoEnvironmentValues.PRODUCTION.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @EnvisoApi
    fun provideOKHttpClient(
        baseUrlInterceptor: EnvisoLoginUrlInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        prefs: EncryptedSharedPreferencesManager
    ): OkHttpClient {
        // Timeouts read api_time_out with a default of 30 seconds: a stored 45 gives 45 s connect,
        // read and write, a missing key 30 s each. Interceptors run in the order added, so Chucker
        // sees the request as the URL and logging interceptors pass it on.
        return OkHttpClient.Builder()
            .connectTimeout(
                prefs.readIntValue("api_time_out", 30).toLong(),
                TimeUnit.SECONDS
            )
            .readTimeout(
                prefs.readIntValue("api_time_out", 30).toLong(),
                TimeUnit.SECONDS
            )
            .writeTimeout(
                prefs.readIntValue("api_time_out", 30).toLong(),
                TimeUnit.SECONDS
            )
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(chuckerInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @RcxClient
    fun provideRcxRetrofit(@RcxClient okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Identical to the EnvisoApi Retrofit apart from the qualifier, which selects the
        // RcxClient client below.
        return Retrofit.Builder()
            .baseUrl(EnvisoEnvironmentValues.PRODUCTION.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @EnvisoClient
    fun provideEnvisoRetrofit(@EnvisoClient okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Likewise only the qualifier differs, selecting the client that carries the token
        // authenticator.
        return Retrofit.Builder()
            .baseUrl(EnvisoEnvironmentValues.PRODUCTION.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @RcxClient
    fun provideRcxOKHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        prefs: EncryptedSharedPreferencesManager,
        chuckerInterceptor: ChuckerInterceptor,
        baseUrlInterceptor: RcxUrlInterceptor
    ): OkHttpClient {
        // Here Chucker is added before logging, the reverse of the EnvisoApi client; with logging
        // at NONE this order changes nothing visible.
        return OkHttpClient.Builder()
            .connectTimeout(
                prefs.readIntValue("api_time_out", 30).toLong(),
                TimeUnit.SECONDS
            )
            .readTimeout(
                prefs.readIntValue("api_time_out", 30).toLong(),
                TimeUnit.SECONDS
            )
            .writeTimeout(
                prefs.readIntValue("api_time_out", 30).toLong(),
                TimeUnit.SECONDS
            )
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @EnvisoClient
    fun provideEnvisoOKHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        prefs: EncryptedSharedPreferencesManager,
        baseUrlInterceptor: EnvisoUrlInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        authenticator: EnvisoTokenAuthenticator
    ): OkHttpClient {
        // OkHttp calls the authenticator on a 401 response and retries with the request it
        // returns, or delivers the 401 when it returns null.
        return OkHttpClient.Builder()
            .connectTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .readTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .writeTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .authenticator(authenticator)
            .build()
    }
}
