/*
 * Names three circle view styles, a pan, a ring and a 3D ring.
 */
package ui;

public enum CircleViewStyle {
    CircleViewStylePan,
    CircleViewStyleRing,
    CircleViewStyleRing3D
}
