/*
 * Implements the measurement registration and status calls as suspending functions on top of
 * CloseableKt. Each method passes the caller's continuation through CoroutineUtilsKt.intercepted
 * and wraps the result in a CancellableContinuationImpl, then reads getResult on it.
 * registerSource, registerTrigger and getMeasurementApiStatus build a ContinuationOutcomeReceiver
 * around that wrapper. The web and app variants call a static helper instead.
 */
package attribution;

import app.coroutine.Continuation;
import app.coroutine2.CoroutineUtilsKt;

import app.common.ContinuationOutcomeReceiver;

import app.measurement.CloseableKt;

import app.concurrent.CancellableContinuationImpl;

import app.adservices.PlatformMeasurementManager;

import app.executor.CallbackExecutor;

import android.net.Uri;
import android.view.InputEvent;

import com.applovin.impl.sdk.E_2;

import org.jetbrains.annotations.NotNull;

public final class AttributionHandler extends CloseableKt {
  @Override
  public Object registerSource(@NotNull Uri uri, InputEvent inputEvent, @NotNull Continuation continuation) {
    // The wrapper is built on the intercepted continuation, not on the raw one passed in.
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(
        1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.getResult();
    ((PlatformMeasurementManager) null)
        .registerSource(uri, inputEvent, new CallbackExecutor(2),
            new ContinuationOutcomeReceiver(cancellableContinuationImpl));
    throw null;
  }

  @Override
  public Object registerTrigger(@NotNull Uri uri, @NotNull Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(
        1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.getResult();
    new ContinuationOutcomeReceiver(cancellableContinuationImpl);
    throw null;
  }

  @Override
  public Object registerWebSource(@NotNull WebSourceRequest request, @NotNull Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(
        1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.getResult();
    E_2.u();
    throw null;
  }

  @Override
  public Object registerWebTrigger(@NotNull WebTriggerRequest request, @NotNull Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(
        1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.getResult();
    E_2.w();
    throw null;
  }

  @Override
  public Object registerAppSource(@NotNull AppSourceRequest request, @NotNull Continuation continuation) {
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(
        1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.getResult();
    E_2.n();
    throw null;
  }

  @Override
  public Object getMeasurementApiStatus(@NotNull Continuation continuation) {
    // The status query takes no Uri or request; it passes only an executor and the receiver that
    // wraps this continuation.
    CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(
        1, CoroutineUtilsKt.intercepted(continuation));
    cancellableContinuationImpl.getResult();
    ((PlatformMeasurementManager) null)
        .getMeasurementApiStatus(new CallbackExecutor(5),
            new ContinuationOutcomeReceiver(cancellableContinuationImpl));
    throw null;
  }
}
