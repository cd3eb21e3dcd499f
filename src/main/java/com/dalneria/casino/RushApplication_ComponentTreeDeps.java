/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.dalneria.casino;

public final class RushApplication_ComponentTreeDeps {
}
