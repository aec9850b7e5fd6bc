package com.ellavio.admission.networking.authenticator;

import com.ellavio.admission.common.enums.ApiErrorCode;
import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew;

import j$.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.ApiResult;
import unnamed.Authenticator;
import unnamed.CoroutineRunner;
import unnamed.DispatcherConfig;
import unnamed.DispatchersHolder;
import unnamed.Headers;
import unnamed.HeadersBuilder;
import unnamed.Intrinsics;
import unnamed.PreferenceStore;
import unnamed.ProfileRepository;
import unnamed.RenewTokenApi;
import unnamed.Request;
import unnamed.RequestBuilder;
import unnamed.Response;
import unnamed.Route;
import unnamed.SslConfig;
import unnamed.StringUtils;

public final class EnvisoTokenAuthenticator implements Authenticator {

    public final LogoutManager renewer;
    public final RenewTokenApi scope;
    public final ProfileRepository dispatcher;

    public final PreferenceStore tokenStore;
    public final ApiHelper api;

    public final AtomicInteger retryCount;

    public EnvisoTokenAuthenticator(PreferenceStore tokenStore, ApiHelper api, LogoutManager renewer, RenewTokenApi scope, ProfileRepository dispatcher){
        this.tokenStore = tokenStore;
        this.api = api;
        this.renewer = renewer;
        this.scope = scope;
        this.dispatcher = dispatcher;
        retryCount =new AtomicInteger(0);
    }

    /**
     * Any failure of the logout job is swallowed, and the counter is cleared either way so the
     * next session starts from zero.
     */
    public void performLogout() {
        AtomicInteger retryCount = this.retryCount;
        try {
           DispatcherConfig dispatcherConfig = DispatchersHolder.dispatcher;
           CoroutineRunner.runBlocking(SslConfig.context,
                    new EnvisoTokenAuthenticator$performLogout$1(this, null));
        } catch (Exception ex) {
            // ignore
        } finally {
            retryCount.set(0);
        }
    }

    @Override
    public Request authenticate(Route route, Response response) {
          // Renewals are serialized. A second 401 waiting here finds the token the first one
          // stored, takes the mismatch branch below and retries without renewing again.
          synchronized(this) {
            return renewAndRetry(response);
         }

    }

    public Request renewAndRetry(Response response) {
         AtomicInteger retryCount = this.retryCount;
         retryCount.get();

          // After three failed renewals the session ends, and returning null stops any further
          // retry of this request.
          if(retryCount.get()>= 3){
          performLogout();
          return null;
      }

      String latestToken = tokenStore.sharedPreferences.getString("enviso_token", "");
      if (latestToken == null) {
          latestToken = "";
      }

      Request request = response.request;
      String currentAuth = ((Headers) request.headers).get("Authorization");
      String tokenInHeader = currentAuth != null ? StringUtils.removePrefix(currentAuth, "Bearer ") : null;

      // the request was sent with an older token: retry with the stored one first
      if (!Intrinsics.areEqual(tokenInHeader , latestToken)) {
          // The failure count is not touched here, since no renewal was attempted.
          RequestBuilder builder = request.newBuilder();
          ((HeadersBuilder) builder.headers).set("Authorization", "Bearer ".concat(latestToken));
          return new Request(builder);
      }


      // Blocks the calling thread, while still holding the lock, until the renewal call returns.
      ApiResult result = (ApiResult) CoroutineRunner.runBlocking(
              EmptyCoroutineContext.INSTANCE,
              new EnvisoTokenAuthenticator$renewAndRetry$result$1(this, null));

        boolean isSuccess = result.isSuccess;
        Object envisoRenewTokenResponseNew = result.data;
        ApiErrorCode errorCode;
        errorCode = result.apiErrorCode;
         Objects.toString(errorCode);


        if (!result.isSuccess) {
            // Only UNAUTHORIZED from the renewal ends the session at once. Other errors count
            // toward the limit of three.
            if (errorCode == ApiErrorCode.UNAUTHORIZED) {
                // renewal rejected => log out
                performLogout();
                return null;
            } else{
                // increment retry and retry with current token
                retryCount.incrementAndGet();
                // Retries with the unchanged token. For example, three such failures raise the
                // count to 3, and the next call logs out without renewing.
                RequestBuilder builder = request.newBuilder();
                ((HeadersBuilder) builder.headers).set("Authorization", "Bearer ".concat(latestToken));
                return new Request(builder);
            }

        }else {
            // renewed success
            EnvisoRenewTokenResponseNew renewResp = (EnvisoRenewTokenResponseNew) envisoRenewTokenResponseNew;

            String newAccessToken = renewResp != null ? renewResp.accessToken : null;
            // A success without an access token throws here rather than storing or sending a null
            // token.
            Objects.requireNonNull(newAccessToken);

            String newRefreshToken = renewResp.refreshToken;

            String refreshToken = "";
            // An absent or empty refresh token in the reply keeps the stored one.
            if (newRefreshToken != null && newRefreshToken.length() > 0)
                refreshToken = newRefreshToken;
            else {
                String storedRefreshToken = tokenStore.sharedPreferences.getString("enviso_refresh_token", "");
                if (storedRefreshToken != null)
                    refreshToken = storedRefreshToken;
            }

            // Stored before returning so that requests waiting on the lock pick up the new token.
            tokenStore.putString("enviso_token", newAccessToken);
            tokenStore.putString("enviso_refresh_token", refreshToken);

            try {
                // Errors from this extra save are ignored, because the preference writes above
                // already hold both tokens.
                CoroutineRunner.runBlockingDefault(
                                new EnvisoTokenAuthenticator$saveTokens$1(this, newAccessToken, refreshToken, null));
            }catch (Exception ex) {
            }


            // A successful renewal clears the failure count.
            retryCount.set(0);

            RequestBuilder builder = request.newBuilder();
            ((HeadersBuilder) builder.headers).set("Authorization", "Bearer ".concat(newAccessToken));
            return new Request(builder);

    }
}
}
