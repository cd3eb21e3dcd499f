/*
 * Request processor tied to a CaptureSession that must already be OPENED when the processor is
 * created. It keeps a read-only snapshot of the SessionProcessorSurface list it is given.
 */
package com.garsavex.sdk.camera.camera2.internal;

import com.garsavex.sdk.camera.core.impl.RequestProcessor;
import com.garsavex.sdk.camera.core.impl.SessionProcessorSurface;

import common.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Camera2RequestProcessor implements RequestProcessor {
    private final List<SessionProcessorSurface> mProcessorSurfaces;

    public Camera2RequestProcessor(com.garsavex.sdk.camera.camera2.internal.CaptureSession captureSession, List<SessionProcessorSurface> processorSurfaces) {
        Constants.checkState(captureSession.mState == CaptureSession.State.OPENED, "CaptureSession state must be OPENED. Current state:" + captureSession.mState);
        // Copying into a new ArrayList before wrapping means later changes to the caller's list do
        // not show up here. The stored list also rejects any modification.
        this.mProcessorSurfaces = Collections.unmodifiableList(new ArrayList(processorSurfaces));
    }

    public void close() {
    }
}
