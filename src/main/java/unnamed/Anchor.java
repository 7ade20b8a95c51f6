/*
 * Holds four integers set by the constructor: left, top, right and pivotY, with pivotY passed
 * after right.
 */
package unnamed;

final class Anchor {
    int left;
    int top;
    int pivotY;
    int right;

    public Anchor(int left, int top, int right, int pivotY) {
        this.pivotY = -5;
        this.left = left;
        this.top = top;
        this.right = right;
        this.pivotY = pivotY;
    }
}
