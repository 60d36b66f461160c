/*
 * Binds the camera when run, but only if $isCameraActive is true. It builds a preview attached to
 * the surface request, binds the preview and the recorder to the lifecycle with a lens chosen by
 * $lensToggle, and writes a message to $errorMessage if that throws.
 */
package app.host;

public final class CameraStarter implements Runnable {
    public final G.b_2 $cameraProvider;
    public final D0.b0_2 $isCameraActive;
    public final Z.k_2 $surfaceRequest;
    public final androidx.lifecycle.t_2 $lifecycle;
    public final P.P_2 $recorder;
    public final D0.b0_2 $lensToggle;
    public final D0.b0_2 $errorMessage;

    public CameraStarter(final G.b_2 $cameraProvider, final D0.H_2 $lifecycleOwner, final D0.b0_2 $isCameraActive, final Z.k_2 $surfaceRequest, final androidx.lifecycle.t_2 $lifecycle, final P.P_2 $recorder, final D0.b0_2 $lensToggle, final D0.b0_2 $errorMessage) {
        this.$cameraProvider = $cameraProvider;
        this.$isCameraActive = $isCameraActive;
        this.$surfaceRequest = $surfaceRequest;
        this.$lifecycle = $lifecycle;
        this.$recorder = $recorder;
        this.$lensToggle = $lensToggle;
        this.$errorMessage = $errorMessage;
    }

    @Override
    public final void run() {
        final androidx.lifecycle.t_2 lifecycle = this.$lifecycle;
        final P.P_2 recorder = this.$recorder;
        final D0.X0_2 lensToggle = this.$lensToggle;
        // Returning early means an inactive state never calls the provider.
        if (!(boolean)this.$isCameraActive.getValue()) {
            return;
        }
        final O.e_2 provider = (O.e_2)this.$cameraProvider.get();
        final m.F0_2 builder = new m.F0_2(18);
        final B.g0_2 config = new B.g0_2(B.f0_2.a((B.Z_2)builder.K));
        B.Q_2.u(config);
        final z.H_2 preview = new z.H_2(config);
        preview.n = z.H_2.t;
        preview.D(this.$surfaceRequest.getSurfaceProvider());
        Object bindResult;
        try {
            // provider.c() runs inside the try before binding, so a failure there is reported the
            // same way as a bind failure.
            provider.c();
            // A true $lensToggle selects z.m_2.b; false selects z.m_2.c.
            bindResult = provider.a(lifecycle, ((boolean)lensToggle.getValue()) ? z.m_2.b : z.m_2.c, preview, recorder);
        }
        catch (final Throwable t) {
            bindResult = k5.a.b(t);
        }
        final Throwable failure = k5.n_2.a(bindResult);
        if (failure != null) {
            // String concatenation turns a missing exception message into the text null, giving
            // "Camera unavailable: null".
            this.$errorMessage.setValue("Camera unavailable: " + failure.getMessage());
        }
    }
}
