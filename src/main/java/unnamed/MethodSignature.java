/*
 * Serves as a map key for a method or constructor, built from its name plus its exact parameter
 * classes; equality and hashing use only these two parts.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Value type used for keeping track of a particular method (or method call).
 */
public final class MethodSignature {
	
	public final static Class<?>[] EMPTY_TYPES = new Class<?>[0];

	public final String methodName;
	public final Class<?>[] parameterTypes;

	public MethodSignature(Method m){
		this(m.getName(), m.getParameterTypes());
	}

	public MethodSignature(Constructor<?> m){
		// Every constructor gets the empty name, so two constructors with the same parameter types
		// are equal.
		this("", m.getParameterTypes());
	}

	public MethodSignature(String name, Class<?>[] ptypes){
		this.methodName = name;
		// A null type array becomes the shared empty array, so length reads never throw.
		this.parameterTypes = (ptypes == null) ? EMPTY_TYPES : ptypes;
	}

	@Override
	public final boolean equals(Object o){
		if(o == this){
			return true;
		}
		if(o == null){
			return false;
		}
		if (o.getClass() != MethodSignature.class){
			return false;
		}
		MethodSignature other = (MethodSignature)o;
		if (!this.methodName.equals(other.methodName)){
		    return false;   
        }
		final Class<?>[] params1 = this.parameterTypes;
		int len = params1.length; final Class<?>[] params2 = other.parameterTypes;
		if (params2.length != len){
		    return false;
		}
		for (int i = 0; i < len; ++i){
			// Types compare by identity, so List and ArrayList in the same slot make signatures
			// differ.
			if (params2[i] != params1[i]){
			    return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode(){
	    // Equal signatures share a name and a parameter count, so this agrees with equals; e.g.
	    // run with two parameters hashes to the name's hash plus 2.
	    return methodName.hashCode() + parameterTypes.length;
	}

	@Override
	public final String toString(){
		// For example, run with two parameters prints run(2-args).
		return new StringBuilder()
        	.append(methodName)
        	.append("(")
        	.append(parameterTypes.length)
        	.append("-args)")
        	.toString();
	}

}
