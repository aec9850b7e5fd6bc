/*
 * Hilt module in the singleton component that builds each Retrofit service interface from one of
 * three qualified Retrofit instances. Enviso login and token renewal use the @EnvisoApi instance,
 * Enviso auth uses @EnvisoClient, and the RCX configure, login, scanning and visitors services
 * share @RcxClient. Each provider only calls create, so the base URL and client settings come from
 * whichever Retrofit the qualifier selects.
 */
package com.ellavio.admission.di.api.module

import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.api.RcxConfigureApi
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi
import com.ellavio.admission.ui.scan.scan_ticket.model.api.ScanApi
import com.ellavio.admission.ui.scan.visitors.model.api.VisitorsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.ellavio.admission.di.retrofit.qualifiers.EnvisoApi
import com.ellavio.admission.di.retrofit.qualifiers.EnvisoClient
import com.ellavio.admission.di.retrofit.qualifiers.RcxClient
import javax.inject.Singleton
import retrofit2.Retrofit
import unnamed.RenewTokenApi

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Singleton
    @Provides
    fun provideEnvisoLoginApi(@EnvisoApi retrofit: Retrofit): EnvisoLoginApi {
        return retrofit.create(EnvisoLoginApi::class.java)
    }

    @Singleton
    @Provides
    fun provideEnvisoAuthApi(@EnvisoClient retrofit: Retrofit): EnvisoAuthApi {
        return retrofit.create(EnvisoAuthApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRcxConfigureApi(@RcxClient retrofit: Retrofit): RcxConfigureApi{
        return retrofit.create(RcxConfigureApi::class.java)
    }

    @Singleton
    @Provides
    fun provideRcxLoginApi(@RcxClient retrofit: Retrofit): RcxLoginApi{
        return retrofit.create(RcxLoginApi::class.java)
    }

    @Singleton
    @Provides
    fun provideScanningApi(@RcxClient retrofit: Retrofit): ScanApi {
        return retrofit.create(ScanApi::class.java)
    }

    @Singleton
    @Provides
    fun provideVisitorsApi(@RcxClient retrofit: Retrofit): VisitorsApi{
        return retrofit.create(VisitorsApi::class.java)
    }

    /** Token renewal for EnvisoTokenAuthenticator, over the Enviso login client: it has no authenticator, so a refused renewal is not renewed again. */
    @Singleton
    @Provides
    fun provideRenewTokenApi(@EnvisoApi retrofit: Retrofit): RenewTokenApi {
        return retrofit.create(RenewTokenApi::class.java)
    }
}
