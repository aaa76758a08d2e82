/*
 * Checks ResponseContinuation.then on tasks that are already finished. A successful task's Bundle
 * comes back as that same object. A task that failed with an IOException rethrows that very
 * exception rather than wrapping it. The test runs under Robolectric because Bundle needs the
 * Android classes.
 */
package com.google.firebase.iid;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ResponseContinuationTest {

    private final ResponseContinuation continuation = new ResponseContinuation(new zzr());

    @Test
    public void handsTheResultToTheRpc() throws Exception {
        Bundle result = new Bundle();
        assertSame(result, continuation.then(Tasks.forResult(result)));
    }

    @Test
    public void rethrowsAnIOExceptionItself() {
        IOException failure = new IOException("no rpc");
        assertSame(failure, assertThrows(IOException.class,
                () -> continuation.then(Tasks.forException(failure))));
    }
}
