/*
 * Resolves type requests and caches each result in one static map keyed by the request object. A
 * request can be a name, a Java class, an existing type, or a main type with parameters. findType
 * handles single requests, and findPType builds a list key from the main type and its parameters.
 * On a miss each calls its resolver, which resolves parts through findType so the parts are cached
 * too. Name resolution tries the fixed names, then primitives, loadable classes and finally the
 * parameterized text form, in that order.
 */
package org.calvotec.convert.type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.calvotec.convert.assertion.Assertion;

/**
 * Resolves types and caches them keyed by the request object, reusing an
 * already known equal type instance where one exists.
 */
public class Types
{
    /**
     * Keys are request objects (Strings, Classes, Types or parameter lists), so one type may sit
     * under several keys.
     */
    private static Map types = new HashMap();


    private static boolean isKnown(Object key)
    {
        return types.containsKey(key);
    }


    /**
     * When an equal type is already a value, that earlier instance is stored under the new key;
     * otherwise t itself is. The caller of findType or findPType still receives t from this call,
     * and later lookups of the key return the stored instance.
     */
    private static void makeKnown(Object key, Type t)
    {
        Type knownT = null;
        if (types.containsValue(t))
        {
            for (Iterator i = types.values().iterator(); i.hasNext();)
            {
                Type ti = (Type) i.next();
                if (t.equals(ti))
                {
                    knownT = ti;
                }
            }
        }
        else
        {
            knownT = t;
        }
        Assertion.ensure(knownT != null, "Known type must not be null");

        types.put(key, knownT);
    }


    private static Type knownType(Object key)
    {
        if (isKnown(key))
        {
            return (Type) types.get(key);
        }
        else
        {
            throw new UnknownTypeException(key + " is not a known type");
        }
    }


    /**
     * Finds the named type.
     *
     * @param name "any", "array", a primitive type name, a class name,
     * a component type name followed by "[]", or a type name followed by
     * comma separated type parameters in angle brackets.
     */
    public static Type findTypeByName(String name)
        throws UnknownTypeException
    {
        return findType(name);
    }


    /**
     * Returns the shared ArrayType instance directly, without the cache.
     */
    public static Type primitiveArrayType()
    {
        return ArrayType.getInstance();
    }


    /**
     * Returns the shared NullType instance directly, without the cache.
     */
    public static Type nullType()
    {
        return NullType.getInstance();
    }


    /**
     * Builds a new PrimitiveType on each call without caching; the constructor checks that c is
     * primitive.
     */
    public static Type findPrimitiveType(Class c)
    {
        return new PrimitiveType(c);
    }


    public static Type findTypeByClass(Class c)
    {
        return findType(c);
    }


    /**
     * Finds the named type with one parameter.
     */
    public static Type findPTypeByName(String name, String parameter)
        throws UnknownTypeException
    {
        return findPType(name, Collections.singletonList(parameter));
    }


    /**
     * Finds the type of the class with one parameter.
     */
    public static Type findPTypeByClass(Class c, Class parameter)
        throws UnknownTypeException
    {
        return findPType(c, Collections.singletonList(parameter));
    }


    public static Type findPTypeByType(Type type, Type parameter)
        throws UnknownTypeException
    {
        return findPType(type, Collections.singletonList(parameter));
    }


    public static ParameterizableType findPTypeByType(Type type,
                                                      List parameters)
        throws UnknownTypeException
    {
        return findPType(type, parameters);
    }


    /**
     * The key is [type, p1, p2, ...], compared element by element. Requests by name and by class
     * therefore get separate keys even when they resolve to equal types, and makeKnown then maps
     * those keys to one instance.
     */
    private static ParameterizableType findPType(Object type, List parameters)
        throws UnknownTypeException
    {
        List request = new ArrayList(2);
        request.add(type);
        request.addAll(parameters);
        if (isKnown(request))
        {
            return (ParameterizableType) knownType(request);
        }
        else
        {
            ParameterizableType t = findPTypeInternal(type, parameters);
            makeKnown(request, t);
            return t;
        }
    }


    private static Type findType(Object type)
        throws UnknownTypeException
    {
        if (isKnown(type))
        {
            return knownType(type);
        }
        else
        {
            Type t = findTypeInternal(type);
            makeKnown(type, t);
            return t;
        }
    }


    /**
     * Type requests pass through unchanged, and strings and classes go to their overloads. Other
     * objects throw UnknownTypeException naming their class.
     */
    private static Type findTypeInternal(Object t)
        throws UnknownTypeException
    {
        if (t instanceof Type)
        {
            return (Type) t;
        }
        if (t instanceof String)
        {
            return findTypeInternal((String) t);
        }
        if (t instanceof Class)
        {
            return findTypeInternal((Class) t);
        }
        throw new UnknownTypeException("Don't know how to resolve type " + t +
                                       " (" + t.getClass() + ")");
    }


    /**
     * Each failed attempt throws UnknownTypeException, which is caught so the next kind can be
     * tried. For example, "java.util.List<int>" fails as a primitive and as a class, then parses
     * as parameterized. If every kind fails, one exception names the input.
     */
    private static Type findTypeInternal(String name)
        throws UnknownTypeException
    {
        if ("any".equals(name))
        {
            return AnyType.getInstance();
        }
        if ("array".equals(name))
        {
            return ArrayType.getInstance();
        }
        try
        {
            return PrimitiveType.valueOf(name);
        }
        catch (UnknownTypeException ex)
        {
            try
            {
                return ClassType.valueOf(name);
            }
            catch (UnknownTypeException ex2)
            {
                try
                {
                    return ParameterizableType.valueOf(name);
                }
                catch (UnknownTypeException ex3)
                {
                    throw new UnknownTypeException(name + " is not a known type");
                }
            }
        }
    }


    /**
     * Arrays become array types whose component is resolved through findTypeByClass, so
     * int[][].class gives array<array<int>> and each component level is cached.
     */
    private static Type findTypeInternal(Class c)
        throws UnknownTypeException
    {
        if (c.isPrimitive())
        {
            return new PrimitiveType(c);
        }
        else if (c.isArray())
        {
            return new ParameterizableType(ArrayType.getInstance(),
                                           Arrays.asList(new Type[] {
                                               findTypeByClass(c.getComponentType())
                                           }));
        }
        else
        {
            return new ClassType(c);
        }
    }


    /**
     * Resolves the main type and each parameter through findType, caching each part under its own
     * key.
     */
    private static ParameterizableType findPTypeInternal(Object t,
                                                   List parameters)
        throws UnknownTypeException
    {
        List l = new ArrayList(parameters.size());
        for (Iterator i = parameters.iterator(); i.hasNext();)
        {
            l.add(findType(i.next()));
        }
        return new ParameterizableType(findType(t), l);
    }
}
