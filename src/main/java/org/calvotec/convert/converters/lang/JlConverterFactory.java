package org.calvotec.convert.converters.lang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.calvotec.convert.converters.AbstractConverterFactory;
import org.calvotec.convert.converters.OnceConverterFactory;
import org.calvotec.convert.converters.primitives.ByteToShortConverter;
import org.calvotec.convert.converters.primitives.FloatToDoubleConverter;
import org.calvotec.convert.converters.primitives.IntegerToLongConverter;
import org.calvotec.convert.converters.primitives.ShortToIntegerConverter;
import org.calvotec.convert.type.ClassType;
import org.calvotec.convert.type.ParameterizableType;
import org.calvotec.convert.type.Type;
import org.calvotec.convert.type.Types;

/**
 * Represents JavaLang converter factory.
 * <p>
 * This class is used to obtain a set of converters for types within the 
 * java.lang package. Casts are defined between the primitive types byte,
 * short, int and long and their wrapper classes, and widening conversions
 * are defined from byte to short, short to int, int to long and float to
 * double. An object to string converter is provided as well. For any other
 * type, identity converters and cast converters to all of its supertypes
 * are created.
 */
public class JlConverterFactory 
		extends AbstractConverterFactory 
		implements OnceConverterFactory {

	/**
	 * Constructor for a JlConverterFactory.
	 */
	public JlConverterFactory			() {
		resolvedTypes = new HashSet ();
	}

	public Set createOnce				() {
		Set converters = new HashSet ();
		// The two casts per type make primitive and wrapper interchangeable both ways.
		converters.add (new CastConverter (Types.findTypeByName ("byte"), Types.findTypeByClass (Byte.class)));
		converters.add (new CastConverter (Types.findTypeByClass (Byte.class), Types.findTypeByName ("byte")));
		converters.add (new CastConverter (Types.findTypeByName ("short"), Types.findTypeByClass (Short.class)));
		converters.add (new CastConverter (Types.findTypeByClass (Short.class), Types.findTypeByName ("short")));
		converters.add (new CastConverter (Types.findTypeByName ("int"), Types.findTypeByClass (Integer.class)));
		converters.add (new CastConverter (Types.findTypeByClass (Integer.class), Types.findTypeByName ("int")));
		converters.add (new CastConverter (Types.findTypeByName ("long"), Types.findTypeByClass (Long.class)));
		converters.add (new CastConverter (Types.findTypeByClass (Long.class), Types.findTypeByName ("long")));

		// Widening steps link only adjacent types; byte to long comes from chaining three
		// converters.
		converters.add (new ByteToShortConverter ());
		converters.add (new ShortToIntegerConverter ());
		converters.add (new IntegerToLongConverter ());
		converters.add (new FloatToDoubleConverter ());

		converters.add (new ObjectToStringConverter ());

		return converters;
	}

	public Set create					(Type sourceType, Type destinationType) {
		Set converters = new HashSet ();
		// A type already expanded, here or as a supertype inside castConverters, is skipped so its
		// converters are not produced again on later requests.
		if (!resolvedTypes.contains (sourceType)) {
			converters.addAll (jlConverters (sourceType));
			resolvedTypes.add (sourceType);
		}
		if (!resolvedTypes.contains (destinationType)) {
			converters.addAll (jlConverters (destinationType));
			resolvedTypes.add (destinationType);
		}
		return converters;
	}

	private Set jlConverters			(Type t) {
		Set converters = new HashSet ();
		converters.add (new IdentityConverter (t));
		// Other kinds of type get only their identity converter.
		if (t instanceof ClassType)
			converters.addAll (castConverters (t));
		else if (t instanceof ParameterizableType) {
			converters.addAll (castConverters (t));
			ParameterizableType pt = (ParameterizableType) t;
			// Parameters are expanded recursively without consulting resolvedTypes, so a shared
			// parameter type is expanded every time.
			for (Iterator i = pt.getParameters ().iterator (); i.hasNext (); ) {
				converters.addAll (jlConverters ((Type) i.next ()));
			}
		}
		return converters;
	}

	private Set castConverters			(Type t) {
		Set converters = new HashSet ();
		LinkedList pending = new LinkedList ();
		pending.add (t);
		// Breadth-first walk up the supertype graph; a type reached by two paths is visited twice,
		// but the result set drops duplicate converters.
		while (!pending.isEmpty ()) {
			Type current = (Type) pending.removeFirst ();
			Set superTypes = getSuperTypes (current);
			pending.addAll (superTypes);
			for (Iterator i = superTypes.iterator (); i.hasNext (); ) {
				converters.add (new CastConverter (current, (Type) i.next ()));
			}
			// Marks every visited supertype as resolved so create does not expand it again; its
			// identity converter is added here instead.
			converters.add (new IdentityConverter (current));
			resolvedTypes.add (current);
		}
		return converters;
	}

	static Set getSuperTypes			(Type t) {
		Set superTypes = new HashSet ();
		if (t instanceof ClassType) {
			ClassType ct = (ClassType) t;
			Class c = ct.getTheClass ();
			// Interfaces and Object return no superclass; a class or interface adds the
			// interfaces it extends or implements directly.
			if (c.getSuperclass () != null) {
				superTypes.add (Types.findTypeByClass (c.getSuperclass ()));
			}
			for (Iterator i = Arrays.asList (c.getInterfaces ()).iterator (); i.hasNext (); ) {
				Class iface = (Class) i.next ();
				superTypes.add (Types.findTypeByClass (iface));
			}
			// Interfaces have no superclass, so Object is added to keep them castable to Object.
			if (c.isInterface ()) {
				superTypes.add (Types.findTypeByClass (Object.class));
			}
		} else if (t instanceof ParameterizableType) {
			ParameterizableType pt = (ParameterizableType) t;
			List ptl = toList (pt);
			// One position is replaced at a time, giving single-step supertypes. For
			// List<Integer>, raw type List and parameter Integer are each lifted:
			// Collection<Integer> and List<Number>, and so on.
			for (int i = ptl.size () - 1; i >= 0; i--) {
				// A fresh copy per position keeps the other positions at their original values.
				List ptli = new ArrayList (ptl);
				for (Iterator j = getSuperTypes ((Type) ptl.get (i)).iterator (); j.hasNext (); ) {
					ptli.set (i, j.next ());
					ParameterizableType pti = fromList (ptli);
					superTypes.add (pti);
				}
			}
		}
		return superTypes;
	}

	private static List toList			(ParameterizableType t) {
		List l = new ArrayList ();
		l.add (t.getType ());
		l.addAll (t.getParameters ());
		return l;
	}

	private static ParameterizableType fromList (List l) {
		// Element 0 is the raw type; the rest are the parameters in order.
		return Types.findPTypeByType ((Type) l.get (0), l.subList (1, l.size ()));
	}

	private final Set resolvedTypes;
}
