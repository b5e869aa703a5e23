/*
 * Wraps two values and, when INotificationSideChannel is called, returns them as an
 * AesGcmSivKeyFormatOrBuilder built from one setHkdfHashType.
 */
package o;

public final class AesCtrKeyFormatValue
extends AesCtrKey {
    private clearY firstElement = null;
    private AesCtrKeyFormat$Builder secondElement = null;

    public AesCtrKeyFormatValue(clearY firstElement, AesCtrKeyFormat$Builder secondElement) {
        this.firstElement = firstElement;
        this.secondElement = secondElement;
    }

    @Override
    public AesCtrParams INotificationSideChannel() {
        setHkdfHashType elements = new setHkdfHashType(2);
        // firstElement is added before secondElement, so the result keeps that order.
        elements.INotificationSideChannel$Default(this.firstElement);
        elements.INotificationSideChannel$Default(this.secondElement);
        return new AesGcmSivKeyFormatOrBuilder(elements);
    }
}
