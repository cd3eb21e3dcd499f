/*
 * Adapts RetrofitHelper_Factory to the RetrofitHelper.RetrofitHelperFactory interface, so code
 * asking for that interface can build a RetrofitHelper from a base URL. The instance create method
 * forwards the URL to the delegate's get.
 */
package com.dalneria.network.retrofit;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RetrofitHelper_RetrofitHelperFactory_Impl implements RetrofitHelper.RetrofitHelperFactory {
    private final RetrofitHelper_Factory delegateFactory;

    public RetrofitHelper_RetrofitHelperFactory_Impl(RetrofitHelper_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override // com.dalneria.network.retrofit.RetrofitHelper.RetrofitHelperFactory
    public RetrofitHelper create(String baseUrl) {
        return this.delegateFactory.get(baseUrl);
    }

    /**
     * Exposes this implementation as a Provider of the factory interface, wrapped through InstanceFactory.create.
     */
    public static Provider<RetrofitHelper.RetrofitHelperFactory> create(RetrofitHelper_Factory delegateFactory) {
        // The returned Provider gives back this same adapter object on every call.
        return InstanceFactory.create(new RetrofitHelper_RetrofitHelperFactory_Impl(delegateFactory));
    }
}
