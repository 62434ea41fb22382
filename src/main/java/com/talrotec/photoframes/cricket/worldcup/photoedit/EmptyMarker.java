/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.talrotec.photoframes.cricket.worldcup.photoedit;

public final class EmptyMarker
{
}
