/*
 * Declares an empty final class with no fields, methods or constants.
 */
package com.dallero.android;

public final class ResourceStubs {
}
