/*
 * Holds six public int arrays of attribute identifiers: five are filled with numeric literals and
 * one with a platform attribute.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

public final class StyleableAttrs {
    public static final int[] attrGroupA = { 2130771968, 2130771969, 2130771970 };
    public static final int[] attrGroupB = { 2130771971, 2130771972, 2130771973 };
    public static final int[] attrGroupC = { 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989 };
    /**
     * The only array built from a platform constant; its single element, at index 0, is
     * galleryItemBackground.
     */
    public static final int[] galleryAttrs = { android.R.attr.galleryItemBackground };
    public static final int[] attrGroupE = { 2130771990, 2130771991, 2130771992, 2130771993 };
    public static final int[] attrGroupF = { 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004 };
}
