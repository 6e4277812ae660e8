/*
 * Unit tests of small library pieces: the factory-backed object pools and the forwarder that
 * passes an interstitial's ad metadata to a listener. The pool test counts factory calls and reads
 * each instance's PoolState flag through acquire and release. The forwarder test runs the
 * forwarder with no interstitial, with metadata set, with a manager that throws RemoteException,
 * and with a listener that throws.
 */
package com.jalbetro.a14auguststatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.core.util.Pools;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ads.mediation.adapter.AdMetadataForwarder;
import app.pool.factory.FactoryPools;
import app.pool.factory.PoolState;
import d.d.b.c.a.e_2;
import d.d.b.c.a.j_2;
import d.d.b.c.h.a.hh;
import d.d.b.c.h.a.zj2;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * This is the smallest Poolable possible. Its state is a PoolState.Default so the test can
     * read inPool directly.
     */
    static class Item implements FactoryPools.Poolable {
        final PoolState.Default state = new PoolState.Default();

        @Override
        public PoolState getState() {
            return state;
        }
    }

    @Test
    public void poolMakesWhenEmptyReusesAndMarksItsInstances() {
        // A one-element array lets the factory lambda count its calls.
        int[] made = {0};
        // The pool holds at most one instance and calls the factory when it is empty.
        Pools.Pool<Item> pool = FactoryPools.createPool(1, () -> {
            made[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        assertEquals(1, made[0]);
        assertFalse(first.state.inPool);
        // The first release fills the single slot and marks the instance as pooled.
        assertTrue(pool.release(first));
        assertTrue(first.state.inPool);
        // A second release is refused because the one slot is full.
        assertFalse(pool.release(new Item()));

        assertSame(first, pool.acquire());
        assertFalse(first.state.inPool);
        // The pool is empty again, so a new instance is made and the count reaches 2.
        assertNotSame(first, pool.acquire());
        assertEquals(2, made[0]);
    }

    @Test
    public void listPoolClearsTheListsGivenBack() {
        Pools.Pool<List<String>> pool = FactoryPools.createListPool();
        List<String> list = pool.acquire();
        list.add("video");
        pool.release(list);
        assertSame(list, pool.acquire());
        // The same list comes back empty, so the pool cleared it.
        assertTrue(list.isEmpty());
    }

    @Test
    public void forwarderHandsTheInterstitialsMetadataToTheListener() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        AdMetadataForwarder forwarder = new AdMetadataForwarder(adapter);
        Bundle[] received = new Bundle[1];
        adapter.listener = new hh(metadata -> received[0] = metadata);
        // With no interstitial set, nothing is delivered and received stays null.
        forwarder.a();
        assertNull(received[0]);

        adapter.interstitial = new j_2(RuntimeEnvironment.getApplication());
        adapter.interstitial.a(new e_2.a().a());
        adapter.interstitial.metadata.putString("campaign", "14 August");
        forwarder.a();
        // Metadata put on the interstitial reaches the listener unchanged.
        assertEquals("14 August", received[0].getString("campaign"));

        // This manager's A() throws RemoteException, and the forwarder then delivers an empty
        // Bundle instead of failing.
        adapter.interstitial.a.e = new zj2.Manager() {
            @Override
            public boolean s() {
                return true;
            }

            @Override
            public Bundle A() throws RemoteException {
                throw new RemoteException();
            }
        };
        forwarder.a();
        assertTrue(received[0].isEmpty());

        // A listener that throws RemoteException must not make a() throw. The test passes only if
        // this call returns.
        adapter.listener = new hh(metadata -> {
            throw new RemoteException();
        });
        forwarder.a();
    }
}
