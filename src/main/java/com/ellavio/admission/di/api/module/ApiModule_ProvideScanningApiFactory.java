package com.ellavio.admission.di.api.module;

import com.ellavio.admission.ui.scan.scan_ticket.model.api.ScanApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.ellavio.admission.di.retrofit.qualifiers.RcxClient"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApiModule_ProvideScanningApiFactory implements Factory<ScanApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideScanningApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScanApi get() {
    return provideScanningApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideScanningApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideScanningApiFactory(retrofitProvider);
  }

  public static ScanApi provideScanningApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideScanningApi(retrofit));
  }
}
