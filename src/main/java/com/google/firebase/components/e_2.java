/*
 * Packs two objects and a kind code into a Runnable that, when run, passes the pair to one of two
 * static calls.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class e_2 implements Runnable {
  // Selects which call run() makes
  public final int a;
  public final Object b;
  public final Object c;

  /**
   * Argument order differs from field order, first to b and second to c; any kind other than 0
   * takes the EventBus branch.
   */
  public e_2(Object first, Object second, int kind) {
    this.a = kind;
    this.b = first;
    this.c = second;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ComponentRuntime.d((OptionalProvider) this.b, (Provider) this.c);
        return;
      default:
        EventBus.a((Map.Entry) this.b, (Event) this.c);
        return;
    }
  }
}
