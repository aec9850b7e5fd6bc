/*
 * OkHttp calls authenticate when a response demands authentication, and this class decides whether
 * to resend the request with another bearer token or give up. authenticate serializes callers on
 * the instance and hands off to renewAndRetry. That method first retries with the token stored
 * under enviso_token, then renews through a blocking coroutine and stores the new tokens, and it
 * logs out after repeated failure. retryCount is the mutable state shared across calls, and both
 * success and logout reset it.
 */
package com.ellavio.admission.networking.authenticator;

import com.ellavio.admission.common.enums.ApiErrorCode;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew;

import java.io.InterruptedIOException;
import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;

import com.ellavio.admission.networking.api.ApiResult;
import okhttp3.Authenticator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager;
import com.ellavio.admission.di.room.repository.ProfileRepository;
import unnamed.RenewTokenApi;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import kotlin.text.StringsKt;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class EnvisoTokenAuthenticator implements Authenticator {

    public final LogoutManager renewer;
    public final RenewTokenApi scope;
    public final ProfileRepository dispatcher;

    public final EncryptedSharedPreferencesManager tokenStore;
    public final ApiHelper api;

    /**
     * Counts renewals that failed with an error other than UNAUTHORIZED since the last success or
     * logout; once it reaches 3, the next challenge logs out.
     */
    public final AtomicInteger retryCount;

    @Inject
    public EnvisoTokenAuthenticator(EncryptedSharedPreferencesManager tokenStore, ApiHelper api, LogoutManager renewer, RenewTokenApi scope, ProfileRepository dispatcher){
        this.tokenStore = tokenStore;
        this.api = api;
        this.renewer = renewer;
        this.scope = scope;
        this.dispatcher = dispatcher;
        retryCount =new AtomicInteger(0);
    }

    /**
     * Runs the logout coroutine to completion on the IO dispatcher while blocking the calling
     * thread. Any exception is dropped, and the finally block zeroes the counter, so the next
     * session starts with three fresh attempts.
     */
    public void performLogout() {
        AtomicInteger retryCount = this.retryCount;
        try {
           CoroutineDispatcher dispatcherConfig = Dispatchers.getDefault();
           BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, continuation) -> EnvisoTokenAuthenticatorPerformLogoutKt.performLogout(this, continuation));
        } catch (Exception ex) {
            // ignore
        } finally {
            retryCount.set(0);
        }
    }

    @Override
    public Request authenticate(Route route, Response response) throws InterruptedIOException {
          // Locking on the instance lets one thread renew while the others wait. When a waiting
          // thread enters, the stored token no longer matches its header, so it resends with that
          // token instead of renewing again. InterruptedException is wrapped because authenticate
          // may only throw IOException types.
          synchronized(this) {
            try { return renewAndRetry(response); } catch (InterruptedException e) { throw new InterruptedIOException(); }
         }

    }

    public Request renewAndRetry(Response response) throws InterruptedException {
         AtomicInteger retryCount = this.retryCount;
         retryCount.get();

          // After three counted failures (0, 1, 2, 3), the next challenge logs out and returns
          // null, so OkHttp stops retrying and passes the failed response to the caller.
          if(retryCount.get()>= 3){
          performLogout();
          return null;
      }

      String latestToken = tokenStore.getSharedPreferences().getString("enviso_token", "");
      if (latestToken == null) {
          latestToken = "";
      }

      Request request = response.request();
      String currentAuth = request.headers().get("Authorization");
      // A header of "Bearer abc" yields "abc". With no Authorization header the value is null,
      // which never equals the stored string, so the request is resent with the stored token.
      String tokenInHeader = currentAuth != null ? StringsKt.removePrefix(currentAuth, "Bearer ") : null;

      // the request was sent with an older token: retry with the stored one first
      if (!Intrinsics.areEqual(tokenInHeader , latestToken)) {
          Request.Builder builder = request.newBuilder();
          builder.header("Authorization", "Bearer ".concat(latestToken));
          return builder.build();
      }


      ApiResult result = (ApiResult) BuildersKt.runBlocking(
              EmptyCoroutineContext.INSTANCE,
              (scope, continuation) -> EnvisoTokenAuthenticatorRenewAndRetryKt.renewResult(this, continuation));

        boolean isSuccess = result.isSuccess();
        Object envisoRenewTokenResponseNew = result.getData();
        ApiErrorCode errorCode;
        errorCode = result.getApiErrorCode();
         Objects.toString(errorCode);


        if (!result.isSuccess()) {
            if (errorCode == ApiErrorCode.UNAUTHORIZED) {
                // renewal rejected => log out
                performLogout();
                return null;
            } else{
                // increment retry and retry with current token
                retryCount.incrementAndGet();
                Request.Builder builder = request.newBuilder();
                builder.header("Authorization", "Bearer ".concat(latestToken));
                return builder.build();
            }

        }else {
            // renewed success
            EnvisoRenewTokenResponseNew renewResp = (EnvisoRenewTokenResponseNew) envisoRenewTokenResponseNew;

            String newAccessToken = renewResp != null ? renewResp.getAuthToken() : null;
            // A successful result without an access token throws here, before anything is stored.
            Objects.requireNonNull(newAccessToken);

            String newRefreshToken = renewResp.getRefreshToken();

            String refreshToken = "";
            // An empty or missing refresh token in the reply keeps the one already stored.
            if (newRefreshToken != null && newRefreshToken.length() > 0)
                refreshToken = newRefreshToken;
            else {
                String storedRefreshToken = tokenStore.getSharedPreferences().getString("enviso_refresh_token", "");
                if (storedRefreshToken != null)
                    refreshToken = storedRefreshToken;
            }

            // The preferences are written before saveTokens runs, so the new tokens are in use
            // even when that call fails and its exception is swallowed.
            tokenStore.writeStringValue("enviso_token", newAccessToken);
            tokenStore.writeStringValue("enviso_refresh_token", refreshToken);

            try {
                String savedRefreshToken = refreshToken;
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                                (scope, continuation) -> EnvisoTokenAuthenticatorSaveTokensKt.saveTokens(this, newAccessToken, savedRefreshToken, continuation));
            }catch (Exception ex) {
            }


            retryCount.set(0);

            Request.Builder builder = request.newBuilder();
            builder.header("Authorization", "Bearer ".concat(newAccessToken));
            return builder.build();

    }
}
}
