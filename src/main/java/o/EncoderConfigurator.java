/*
 * Registers a fixed set of encoders on a Firebase EncoderConfig, pairing each listed class with
 * the encoder object held in a static field of another class. The configurator keeps no state, so
 * one shared instance serves every caller, and applying it to several configs gives each of them
 * the same registrations.
 */
package o;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderConfigurator implements Configurator {
  /**
   * This is the only instance, since the constructor is private.
   */
  public static final Configurator INSTANCE = new EncoderConfigurator();

  private EncoderConfigurator() {}

  /**
   * Mutates the given config in place through registerEncoder and ignores the config that each
   * call returns.
   */
  @Override
  public final void configure(EncoderConfig<?> encoderConfig) {
    // Reading each encoder field here triggers static initialization of its holder class the first
    // time it is touched, if that has not already happened.
    encoderConfig.registerEncoder(BaseOnChangeListener.class, setShapedViewModel.cancel);
    encoderConfig.registerEncoder(pickActiveThumb.class, setBottomRightCorner.cancel);
    // The generic signature of registerEncoder makes the compiler check that each encoder accepts
    // the class it is paired with.
    encoderConfig.registerEncoder(
        onStopTrackingTouch.class, setShadowVerticalOffset.INotificationSideChannel);
    encoderConfig.registerEncoder(onValueChange.class, setStrokeTint.cancelAll);
    encoderConfig.registerEncoder(
        BaseOnSliderTouchListener.class, setUseTintColorForShadow.notify);
    encoderConfig.registerEncoder(onStartTrackingTouch.class, setStroke.cancelAll);
    encoderConfig.registerEncoder(
        calculatePath.class, isShadowEnabled.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        ShapePath.class, setEdgeIntersectionCheckEnable.INotificationSideChannel);
    encoderConfig.registerEncoder(addArc.class, setShadowCompatibilityMode.notify);
    encoderConfig.registerEncoder(getValueFrom.class, setAllCorners.notify);
    encoderConfig.registerEncoder(
        ShapeAppearancePathProvider$PathListener.class,
        requiresCompatShadow.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        ShapeAppearanceModel$CornerSizeUnaryOperator.class, setCornerSize.notify);
    encoderConfig.registerEncoder(
        addOnChangeListener.class, MaterialShapeUtils.INotificationSideChannel);
    encoderConfig.registerEncoder(
        setFocusedThumbIndex.class, setShadowBitmapDrawingEnable.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(applyToPath.class, setPaintStyle.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(cubicToPoint.class, setScale.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(getTrackWidth.class, withCornerSize.notify);
    encoderConfig.registerEncoder(getActiveThumbIndex.class, RelativeCornerSize.notify);
    encoderConfig.registerEncoder(hasLabelFormatter.class, getShadowRadius.notify);
    encoderConfig.registerEncoder(clearOnChangeListeners.class, setZ.notify);
    encoderConfig.registerEncoder(
        getFocusedThumbIndex.class, RoundedCornerTreatment.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(getHaloRadius.class, getBottomLeftCorner.notify);
    encoderConfig.registerEncoder(getMinSeparation.class, OffsetEdgeTreatment.cancelAll);
    encoderConfig.registerEncoder(getThumbStrokeWidth.class, getBottomLeftCornerSize.cancelAll);
    encoderConfig.registerEncoder(getThumbRadius.class, getLeftEdge.notify);
    encoderConfig.registerEncoder(getTickInactiveTintList.class, getTopEdge.INotificationSideChannel);
    encoderConfig.registerEncoder(getThumbStrokeColor.class, getBottomRightCorner.cancelAll);
    encoderConfig.registerEncoder(
        clearOnSliderTouchListeners.class, MaterialShapeDrawable$CompatibilityShadowMode.cancelAll);
    encoderConfig.registerEncoder(getTrackHeight.class, getTopLeftCornerSize.notify);
    encoderConfig.registerEncoder(getTickActiveTintList.class, getTopLeftCorner.INotificationSideChannel);
    encoderConfig.registerEncoder(getTrackActiveTintList.class, getTopRightCorner.cancelAll);
    encoderConfig.registerEncoder(getTrackSidePadding.class, getTopRightCornerSize.cancelAll);
    encoderConfig.registerEncoder(getTickTintList.class, setAllCornerSizes.notify);
    encoderConfig.registerEncoder(getThumbElevation.class, ShapeAppearanceModel.notify);
    encoderConfig.registerEncoder(setEdgeTreatments.class, setShadowCompatRotation.INotificationSideChannel);
    encoderConfig.registerEncoder(getLabelBehavior.class, getRelativePercent.notify);
    encoderConfig.registerEncoder(getHaloTintList.class, getBottomEdge.cancel);
    encoderConfig.registerEncoder(getStepSize.class, getRightEdge.cancel);
    encoderConfig.registerEncoder(getTrackInactiveTintList.class, ShapeAppearanceModel$Builder.INotificationSideChannel);
    encoderConfig.registerEncoder(isTickVisible.class, setBottomEdge.cancel);
    encoderConfig.registerEncoder(
        setRightEdge.class, getTranslationZ.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(setBottomLeftCornerSize.class, getTintList.cancelAll);
    encoderConfig.registerEncoder(setBottomLeftCorner.class, getShadowOffsetY.cancel);
    encoderConfig.registerEncoder(
        setTopLeftCorner.class, getTopLeftCornerResolvedSize.notify);
    encoderConfig.registerEncoder(
        setLeftEdge.class, getTopRightCornerResolvedSize.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(setBottomRightCornerSize.class, getZ.cancel);
    encoderConfig.registerEncoder(setTopEdge.class, isPointInTransparentRegion.INotificationSideChannel);
    encoderConfig.registerEncoder(
        setTopLeftCornerSize.class, isElevationOverlayEnabled.INotificationSideChannel);
    encoderConfig.registerEncoder(
        setTopRightCornerSize.class, initializeElevationOverlay.notify);
    encoderConfig.registerEncoder(
        ShapeAppearancePathProvider.class, invalidateSelf.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        setTopRightCorner.class, isElevationOverlayInitialized.cancelAll);
    encoderConfig.registerEncoder(
        startListeningForScrollChanges.class, getShapedViewModel.cancelAll);
    encoderConfig.registerEncoder(MarkerEdgeTreatment.class, getStrokeTintList.cancel);
    encoderConfig.registerEncoder(
        InterpolateOnScrollPositionChangeHelper.class, getShadowVerticalOffset.INotificationSideChannel);
    encoderConfig.registerEncoder(
        ShapePath$PathLineOperation.class, setShadowElevation.INotificationSideChannel);
    encoderConfig.registerEncoder(onCornerPathCreated.class, isRoundRect.INotificationSideChannel);
    encoderConfig.registerEncoder(
        drawCornerShadow.class, updateInterpolationForScreenPosition.INotificationSideChannel);
    encoderConfig.registerEncoder(
        setAddPaddingForCorners.class,
        stopListeningForScrollChanges.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(quadToPoint.class, setInterpolation.cancelAll);
    encoderConfig.registerEncoder(getShadowPaint.class, createWithElevationOverlay.cancelAll);
    encoderConfig.registerEncoder(ShadowViewDelegate.class, MaterialShapeDrawable.cancel);
    encoderConfig.registerEncoder(
        setShadowPadding.class,
        getBottomRightCornerResolvedSize.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        AdjustedCornerSize.class,
        getBottomLeftCornerResolvedSize.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        setShadowColor.class, drawShape.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(drawEdgeShadow.class, calculatePathForSize.INotificationSideChannel);
    encoderConfig.registerEncoder(
        isCompatPaddingEnabled.class,
        compositeElevationOverlayIfNeeded.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(getCornerSize.class, getPaintStyle.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        CornerFamily.class, getInterpolation.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(
        CornerTreatment.class, getElevation.INotificationSideChannel);
    encoderConfig.registerEncoder(
        setContainingScrollView.class,
        getShadowElevation.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(EdgeTreatment.class, getScale.cancel);
    encoderConfig.registerEncoder(getCornerPath.class, getPathForSize.cancelAll);
    encoderConfig.registerEncoder(CornerSize.class, getBoundsAsRectF.cancel);
    encoderConfig.registerEncoder(setMaterialShapeDrawable.class, getShadowCompatibilityMode.INotificationSideChannel$Default);
    encoderConfig.registerEncoder(CutCornerTreatment.class, getShadowOffsetX.cancel);
    encoderConfig.registerEncoder(getValueTo.class, withTransformedCornerSizes.cancelAll);
    encoderConfig.registerEncoder(ShapePath$PathQuadOperation.class, setShadowRadius.cancel);
    // Nothing is checked or returned; after this last call the config has received all the
    // pairings above.
    encoderConfig.registerEncoder(TriangleEdgeTreatment.class, setShadowEnabled.INotificationSideChannel);
  }
}
