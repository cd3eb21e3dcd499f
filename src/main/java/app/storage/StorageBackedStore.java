/*
 * Store whose entries field is fixed to b0_2.a; construction also calls c() on the given storage
 * manager.
 */
package app.storage;

import cd.b0_2;

import nd.h_2;

import qf.l_2;

public final class StorageBackedStore implements Store {

    public final Iterable<Object> entries;

    public StorageBackedStore(final l_2 storageManager) {
        b0_2 entries1 = b0_2.a;
        h_2.f(storageManager, "storageManager");
        this.entries = entries1;
        storageManager.c();
    }
}
