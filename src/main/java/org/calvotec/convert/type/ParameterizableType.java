/*
 * Models a main type with an ordered list of type parameters, such as an array with its component
 * type, written as main<p1,p2>. valueOf parses that text form, or a trailing [], and resolves
 * every part through Types. getName writes the bracket form back.
 */
package org.calvotec.convert.type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class ParameterizableType extends AbstractType
{
    private final Type t;
    private final List parameters;


    static ParameterizableType valueOf(String s)
        throws UnknownTypeException
    {
        // A trailing [] names an array of the part before it; "int[][]" gives the component
        // "int[]", which resolves recursively, so the result is array<array<int>>.
        if (s.endsWith("[]"))
        {
            String componentName = s.substring(0, s.length() - 2);
            Type componentType = Types.findTypeByName(componentName);
            return new ParameterizableType(Types.findTypeByName("array"),
                                           componentType);
        }

        int ltPos = s.indexOf('<');
        // Taking the last > closes the outer list, so nested brackets stay inside the parameter
        // text.
        int gtPos = s.lastIndexOf('>');

        if (ltPos == -1 || gtPos == -1)
        {
            throw new UnknownTypeException(s + " is not a parameterizable type");
        }
        String parameters = s.substring(ltPos + 1, gtPos);
        Type mainType = Types.findTypeByName(s.substring(0, ltPos));
        List parameterTypes = new ArrayList();
        // Commas inside nested brackets belong to the parameter, so a token is only ended by a
        // comma outside them.
        StringTokenizer tokenizer = new StringTokenizer(parameters + ",", ",<>", true);
        StringBuffer token = new StringBuffer();
        int depth = 0;
        // The appended comma flushes the final parameter. For "a,list<b,c>" the tokens are a ,
        // list < b , c > , and depth is back to 0 after the >. This gives the two parameters a and
        // list<b,c>.
        while (tokenizer.hasMoreElements())
        {
            String part = tokenizer.nextToken();
            depth += part.equals("<") ? 1 : part.equals(">") ? -1 : 0;
            if (depth > 0 || !part.equals(","))
            {
                token.append(part);
            }
            else if (token.toString().trim().length() > 0)
            {
                // Blank pieces, such as the middle of "a,,b", fail the check above and add no
                // parameter.
                parameterTypes.add(Types.findTypeByName(token.toString().trim()));
                token.setLength(0);
            }
        }
        return new ParameterizableType(mainType, parameterTypes);
    }


    ParameterizableType(Type t, Type parameter)
    {
        this(t, Collections.singletonList(parameter));
    }


    ParameterizableType(Type t, Type first, Type second)
    {
        this(t, Arrays.asList(new Type[] { first, second }));
    }


    ParameterizableType(Type t, List parameters)
    {
        this.t = t;
        // Copies the list, so this type does not share the caller's list.
        this.parameters = new ArrayList(parameters);
    }


    public Type getType()
    {
        return t;
    }


    public List getParameters()
    {
        return parameters;
    }


    public Type getParameter(int i)
    {
        return (Type) parameters.get(i);
    }


    /**
     * Returns the main type followed by the parameters, for example [array, int] for array<int>.
     */
    public List toList()
    {
        List list = new ArrayList(1 + parameters.size());
        list.add(t);
        list.addAll(parameters);
        return list;
    }


    public String getName()
    {
        StringBuffer buffy = new StringBuffer();
        buffy.append(t.getName());
        buffy.append('<');
        for (Iterator i = parameters.iterator(); i.hasNext();)
        {
            buffy.append(((Type) i.next()).getName());
            if (i.hasNext())
            {
                buffy.append(",");
            }
        }
        buffy.append('>');
        return buffy.toString();
    }
}
