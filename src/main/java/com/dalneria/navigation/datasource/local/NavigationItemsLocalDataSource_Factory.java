/*
 * Builds NavigationItemsLocalDataSource from four providers: a Context, a KeyValueStorage,
 * StringUtils and a Moshi instance.
 */
package com.dalneria.navigation.datasource.local;

import javax.inject.Provider;

import android.content.Context;

import com.dalneria.data.storage.KeyValueStorage;

import com.dalneria.domain.utils.StringUtils;

import com.squareup.moshi.Moshi;

public final class NavigationItemsLocalDataSource_Factory implements Provider<NavigationItemsLocalDataSource> {
   private final Provider<Context> contextProvider;
   private final Provider<KeyValueStorage> sharedPreferencesProvider;
   private final Provider<StringUtils> stringUtilsProvider;
   private final Provider<Moshi> moshiProvider;

   public NavigationItemsLocalDataSource_Factory(Provider<Context> contextProvider, Provider<KeyValueStorage> sharedPreferencesProvider, Provider<StringUtils> stringUtilsProvider, Provider<Moshi> moshiProvider) {
      this.contextProvider = contextProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.stringUtilsProvider = stringUtilsProvider;
      this.moshiProvider = moshiProvider;
   }

   /**
    * Static creator, equivalent to the constructor; it only stores the providers and resolves
    * nothing yet.
    */
   public static NavigationItemsLocalDataSource_Factory create(Provider<Context> contextProvider, Provider<KeyValueStorage> sharedPreferencesProvider, Provider<StringUtils> stringUtilsProvider, Provider<Moshi> moshiProvider) {
      return new NavigationItemsLocalDataSource_Factory(contextProvider, sharedPreferencesProvider, stringUtilsProvider, moshiProvider);
   }

   /**
    * Lets callers that already hold all four dependencies skip the providers.
    */
   public static NavigationItemsLocalDataSource newInstance(Context context, KeyValueStorage sharedPreferences, StringUtils stringUtils, Moshi moshi) {
      return new NavigationItemsLocalDataSource(context, sharedPreferences, stringUtils, moshi);
   }

   @Override
   public NavigationItemsLocalDataSource get() {
      // Pulls one value from each provider per call, in constructor order, and returns a new data
      // source every time; any sharing of the dependencies depends on the providers themselves.
      return newInstance(this.contextProvider.get(), this.sharedPreferencesProvider.get(), this.stringUtilsProvider.get(), this.moshiProvider.get());
   }
}
