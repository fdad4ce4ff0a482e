/*
 * Holds the styling parts of a vector QR render (offset, shapes, colors, logo, background,
 * highlighting) as final public fields, while padding, code shape, error correction level and the
 * fourth eye flag are constants that appear only in hashCode and toString. equals compares the six
 * stored fields, and hashCode mixes the same six plus those constants in a 31-based chain. Because
 * the constants are identical for every instance, objects that are equal still produce equal
 * hashes.
 */
package app.qr;

import qrcode.ErrorCorrectionLevel;
import qrcode.Highlighting;

import qrlayout.CodeShape;
import qrlayout.Offset;

import qrstyle.Background;
import qrstyle.Colors;
import qrstyle.Logo;
import qrstyle.Shapes;

public final class QrVectorOptions {
    public final Background background;
    public final Offset offset;
    public final Colors colors;
    public final Highlighting highlighting;
    public final Shapes shapes;
    public final Logo logo;

    public QrVectorOptions(Offset offset, Shapes shapes, Colors colors, Logo logo, Background background, Highlighting highlighting) {
        this.offset = offset;
        this.shapes = shapes;
        this.colors = colors;
        this.logo = logo;
        this.background = background;
        this.highlighting = highlighting;
    }

    // Padding, code shape, error correction level and the fourth eye flag are fixed, so only the other parts are compared.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QrVectorOptions)) {
            return false;
        }
        QrVectorOptions qrVectorOptions = (QrVectorOptions) other;
        // Calls equals on each field of this object, so a null field here throws
        // NullPointerException instead of returning false; the constructor does not reject nulls.
        return this.offset.equals(qrVectorOptions.offset) && this.shapes.equals(qrVectorOptions.shapes) && this.colors.equals(qrVectorOptions.colors) && this.logo.equals(qrVectorOptions.logo) && this.background.equals(qrVectorOptions.background) && this.highlighting.equals(qrVectorOptions.highlighting);
    }

    @Override
    public final int hashCode() {
        // The innermost term is the padding 0.0f, followed by offset, shapes, code shape, colors,
        // logo, background and error correction level in that order. The last step multiplies by
        // 961, which is 31 squared and one factor more than the other steps, before highlighting
        // is added.
        return this.highlighting.hashCode() + ((ErrorCorrectionLevel.Auto.hashCode() + ((this.background.hashCode() + ((this.logo.hashCode() + ((this.colors.hashCode() + ((CodeShape.DEFAULT.hashCode() + ((this.shapes.hashCode() + ((this.offset.hashCode() + (Float.floatToIntBits(0.0f) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 961);
    }

    @Override
    public final String toString() {
        Offset offset = this.offset;
        Shapes shapes = this.shapes;
        Colors colors = this.colors;
        Logo logo = this.logo;
        Background background = this.background;
        Highlighting highlighting = this.highlighting;
        // Prints the fixed values between the stored ones, in the same order as hashCode, for
        // example padding=0.0 and fourthEyeEnabled=false.
        StringBuilder sb = new StringBuilder("QrVectorOptions(padding=");
        sb.append(0.0f);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", shapes=");
        sb.append(shapes);
        sb.append(", codeShape=");
        sb.append(CodeShape.DEFAULT);
        sb.append(", colors=");
        sb.append(colors);
        sb.append(", logo=");
        sb.append(logo);
        sb.append(", background=");
        sb.append(background);
        sb.append(", errorCorrectionLevel=");
        sb.append(ErrorCorrectionLevel.Auto);
        sb.append(", fourthEyeEnabled=");
        sb.append(false);
        sb.append(", highlighting=");
        sb.append(highlighting);
        sb.append(")");
        return sb.toString();
    }
}
