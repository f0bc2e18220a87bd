package org.calvotec.convert.type;

/**
 * Base of all types. Types compare by name, so equal requests made by
 * name, class or type give equal types.
 */
public abstract class AbstractType implements Type
{
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof Type))
        {
            return false;
        }
        // Names alone decide equality, so types of different classes with equal names are equal.
        return getName().equals(((Type) obj).getName());
    }


    public int hashCode()
    {
        // Hashes the name to stay consistent with equals.
        return getName().hashCode();
    }


    public String toString()
    {
        return getName();
    }
}
