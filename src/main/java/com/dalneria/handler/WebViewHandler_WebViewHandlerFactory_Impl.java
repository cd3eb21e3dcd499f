/*
 * Adapts WebViewHandler_Factory to the WebViewHandler.WebViewHandlerFactory interface.
 * create(fragment, binding, listener) forwards to the delegate's get, which adds the
 * provider-supplied dependencies, and the static create wraps one adapter in a Provider.
 */
package com.dalneria.handler;

import com.dalneria.casino.HomeFragment;
import com.dalneria.casino.databinding.FragmentHomeBinding;
import com.dalneria.handler.listeners.WebViewListener;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

public final class WebViewHandler_WebViewHandlerFactory_Impl implements WebViewHandler.WebViewHandlerFactory {
  private final WebViewHandler_Factory delegateFactory;

  public WebViewHandler_WebViewHandlerFactory_Impl(WebViewHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WebViewHandler create(HomeFragment parentFragment, FragmentHomeBinding binding,
      WebViewListener webViewListener) {
    // Every call yields a new WebViewHandler, because the delegate's get ends in a constructor
    // call; this adapter holds no state beyond the delegate.
    return delegateFactory.get(parentFragment, binding, webViewListener);
  }

  /**
   * One Impl is built here and handed to InstanceFactory.forInstance. Callers of the returned
   * provider all reach this same Impl.
   */
  public static Provider<WebViewHandler.WebViewHandlerFactory> create(WebViewHandler_Factory delegateFactory) {
    return InstanceFactory.create(new WebViewHandler_WebViewHandlerFactory_Impl(delegateFactory));
  }
}
