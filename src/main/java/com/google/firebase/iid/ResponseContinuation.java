/*
 * Continuation that turns a finished task's Bundle result into the value passed down the task
 * chain, using the rpc object it was built with.
 */
package com.google.firebase.iid;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

final class ResponseContinuation implements Continuation {
  private final zzr rpc;

  ResponseContinuation(zzr rpc) {
    this.rpc = rpc;
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    // getResult rethrows an IOException failure as it is, and the cast expects the task to yield a
    // Bundle.
    Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
    return zzr.access$1900(this.rpc, result);
  }
}
