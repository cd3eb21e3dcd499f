/*
 * Runnable that delivers an immediate result for a request code. It maps the code to a key through
 * the registry's b map. If a callback is registered for that key, the callback receives the
 * result. Otherwise the result is stored in g for later delivery. An unknown code is dropped.
 */
package androidx.activity;

import contract.ResultContract;

public final class e_2
implements Runnable {
    public final ComponentActivity$b c;
    public final int a;
    public final ResultContract.ImmediateResult b;

    @Override
    public final void run() {
        androidx.activity.result.f_2 registry = this.c;
        int requestCode = this.a;
        Object result = this.b.value;
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            androidx.activity.result.f_2.a_2 callbackAndContract = (androidx.activity.result.f_2.a_2) registry.f.get(key);
            if (callbackAndContract != null) {
                androidx.activity.result.b_2 callback = callbackAndContract.a;
                if (callback != null) {
                    // The callback fires only if the key was still in e; removing it means a
                    // second delivery for the same key invokes nothing.
                    if (registry.e.remove(key)) {
                        callback.a(result);
                    }
                    return;
                }
            }
            // With no callback, the key leaves h and the result is kept in g under that key,
            // replacing any earlier value.
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }

    public e_2(ComponentActivity$b activityResultRegistry, int n, ResultContract.ImmediateResult immediateResult) {
        this.c = activityResultRegistry;
        this.a = n;
        this.b = immediateResult;
    }
}
