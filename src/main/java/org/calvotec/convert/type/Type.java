/*
 * Declares a named type whose equals Types uses to share equal instances.
 */
package org.calvotec.convert.type;

public interface Type
{
    String getName();


    boolean equals(Object obj);
}
