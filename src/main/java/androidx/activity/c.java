/*
 * State provider whose saveState returns a Bundle chosen by the tag: tag 0 takes
 * ComponentActivity's saved state, and any other tag takes g0_2's.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.g0_2;

import savedstate.StateRegistry;

public final class c
implements StateRegistry.Provider {
    public final int a;
    public final Object b;

    public c(Object object, int n) {
        this.a = n;
        this.b = object;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            default: {
                return g0_2.a((g0_2)this.b);
            }
            // Case 0 leaves the switch and falls to the ComponentActivity return below.
            case 0: 
        }
        return ComponentActivity.b((ComponentActivity)this.b);
    }
}
