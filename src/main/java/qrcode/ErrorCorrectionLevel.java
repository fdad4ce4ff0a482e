package qrcode;

/**
 * How much of a QR code may be damaged and still be read: about 7, 15, 25 or 30 percent; Auto picks
 * Medium for short texts and Low for long ones.
 */
public enum ErrorCorrectionLevel {
    Low,
    Medium,
    MediumHigh,
    High,
    Auto
}
