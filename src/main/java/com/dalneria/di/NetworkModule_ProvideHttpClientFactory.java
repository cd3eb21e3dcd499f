/*
 * Builds the OkHttpClient from five collaborators: logging, unauthorised, connection and
 * Cloudflare interceptors plus a basic authenticator. get pulls each one from its provider in
 * parameter order and hands all five to the static provideHttpClient, which delegates to the
 * NetworkModule singleton and rejects a null client. create and the constructor only store the
 * providers, so nothing is resolved until get runs.
 */
package com.dalneria.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.dalneria.error.UnauthorisedInterceptor;
import com.dalneria.network.connection.ConnectionInterceptor;
import com.dalneria.network.interceptors.LoggingInterceptor;
import com.dalneria.network.retrofit.BasicAuthenticator;
import com.dalneria.network.retrofit.CloudflareInterceptor;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Provider<OkHttpClient> {

	/**
	 * Each provider is held rather than its value, so building this factory never triggers
	 * creation of the interceptors.
	 */
	private final Provider<LoggingInterceptor> loggingInterceptorProvider;

	private final Provider<UnauthorisedInterceptor> unauthorisedInterceptorProvider;

	private final Provider<ConnectionInterceptor> connectionInterceptorProvider;

	private final Provider<CloudflareInterceptor> cloudflareInterceptorProvider;

	private final Provider<BasicAuthenticator> basicAuthenticatorProvider;

	public NetworkModule_ProvideHttpClientFactory(Provider<LoggingInterceptor> loggingInterceptorProvider,
			Provider<UnauthorisedInterceptor> unauthorisedInterceptorProvider,
			Provider<ConnectionInterceptor> connectionInterceptorProvider,
			Provider<CloudflareInterceptor> cloudflareInterceptorProvider,
			Provider<BasicAuthenticator> basicAuthenticatorProvider) {

		this.loggingInterceptorProvider = loggingInterceptorProvider;
		this.unauthorisedInterceptorProvider = unauthorisedInterceptorProvider;
		this.connectionInterceptorProvider = connectionInterceptorProvider;
		this.cloudflareInterceptorProvider = cloudflareInterceptorProvider;
		this.basicAuthenticatorProvider = basicAuthenticatorProvider;
	}

	@Override
	public OkHttpClient get() {
		// All five providers are queried on every call. If any one throws, no client is built and
		// the exception propagates to the caller of get.
		return provideHttpClient(loggingInterceptorProvider.get(), unauthorisedInterceptorProvider.get(),
				connectionInterceptorProvider.get(), cloudflareInterceptorProvider.get(),
				basicAuthenticatorProvider.get());
	}

	public static NetworkModule_ProvideHttpClientFactory create(Provider<LoggingInterceptor> loggingInterceptorProvider,
			Provider<UnauthorisedInterceptor> unauthorisedInterceptorProvider,
			Provider<ConnectionInterceptor> connectionInterceptorProvider,
			Provider<CloudflareInterceptor> cloudflareInterceptorProvider,
			Provider<BasicAuthenticator> basicAuthenticatorProvider) {

		return new NetworkModule_ProvideHttpClientFactory(loggingInterceptorProvider, unauthorisedInterceptorProvider,
				connectionInterceptorProvider, cloudflareInterceptorProvider, basicAuthenticatorProvider);
	}

	/**
	 * Every parameter has a distinct type, so passing the arguments in a different order to this
	 * method or to NetworkModule fails to compile instead of silently swapping roles.
	 */
	public static OkHttpClient provideHttpClient(LoggingInterceptor loggingInterceptor, UnauthorisedInterceptor unauthorisedInterceptor,
			ConnectionInterceptor connectionInterceptor, CloudflareInterceptor cloudflareInterceptor,
			BasicAuthenticator basicAuthenticator) {

		OkHttpClient client = NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor, unauthorisedInterceptor,
				connectionInterceptor, cloudflareInterceptor, basicAuthenticator);
		// Throws NullPointerException if NetworkModule returns null.
		Preconditions.checkNotNullFromProvides(client);
		return client;
	}
}
