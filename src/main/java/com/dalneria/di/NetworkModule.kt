/*
 * Assembles the shared networking pieces: Retrofit converter and call adapter factories, one
 * OkHttpClient and one Moshi. Both call adapter bindings have the type CallAdapter.Factory, so the
 * Rx3JavaRetrofit and CoroutineRetrofit qualifiers decide which one a consumer gets. The client
 * and Moshi are singletons, while each factory is created anew per injection. The Moshi converter
 * wraps the singleton Moshi, so every JSON body uses the adapters registered in provideMoshi.
 */
package com.dalneria.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.dalneria.casino.BuildConfig
import com.dalneria.di.qualifiers.CoroutineRetrofit
import com.dalneria.di.qualifiers.Rx3JavaRetrofit
import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.rsieventbus.RSIEvent
import com.dalneria.error.UnauthorisedInterceptor
import com.dalneria.network.connection.ConnectionInterceptor
import com.dalneria.network.interceptors.AppInterceptor
import com.dalneria.network.interceptors.LoggingInterceptor
import com.dalneria.network.retrofit.BasicAuthenticator
import com.dalneria.network.retrofit.CloudflareInterceptor
import com.dalneria.network.retrofit.SuspendCallAdapterFactory
import com.dalneria.notification.model.Action
import com.dalneria.notification.model.Position
import com.dalneria.notification.model.Priority
import com.dalneria.notification.model.Style
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // Used for endpoints that return JSON
    @Provides
    fun provideMoshiConverterFactory(
        moshi: Moshi,
    ): MoshiConverterFactory {
        // MoshiConverterFactory accepts every type, so a Retrofit builder that also adds the
        // scalars converter must register that one first for String bodies to reach it.
        return MoshiConverterFactory.create(moshi)
    }

    // Used for endpoints that return Strings
    @Provides
    fun provideScalarsConverterFactory(): ScalarsConverterFactory {
        // Converts String, primitive and boxed primitive bodies as plain text, without JSON
        // parsing.
        return ScalarsConverterFactory.create()
    }

    @Provides
    @Rx3JavaRetrofit
    fun provideRxJava3CallAdapterFactory(): CallAdapter.Factory {
        // Adapts service methods that return RxJava 3 types; chosen through the Rx3JavaRetrofit
        // qualifier.
        return RxJava3CallAdapterFactory.create()
    }

    @Provides
    @CoroutineRetrofit
    fun provideCoroutineCallAdapterFactory(): CallAdapter.Factory {
        // Unscoped, so each injection under CoroutineRetrofit gets a new instance.
        return SuspendCallAdapterFactory()
    }

    @Provides
    @Singleton
    fun provideHttpClient(
        loggingInterceptor: LoggingInterceptor,
        unauthorisedInterceptor: UnauthorisedInterceptor,
        connectionInterceptor: ConnectionInterceptor,
        cloudflareInterceptor: CloudflareInterceptor,
        basicAuthenticator: BasicAuthenticator,
    ): OkHttpClient {
        // Application interceptors run in the order added: AppInterceptor, cloudflareInterceptor,
        // unauthorisedInterceptor, loggingInterceptor in debug builds only, then
        // connectionInterceptor, and responses come back in reverse order. The authenticator is
        // not part of that chain; OkHttp calls it below all interceptors when a server answers
        // 401, so unauthorisedInterceptor only sees a 401 after that retry. Connect, read and
        // write each time out after 60 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(AppInterceptor())
            .addInterceptor(cloudflareInterceptor)
            .addInterceptor(unauthorisedInterceptor)
            .connectTimeout(NetworkConfig.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(NetworkConfig.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(NetworkConfig.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .apply {
                // Read when the singleton client is built, so non-debug builds never carry the
                // logging interceptor.
                if (BuildConfig.IS_DEBUGGING_ENABLED) {
                    addInterceptor(loggingInterceptor)
                }
            }
            .authenticator(basicAuthenticator)
            .addInterceptor(connectionInterceptor)
            .build()
    }

    /**
     * Dates are read and written as RFC 3339 strings. An unknown enum name falls back to the given
     * constant, so a position not in Position becomes TOP where plain Moshi would throw. The
     * polymorphic factories pick a subtype from the type field: for Action an unrecognised label
     * decodes to null, while for RSIEvent, AppEvent and the notification Payload, which have no
     * default, an unrecognised label throws JsonDataException.
     */
    @Provides
    @Singleton
    @Suppress("resource")
    fun provideMoshi(): Moshi = Moshi.Builder()
        // Date Adapter
        .add(
            Date::class.java,
            Rfc3339DateJsonAdapter(),
        )
        // Enums with custom default
        .add(
            Position::class.java,
            EnumJsonAdapter.create(Position::class.java).withUnknownFallback(Position.TOP),
        )
        .add(
            Style::class.java,
            EnumJsonAdapter.create(Style::class.java).withUnknownFallback(Style.INFO),
        )
        .add(
            Priority::class.java,
            EnumJsonAdapter.create(Priority::class.java).withUnknownFallback(Priority.LOW),
        )
        // Sealed classes
        .add(
            PolymorphicJsonAdapterFactory.of(Action::class.java, "type")
                .withSubtype(Action.Forward::class.java, "forward")
                .withSubtype(Action.Game::class.java, "openGame")
                .withSubtype(Action.Close::class.java, "close")
                .withDefaultValue(null)
        )
        .add(
            PolymorphicJsonAdapterFactory.of(RSIEvent::class.java, "type")
                .withSubtype(
                    RSIEvent.TournamentInvite::class.java,
                    "RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN"
                )
                .withSubtype(
                    RSIEvent.OpenJurisdictionSelection::class.java,
                    "RSIEventBus/OPEN_JURISDICTION_SELECTION"
                )
                .withSubtype(
                    RSIEvent.ShareBetslip::class.java,
                    "RSIEventBus/SPORTSBOOK_BETSLIP_SHARE_REQUESTED"
                )
                .withSubtype(
                    RSIEvent.OpenPromoModal::class.java,
                    "RSIEventBus/OPEN_PROMO_LOBBY"
                )
                .withSubtype(
                    RSIEvent.OpenBottomSheetModal::class.java,
                    "RSIEventBus/OPEN_BOTTOM_SHEET_MODAL"
                )
                .withSubtype(
                    RSIEvent.CloseBottomSheetModal::class.java,
                    "RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"
                )
                .withSubtype(
                    RSIEvent.OpenGarsavex::class.java,
                    "RSIEventBus/VERIFICATION_NATIVE_INIT"
                )
                .withSubtype(
                    RSIEvent.DisplayNotification::class.java,
                    "RSIEventBus/DISPLAY_NOTIFICATION"
                )
        )
        .add(
            PolymorphicJsonAdapterFactory.of(AppEvent::class.java, "type")
                .withSubtype(AppEvent.SendForwardAction::class.java, "notificationAction")
                .withSubtype(AppEvent.GeoLocate::class.java, "geoLocate")
                .withSubtype(AppEvent.LoginWithCredentials::class.java, "loginWithCredentials")
        )
        // RSIEvent
        .add(
            PolymorphicJsonAdapterFactory.of(RSIEvent.DisplayNotification.Payload::class.java, "type")
                .withSubtype(RSIEvent.DisplayNotification.AlertPayload::class.java, "alert")
                .withSubtype(RSIEvent.DisplayNotification.ToastPayload::class.java, "toast")
        )
        .build()
}
