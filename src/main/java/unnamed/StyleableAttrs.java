/*
 * Declares two public static final int arrays, with two and seven entries, held as fixed
 * constants.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] STYLEABLE_ATTRS_ONE = new int[]{
            2130903756,
            2130904240,
    };


    public static final int[] STYLEABLE_ATTRS_TWO = new int[]{
            16842931,
            2130903772,
            2130903773,
            2130903774,
            2130903823,
            2130903833,
            2130903834,
    };
}
